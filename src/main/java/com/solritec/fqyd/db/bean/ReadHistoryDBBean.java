/*
 * Holds a book's catalogue fields plus the reader's chapter, page and time position, a read_status
 * code, and login and check flags, as a mutable object with direct getters and setters and no
 * logic. Unlike the two bookshelf beans in this document it has no add_type and no
 * book_shelf_type, so its full constructor takes 29 arguments instead of 30. Anything not supplied
 * keeps the Java default: null, 0 or false.
 */
package com.solritec.fqyd.db.bean;

public class ReadHistoryDBBean {
    private String book_id;
    private String title;
    private String sex;
    private String author;
    /**
     * Counts are plain ints stored as passed, so values like -1 or 0 are kept without complaint.
     */
    private int words_cnt;
    private String status;
    private int status_enum;
    /**
     * weight and score are stored as Strings, so nothing here parses them or checks their format;
     * an empty string stays empty.
     */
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

    /**
     * desc, last_chapter and update_tips are free text held as given, null included.
     */
    private String desc;
    private int popularity_num;
    private String last_chapter;
    private String update_tips;
    /**
     * A long like timestamp below; this class sets no unit for either, and both read 0 when never
     * assigned.
     */
    private long last_update_time;

    private String chapterName;
    private int chapterNo;
    /**
     * chapterNo and chapterPageIndex are independent ints, so nothing ties the page index to a
     * chapter or keeps chapterNo at or below chapter_cnt.
     */
    private int chapterPageIndex;
    private long timestamp;

    /**
     * Declared before isLogin here, but the constructor takes isLogin first and read_status last,
     * so positional callers must follow the parameter list and not this field order.
     */
    private int read_status;
    private boolean isLogin;//true已登录  false 未登录
    /**
     * check is left out of the constructor, so every new bean starts with it false.
     */
    private boolean check;

    /**
     * Assigns each of the 29 arguments to its same-named field; with long runs of ints and Strings
     * side by side, a swapped pair such as title and author compiles and is stored crossed.
     */
    public ReadHistoryDBBean(String book_id, String title, String sex, String author, int words_cnt, String status, int status_enum, String weight, String score, String cate_main, String ver_pic, int read_num, int collect_num, int comment_num, int like_num, int hate_num, int chapter_cnt, int share_num, String desc, int popularity_num, String last_chapter, String update_tips, long last_update_time, String chapterName, int chapterNo, int chapterPageIndex, long timestamp, boolean isLogin, int read_status) {
        this.book_id = book_id;
        this.title = title;
        this.sex = sex;
        this.author = author;
        this.words_cnt = words_cnt;
        this.status = status;
        this.status_enum = status_enum;
        this.weight = weight;
        this.score = score;
        this.cate_main = cate_main;
        this.ver_pic = ver_pic;
        this.read_num = read_num;
        this.collect_num = collect_num;
        this.comment_num = comment_num;
        this.like_num = like_num;
        this.hate_num = hate_num;
        this.chapter_cnt = chapter_cnt;
        this.share_num = share_num;
        this.desc = desc;
        this.popularity_num = popularity_num;
        this.last_chapter = last_chapter;
        this.update_tips = update_tips;
        this.last_update_time = last_update_time;
        this.chapterName = chapterName;
        this.chapterNo = chapterNo;
        this.chapterPageIndex = chapterPageIndex;
        this.timestamp = timestamp;
        this.isLogin = isLogin;
        this.read_status = read_status;
    }

    /**
     * With this constructor getTitle() returns null, getChapterNo() returns 0 and isLogin()
     * returns false until setters fill them in.
     */
    public ReadHistoryDBBean() {
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getCate_main() {
        return cate_main;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public int getChapterPageIndex() {
        return chapterPageIndex;
    }

    public int getChapter_cnt() {
        return chapter_cnt;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getDesc() {
        return desc;
    }

    public int getHate_num() {
        return hate_num;
    }

    /**
     * Reads the same field as isLogin() further down, so both names return the one flag.
     */
    public boolean getIsLogin() {
        return isLogin;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getPopularity_num() {
        return popularity_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getRead_status() {
        return read_status;
    }

    public String getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public int getShare_num() {
        return share_num;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_enum() {
        return status_enum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_tips() {
        return update_tips;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public String getWeight() {
        return weight;
    }

    public int getWords_cnt() {
        return words_cnt;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setCate_main(String cate_main) {
        this.cate_main = cate_main;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setChapterPageIndex(int chapterPageIndex) {
        this.chapterPageIndex = chapterPageIndex;
    }

    public void setChapter_cnt(int chapter_cnt) {
        this.chapter_cnt = chapter_cnt;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHate_num(int hate_num) {
        this.hate_num = hate_num;
    }

    /**
     * setIsLogin and setLogin both write isLogin, so the later call decides; setLogin(true) after
     * setIsLogin(false) leaves the flag true.
     */
    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setLast_chapter(String last_chapter) {
        this.last_chapter = last_chapter;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setPopularity_num(int popularity_num) {
        this.popularity_num = popularity_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    /**
     * Besides the constructor, this is the only way read_status changes, and it accepts any int
     * without a range check.
     */
    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_enum(int status_enum) {
        this.status_enum = status_enum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_tips(String update_tips) {
        this.update_tips = update_tips;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Final setter; like the rest it accepts any int, including negatives, and overwrites the
     * field in place.
     */
    public void setWords_cnt(int words_cnt) {
        this.words_cnt = words_cnt;
    }
}
