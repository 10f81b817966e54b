/*
 * Holds two lists: ListBean columns and CollectionBean entries. Each ListBean has an id, a name, a
 * sort string, an int type and sex, a recommend_cat string, a default search text and an add time.
 * Each CollectionBean has a name, an int type and an is_show flag. Both nested classes implement
 * Serializable like the outer one and carry no logic, so every value reads back exactly as it was
 * set.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnsBean implements Serializable {

    private List<ListBean> list;
    private List<CollectionBean> collection;

    public List<ListBean> getList() {
        return list;
    }

    public List<CollectionBean> getCollection() {
        return collection;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setCollection(List<CollectionBean> collection) {
        this.collection = collection;
    }

    public static class CollectionBean implements Serializable {

        private String name;
        /**
         * type and is_show are ints, so a missing value reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int type;
        private int is_show;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }


    }

    public static class ListBean implements Serializable {

        private String column_id;
        private String name;
        /**
         * sort is a String, so ordering columns by it without parsing compares text: "10" sorts
         * before "9".
         */
        private String sort;
        private int type;
        /**
         * sex is an int here, while CategoryConditionBean.CategoryBean keeps sex as a String, so
         * matching the two needs a conversion.
         */
        private int sex;
        private String recommend_cat;
        private String search_default_text;
        private String add_time;

        public String getColumn_id() {
            return column_id;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public int getSex() {
            return sex;
        }

        public String getRecommend_cat() {
            return recommend_cat;
        }

        public String getSearch_default_text() {
            return search_default_text;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setRecommend_cat(String recommend_cat) {
            this.recommend_cat = recommend_cat;
        }

        public void setSearch_default_text(String search_default_text) {
            this.search_default_text = search_default_text;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
