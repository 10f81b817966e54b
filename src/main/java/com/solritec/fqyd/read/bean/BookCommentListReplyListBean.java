package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * A reply shown under a comment: who wrote it, to whom, and what.
 */
public class BookCommentListReplyListBean implements Serializable {

    private String nickname;
    private String reply_nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getContent() {
        return content;
    }
}
