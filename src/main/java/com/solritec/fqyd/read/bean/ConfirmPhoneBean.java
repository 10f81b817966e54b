/*
 * Wraps a single validstr String with a getter and setter; it is null until set.
 */
package com.solritec.fqyd.read.bean;

public class ConfirmPhoneBean {

    private String validstr;

    public String getValidstr() {
        return validstr;
    }

    public void setValidstr(String validstr) {
        this.validstr = validstr;
    }
}
