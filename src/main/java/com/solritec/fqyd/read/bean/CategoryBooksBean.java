/*
 * Carries a list of book entries plus a page number. Each DataBean holds a book id, a title, a
 * score and two picture strings as plain fields with getters and setters.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

public class CategoryBooksBean {

    private List<DataBean> data;
    /**
     * This is a boxed Integer rather than an int, so an unset page reads back as null. Unboxing
     * that null into an int throws NullPointerException.
     */
    private Integer page;

    public List<DataBean> getData() {
        return data;
    }

    public Integer getPage() {
        return page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public static class DataBean {

        private String book_id;
        private String title;
        /**
         * The score is kept as a String; callers that need a number parse it themselves.
         */
        private String score;
        private String har_pic;
        private String ver_pic;

        public String getBook_id() {
            return book_id;
        }

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        public String getHar_pic() {
            return har_pic;
        }

        public String getVer_pic() {
            return ver_pic;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setHar_pic(String har_pic) {
            this.har_pic = har_pic;
        }

        public void setVer_pic(String ver_pic) {
            this.ver_pic = ver_pic;
        }
    }
}
