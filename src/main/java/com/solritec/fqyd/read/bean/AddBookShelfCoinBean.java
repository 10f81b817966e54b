package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The coins a task draw, sign reminder or meal draw awarded.
 */
public class AddBookShelfCoinBean implements Serializable {

    private int award;

    public int getAward() {
        return award;
    }
}
