package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The prize a lottery spin won; type 2 and 3 pick the dialog icon.
 */
public class GamePlayBean implements Serializable {

    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
