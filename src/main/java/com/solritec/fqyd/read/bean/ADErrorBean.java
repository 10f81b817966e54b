package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * An ad load failure: the SDK or server error code and its message.
 */
public class ADErrorBean implements Serializable {

    private int errorCode;
    private String errorMsg;

    public ADErrorBean(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
