/*
 * Holds book details as nine String fields, each starting as the empty string, with plain
 * accessors and a toString that prints every field in quotes.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class BookCityDetailBean implements Serializable {

    /**
     * Starting every field at "" means a fresh object's getters return "" rather than null; a
     * setter can still store null, after which the getter returns null.
     */
    private String book_id = "";
    private String title = "";
    private String cat = "";
    private String har_pic = "";
    private String ver_pic = "";
    private String desc = "";
    private String a_read = "";
    private String author = "";
    /**
     * read_count and a_read are Strings, so any numeric use needs parsing, and Integer.parseInt
     * cannot parse the "" left in an unset field.
     */
    private String read_count = "";

    public String getA_read() {
        return a_read;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getCat() {
        return cat;
    }

    public String getDesc() {
        return desc;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public String getRead_count() {

        return read_count;
    }

    public String getTitle() {
        return title;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public void setA_read(String a_read) {
        this.a_read = a_read;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes. With book_id "12" and the rest unset, the output
        // begins BookCityDetailBean{book_id='12', title='', cat='', and a null stored through a
        // setter prints as 'null'.
        return "BookCityDetailBean{" +
                "book_id='" + book_id + '\'' +
                ", title='" + title + '\'' +
                ", cat='" + cat + '\'' +
                ", har_pic='" + har_pic + '\'' +
                ", ver_pic='" + ver_pic + '\'' +
                ", desc='" + desc + '\'' +
                ", a_read='" + a_read + '\'' +
                ", author='" + author + '\'' +
                ", read_count='" + read_count + '\'' +
                '}';
    }
}
