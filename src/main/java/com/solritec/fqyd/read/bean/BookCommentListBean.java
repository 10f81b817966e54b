/*
 * Holds one page of book comments: a single comment entry, a follow-up entry, a total count and
 * the list of comment rows. Each row, a ListBean, carries its own author info, reply entries and
 * follow-up, typed by classes nested inside ListBean. Two different classes share the simple name
 * FollowBean here, one directly in this class and one inside ListBean, and each use resolves to
 * the nearest enclosing declaration. Every non-object row field is a primitive int, so absent
 * values read as 0.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

public class BookCommentListBean {

    /**
     * Uses this class's CommentBean, which has only book_id, content, id and score, with no user
     * or like fields.
     */
    private CommentBean comment;
    /**
     * Here FollowBean means BookCommentListBean.FollowBean, the one with pid and book_id, not the
     * row-level ListBean.FollowBean.
     */
    private FollowBean follow;
    /**
     * Stored separately from list. Nothing in this class keeps total equal to list.size(), so the
     * two can differ.
     */
    private int total;
    /**
     * Null until setList is called. The getter returns the stored list itself, so changes made
     * through it show in this bean.
     */
    private List<ListBean> list;
    public CommentBean getComment() {
        return comment;
    }

    public FollowBean getFollow() {
        return follow;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setFollow(FollowBean follow) {
        this.follow = follow;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Minimal comment record whose score is a primitive int, so an unset score is 0.
     */
    public static class CommentBean {

        private String book_id;
        private String content;
        private int id;
        private int score;
        public String getBook_id() {
            return book_id;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Top-level follow-up with book_id and pid, which the row-level FollowBean lacks; it in turn
     * lacks that class's read_time and comment_time. The two are separate types and neither can be
     * assigned to the other.
     */
    public static class FollowBean {

        private String book_id;
        private String content;
        private int id;
        private int pid;
        private int score;
        public String getBook_id() {
            return book_id;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getScore() {
            return score;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * One comment row. FollowBean and UserInfoBean are declared inside this class, so the simple
     * names in its fields resolve to ListBean.FollowBean and ListBean.UserInfoBean, shadowing the
     * outer FollowBean.
     */
    public static class ListBean {
        private String book_id;
        private int like_num;
        private String comment_time;
        /**
         * Primitive flag, so an unset is_like reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int is_like;
        private int is_me;
        private int id;
        private String content;
        private UserInfoBean user_info;
        private int score;
        /**
         * Reply entries of type BookCommentListReplyListBean, a different class from
         * BookCommentReplyListBean. Like list, this field is null until it is set.
         */
        private List<BookCommentListReplyListBean> reply;
        /**
         * Kept apart from reply, and nothing here makes reply_count match reply.size(), so the
         * count and the stored replies can disagree.
         */
        private int reply_count;
        private int is_author;
        private int is_leader;
        private String read_time;
        /**
         * Resolves to the ListBean.FollowBean declared below. Code outside must name it
         * BookCommentListBean.ListBean.FollowBean to build one for setFollow.
         */
        private FollowBean follow;
        public String getBook_id() {
            return book_id;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getContent() {
            return content;
        }

        public FollowBean getFollow() {
            return follow;
        }

        public int getId() {
            return id;
        }

        public int getIs_author() {
            return is_author;
        }

        public int getIs_leader() {
            return is_leader;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_me() {
            return is_me;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getRead_time() {
            return read_time;
        }

        public List<BookCommentListReplyListBean> getReply() {
            return reply;
        }

        public int getReply_count() {
            return reply_count;
        }

        public int getScore() {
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

        public void setFollow(FollowBean follow) {
            this.follow = follow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_author(int is_author) {
            this.is_author = is_author;
        }

        public void setIs_leader(int is_leader) {
            this.is_leader = is_leader;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setIs_me(int is_me) {
            this.is_me = is_me;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setRead_time(String read_time) {
            this.read_time = read_time;
        }

        public void setReply(List<BookCommentListReplyListBean> reply) {
            this.reply = reply;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class FollowBean {

            private String read_time;
            private int score;
            private int id;
            private String comment_time;
            private String content;
            public String getComment_time() {
                return comment_time;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getRead_time() {
                return read_time;
            }

            public int getScore() {
                return score;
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

            public void setRead_time(String read_time) {
                this.read_time = read_time;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Row author profile with no sex field, unlike the UserInfoBean classes of the detail and
         * reply beans. Its is_vip is a primitive int that defaults to 0.
         */
        public static class UserInfoBean {

            private String headerimage;
            private String nickname;
            private int is_vip;
            public String getHeaderimage() {
                return headerimage;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getNickname() {
                return nickname;
            }

            public void setHeaderimage(String headerimage) {
                this.headerimage = headerimage;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }



    }
}
