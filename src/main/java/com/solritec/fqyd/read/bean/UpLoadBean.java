package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * An uploaded picture: the address the server stored it at.
 */
public class UpLoadBean implements Serializable {

    private String url;

    public UpLoadBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
