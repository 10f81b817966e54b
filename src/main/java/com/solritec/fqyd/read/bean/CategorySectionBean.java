/*
 * Groups books into a titled section: a list of DataListBean entries, each with an id, a sign
 * string and a list of BookCityDetailBean items. The outer class and DataListBean both implement
 * Serializable. An instance can be serialized only if the lists and the BookCityDetailBean objects
 * it holds can be too.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class CategorySectionBean implements Serializable {

    private List<DataListBean> list;
    private String title;

    public List<DataListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<DataListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataListBean implements Serializable {

        private String id;
        private String sign;
        private List<BookCityDetailBean> book_list;

        public List<BookCityDetailBean> getBook_list() {
            return book_list;
        }

        public String getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        public void setBook_list(List<BookCityDetailBean> book_list) {
            this.book_list = book_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

    }
}
