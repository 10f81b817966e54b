/*
 * Holds a single chapter's book id, title, content text and readlink_num, all as Strings with
 * plain getters and setters. It implements Serializable with no declared serialVersionUID, so
 * changing its fields changes the default one that is computed.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class ChapterDetailBean implements Serializable {

    private String book_id;
    private String title;
    private String content;
    private String readlink_num;


    public String getBook_id() {
        return book_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReadlink_num() {
        return readlink_num;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReadlink_num(String readlink_num) {
        this.readlink_num = readlink_num;
    }
}
