/*
 * Pairs an int total with a list of BookListBean; total is stored on its own and is never derived
 * from or checked against the list's size.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

public class RankListContentBean {


    private int total;
    private List<BookListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BookListBean> getList() {
        return list;
    }

    public void setList(List<BookListBean> list) {
        this.list = list;
    }


}
