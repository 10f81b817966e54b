/*
 * Carries ad display settings (an integer type, two timing ints, a string video marker and a list
 * of code entries) behind plain accessors. Reading the code list goes through
 * AppConfig.resolveCodeList instead of returning the stored field.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.ArrayList;

import config.AppConfig;

public class ADData implements Serializable {

    private int type;
    private int long_time;
    private int skip_time;
    private String isvideo;
    private ArrayList<NewAdSubstituteAll> code_list;

    public ArrayList<NewAdSubstituteAll> getCode_list() {
        // Returns whatever AppConfig.resolveCodeList gives for the stored list, so the result need
        // not be the same list that was passed to setCode_list.
        return AppConfig.resolveCodeList(code_list);
    }

    public String getIsvideo() {
        return isvideo;
    }

    public int getLong_time() {
        return long_time;
    }

    // show_time shares its value with skip_time
    public int getShow_time() {
        return skip_time;
    }

    public int getSkip_time() {
        return skip_time;
    }

    public int getType() {
        return type;
    }

    public void setCode_list(ArrayList<NewAdSubstituteAll> code_list) {
        this.code_list = code_list;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public void setLong_time(int long_time) {
        this.long_time = long_time;
    }

    /**
     * Writes skip_time, so setShow_time(5) makes both getSkip_time() and getShow_time() return 5.
     */
    public void setShow_time(int skip_time) {
        this.skip_time = skip_time;
    }

    public void setSkip_time(int skip_time) {
        this.skip_time = skip_time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
