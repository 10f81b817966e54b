package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The session a login (SMS code, third party, phone bind) answers with.
 */
public class LoginByCodeBean implements Serializable {

    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
