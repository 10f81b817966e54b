/*
 * Describes category filter options: a list of CategoryBean groups, each with its own list of
 * CategoryListBean entries, and one SearchBean holding two lists of key and name pairs. All types
 * here implement Serializable, so a whole instance can go through Java serialization as long as
 * the List objects placed in it are serializable too. No serialVersionUID is declared, so the
 * default one is derived from each class's structure. Adding or removing a field therefore stops
 * earlier serialized copies from reading back.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryConditionBean implements Serializable {

    private List<CategoryBean> category;
    private SearchBean search;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public SearchBean getSearch() {
        return search;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public static class SearchBean implements Serializable {

        private List<StatusBean> status;
        /**
         * words_cnt reuses StatusBean, so both filter lists share the same key-and-name shape and
         * can be handled by the same code.
         */
        private List<StatusBean> words_cnt;

        public List<StatusBean> getStatus() {
            return status;
        }

        public List<StatusBean> getWords_cnt() {
            return words_cnt;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }

        public void setWords_cnt(List<StatusBean> words_cnt) {
            this.words_cnt = words_cnt;
        }

        public static class StatusBean implements Serializable {

            /**
             * The key is a boxed Integer that may be null when unset. Unboxing it straight into an
             * int throws NullPointerException.
             */
            private Integer key;
            private String name;

            public Integer getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public void setKey(Integer key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class CategoryBean implements Serializable {

        private List<CategoryListBean> category_list;
        private String name;
        private String sex;
        /**
         * type is a boxed Integer and may be null, while sex is a String, so comparing sex values
         * needs equals rather than ==.
         */
        private Integer type;

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public Integer getType() {
            return type;
        }

        public void setCategory_list(List<CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * This class is nested inside CategoryBean and is also Serializable, so it is written
         * along with its enclosing entry. All five of its fields are Strings, including id and
         * book_number.
         */
        public static class CategoryListBean implements Serializable {

            private String book_number;
            private String cover;
            private String group_sign;
            private String id;
            private String title;

            public String getBook_number() {
                return book_number;
            }

            public String getCover() {
                return cover;
            }

            public String getGroup_sign() {
                return group_sign;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setBook_number(String book_number) {
                this.book_number = book_number;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setGroup_sign(String group_sign) {
                this.group_sign = group_sign;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
