/*
 * Holds a title and a list of BookListBean. The list's accessors are named getList and setList
 * although the field is book_list, so property-based access sees "list".
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendSectionBean implements Serializable{

    private String title;
    private List<BookListBean> book_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BookListBean> getList() {
        return book_list;
    }

    public void setList(List<BookListBean> book_list) {
        this.book_list = book_list;
    }

    /**
     * Prints both fields: a title "Hot" with a null list gives RecommendSectionBean{title='Hot',
     * list=null}, and a non-null list prints through its own toString.
     */
    @Override
    public String toString() {
        return "RecommendSectionBean{" +
                "title='" + title + '\'' +
                ", list=" + book_list +
                '}';
    }



}
