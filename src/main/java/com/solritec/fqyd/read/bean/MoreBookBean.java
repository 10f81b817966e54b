package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of "guess you like" books.
 */
public class MoreBookBean implements Serializable {

    private List<BookListBean> book_list;

    public List<BookListBean> getBook_list() {
        return book_list;
    }
}
