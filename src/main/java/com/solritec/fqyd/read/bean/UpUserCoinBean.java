/*
 * Groups four parts: a reminder title and content, user balance data, two lists of withdrawal
 * options and flags for two withdrawal ways. Each nested type is a plain holder whose accessors
 * store and return values unchanged. The only mapping rule is the Gson annotation that binds the
 * JSON key default to the field defaultX.
 */
package com.solritec.fqyd.read.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Neither this class nor its nested types implement Serializable, so none of them can go through
 * Java object serialization.
 */
public class UpUserCoinBean {

    private ReminderBean reminder;
    private UserDataBean user_data;
    private WithdrawalDataBean withdrawal_data;
    private WithdrawalWayBean withdrawal_way;

    public ReminderBean getReminder() {
        return reminder;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public WithdrawalDataBean getWithdrawal_data() {
        return withdrawal_data;
    }

    public WithdrawalWayBean getWithdrawal_way() {
        return withdrawal_way;
    }

    public void setReminder(ReminderBean reminder) {
        this.reminder = reminder;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public void setWithdrawal_data(WithdrawalDataBean withdrawal_data) {
        this.withdrawal_data = withdrawal_data;
    }

    public void setWithdrawal_way(WithdrawalWayBean withdrawal_way) {
        this.withdrawal_way = withdrawal_way;
    }

    public static class ReminderBean {

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class UserDataBean {

        /**
         * balance is an int while money, today_coin and total are Strings; combining them in
         * arithmetic means parsing the Strings, which fails on null or non-numeric text.
         */
        private int balance;
        /**
         * is_ali_account and is_wechat_account are int flags that read 0 when unset.
         */
        private int is_ali_account;
        private int is_wechat_account;
        private String money;
        private String note;
        private String today_coin;
        private String total;
        private String wechat_name;

        public int getBalance() {
            return balance;
        }

        public int getIs_ali_account() {
            return is_ali_account;
        }

        public int getIs_wechat_account() {
            return is_wechat_account;
        }

        public String getMoney() {
            return money;
        }

        public String getNote() {
            return note;
        }

        public String getToday_coin() {
            return today_coin;
        }

        public String getTotal() {
            return total;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setIs_ali_account(int is_ali_account) {
            this.is_ali_account = is_ali_account;
        }

        public void setIs_wechat_account(int is_wechat_account) {
            this.is_wechat_account = is_wechat_account;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setToday_coin(String today_coin) {
            this.today_coin = today_coin;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }
    }

    public static class WithdrawalDataBean {

        @SerializedName("default")
        private List<NewUserBean> defaultX;
        /**
         * Both lists share the element type NewUserBean; which one a caller shows is not decided
         * here, and either may be null.
         */
        private List<NewUserBean> new_user;

        public List<NewUserBean> getDefaultX() {
            return defaultX;
        }

        public List<NewUserBean> getNew_user() {
            return new_user;
        }

        public void setDefaultX(List<NewUserBean> defaultX) {
            this.defaultX = defaultX;
        }

        public void setNew_user(List<NewUserBean> new_user) {
            this.new_user = new_user;
        }

        public static class NewUserBean {

            /**
             * click is a mutable boolean read through isClick; it starts false and stays false
             * until setClick(true) runs.
             */
            private boolean click;
            private int coin;
            private String label;
            private String money;
            private String unit;

            public int getCoin() {
                return coin;
            }

            public String getLabel() {
                return label;
            }

            public String getMoney() {
                return money;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    public static class WithdrawalWayBean {

        /**
         * alipay and wechatpay are int values that read 0 when absent, and nothing here restricts
         * them to 0 or 1.
         */
        private int alipay;
        private int wechatpay;

        public int getAlipay() {
            return alipay;
        }

        public int getWechatpay() {
            return wechatpay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public void setWechatpay(int wechatpay) {
            this.wechatpay = wechatpay;
        }
    }
}
