/*
 * Holds four Integer counts and flags, each null until its setter runs, with no checks.
 */
package com.solritec.fqyd.read.bean;

public class UnReadTotalBean {

    /**
     * Boxed Integer fields keep unset apart from 0, but unboxing a null one, as in int n =
     * getComment_total(), throws NullPointerException, so check for null first.
     */
    private Integer comment_total;
    private Integer is_read;
    private Integer like_total;
    private Integer system_total;

    public Integer getComment_total() {
        return comment_total;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public Integer getLike_total() {
        return like_total;
    }

    public Integer getSystem_total() {
        return system_total;
    }

    public void setComment_total(Integer comment_total) {
        this.comment_total = comment_total;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public void setLike_total(Integer like_total) {
        this.like_total = like_total;
    }

    public void setSystem_total(Integer system_total) {
        this.system_total = system_total;
    }
}
