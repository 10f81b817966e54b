/*
 * Stores one reply entry's fields plus a nested UserInfoBean, with get/set pairs that only read
 * and write each field. Nothing is derived, checked or copied: a getter hands back whatever the
 * matching setter received, null included. The field set is identical to MineLikeMessageBean's,
 * but the two share no supertype, so code written for one type does not accept the other. Neither
 * this class nor its nested one implements Serializable.
 */
package com.solritec.fqyd.read.bean;

public class MineReplyMessageBean {
    private String book_id;
    private String chapter_hash;
    private String comment_time;
    private String content;
    /**
     * id, is_read, jump_id, paragraph_id and type are ints that default to 0 until set.
     */
    private int id;
    private String is_author;
    private String is_leader;
    /**
     * is_read is numeric while is_author and is_leader are Strings; comparing those Strings with
     * == tests identity, not content, so equals is the safe comparison.
     */
    private int is_read;
    private int jump_id;
    private int paragraph_id;
    private String show_text;
    private String text;
    private int type;
    /**
     * Holds a MineReplyMessageBean.UserInfoBean, not the like-message one; the reference is stored
     * as given and may be null.
     */
    private UserInfoBean user_info;
    private String ver_pic;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getChapter_hash() {
        return chapter_hash;
    }

    public void setChapter_hash(String chapter_hash) {
        this.chapter_hash = chapter_hash;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIs_author() {
        return is_author;
    }

    public void setIs_author(String is_author) {
        this.is_author = is_author;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getJump_id() {
        return jump_id;
    }

    public void setJump_id(int jump_id) {
        this.jump_id = jump_id;
    }

    public int getParagraph_id() {
        return paragraph_id;
    }

    public void setParagraph_id(int paragraph_id) {
        this.paragraph_id = paragraph_id;
    }

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    /**
     * is_vip is an int defaulting to 0, while headerimage and nickname default to null.
     */
    public static class UserInfoBean {
        private String headerimage;
        private String nickname;
        private int is_vip;

        public String getHeaderimage() {
            return headerimage;
        }

        public void setHeaderimage(String headerimage) {
            this.headerimage = headerimage;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }


}
