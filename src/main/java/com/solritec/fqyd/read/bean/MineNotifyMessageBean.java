/*
 * One notice parsed from the server. type decides whether link or book_id is the one to follow,
 * and is_read is an int flag, not a boolean.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * A notice in the messages page; type 1 text, 2 web link, 3 book.
 */
public class MineNotifyMessageBean implements Serializable {

    private int id;
    private int type;
    /**
     * 0 when the key is absent.
     */
    private int is_read;
    private String label;
    private String title;
    private String content;
    /**
     * Followed for type 2 notices.
     */
    private String link;
    /**
     * Opened for type 3 notices.
     */
    private String book_id;
    private String image_url;
    private String notice_time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getNotice_time() {
        return notice_time;
    }
}
