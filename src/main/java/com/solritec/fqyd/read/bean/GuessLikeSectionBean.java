/*
 * Pairs a title string with a list of BookCityDetailBean entries. Both accessors pass the stored
 * references through unchanged, and either may be null until set.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class GuessLikeSectionBean implements Serializable {

    private String title;
    private List<BookCityDetailBean> list;

    public List<BookCityDetailBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<BookCityDetailBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
