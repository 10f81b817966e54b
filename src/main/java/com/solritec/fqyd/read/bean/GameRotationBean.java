package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * A recent lottery winner shown in the scrolling line.
 */
public class GameRotationBean implements Serializable {

    private String nickname;
    private String prize;

    public String getNickname() {
        return nickname;
    }

    public String getPrize() {
        return prize;
    }
}
