/*
 * Holds three int fields and a describe String behind get/set pairs; the ints read 0 and describe
 * is null until set, and the class is Serializable with a JVM-computed version id.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class ReadDrawCoinBean implements Serializable {
    private int coin_award;
    private String describe;
    private int is_video;
    /**
     * video_award is independent of coin_award; nothing here sums or relates the two.
     */
    private int video_award;

    public int getCoin_award() {
        return coin_award;
    }

    public void setCoin_award(int coin_award) {
        this.coin_award = coin_award;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getVideo_award() {
        return video_award;
    }

    public void setVideo_award(int video_award) {
        this.video_award = video_award;
    }
}
