/*
 * Holds app-wide settings: a HostBean of five address strings, restart and use interval numbers, a
 * jump book id, a download address, an IReaderConfig under book_interval, and five int is_show
 * flags. Every member is a plain field with a getter and setter. HostBean is nested and
 * Serializable, so it is written along with the outer object. No serialVersionUID is declared, so
 * changing fields changes the computed default and stops older serialized copies from reading
 * back.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    private HostBean host;
    /**
     * Both interval values are ints with no unit given in this class. An unset value reads as 0,
     * the same as an explicit 0.
     */
    private int app_restart_time;
    private String jump_book_id;
    /**
     * This field is typed as IReaderConfig. Whether a whole ConfigBean can be serialized also
     * depends on that type being Serializable.
     */
    private IReaderConfig book_interval;
    private int app_use_interval;
    private String download_url;
    /**
     * The five is_show fields are ints, not booleans, and each reads 0 when unset.
     */
    private int is_show_ad;
    private int is_show_rank_list;
    private int is_show_recharge;
    private int is_show_wallet;
    private int is_show_welfare;

    public HostBean getHost() {
        return host;
    }

    public int getApp_restart_time() {
        return app_restart_time;
    }

    public String getJump_book_id() {
        return jump_book_id;
    }

    public IReaderConfig getBook_interval() {
        return book_interval;
    }

    public int getApp_use_interval() {
        return app_use_interval;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_show_ad() {
        return is_show_ad;
    }

    public int getIs_show_rank_list() {
        return is_show_rank_list;
    }

    public int getIs_show_recharge() {
        return is_show_recharge;
    }

    public int getIs_show_wallet() {
        return is_show_wallet;
    }

    public int getIs_show_welfare() {
        return is_show_welfare;
    }

    public void setHost(HostBean host) {
        this.host = host;
    }

    public void setApp_restart_time(int app_restart_time) {
        this.app_restart_time = app_restart_time;
    }

    public void setJump_book_id(String jump_book_id) {
        this.jump_book_id = jump_book_id;
    }

    public void setBook_interval(IReaderConfig book_interval) {
        this.book_interval = book_interval;
    }

    public void setApp_use_interval(int app_use_interval) {
        this.app_use_interval = app_use_interval;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_show_ad(int is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public void setIs_show_rank_list(int is_show_rank_list) {
        this.is_show_rank_list = is_show_rank_list;
    }

    public void setIs_show_recharge(int is_show_recharge) {
        this.is_show_recharge = is_show_recharge;
    }

    public void setIs_show_wallet(int is_show_wallet) {
        this.is_show_wallet = is_show_wallet;
    }

    public void setIs_show_welfare(int is_show_welfare) {
        this.is_show_welfare = is_show_welfare;
    }


    public static class HostBean implements Serializable {

        /**
         * HostBean stores each address as a String with no validation or normalization, so values
         * come back exactly as stored.
         */
        private String api;
        private String h5;
        private String login;
        private String pay;
        private String stat;

        public String getApi() {
            return api;
        }

        public String getH5() {
            return h5;
        }

        public String getLogin() {
            return login;
        }

        public String getPay() {
            return pay;
        }

        public String getStat() {
            return stat;
        }

        public void setApi(String api) {
            this.api = api;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public void setStat(String stat) {
            this.stat = stat;
        }
    }


}
