/*
 * Groups four String share values (description, image, title and url) that are set and read
 * independently, with no checks.
 */
package com.solritec.fqyd.read.bean;

/**
 * Does not implement Serializable, so Java serialization of any object that holds one in a field
 * fails with NotSerializableException.
 */
public class ShareInfoBean {

    private String share_desc;
    private String share_image;
    private String share_title;
    private String share_url;

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
