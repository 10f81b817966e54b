/*
 * Wraps a single list of BookListBean, stored and returned by reference and null until set;
 * serializing it succeeds only if the list and its elements are serializable.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class SearchKeywordBean implements Serializable{

    private List<BookListBean> list;

    public List<BookListBean> getList() {
        return list;
    }

    public void setList(List<BookListBean> list) {
        this.list = list;
    }


}
