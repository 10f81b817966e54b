/*
 * Holds three int fields, coin_award, is_video and video_coin_award, with plain get/set pairs;
 * each reads 0 until set, and the class is Serializable so it can pass through Java serialization
 * as a whole.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

public class NewUserSignBean implements Serializable{
    private int coin_award;
    private int is_video;
    private int video_coin_award;

    public int getCoin_award() {
        return coin_award;
    }

    public void setCoin_award(int coin_award) {
        this.coin_award = coin_award;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getVideo_coin_award() {
        return video_coin_award;
    }

    public void setVideo_coin_award(int video_coin_award) {
        this.video_coin_award = video_coin_award;
    }
}
