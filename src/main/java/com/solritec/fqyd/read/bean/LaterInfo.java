/*
 * Holds fourteen String fields describing one entry, such as ids, title texts, a url, an image
 * reference and times, each with a getter and setter. The fields are public, so code may read or
 * write them directly. The setters add no checks, so direct writes and setter calls have the same
 * effect.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the stream version is derived from the public field
 * list and changes with it.
 */
public class LaterInfo implements Serializable {

    public String id;
    public String special_id;
    public String title;
    /**
     * route_type and show_rule are free text; nothing here restricts them to a set of values, so a
     * caller branching on them must handle unknown strings.
     */
    public String route_type;
    public String show_rule;
    /**
     * book_id, news_id, vid and url are independent fields; setting one does not clear the others,
     * so several may be non-null at once.
     */
    public String book_id;
    public String news_id;
    public String vid;
    public String url;
    public String info_title;
    public String desc;
    public String img;
    public String release_time;
    public String add_time;


    public String getAdd_time() {
        return add_time;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getRoute_type() {
        return route_type;
    }

    public String getShow_rule() {
        return show_rule;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setRoute_type(String route_type) {
        this.route_type = route_type;
    }

    public void setShow_rule(String show_rule) {
        this.show_rule = show_rule;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
