/*
 * Models a page of comments: total plus a list of ListBean entries. Each entry carries integer ids
 * and counters, string book and chapter keys, a nested UserInfoBean for the poster, and a list of
 * BookCommentListReplyListBean replies. All accessors simply read or replace fields, so nothing
 * ties total to the list size or reply_count to the reply list size, and callers must not assume
 * they agree. None of these classes implements Serializable.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

public class IReadContentCommentListBean {

    /**
     * An int, so it reads 0 both when the count is zero and when it was never set.
     */
    private int total;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so instances can be created without an outer
     * IReadContentCommentListBean.
     */
    public static class ListBean {

        /**
         * Kept apart from reply: reply_count may exceed reply.size(), for instance 12 against a
         * list of 3, and the bean does nothing to reconcile them.
         */
        private int reply_count;
        private int paragraph_id;
        private String book_id;
        private int id;
        private UserInfoBean user_info;
        private int like_num;
        /**
         * book_id and chapter_hash are Strings while id and paragraph_id are ints, so keys of the
         * two kinds need different comparison: equals for the Strings and == for the ints.
         */
        private String chapter_hash;
        private String content;
        private String comment_time;
        /**
         * is_me, is_like and is_author are ints rather than booleans, so callers compare against
         * numeric values, and an unset field reads 0.
         */
        private int is_me;
        private int is_like;
        private int is_author;
        private List<BookCommentListReplyListBean> reply;

        public String getBook_id() {
            return book_id;
        }

        public String getChapter_hash() {
            return chapter_hash;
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

        public int getIs_author() {
            return is_author;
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

        public int getParagraph_id() {
            return paragraph_id;
        }

        public List<BookCommentListReplyListBean> getReply() {
            return reply;
        }

        public int getReply_count() {
            return reply_count;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setChapter_hash(String chapter_hash) {
            this.chapter_hash = chapter_hash;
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

        public void setIs_author(int is_author) {
            this.is_author = is_author;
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

        public void setParagraph_id(int paragraph_id) {
            this.paragraph_id = paragraph_id;
        }

        public void setReply(List<BookCommentListReplyListBean> reply) {
            this.reply = reply;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {

            private String nickname;
            private String headerimage;
            /**
             * An int that defaults to 0 when absent; nickname and headerimage stay null until set.
             */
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
