/*
 * Holds a page of sections: SectionsBean pairs a list of SectionListBean entries with a total page
 * count. Each SectionListBean carries one section's name, style and book list, plus optional
 * extras such as a banner, a custom list and a two-level list of SectionCustomListBean items. The
 * accessors only store and return references and never validate or derive values.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class SectionsBean implements Serializable {

    /**
     * Null until setSection_list runs; the getter hands back the same list object, so changes made
     * through it show up in this bean.
     */
    private List<SectionListBean> section_list;
    /**
     * A primitive int, so an unset total reads as 0 and cannot be told apart from a real count of
     * zero.
     */
    private int section_total_page;

    public List<SectionListBean> getSection_list() {
        return section_list;
    }

    public int getSection_total_page() {
        return section_total_page;
    }

    public void setSection_list(List<SectionListBean> section_list) {
        this.section_list = section_list;
    }

    public void setSection_total_page(int section_total_page) {
        this.section_total_page = section_total_page;
    }

    /**
     * Static nested, so instances exist without an outer SectionsBean; Java serialization of a
     * section succeeds only if the list objects, their elements and every referenced bean held at
     * runtime are serializable too.
     */
    public static class SectionListBean implements Serializable {
        private String add_time;
        private BannerList banner_list;
        private int style;
        private String column_id;
        private String section_id;
        private String name;
        /**
         * The outer list holds groups and each inner list holds SectionCustomListBean items;
         * nothing ties its size to section_custom_tab_list, so a caller indexing one by the other
         * must check both bounds.
         */
        private List<List<SectionCustomListBean>> section_custom_list;
        private List<String> section_custom_tab_list;
        private int is_exchange;
        private int is_jump_more;
        /**
         * The explicit 0 equals the int default, so it changes nothing for objects built by the
         * constructor; the value changes only through setRefreshPage.
         */
        private int refreshPage = 0;
        private int size;
        private String sort;
        private CustomListBean custom_list;
        private List<BookListBean> book_list;

        /**
         * The only constructor, so the class has no no-arg constructor; it sets name, style and
         * book_list, and every other field stays null or 0 until its setter runs.
         */
        public SectionListBean(String name, int style, List<BookListBean> book_list) {
            this.name = name;
            this.style = style;
            this.book_list = book_list;
        }

        public String getAdd_time() {
            return add_time;
        }

        public BannerList getBanner_list() {
            return banner_list;
        }

        public int getStyle() {
            return style;
        }

        public String getColumn_id() {
            return column_id;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getName() {
            return name;
        }

        public List<List<SectionCustomListBean>> getSection_custom_list() {
            return section_custom_list;
        }

        public List<String> getSection_custom_tab_list() {
            return section_custom_tab_list;
        }

        public int getIs_exchange() {
            return is_exchange;
        }

        public int getIs_jump_more() {
            return is_jump_more;
        }

        public int getRefreshPage() {
            return refreshPage;
        }

        public int getSize() {
            return size;
        }

        public String getSort() {
            return sort;
        }

        public CustomListBean getCustom_list() {
            return custom_list;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setBanner_list(BannerList banner_list) {
            this.banner_list = banner_list;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection_custom_list(List<List<SectionCustomListBean>> section_custom_list) {
            this.section_custom_list = section_custom_list;
        }

        public void setSection_custom_tab_list(List<String> section_custom_tab_list) {
            this.section_custom_tab_list = section_custom_tab_list;
        }

        public void setIs_exchange(int is_exchange) {
            this.is_exchange = is_exchange;
        }

        public void setIs_jump_more(int is_jump_more) {
            this.is_jump_more = is_jump_more;
        }

        public void setRefreshPage(int refreshPage) {
            this.refreshPage = refreshPage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setCustom_list(CustomListBean custom_list) {
            this.custom_list = custom_list;
        }

        public void setBook_list(List<BookListBean> book_list) {
            this.book_list = book_list;
        }
    }
}
