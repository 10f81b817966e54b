/*
 * Holds flags and code lists: TvADEntry carries two show flags, a String uniqid_code and an
 * OpenBean, while TablePlaque is a separate nested type with its own flags, interval and code
 * list. Both nested types return code_list through AppConfig.safeList instead of exposing the raw
 * field, while their setters store the given list reference.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.ArrayList;

import config.AppConfig;

public class TvADEntry implements Serializable {

    private int is_show_ad;
    private int is_show_ad_down_dialog;
    private String uniqid_code;

    private OpenBean open;

    public int getIs_show_ad() {
        return is_show_ad;
    }

    public int getIs_show_ad_down_dialog() {
        return is_show_ad_down_dialog;
    }

    public OpenBean getOpen() {
        return open;
    }

    public String getUniqid_code() {
        return uniqid_code;
    }

    public void setIs_show_ad(int is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public void setIs_show_ad_down_dialog(int is_show_ad_down_dialog) {
        this.is_show_ad_down_dialog = is_show_ad_down_dialog;
    }

    public void setOpen(OpenBean open) {
        this.open = open;
    }

    public void setUniqid_code(String uniqid_code) {
        this.uniqid_code = uniqid_code;
    }

    public static class OpenBean implements Serializable {

        private ArrayList<NewAdSubstituteAll> code_list;
        private int skip_time;

        /**
         * Returns AppConfig.safeList(code_list) rather than the field, so what callers get when
         * code_list is null depends on that helper; this getter is the only read path for the
         * private list.
         */
        public ArrayList<NewAdSubstituteAll> getCode_list() {
            return AppConfig.safeList(code_list);
        }

        public int getSkip_time() {
            return skip_time;
        }

        public void setCode_list(ArrayList<NewAdSubstituteAll> code_list) {
            this.code_list = code_list;
        }

        public void setSkip_time(int skip_time) {
            this.skip_time = skip_time;
        }
    }

    /**
     * No field of TvADEntry refers to TablePlaque; it is grouped here as a static nested type and
     * is built and filled on its own.
     */
    public static class TablePlaque implements Serializable {

        private int cat;
        private ArrayList<NewAdSubstituteAll> code_list;
        private String index;
        private int interval_time;
        private int is_show_ad;
        private String isvideo;
        private String uniqid_code;

        public int getCat() {
            return cat;
        }

        public ArrayList<NewAdSubstituteAll> getCode_list() {
            return AppConfig.safeList(code_list);
        }

        public String getIndex() {
            return index;
        }

        /**
         * The accessors use the camel-case name intervalTime while the field is interval_time, so
         * anything that looks the value up by field name must use interval_time.
         */
        public int getIntervalTime() {
            return interval_time;
        }

        public int getIs_show_ad() {
            return is_show_ad;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getUniqid_code() {
            return uniqid_code;
        }

        public void setCat(int cat) {
            this.cat = cat;
        }

        public void setCode_list(ArrayList<NewAdSubstituteAll> code_list) {
            this.code_list = code_list;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIntervalTime(int intervalTime) {
            this.interval_time = intervalTime;
        }

        public void setIs_show_ad(int is_show_ad) {
            this.is_show_ad = is_show_ad;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setUniqid_code(String uniqid_code) {
            this.uniqid_code = uniqid_code;
        }
    }
}
