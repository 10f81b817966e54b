/*
 * Carries a user's coin balance and today's coin count as Strings, unlike the int fields of
 * UserInfoBean.CoininfoBean, so readers must parse them before doing arithmetic.
 */
package com.solritec.fqyd.read.bean;

public class UserCoinInfoBean {

    private String balance;
    private String today_coin;

    public String getBalance() {
        return balance;
    }

    public String getToday_coin() {
        return today_coin;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setToday_coin(String today_coin) {
        this.today_coin = today_coin;
    }
}
