/*
 * Holds an integer award and a string second with plain accessors; unlike several sibling beans it
 * is not Serializable.
 */
package com.solritec.fqyd.read.bean;

public class BeforeQuitBean {

    private int award;
    private String second;

    public int getAward() {
        return award;
    }

    public String getSecond() {
        return second;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
