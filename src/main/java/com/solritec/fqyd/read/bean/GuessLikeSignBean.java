/*
 * Bundles a title with three lists whose element types come from AssociationCatBean and from the
 * nested CatTreeBean. CatTreeBean in turn holds a name, an is_hot value and its own list of
 * AssociationCatBean.AssociationCatListBean. All accessors store and return references directly,
 * so lists are shared with callers.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 猜你喜欢标签
 */
public class GuessLikeSignBean implements Serializable {

    private String title;
    private List<CatTreeBean> cat_tree;
    private List<AssociationCatBean.StatusBean> status;
    private List<AssociationCatBean.SortBean> sort;

    public List<CatTreeBean> getCat_tree() {
        return cat_tree;
    }

    public List<AssociationCatBean.SortBean> getSort() {
        return sort;
    }

    public List<AssociationCatBean.StatusBean> getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCat_tree(List<CatTreeBean> cat_tree) {
        this.cat_tree = cat_tree;
    }

    public void setSort(List<AssociationCatBean.SortBean> sort) {
        this.sort = sort;
    }

    public void setStatus(List<AssociationCatBean.StatusBean> status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Implements Serializable like its outer class. Serializing either one also needs the list
     * implementations and their elements to be serializable.
     */
    public static class CatTreeBean implements Serializable {

        private String name;
        /**
         * A boxed Integer, so it can be null; unboxing it into an int without a null check throws
         * NullPointerException.
         */
        private Integer is_hot;
        private List<AssociationCatBean.AssociationCatListBean> association_cat_list;

        public List<AssociationCatBean.AssociationCatListBean> getAssociation_cat_list() {
            return association_cat_list;
        }

        public Integer getIs_hot() {
            return is_hot;
        }

        public String getName() {
            return name;
        }

        public void setAssociation_cat_list(List<AssociationCatBean.AssociationCatListBean> association_cat_list) {
            this.association_cat_list = association_cat_list;
        }

        public void setIs_hot(Integer is_hot) {
            this.is_hot = is_hot;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
