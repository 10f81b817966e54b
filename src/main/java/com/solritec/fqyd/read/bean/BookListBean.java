/*
 * One book parsed from the server's JSON by field name. Every field has a getter, but only id,
 * title, author, cover and description have setters, so those are the only values callers can
 * change after parsing. Count fields are ints that read 0 when a key is absent, while is_listen is
 * a boxed Integer that stays null, so a missing flag can be told from 0. The nested
 * FirstChapterInfoBean carries the opening chapter's title and text and is Serializable too, so it
 * is written along with the outer bean.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A book as the server lists it (shelf, city, ranking, search, detail). The types of the first
 * fields follow the ReadHistoryDBBean constructor, which is filled from this bean.
 */
public class BookListBean implements Serializable {

    private String book_id;
    private String title;
    private String sex;
    private String author;
    private int words_cnt;
    private String status;
    private int status_enum;
    private String weight;
    private String score;
    private String cate_main;
    private String ver_pic;
    private int read_num;
    private int collect_num;
    private int comment_num;
    private int like_num;
    private int hate_num;
    private int chapter_cnt;
    private int share_num;
    private String desc;
    private int popularity_num;
    private String last_chapter;
    private String update_tips;
    /**
     * A long rather than an int, so values beyond the int range parse without overflow.
     */
    private long last_update_time;
    private String bottom_text;
    private String bottom_label;
    /**
     * A text value kept beside the numeric read_num; the two are parsed independently, so nothing
     * keeps them in step.
     */
    private String read_num_zh;
    private String tips;
    private String score_total;
    private int special_label;
    private int bg_color_type;
    /**
     * null when the reply has no category key, so check before iterating.
     */
    private List<String> category;
    /**
     * null when the reply carries no first chapter.
     */
    private FirstChapterInfoBean firstChapterInfo;
    private Integer is_listen;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSex() {
        return sex;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getWords_cnt() {
        return words_cnt;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_enum() {
        return status_enum;
    }

    public String getWeight() {
        return weight;
    }

    public String getScore() {
        return score;
    }

    public String getCate_main() {
        return cate_main;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getHate_num() {
        return hate_num;
    }

    public int getChapter_cnt() {
        return chapter_cnt;
    }

    public int getShare_num() {
        return share_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPopularity_num() {
        return popularity_num;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public String getUpdate_tips() {
        return update_tips;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public String getBottom_label() {
        return bottom_label;
    }

    public String getRead_num_zh() {
        return read_num_zh;
    }

    public String getTips() {
        return tips;
    }

    public String getScore_total() {
        return score_total;
    }

    public int getSpecial_label() {
        return special_label;
    }

    public int getBg_color_type() {
        return bg_color_type;
    }

    public List<String> getCategory() {
        return category;
    }

    public FirstChapterInfoBean getFirstChapterInfo() {
        return firstChapterInfo;
    }

    /**
     * Returns null, not 0, when the flag was absent; unboxing it straight into an int would throw
     * a NullPointerException.
     */
    public Integer getIs_listen() {
        return is_listen;
    }

    /**
     * Serializable like its outer class, because it is serialized as one of the outer bean's
     * fields.
     */
    public static class FirstChapterInfoBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
