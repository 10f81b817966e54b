/*
 * Holds one keyword entry with id, isHot, hotKeyWords and book_id, all as Strings passed through
 * unchanged.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class HotWordsListBean implements Serializable {


    private String id;
    /**
     * Uses camelCase unlike book_id, so any mapper that binds by field name needs the source keys
     * spelled exactly isHot and hotKeyWords.
     */
    private String isHot;
    private String hotKeyWords;
    private String book_id;

    public String getBook_id() {
        return book_id;
    }

    public String getHotKeyWords() {
        return hotKeyWords;
    }

    public String getId() {
        return id;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setHotKeyWords(String hotKeyWords) {
        this.hotKeyWords = hotKeyWords;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }
}
