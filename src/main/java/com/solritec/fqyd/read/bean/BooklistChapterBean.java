/*
 * Holds one page of a chapter listing: paging numbers at the top level and a list of DataBean
 * entries. Each DataBean carries a book id, a title, a hash, an int readlink_num, a content string
 * and an untyped word count. Every member is a plain field with a getter and setter, and no
 * conversion or check happens on the way in or out.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

public class BooklistChapterBean {

    private String book_status;
    /**
     * chapterCount is a String while the paging values are ints, so a caller that does arithmetic
     * on it must parse it first.
     */
    private String chapterCount;
    /**
     * This is null until set. getData returns this same list reference, so any change made through
     * it shows up in this object.
     */
    private List<DataBean> data;
    private int page;
    private int pageCount;
    private int pageSize;

    public String getBook_status() {
        return book_status;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class DataBean {

        private String book_id;
        private String title;
        private String hash;
        private int readlink_num;
        private String content;
        /**
         * Declared as Object, so the stored value comes back untyped. Callers must check its
         * runtime type before using it as a number or a string.
         */
        private Object word_cnt;

        public String getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }

        public String getHash() {
            return hash;
        }

        public int getReadlink_num() {
            return readlink_num;
        }

        public String getContent() {
            return content;
        }

        public Object getWord_cnt() {
            return word_cnt;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setReadlink_num(int readlink_num) {
            this.readlink_num = readlink_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setWord_cnt(Object word_cnt) {
            this.word_cnt = word_cnt;
        }
    }
}
