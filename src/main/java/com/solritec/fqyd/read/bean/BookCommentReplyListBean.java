/*
 * Holds one reply in a comment thread: the reply's own fields, the replying user's profile, and a
 * ReplyInfoBean that pairs a second profile (nickname, headerimage, sex, is_vip, uid) with an id
 * and content. Accessors only store and return fields. Most numeric fields are Integer wrappers
 * that stay null until set, while id is a primitive int that defaults to 0.
 */
package com.solritec.fqyd.read.bean;

public class BookCommentReplyListBean {

    private String book_id;
    /**
     * Integer wrapper, so getIs_leader() and the other Integer getters return null when unset.
     * Unboxing that null to int throws NullPointerException.
     */
    private Integer is_leader;
    private String read_time;
    private String content;
    private Integer like_num;
    private Integer is_author;
    private String comment_time;
    private Integer is_me;
    private Integer is_like;
    /**
     * Only this bean carries reply_info, and it has no follow field like the detail bean's. Code
     * shared with BookCommentDetailBean therefore cannot read a follow entry from it.
     */
    private ReplyInfoBean reply_info;
    private Integer reply_count;
    private UserInfoBean user_info;
    /**
     * Integer here but int in BookCommentListBean.ListBean, so an unset score reads as null here
     * and 0 there.
     */
    private Integer score;
    /**
     * Primitive int, unlike ReplyInfoBean.id, which is Integer, so an unset id is 0 here and null
     * there.
     */
    private int id;

    /**
     * Getters return fields directly with no defaulting, so every String field is null until its
     * setter runs.
     */
    public String getBook_id() {
        return book_id;
    }

    public String getComment_time() {
        return comment_time;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public Integer getIs_author() {
        return is_author;
    }

    public Integer getIs_leader() {
        return is_leader;
    }

    public Integer getIs_like() {
        return is_like;
    }

    public Integer getIs_me() {
        return is_me;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public String getRead_time() {
        return read_time;
    }

    public Integer getReply_count() {
        return reply_count;
    }

    public ReplyInfoBean getReply_info() {
        return reply_info;
    }

    public Integer getScore() {
        return score;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_author(Integer is_author) {
        this.is_author = is_author;
    }

    public void setIs_leader(Integer is_leader) {
        this.is_leader = is_leader;
    }

    public void setIs_like(Integer is_like) {
        this.is_like = is_like;
    }

    public void setIs_me(Integer is_me) {
        this.is_me = is_me;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public void setReply_count(Integer reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_info(ReplyInfoBean reply_info) {
        this.reply_info = reply_info;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Combines a profile with content in one object. Its id is an Integer and its uid a String, so
     * the two identifiers have different types and different null behaviour.
     */
    public static class ReplyInfoBean {

        private String nickname;
        private Integer is_vip;
        private String headerimage;
        /**
         * Integer like is_vip, so these profile values may be null when not supplied.
         * ReplyInfoBean has sex, while the list-row UserInfoBean has none.
         */
        private Integer sex;
        private Integer id;
        private String uid;
        private String content;
        public String getContent() {
            return content;
        }

        public String getHeaderimage() {
            return headerimage;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeaderimage(String headerimage) {
            this.headerimage = headerimage;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIs_vip(Integer is_vip) {
            this.is_vip = is_vip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Has the same four fields and types as BookCommentDetailBean.UserInfoBean but is a separate
     * class, so moving data between the two beans means copying it field by field.
     */
    public static class UserInfoBean {

        private String nickname;
        private Integer sex;
        private String headerimage;
        private Integer is_vip;
        public String getHeaderimage() {
            return headerimage;
        }

        public Integer getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getSex() {
            return sex;
        }

        public void setHeaderimage(String headerimage) {
            this.headerimage = headerimage;
        }

        public void setIs_vip(Integer is_vip) {
            this.is_vip = is_vip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }

}
