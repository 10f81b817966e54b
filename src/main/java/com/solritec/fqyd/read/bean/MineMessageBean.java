/*
 * Groups three lists, one each of reply, like and notify message beans; getters return the stored
 * list references, setters replace them, and each list is null until its setter runs.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

/**
 * desc   : 消息
 */

public class MineMessageBean {

    private List<MineReplyMessageBean> comment;
    private List<MineLikeMessageBean> like;
    private List<MineNotifyMessageBean> notify;

    public List<MineReplyMessageBean> getComment() {
        return comment;
    }

    public void setComment(List<MineReplyMessageBean> comment) {
        this.comment = comment;
    }

    public List<MineLikeMessageBean> getLike() {
        return like;
    }

    public void setLike(List<MineLikeMessageBean> like) {
        this.like = like;
    }

    public List<MineNotifyMessageBean> getNotify() {
        return notify;
    }

    public void setNotify(List<MineNotifyMessageBean> notify) {
        this.notify = notify;
    }

}
