/*
 * Flat record of seven String fields whose getters and setters pass values through unchanged;
 * every field is null until set.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class HotWordsBean implements Serializable {

    private String cat;
    /**
     * id is a String, so equality and ordering follow text rather than numbers: ids such as "07"
     * and "7" compare as unequal.
     */
    private String id;
    private String author;
    private String har_pic;
    private String title;
    private String ver_pic;
    private String bottom_text;

    public String getAuthor() {
        return author;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public String getCat() {
        return cat;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }
}
