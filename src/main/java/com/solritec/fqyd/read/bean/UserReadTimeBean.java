/*
 * Holds a single read-minute count as a String, unlike the int read_minute in
 * UserInfoBean.CoininfoBean.
 */
package com.solritec.fqyd.read.bean;

public class UserReadTimeBean {

    private String read_minute;

    public String getRead_minute() {
        return read_minute;
    }

    public void setRead_minute(String read_minute) {
        this.read_minute = read_minute;
    }
}
