/*
 * Carries a single book comment: scalar comment fields, a nested follow-up entry, the commenter's
 * user info and the book's info as a BookListBean. Getters and setters only read and write fields,
 * and nothing here validates or derives values. Most numeric fields are Integer wrappers that
 * start as null, while id is a primitive int that starts at 0.
 */
package com.solritec.fqyd.read.bean;

public class BookCommentDetailBean {

    /**
     * These are Integer wrappers, so a getter returns null for a value that was never set.
     * Assigning getIs_like() to an int then unboxes null and throws NullPointerException, so check
     * for null first.
     */
    private Integer score;
    private String book_id;
    private Integer is_leader;
    private String read_time;
    private String content;
    private FollowBean follow;
    private Integer like_num;
    private Integer is_author;
    private String comment_time;
    private Integer is_me;
    private Integer is_like;
    private Integer reply_count;
    /**
     * Primitive, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    private int id;
    /**
     * Typed as this class's nested UserInfoBean, not the same-named classes in the other comment
     * beans. Those are separate types and cannot be assigned to one another.
     */
    private UserInfoBean user_info;
    /**
     * Book details reuse BookListBean from this package, so a change to that class changes what
     * this field exposes.
     */
    private BookListBean book_info;
    public String getBook_id() {
        return book_id;
    }

    public BookListBean getBook_info() {
        return book_info;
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

    public Integer getScore() {
        return score;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * book_id and book_info are stored independently, and nothing keeps book_id equal to any id
     * inside book_info.
     */
    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_info(BookListBean book_info) {
        this.book_info = book_info;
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

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Follow-up attached to the comment. Unlike the outer class, its id and score are primitive
     * ints, so missing values read as 0 rather than null.
     */
    public static class FollowBean
    {
        private String comment_time;
        private String content;
        private int id;
        private String read_time;
        private int score;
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
     * Commenter profile whose four fields are set independently. sex and is_vip are Integer, so
     * they stay null when never supplied.
     */
    public static class UserInfoBean
    {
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
