/*
 * Order parameters parsed from the server for starting a payment; nothing can change them after
 * parsing.
 */
package com.solritec.fqyd.read.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A payment order: the fields the WeChat and Alipay SDKs take.
 */
public class CreateOrderData implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as a String, so it is passed on exactly as received, with no numeric parsing.
     */
    private String timestamp;
    private String sign;
    private String key;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getKey() {
        return key;
    }
}
