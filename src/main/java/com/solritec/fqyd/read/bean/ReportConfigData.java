/*
 * Combines one BookInfoBean with a list of violation_type strings, all held as plain fields behind
 * get/set pairs. The nested BookInfoBean stores every scalar, counts included, as a String, so no
 * parsing or range check happens here and any arithmetic falls to the caller. Getters return the
 * stored references, so a caller that edits violation_type or category changes the bean's own
 * list. Both classes are Serializable, so book_info and both lists must be serializable too for
 * the whole object to be written.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class ReportConfigData implements Serializable {


    /**
     * Null until setBook_info runs; a caller reading any book field must check it first or hit a
     * NullPointerException.
     */
    private BookInfoBean book_info;
    /**
     * Kept as given, so an empty list and a null one are distinct states: null means it was never
     * set or was set to null.
     */
    private List<String> violation_type;

    public BookInfoBean getBook_info() {
        return book_info;
    }

    public void setBook_info(BookInfoBean book_info) {
        this.book_info = book_info;
    }

    public List<String> getViolation_type() {
        return violation_type;
    }

    public void setViolation_type(List<String> violation_type) {
        this.violation_type = violation_type;
    }

    /**
     * Static nested, so it can be created without a ReportConfigData; it must remain Serializable
     * because book_info holds it.
     */
    public static class BookInfoBean implements Serializable {
        private String author;
        private String book_id;
        private String bottom_text;
        /**
         * chapter_cnt and the other count fields through words_cnt are Strings.
         * Integer.parseInt("12") gives 12, while a null or non-numeric value throws
         * NumberFormatException.
         */
        private String chapter_cnt;
        private String collect_num;
        private String comment_num;
        private String desc;
        private String har_pic;
        private String hate_num;
        private String like_num;
        private String popularity_num;
        private String read_num;
        /**
         * score is also a String, so comparing scores as text puts "10" before "9"; numeric order
         * needs parsing first.
         */
        private String score;
        private String sex;
        private String share_num;
        private String status;
        private String title;
        private String ver_pic;
        private String weight;
        private String words_cnt;
        /**
         * category is the only list in BookInfoBean; like violation_type, it is stored and
         * returned by reference and is null until set.
         */
        private List<String> category;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBottom_text() {
            return bottom_text;
        }

        public void setBottom_text(String bottom_text) {
            this.bottom_text = bottom_text;
        }

        public String getChapter_cnt() {
            return chapter_cnt;
        }

        public void setChapter_cnt(String chapter_cnt) {
            this.chapter_cnt = chapter_cnt;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getHar_pic() {
            return har_pic;
        }

        public void setHar_pic(String har_pic) {
            this.har_pic = har_pic;
        }

        public String getHate_num() {
            return hate_num;
        }

        public void setHate_num(String hate_num) {
            this.hate_num = hate_num;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getPopularity_num() {
            return popularity_num;
        }

        public void setPopularity_num(String popularity_num) {
            this.popularity_num = popularity_num;
        }

        public String getRead_num() {
            return read_num;
        }

        public void setRead_num(String read_num) {
            this.read_num = read_num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVer_pic() {
            return ver_pic;
        }

        public void setVer_pic(String ver_pic) {
            this.ver_pic = ver_pic;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWords_cnt() {
            return words_cnt;
        }

        public void setWords_cnt(String words_cnt) {
            this.words_cnt = words_cnt;
        }

        public List<String> getCategory() {
            return category;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }
    }
}
