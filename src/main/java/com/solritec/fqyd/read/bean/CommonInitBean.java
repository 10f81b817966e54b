/*
 * Wraps a single int welfare_switch with a getter and setter; it reads 0 until set.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class CommonInitBean implements Serializable {

    private int welfare_switch;

    public int getWelfare_switch() {
        return welfare_switch;
    }

    public void setWelfare_switch(int welfare_switch) {
        this.welfare_switch = welfare_switch;
    }
}
