/*
 * Holds a list of keyword strings and an int intervalTime. The list is stored by reference, and
 * intervalTime reads 0 when never set, with no unit or range enforced.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class HorseRaceLampBean implements Serializable {

    private List<String> hotKeyWordsData;
    private int intervalTime;

    public List<String> getHotKeyWordsData() {
        return hotKeyWordsData;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setHotKeyWordsData(List<String> hotKeyWordsData) {
        this.hotKeyWordsData = hotKeyWordsData;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
