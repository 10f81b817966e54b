/*
 * Holds two parallel sets of three strings, one prefixed qq and one prefixed wechat, each with a
 * plain value, a _code value and a _title value. Setters overwrite fields independently, so a set
 * may be only partly filled.
 */
package com.solritec.fqyd.read.bean;

/**
 * Does not implement Serializable, unlike most beans shown here, so it cannot be written with Java
 * object serialization.
 */
public class HelpContactIndexBean {
    private String qq;
    private String qq_code;
    private String qq_title;
    private String wechat;
    private String wechat_code;
    private String wechat_title;

    public String getQq() {
        return qq;
    }

    public String getQq_code() {
        return qq_code;
    }

    public String getQq_title() {
        return qq_title;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public String getWechat_title() {
        return wechat_title;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQq_code(String qq_code) {
        this.qq_code = qq_code;
    }

    public void setQq_title(String qq_title) {
        this.qq_title = qq_title;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }
}
