/*
 * Holds one configured list block as plain data: a set of text attributes, an optional
 * SubsidiaryBean, an Object-typed bunledid_name, and a list of BookBean groups. Each BookBean
 * pairs a tab string with its own list of BookListBean. Every accessor only reads or replaces its
 * field, with no validation, conversion or copying, so callers share the exact references they
 * store. All fields start null until a setter fills them. Apart from subsidiary, bunledid_name and
 * book_list, every field is a String, so flags, times and sort keys arrive as text and any parsing
 * is left to the caller.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class CustomListBean implements Serializable {

    private String special_id;
    private String section_id;
    private String column_id;
    private String name;
    private String style;
    private String size;
    private String is_exchange;
    private String is_del;
    private String sort;
    private String add_time;
    private String start_time;
    private String end_time;
    private String is_timing;
    private String filter_cont;
    private SubsidiaryBean subsidiary;
    private String name_jump_url;
    private String name_is_jump;
    /**
     * Typed as Object, so any value type is accepted; a caller must check the runtime type before
     * casting what getBunledid_name returns.
     */
    private Object bunledid_name;
    private String jump_more_type;
    private String jump_more_special_id;
    private String is_jump_more;

    public String getAdd_time() {
        return add_time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible to every
     * holder of this bean; it may be null when nothing was set.
     */
    public List<BookBean> getBook_list() {
        return book_list;
    }

    public Object getBunledid_name() {
        return bunledid_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFilter_cont() {
        return filter_cont;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getIs_exchange() {
        return is_exchange;
    }

    public String getIs_jump_more() {
        return is_jump_more;
    }

    public String getIs_timing() {
        return is_timing;
    }

    public String getJump_more_special_id() {
        return jump_more_special_id;
    }

    public String getJump_more_type() {
        return jump_more_type;
    }

    public String getName() {
        return name;
    }

    public String getName_is_jump() {
        return name_is_jump;
    }

    public String getName_jump_url() {
        return name_jump_url;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStyle() {
        return style;
    }

    public SubsidiaryBean getSubsidiary() {
        return subsidiary;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBook_list(List<BookBean> book_list) {
        this.book_list = book_list;
    }

    public void setBunledid_name(Object bunledid_name) {
        this.bunledid_name = bunledid_name;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFilter_cont(String filter_cont) {
        this.filter_cont = filter_cont;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_exchange(String is_exchange) {
        this.is_exchange = is_exchange;
    }

    public void setIs_jump_more(String is_jump_more) {
        this.is_jump_more = is_jump_more;
    }

    public void setIs_timing(String is_timing) {
        this.is_timing = is_timing;
    }

    public void setJump_more_special_id(String jump_more_special_id) {
        this.jump_more_special_id = jump_more_special_id;
    }

    public void setJump_more_type(String jump_more_type) {
        this.jump_more_type = jump_more_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_is_jump(String name_is_jump) {
        this.name_is_jump = name_is_jump;
    }

    public void setName_jump_url(String name_jump_url) {
        this.name_jump_url = name_jump_url;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSubsidiary(SubsidiaryBean subsidiary) {
        this.subsidiary = subsidiary;
    }

    /**
     * Declared after the accessors but still an ordinary instance field. Java serialization of
     * this bean needs the list implementation and every BookBean in it to be serializable.
     */
    private List<BookBean> book_list;

    /**
     * Declares no fields, so an instance carries nothing beyond being present or null in the
     * subsidiary field.
     */
    public static class SubsidiaryBean implements Serializable {
    }

    /**
     * Groups entries under one tab string; its list is stored by reference, like the outer
     * book_list.
     */
    public static class BookBean implements Serializable {
        public List<BookListBean> getList() {
            return list;
        }

        private String tab;
        private List<BookListBean> list;

        public String getTab() {
            return tab;
        }

        public void setList(List<BookListBean> list) {
            this.list = list;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

    }
}
