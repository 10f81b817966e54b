/*
 * Holds one record of String identifiers plus two int fields, cat and show_close_btn, behind plain
 * get/set pairs with no checks or conversion. It implements Serializable with no declared
 * serialVersionUID, so the JVM computes one from the class shape. Adding or changing fields or
 * public methods therefore makes earlier serialized copies unreadable.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class NewAdSubstituteAll implements Serializable{
    private String ad_company_id;
    private String app_id;
    private int cat;
    private String code_id;
    private String code_name;
    /**
     * id is a String here while cat is an int, so ids are matched with equals rather than
     * numerically.
     */
    private String id;
    private String position_id;
    private int show_close_btn;
    private String uniqidCode;

    public String getAd_company_id() {
        return ad_company_id;
    }

    public void setAd_company_id(String ad_company_id) {
        this.ad_company_id = ad_company_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Declared after its accessors, which Java permits. It is held as a String, so any numeric use
     * needs parsing by the caller, and it is null until set.
     */
    private String weight;

    public int getShow_close_btn() {
        return show_close_btn;
    }

    public void setShow_close_btn(int show_close_btn) {
        this.show_close_btn = show_close_btn;
    }

    public String getUniqidCode() {
        return uniqidCode;
    }

    public void setUniqidCode(String uniqidCode) {
        this.uniqidCode = uniqidCode;
    }
}
