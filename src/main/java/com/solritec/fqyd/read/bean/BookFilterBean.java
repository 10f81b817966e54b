package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of books matching a category filter.
 */
public class BookFilterBean implements Serializable {

    private List<BookListBean> list;

    public List<BookListBean> getList() {
        return list;
    }
}
