/*
 * Holds a named collection: an id, a name, an int bg_color_type and a list of BookListBean
 * entries, all behind get/set pairs that store and return values unchanged.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class PreferredCollectionBean implements Serializable{

    private int bg_color_type;
    /**
     * Null until set and kept as the caller's list; because the class is Serializable, serializing
     * it also needs BookListBean and the list implementation to be serializable.
     */
    private List<BookListBean> book_list;
    private int collection_id;
    private String collection_name;

    public int getBg_color_type() {
        return bg_color_type;
    }

    public void setBg_color_type(int bg_color_type) {
        this.bg_color_type = bg_color_type;
    }

    public List<BookListBean> getBook_list() {
        return book_list;
    }

    public void setBook_list(List<BookListBean> book_list) {
        this.book_list = book_list;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }


}
