/*
 * Models VIP-related data as one object: user details, a list of plans, a tips text, an extra
 * field group and the payment methods, each in its own nested class. Gson maps JSON keys onto
 * these fields by name, so snake_case field names must match the keys exactly. @SerializedName is
 * used only where a key can't be a Java name. Any nested object whose key is absent stays null, so
 * callers should null-check getUserInfo, getPayData, getExtFiled and getPayMethod before reading
 * inside them.
 */
package com.solritec.fqyd.read.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserVipData {

    /**
     * This nested UserInfoBean is a separate type from the top-level UserInfoBean in this package.
     * It has a String sex and no headerimage_bz, so instances of one can't be assigned to the
     * other.
     */
    private UserInfoBean userInfo;
    private PayDataBean payData;
    private String tips;
    private ExtFiledBean extFiled;
    private PayMethodBean payMethod;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public PayDataBean getPayData() {
        return payData;
    }

    public String getTips() {
        return tips;
    }

    public ExtFiledBean getExtFiled() {
        return extFiled;
    }

    public PayMethodBean getPayMethod() {
        return payMethod;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setPayData(PayDataBean payData) {
        this.payData = payData;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setExtFiled(ExtFiledBean extFiled) {
        this.extFiled = extFiled;
    }

    public void setPayMethod(PayMethodBean payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Same profile fields as UserInfoBean.UserinfoBean but declared again here. is_vip and
     * is_wechat_account stay ints while sex is a String, so code handling both shapes must treat
     * sex differently.
     */
    public static class UserInfoBean {

        private String signature;
        private String headerimage;
        private String wechat_name;
        private int is_wechat_account;
        private String birthday;
        private String sex;
        private String city;
        private String nickname;
        private int is_vip;
        private String mobile;
        private String type;
        private String uid;
        private String vip_expire_time;
        /**
         * Points to the ShareInfoBean nested just below, which this class can name without
         * qualifying it.
         */
        private ShareInfoBean share_info;

        public String getSignature() {
            return signature;
        }

        public String getHeaderimage() {
            return headerimage;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public int getIs_wechat_account() {
            return is_wechat_account;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setHeaderimage(String headerimage) {
            this.headerimage = headerimage;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }

        public void setIs_wechat_account(int is_wechat_account) {
            this.is_wechat_account = is_wechat_account;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVip_expire_time(String vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * Four String fields for sharing; each is null when absent, and the class checks none of
         * them.
         */
        public static class ShareInfoBean {

            private String share_title;
            private String share_desc;
            private String share_url;
            private String share_image;

            public String getShare_title() {
                return share_title;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }
        }
    }

    /**
     * Wraps the plan list under a single key. The list is the only field, so an absent key leaves
     * getDefaultX returning null rather than an empty list.
     */
    public static class PayDataBean {
        // JSON key "default" is a Java keyword
        @SerializedName("default")
        private List<DefaultBean> defaultX;

        /**
         * Accessors keep the Java name defaultX; only the JSON side is renamed, so callers use
         * getDefaultX and setDefaultX.
         */
        public List<DefaultBean> getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(List<DefaultBean> defaultX) {
            this.defaultX = defaultX;
        }

        /**
         * One plan entry. money and pay_money are Strings, so any price comparison or sum needs
         * parsing first. isClick defaults to false when the data leaves it out and is changed
         * through setClick.
         */
        public static class DefaultBean {

            private int id;
            private String label;
            private String title;
            private boolean isClick;
            private String money;
            private String pay_money;

            public int getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }

            /**
             * The getter is isClick() and the setter setClick(), so JavaBeans-style tools see the
             * property as click while Gson uses the field name isClick.
             */
            public boolean isClick() {
                return isClick;
            }

            public String getMoney() {
                return money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setClick(boolean click) {
                this.isClick = click;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }
        }
    }

    /**
     * Holds one String value named read_multiple; it is kept as text, so it must be parsed before
     * use as a number.
     */
    public static class ExtFiledBean {

        private String read_multiple;

        public String getRead_multiple() {
            return read_multiple;
        }

        public void setRead_multiple(String read_multiple) {
            this.read_multiple = read_multiple;
        }
    }

    /**
     * Payment options: default_type, wechat_pay and alipay are ints whose meaning is decided by
     * the reading code. pay_money is a String like the plan prices in DefaultBean.
     */
    public static class PayMethodBean {

        private int default_type;
        private int wechat_pay;
        private String pay_money;
        private int alipay;

        public int getDefault_type() {
            return default_type;
        }

        public int getWechat_pay() {
            return wechat_pay;
        }

        public String getPay_money() {
            return pay_money;
        }

        public int getAlipay() {
            return alipay;
        }

        public void setDefault_type(int default_type) {
            this.default_type = default_type;
        }

        public void setWechat_pay(int wechat_pay) {
            this.wechat_pay = wechat_pay;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }
    }
}
