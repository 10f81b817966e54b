/*
 * Holds a list of banner entries and an integer interval; each entry records a type, an image
 * string, a target source string and a jump id.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class BannerList implements Serializable {

    private int interval;
    /**
     * Null until setBannerList is called; getBannerList returns this same reference, not a copy.
     */
    private List<BannersList> bannerList;

    public List<BannersList> getBannerList() {
        return bannerList;
    }

    public int getInterval() {
        return interval;
    }

    public void setBannerList(List<BannersList> bannerList) {
        this.bannerList = bannerList;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Declared as an inner, non-static class, so each instance keeps a hidden reference to a
     * BannerList and must be built as outer.new BannersList(). Serializing one also writes that
     * enclosing BannerList.
     */
    public class BannersList implements Serializable {

        private int type;
        private String image;
        private String target_source;
        private int jump_id;

        public String getImage() {
            return image;
        }

        public int getJump_id() {
            return jump_id;
        }

        public String getTarget_source() {
            return target_source;
        }

        public int getType() {
            return type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJump_id(int jump_id) {
            this.jump_id = jump_id;
        }

        public void setTarget_source(String target_source) {
            this.target_source = target_source;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
