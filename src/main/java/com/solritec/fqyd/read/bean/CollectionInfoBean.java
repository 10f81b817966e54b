/*
 * Holds one collection: an int id, a name and a list of BookListBean entries, with plain getters
 * and setters. collection_id reads 0 when never set. getBook_list returns the stored list itself,
 * so edits made through it change this object.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionInfoBean implements Serializable {

    private int collection_id;
    private String collection_name;
    private List<BookListBean> book_list;

    public int getCollection_id() {
        return collection_id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public List<BookListBean> getBook_list() {
        return book_list;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public void setBook_list(List<BookListBean> book_list) {
        this.book_list = book_list;
    }

}
