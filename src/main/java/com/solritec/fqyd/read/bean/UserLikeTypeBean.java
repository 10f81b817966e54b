/*
 * Describes one group of selectable categories, with a name, an int sex value and a list of
 * CategoryListBean entries. Each entry carries its own selection flag that callers can toggle in
 * place.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

public class UserLikeTypeBean {

    private String name;
    private int sex;
    private List<CategoryListBean> category_list;

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean; it is
     * null until set.
     */
    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public static class CategoryListBean {

        private int id;
        private String title;
        /**
         * Defaults to false when never set; setSelect changes it on the entry held in the shared
         * list.
         */
        private boolean isSelect;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
