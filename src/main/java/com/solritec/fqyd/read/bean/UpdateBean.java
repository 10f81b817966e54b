/*
 * Holds the details of an available app update as plain fields, each with its own getter and
 * setter. Every field is an int or a String, so default Java serialization covers the whole object
 * without extra code.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private String content;
    private int version_code;
    /**
     * An int, not a boolean: this class puts no range on it, so the code reading it decides how
     * each value is treated.
     */
    private int force_update;
    private String download_url;
    private String version_name;


    public String getContent() {
        return content;
    }

    public int getVersion_code() {
        return version_code;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
