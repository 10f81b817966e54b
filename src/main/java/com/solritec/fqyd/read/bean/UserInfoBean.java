/*
 * Groups a user's profile and coin figures into one object: the outer class only links a
 * UserinfoBean and a CoininfoBean, each a plain field holder with a getter and setter per field.
 * Either part stays null until its setter runs or a mapper fills it, so callers should check both
 * before reading nested values. Field names are snake_case like the Gson-mapped UserVipData in
 * this package; if this class is filled the same way, renaming a field would silently leave it
 * unset.
 */
package com.solritec.fqyd.read.bean;

public class UserInfoBean {

    /**
     * Null until set; getUserinfo returns this same instance, so changes made through it are seen
     * by every holder of this bean.
     */
    private UserinfoBean userinfo;
    private CoininfoBean coin_info;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public CoininfoBean getCoin_info() {
        return coin_info;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setCoin_info(CoininfoBean coin_info) {
        this.coin_info = coin_info;
    }

    /**
     * Profile fields of one user. Yes/no facts such as is_vip and is_wechat_account are ints. sex
     * is an int here but a String in UserVipData.UserInfoBean, so values can't be moved between
     * the two classes without conversion.
     */
    public static class UserinfoBean {

        private String signature;
        private String headerimage_bz;
        private String wechat_name;
        private String headerimage;
        private int is_wechat_account;
        private String birthday;
        private int sex;
        private String city;
        private String nickname;
        private int is_vip;
        private String mobile;
        private String type;
        private String uid;
        /**
         * Kept as a String; this class does no parsing, so its format is whatever the setter was
         * given.
         */
        private String vip_expire_time;
        /**
         * ShareInfoBean here is resolved by simple name from this package, not to
         * UserVipData.UserInfoBean.ShareInfoBean, which this file does not import.
         */
        private ShareInfoBean share_info;

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public String getSignature() {
            return signature;
        }

        public String getHeaderimage_bz() {
            return headerimage_bz;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public String getHeaderimage() {
            return headerimage;
        }

        public int getIs_wechat_account() {
            return is_wechat_account;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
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

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setHeaderimage_bz(String headerimage_bz) {
            this.headerimage_bz = headerimage_bz;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }

        public void setHeaderimage(String headerimage) {
            this.headerimage = headerimage;
        }

        public void setIs_wechat_account(int is_wechat_account) {
            this.is_wechat_account = is_wechat_account;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSex(int sex) {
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
    }

    /**
     * Reading and coin counts as ints; UserCoinInfoBean holds balance and today_coin as Strings,
     * so comparing the two needs a conversion.
     */
    public static class CoininfoBean {

        private int read_minute;
        private int balance;
        private int today_coin;

        public int getRead_minute() {
            return read_minute;
        }

        public int getBalance() {
            return balance;
        }

        public int getToday_coin() {
            return today_coin;
        }

        public void setRead_minute(int read_minute) {
            this.read_minute = read_minute;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setToday_coin(int today_coin) {
            this.today_coin = today_coin;
        }
    }
}
