/*
 * Holds an id, a name and an int draw_pic, all set together by the constructor; the setters can
 * change each one later, and nothing checks the values.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class ShareDiaBean implements Serializable {

    private int id;
    private String name;
    private int draw_pic;

    /**
     * No no-arg constructor exists, so every instance must be built with all three values.
     */
    public ShareDiaBean(int id, String name, int draw_pic) {
        this.id = id;
        this.name = name;
        this.draw_pic = draw_pic;
    }

    public int getDraw_pic() {
        return draw_pic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDraw_pic(int draw_pic) {
        this.draw_pic = draw_pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
