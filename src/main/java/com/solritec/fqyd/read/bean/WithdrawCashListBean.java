/*
 * A page of coin records. MyWalletActivity reads getList, treating null as a failed load and an
 * empty list as the last page.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of coin records: withdrawals (money) or exchanges (coins).
 */
public class WithdrawCashListBean implements Serializable {

    private List<ListBean> list;

    /**
     * null when the reply has no list key, which callers read as failure rather than as an empty
     * page.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String title;
        private String add_time;
        private String type;
        /**
         * money and use_coin stay text, so amounts are shown exactly as sent, without rounding.
         */
        private String money;
        private String use_coin;
        /**
         * is_show_type and status are ints, while type is a String, so each needs its own kind of
         * comparison.
         */
        private int is_show_type;
        private int status;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getUse_coin() {
            return use_coin;
        }

        public int getIs_show_type() {
            return is_show_type;
        }

        public int getStatus() {
            return status;
        }
    }
}
