/*
 * Holds the fields of a video coin draw: an int is_can_draw flag, an int video_award amount, and
 * title and toast texts. All fields are ints or Strings, so default Java serialization covers the
 * whole object.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class VideoDrawCoinBean implements Serializable {

    private int is_can_draw;
    private String title;
    private int video_award;
    private String toast;

    public int getIs_can_draw() {
        return is_can_draw;
    }

    public String getTitle() {
        return title;
    }

    public int getVideo_award() {
        return video_award;
    }

    public String getToast() {
        return toast;
    }

    public void setIs_can_draw(int is_can_draw) {
        this.is_can_draw = is_can_draw;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_award(int video_award) {
        this.video_award = video_award;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
