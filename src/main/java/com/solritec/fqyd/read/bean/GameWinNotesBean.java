/*
 * One won prize parsed from the server. Every field except id is text, including money and the
 * codes that are compared against "2" and "1".
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * A lottery prize the user won; prize_type "2" can be withdrawn, status "1" is paid.
 */
public class GameWinNotesBean implements Serializable {

    private int id;
    private String prize;
    private String time;
    /**
     * Compare as text: the string "2" is what marks a prize that can be withdrawn.
     */
    private String prize_type;
    private String money;
    private String status;

    public int getId() {
        return id;
    }

    public String getPrize() {
        return prize;
    }

    public String getTime() {
        return time;
    }

    public String getPrize_type() {
        return prize_type;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
