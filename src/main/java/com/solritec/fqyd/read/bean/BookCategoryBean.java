/*
 * Describes a category tree: a root list of CatTreeBean entries, each holding sections, each
 * holding category entries, alongside sort and status lists whose element types come from
 * AssociationCatBean. Every level carries its own boolean check that starts false and changes only
 * through its setter. Nothing links a parent's check to its children's. All classes are
 * Serializable. The tree is walked by getCat_tree(), then getSection_list(), then getCat_list() on
 * each element.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class BookCategoryBean implements Serializable {
    /**
     * sort and status reuse nested types of AssociationCatBean rather than defining their own, so
     * changes to those types change what these lists hold.
     */
    private List<AssociationCatBean.SortBean> sort;
    private List<AssociationCatBean.StatusBean> status;
    private List<CatTreeBean> cat_tree;


    public List<CatTreeBean> getCat_tree() {
        return cat_tree;
    }

    public List<AssociationCatBean.SortBean> getSort() {
        return sort;
    }

    public List<AssociationCatBean.StatusBean> getStatus() {
        return status;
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

    public static class CatTreeBean implements Serializable {

        private String name;
        private boolean check;
        private List<SectionListBean> section_list;

        /**
         * With the empty constructor name stays null; the other constructor sets only name. Either
         * way section_list stays null until setSection_list runs.
         */
        public CatTreeBean() {
        }

        public CatTreeBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<SectionListBean> getSection_list() {
            return section_list;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection_list(List<SectionListBean> section_list) {
            this.section_list = section_list;
        }

        public static class SectionListBean implements Serializable {

            private String name_alias;
            private int type;
            private String name;
            private List<CatListBean> cat_list;
            private boolean check;

            /**
             * The only constructor takes a name, so Java supplies no no-argument one: new
             * SectionListBean() does not compile. name_alias, type, cat_list and check start at
             * their defaults.
             */
            public SectionListBean(String name) {
                this.name = name;
            }

            public List<CatListBean> getCat_list() {
                return cat_list;
            }

            public String getName() {
                return name;
            }

            public String getName_alias() {
                return name_alias;
            }

            public int getType() {
                return type;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCat_list(List<CatListBean> cat_list) {
                this.cat_list = cat_list;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_alias(String name_alias) {
                this.name_alias = name_alias;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class CatListBean implements Serializable {

                private String name;
                private String desc;
                private String cover;
                /**
                 * is_hot and book_number are ints defaulting to 0; is_hot is a plain int, not a
                 * boolean, so values other than 0 and 1 are stored as given.
                 */
                private int is_hot;
                private int book_number;
                private boolean check;
                /**
                 * Links each category entry to AssociationCatBean list entries; the getter returns
                 * the stored list itself, which is null until set.
                 */
                private List<AssociationCatBean.AssociationCatListBean> association_cat_list;

                public List<AssociationCatBean.AssociationCatListBean> getAssociation_cat_list() {
                    return association_cat_list;
                }

                public int getBook_number() {
                    return book_number;
                }

                public String getCover() {
                    return cover;
                }

                public String getDesc() {
                    return desc;
                }

                public int getIs_hot() {
                    return is_hot;
                }

                public String getName() {
                    return name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setAssociation_cat_list(List<AssociationCatBean.AssociationCatListBean> association_cat_list) {
                    this.association_cat_list = association_cat_list;
                }

                public void setBook_number(int book_number) {
                    this.book_number = book_number;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIs_hot(int is_hot) {
                    this.is_hot = is_hot;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public String toString() {
                    // Concatenates all seven fields, printing association_cat_list before check,
                    // and the list part calls each element's toString. Null values print as the
                    // text null, so an entry with only name "A" set starts CatListBean{name='A',
                    // desc='null', cover='null', is_hot=0.
                    return "CatListBean{" +
                            "name='" + name + '\'' +
                            ", desc='" + desc + '\'' +
                            ", cover='" + cover + '\'' +
                            ", is_hot=" + is_hot +
                            ", book_number=" + book_number +
                            ", association_cat_list=" + association_cat_list +
                            ", check=" + check +
                            '}';
                }
            }
        }

    }
}
