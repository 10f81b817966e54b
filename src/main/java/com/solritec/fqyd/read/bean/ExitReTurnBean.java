/*
 * Carries one book record as a flat data object: identifiers, title and author text, counters,
 * flags, picture references, timestamps and a list of category strings. Each getter returns its
 * field unchanged and each setter overwrites it with no checks, so the bean holds whatever values
 * the caller supplies. Only last_update_time is a primitive long; everything else is a String or
 * List and stays null until set. Values such as read_num, words_cnt or score are therefore text,
 * and any comparison or arithmetic needs the caller to parse them first.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives the version from the
 * field list. Any change to these fields breaks reading instances serialized before it.
 */
public class ExitReTurnBean implements Serializable {

    private String id;
    private String read_num;
    private String cp_id;
    private String cp_book_id;
    private String cp_book_weight;
    private String book_id;
    /**
     * Text fields such as title, author and desc may be null or empty; getters pass either through
     * untouched, so display code must handle both.
     */
    private String title;
    private String author;
    private String words_cnt;
    private String words_cnt_zh;
    /**
     * status and the is_ flag fields are plain Strings, so tests against them must compare text
     * with equals rather than ==, since two equal strings need not be the same object.
     */
    private String status;
    /**
     * The only primitive field: when unset it reads as 0 rather than null, so a caller cannot tell
     * a missing value from a literal 0.
     */
    private long last_update_time;
    private String last_chapter;
    private String last_chapter_id;
    /**
     * ver_pic and har_pic are stored as separate strings with no fallback between them; an empty
     * one stays empty.
     */
    private String ver_pic;
    private String har_pic;
    private String desc;
    private String cate_main;
    /**
     * read_num_zh and words_cnt_zh are separate fields from read_num and words_cnt. Setting one of
     * a pair does not update the other, so callers must keep them consistent themselves.
     */
    private String read_num_zh;
    private String weight;
    private String audit_status;
    private String is_del;
    private String part_update_words_cnt;
    private String chapter_cnt;
    private String collect_num;
    private String like_num;
    private String is_into;
    private String popularity_num;
    private String is_online;
    private String is_show;
    private String update_tips;
    private String score;
    private String comment_num;
    private String sex;
    /**
     * updated_time and created_time are Strings while last_update_time is a long, so the three
     * cannot be compared with each other without converting them first.
     */
    private String updated_time;
    private String hate_num;
    private String tips;
    private String break_num;
    private String audit_type;
    private String original_title;
    private String share_num;
    /**
     * sex and sex_old are independent fields; no setter copies one into the other.
     */
    private String sex_old;
    private String bottom_text;
    private String created_time;
    /**
     * Holds the caller's list reference as is; it may be null, empty or contain duplicates,
     * because nothing here checks it.
     */
    private List<String> category;

    public String getAudit_status() {
        return audit_status;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public String getBreak_num() {
        return break_num;
    }

    public String getCate_main() {
        return cate_main;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's state.
     */
    public List<String> getCategory() {
        return category;
    }

    public String getChapter_cnt() {
        return chapter_cnt;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getCp_book_id() {
        return cp_book_id;
    }

    public String getCp_book_weight() {
        return cp_book_weight;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public String getHate_num() {
        return hate_num;
    }

    public String getId() {
        return id;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getIs_into() {
        return is_into;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public String getLast_chapter_id() {
        return last_chapter_id;
    }

    /**
     * Returns 0 when the value was never set, because a long field cannot be null.
     */
    public long getLast_update_time() {
        return last_update_time;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getOriginal_title() {
        return original_title;
    }

    public String getPart_update_words_cnt() {
        return part_update_words_cnt;
    }

    public String getPopularity_num() {
        return popularity_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public String getRead_num_zh() {
        return read_num_zh;
    }

    public String getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getSex_old() {
        return sex_old;
    }

    public String getShare_num() {
        return share_num;
    }

    public String getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_tips() {
        return update_tips;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public String getWeight() {
        return weight;
    }

    public String getWords_cnt() {
        return words_cnt;
    }

    public String getWords_cnt_zh() {
        return words_cnt_zh;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public void setBreak_num(String break_num) {
        this.break_num = break_num;
    }

    public void setCate_main(String cate_main) {
        this.cate_main = cate_main;
    }

    /**
     * Stores the given reference without copying; later changes the caller makes to that list show
     * up in this bean.
     */
    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setChapter_cnt(String chapter_cnt) {
        this.chapter_cnt = chapter_cnt;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setCp_book_id(String cp_book_id) {
        this.cp_book_id = cp_book_id;
    }

    public void setCp_book_weight(String cp_book_weight) {
        this.cp_book_weight = cp_book_weight;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public void setHate_num(String hate_num) {
        this.hate_num = hate_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_into(String is_into) {
        this.is_into = is_into;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setLast_chapter(String last_chapter) {
        this.last_chapter = last_chapter;
    }

    public void setLast_chapter_id(String last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    /**
     * Accepts any long, including negative values; no range is enforced.
     */
    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setOriginal_title(String original_title) {
        this.original_title = original_title;
    }

    public void setPart_update_words_cnt(String part_update_words_cnt) {
        this.part_update_words_cnt = part_update_words_cnt;
    }

    public void setPopularity_num(String popularity_num) {
        this.popularity_num = popularity_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public void setRead_num_zh(String read_num_zh) {
        this.read_num_zh = read_num_zh;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSex_old(String sex_old) {
        this.sex_old = sex_old;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_tips(String update_tips) {
        this.update_tips = update_tips;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWords_cnt(String words_cnt) {
        this.words_cnt = words_cnt;
    }

    public void setWords_cnt_zh(String words_cnt_zh) {
        this.words_cnt_zh = words_cnt_zh;
    }
}
