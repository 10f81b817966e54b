/*
 * Holds sign-in data: the outer bean keeps the current day's values in NowSignDataBean, a list of
 * per-day SignConfigBean entries, a ContinuationSignBean summary, a rule text, a remind flag and a
 * day count. All three nested types are plain holders whose accessors store and return values
 * without computing anything. Any relation between them, such as matching a day in sign_config
 * with now_sign_data, has to be worked out by the caller.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class SignInfoBean implements Serializable {

    private ContinuationSignBean continuation_sign;
    /**
     * Flags such as is_remind are ints rather than booleans; an unset one reads as 0, so 0 cannot
     * be told apart from a missing value.
     */
    private int is_remind;
    private NowSignDataBean now_sign_data;
    /**
     * Null until set, so a caller iterating it must guard against null; the element order is
     * exactly that of the list passed to the setter.
     */
    private List<SignConfigBean> sign_config;
    /**
     * The outer sign_rule and ContinuationSignBean.sign_rule are separate fields, and setting one
     * never updates the other.
     */
    private String sign_rule;
    private int user_sign_day;

    public ContinuationSignBean getContinuation_sign() {
        return continuation_sign;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public NowSignDataBean getNow_sign_data() {
        return now_sign_data;
    }

    public List<SignConfigBean> getSign_config() {
        return sign_config;
    }

    public String getSign_rule() {
        return sign_rule;
    }

    public int getUser_sign_day() {
        return user_sign_day;
    }

    public void setContinuation_sign(ContinuationSignBean continuation_sign) {
        this.continuation_sign = continuation_sign;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public void setNow_sign_data(NowSignDataBean now_sign_data) {
        this.now_sign_data = now_sign_data;
    }

    public void setSign_config(List<SignConfigBean> sign_config) {
        this.sign_config = sign_config;
    }

    public void setSign_rule(String sign_rule) {
        this.sign_rule = sign_rule;
    }

    public void setUser_sign_day(int user_sign_day) {
        this.user_sign_day = user_sign_day;
    }

    /**
     * Static nested, so it is created and serialized independently of any SignInfoBean instance.
     */
    public static class ContinuationSignBean implements Serializable {

        private int continuation_sign_day;
        private int is_new_user;
        private int last_day;
        /**
         * progress_bar is a float stored as given, and no range such as 0 to 1 or 0 to 100 is
         * enforced, so a caller scaling it for display must know which scale the source uses.
         */
        private float progress_bar;
        private int sign_award;
        private String sign_rule;

        public int getContinuation_sign_day() {
            return continuation_sign_day;
        }

        public int getIs_new_user() {
            return is_new_user;
        }

        public int getLast_day() {
            return last_day;
        }

        public float getProgress_bar() {
            return progress_bar;
        }

        public int getSign_award() {
            return sign_award;
        }

        public String getSign_rule() {
            return sign_rule;
        }

        public void setContinuation_sign_day(int continuation_sign_day) {
            this.continuation_sign_day = continuation_sign_day;
        }

        public void setIs_new_user(int is_new_user) {
            this.is_new_user = is_new_user;
        }

        public void setLast_day(int last_day) {
            this.last_day = last_day;
        }

        public void setProgress_bar(float progress_bar) {
            this.progress_bar = progress_bar;
        }

        public void setSign_award(int sign_award) {
            this.sign_award = sign_award;
        }

        public void setSign_rule(String sign_rule) {
            this.sign_rule = sign_rule;
        }
    }

    /**
     * Shares the fields day, is_sign, is_video, sign_award, type and video_award with
     * SignConfigBean but is a separate type with no conversion between the two, so copying values
     * across means calling each setter.
     */
    public static class NowSignDataBean implements Serializable {

        private int day;
        private int is_sign;
        private int is_video;
        private int sign_award;
        private int type;
        private int video_award;

        public int getDay() {
            return day;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_video() {
            return is_video;
        }

        public int getSign_award() {
            return sign_award;
        }

        public int getType() {
            return type;
        }

        public int getVideo_award() {
            return video_award;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setSign_award(int sign_award) {
            this.sign_award = sign_award;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_award(int video_award) {
            this.video_award = video_award;
        }
    }

    /**
     * Each element of sign_config is one of these; it adds progress_bar and text_tips to the field
     * set of NowSignDataBean.
     */
    public static class SignConfigBean implements Serializable {

        private int day;
        private int is_sign;
        private int is_video;
        private float progress_bar;
        private int sign_award;
        /**
         * text_tips is the only String here and may be null, while the int fields default to 0.
         */
        private String text_tips;
        private int type;
        private int video_award;

        public int getDay() {
            return day;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_video() {
            return is_video;
        }

        public float getProgress_bar() {
            return progress_bar;
        }

        public int getSign_award() {
            return sign_award;
        }

        public String getText_tips() {
            return text_tips;
        }

        public int getType() {
            return type;
        }

        public int getVideo_award() {
            return video_award;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setProgress_bar(float progress_bar) {
            this.progress_bar = progress_bar;
        }

        public void setSign_award(int sign_award) {
            this.sign_award = sign_award;
        }

        public void setText_tips(String text_tips) {
            this.text_tips = text_tips;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_award(int video_award) {
            this.video_award = video_award;
        }
    }
}
