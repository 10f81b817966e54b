/*
 * Shelf header data parsed from the server. The top level holds the sign-in state and counts, and
 * a BannerBean holds a rotation interval and the banner list. Unlike most beans here, neither this
 * class nor its nested classes implement Serializable, so they cannot be passed as serialized
 * Intent extras.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

/**
 * The shelf header: the sign-in strip (type 0 = not signed today) and the banner.
 */
public class BookShelfBannerDataEntity {

    private int type;
    /**
     * 0 when the key is absent, like the other int fields.
     */
    private int signCoin;
    private int signDays;
    private BannerBean banner;

    public int getType() {
        return type;
    }

    public int getSignCoin() {
        return signCoin;
    }

    public int getSignDays() {
        return signDays;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public static class BannerBean {

        private int interval;
        /**
         * null when the reply has no bannerList key.
         */
        private List<BannerListBean> bannerList;

        public int getInterval() {
            return interval;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * One banner: type 1 a book (target_source is its id), 2 a picture or web page
         * (target_source is the address), 3 a collection (jump_id).
         */
        public static class BannerListBean {

            private int type;
            /**
             * Only type 3 banners read it; it stays 0 when absent.
             */
            private int jump_id;
            private String image;
            private String ver_pic;
            private String bookTitle;
            private String desc;
            /**
             * What this string holds depends on type, so read type before using it.
             */
            private String target_source;

            public int getType() {
                return type;
            }

            public int getJump_id() {
                return jump_id;
            }

            public String getImage() {
                return image;
            }

            public String getVer_pic() {
                return ver_pic;
            }

            public String getBookTitle() {
                return bookTitle;
            }

            public String getDesc() {
                return desc;
            }

            public String getTarget_source() {
                return target_source;
            }
        }
    }
}
