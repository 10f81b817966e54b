/*
 * Carries per-chapter ad settings: timing values, a show flag, a page interval and one nested
 * AdDataXxlBean describing the ad slot and its list of NewAdSubstituteAll entries. Gson maps JSON
 * into this class, and the ad_data field accepts either of two keys. Only getInterval_page does
 * more than return a field: it puts in a default when it sees zero.
 */
package com.solritec.fqyd.read.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChapterADBean {

    /**
     * Gson reads this field from the JSON key ad_data or ad_data_xxl, whichever appears, and
     * writes it back under ad_data.
     */
    @SerializedName(alternate = "ad_data_xxl", value = "ad_data")
    private AdDataXxlBean ad_data;
    /**
     * ad_space_time and ad_time are longs, while the nested timing values such as skip_time and
     * long_time are Strings, so moving values between them needs parsing.
     */
    private long ad_space_time;
    private long ad_time;
    private int book_id;
    private int interval_page;
    /**
     * This int flag is 0 when never set, because Java initializes int fields to 0.
     */
    private int is_show_ad;
    private int readlink_num;
    private String uniqid_code;

    // Falls back to 8 pages when no interval was delivered
    public int getInterval_page() {
        // The fallback is written into the field, so the change persists. A delivered 5 returns 5,
        // while a missing value reads as 0 and returns 8 from then on. A later setInterval_page(0)
        // is also turned into 8 on the next read. Negative values are not caught and come back as
        // they are.
        if (interval_page == 0) {
            interval_page = 8;
        }
        return interval_page;
    }

    public AdDataXxlBean getAd_data() {
        return ad_data;
    }

    public long getAd_space_time() {
        return ad_space_time;
    }

    public long getAd_time() {
        return ad_time;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getIs_show_ad() {
        return is_show_ad;
    }

    public int getReadlink_num() {
        return readlink_num;
    }

    public String getUniqid_code() {
        return uniqid_code;
    }

    public void setAd_data(AdDataXxlBean ad_data) {
        this.ad_data = ad_data;
    }

    public void setAd_space_time(long ad_space_time) {
        this.ad_space_time = ad_space_time;
    }

    public void setAd_time(long ad_time) {
        this.ad_time = ad_time;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setInterval_page(int interval_page) {
        this.interval_page = interval_page;
    }

    public void setIs_show_ad(int is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public void setReadlink_num(int readlink_num) {
        this.readlink_num = readlink_num;
    }

    public void setUniqid_code(String uniqid_code) {
        this.uniqid_code = uniqid_code;
    }

    public static class AdDataXxlBean {

        private String type;
        private String column_id;
        private String skip_time;
        private String index;
        private String long_time;
        private String origin_type;
        /**
         * show_close_btn is the only int in AdDataXxlBean; every other scalar field here is a
         * String and defaults to null.
         */
        private int show_close_btn;
        private String position_id;
        private String position_name;
        /**
         * This is declared as ArrayList rather than List, so a caller of the setter must pass an
         * ArrayList. The getter returns this same reference.
         */
        private ArrayList<NewAdSubstituteAll> code_list;

        public ArrayList<NewAdSubstituteAll> getCode_list() {
            return code_list;
        }

        public String getType() {
            return type;
        }

        public String getColumn_id() {
            return column_id;
        }

        public String getSkip_time() {
            return skip_time;
        }

        public String getIndex() {
            return index;
        }

        public String getLong_time() {
            return long_time;
        }

        public String getOrigin_type() {
            return origin_type;
        }

        public int getShow_close_btn() {
            return show_close_btn;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setSkip_time(String skip_time) {
            this.skip_time = skip_time;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setLong_time(String long_time) {
            this.long_time = long_time;
        }

        public void setOrigin_type(String origin_type) {
            this.origin_type = origin_type;
        }

        public void setShow_close_btn(int show_close_btn) {
            this.show_close_btn = show_close_btn;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public void setCode_list(ArrayList<NewAdSubstituteAll> code_list) {
            this.code_list = code_list;
        }
    }
}
