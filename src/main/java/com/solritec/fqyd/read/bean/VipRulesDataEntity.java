/*
 * Holds one VIP rule entry with two int values, a name and a content text. Unlike the other beans
 * it is built through a four-argument constructor and has no no-argument one, so code must supply
 * all four values to create it. All fields are ints or Strings, so it serializes fully.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class VipRulesDataEntity implements Serializable{
    private int drawable;
    private int drawable_dia;
    private String name;
    private String content;

    public VipRulesDataEntity(int drawable, int drawable_dia, String name, String content) {
        this.drawable = drawable;
        this.drawable_dia = drawable_dia;
        this.name = name;
        this.content = content;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getDrawable_dia() {
        return drawable_dia;
    }

    public void setDrawable_dia(int drawable_dia) {
        this.drawable_dia = drawable_dia;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
