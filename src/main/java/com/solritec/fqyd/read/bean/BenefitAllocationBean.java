/*
 * Groups several reward-related sections into one object: a new-user sign-in block, the user's
 * coin info, reading benefits, an exchange block, and two lists of daily entries and task
 * messages. Each section is a static nested class with plain fields, getters and setters, and some
 * nest further. A value such as an exchange image is reached by walking getBg_exchange(), then
 * getList(), then an element, then getImgs(). Nothing here fills defaults or checks values: object
 * and list fields stay null and numbers stay 0 until their setters run.
 */
package com.solritec.fqyd.read.bean;

import java.util.List;

/**
 * Neither this class nor its nested classes implement Serializable, so none of them can go through
 * Java object serialization as written.
 */
public class BenefitAllocationBean {

    /**
     * Each section field starts null, so calling getNew_user_sign().getSign_config() on an object
     * whose section was never set throws NullPointerException at the first call.
     */
    private NewUserSignBean new_user_sign;
    private UserCoinInfoBean user_coin_info;
    private ReadingBenefitsBean reading_benefits;
    private BgExchangeBean bg_exchange;
    /**
     * daily_benefits and task_message hold separate element types that repeat several field names
     * (label, title, number, desc, sort, act_type, draw_type) but share no supertype, so code that
     * handles both must read each type on its own.
     */
    private List<DailyBenefitsBean> daily_benefits;
    private List<TaskMessageBean> task_message;

    public BgExchangeBean getBg_exchange() {
        return bg_exchange;
    }

    /**
     * Returns the stored list reference, not a copy; edits made through it change this bean, and
     * it is null if never set.
     */
    public List<DailyBenefitsBean> getDaily_benefits() {
        return daily_benefits;
    }

    public NewUserSignBean getNew_user_sign() {
        return new_user_sign;
    }

    public ReadingBenefitsBean getReading_benefits() {
        return reading_benefits;
    }

    public List<TaskMessageBean> getTask_message() {
        return task_message;
    }

    public UserCoinInfoBean getUser_coin_info() {
        return user_coin_info;
    }

    public void setBg_exchange(BgExchangeBean bg_exchange) {
        this.bg_exchange = bg_exchange;
    }

    public void setDaily_benefits(List<DailyBenefitsBean> daily_benefits) {
        this.daily_benefits = daily_benefits;
    }

    public void setNew_user_sign(NewUserSignBean new_user_sign) {
        this.new_user_sign = new_user_sign;
    }

    public void setReading_benefits(ReadingBenefitsBean reading_benefits) {
        this.reading_benefits = reading_benefits;
    }

    public void setTask_message(List<TaskMessageBean> task_message) {
        this.task_message = task_message;
    }

    public void setUser_coin_info(UserCoinInfoBean user_coin_info) {
        this.user_coin_info = user_coin_info;
    }

    /**
     * start_time and end_time are strings while now_time is an int; the class keeps them
     * independently and does no conversion between them.
     */
    public static class NewUserSignBean {

        private String start_time;
        private String end_time;
        /**
         * The three icon counts are separate ints. Nothing keeps now_max_icon or tomorrow_max_icon
         * at or below max_icon, and all three read 0 until set.
         */
        private int now_max_icon;
        private int tomorrow_max_icon;
        private int max_icon;
        /**
         * This now_time is independent of the now_time in each SignConfigBean; setting one never
         * updates the other.
         */
        private int now_time;
        /**
         * Holds per-day entries in whatever order the list passed to setSign_config had, since
         * nothing here sorts them by day.
         */
        private List<SignConfigBean> sign_config;
        private int now_sign;

        public String getEnd_time() {
            return end_time;
        }

        public int getMax_icon() {
            return max_icon;
        }

        public int getNow_max_icon() {
            return now_max_icon;
        }

        /**
         * now_sign is stored as given; it is not computed from sign_config or checked against its
         * size, so a value of 3 with a two-entry list is accepted.
         */
        public int getNow_sign() {
            return now_sign;
        }

        public int getNow_time() {
            return now_time;
        }

        public List<SignConfigBean> getSign_config() {
            return sign_config;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getTomorrow_max_icon() {
            return tomorrow_max_icon;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setMax_icon(int max_icon) {
            this.max_icon = max_icon;
        }

        public void setNow_max_icon(int now_max_icon) {
            this.now_max_icon = now_max_icon;
        }

        public void setNow_sign(int now_sign) {
            this.now_sign = now_sign;
        }

        public void setNow_time(int now_time) {
            this.now_time = now_time;
        }

        public void setSign_config(List<SignConfigBean> sign_config) {
            this.sign_config = sign_config;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTomorrow_max_icon(int tomorrow_max_icon) {
            this.tomorrow_max_icon = tomorrow_max_icon;
        }

        /**
         * Each entry holds a day number, a type, two award amounts and two int flags, is_sign and
         * is_video. The flags are plain ints, so any value, not just 0 or 1, can be stored.
         */
        public static class SignConfigBean {

            private int day;
            private int type;
            private int video_award;
            private int sign_award;
            private int is_sign;
            private int is_video;
            private int now_time;

            public int getDay() {
                return day;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public int getIs_video() {
                return is_video;
            }

            public int getNow_time() {
                return now_time;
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

            public void setNow_time(int now_time) {
                this.now_time = now_time;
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
    }

    /**
     * coin and balance are ints while money is a String, so the money amount is kept as given text
     * and no arithmetic links it to coin or balance.
     */
    public static class UserCoinInfoBean {

        private int coin;
        private String money;
        /**
         * is_sign and is_new are int flags that read 0 on a new object; user_sign_day is a
         * separate count, not derived from is_sign.
         */
        private int is_sign;
        private int user_sign_day;
        private int is_new;
        private int balance;
        /**
         * uid is kept as a String rather than a number, so leading zeros or non-digit characters
         * survive unchanged.
         */
        private String uid;
        private SignDescBean sign_desc;

        public int getBalance() {
            return balance;
        }

        public int getCoin() {
            return coin;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getMoney() {
            return money;
        }

        public SignDescBean getSign_desc() {
            return sign_desc;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_sign_day() {
            return user_sign_day;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setSign_desc(SignDescBean sign_desc) {
            this.sign_desc = sign_desc;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_sign_day(int user_sign_day) {
            this.user_sign_day = user_sign_day;
        }

        /**
         * Three independent strings, desc_1 to desc_3; each getter returns exactly what its setter
         * stored, or null by default.
         */
        public static class SignDescBean {

            private String desc_1;
            private String desc_2;
            private String desc_3;

            public String getDesc_1() {
                return desc_1;
            }

            public String getDesc_2() {
                return desc_2;
            }

            public String getDesc_3() {
                return desc_3;
            }

            public void setDesc_1(String desc_1) {
                this.desc_1 = desc_1;
            }

            public void setDesc_2(String desc_2) {
                this.desc_2 = desc_2;
            }

            public void setDesc_3(String desc_3) {
                this.desc_3 = desc_3;
            }
        }
    }

    /**
     * now_second and each ConfigBean.second are ints kept side by side. This class does not
     * compare them or pick a config entry, so choosing which entry applies is left to the caller.
     */
    public static class ReadingBenefitsBean {

        /**
         * is_draw is an int flag independent of the config list; nothing here updates it when
         * entries change.
         */
        private int is_draw;
        private int now_max_icon;
        private int now_second;
        /**
         * read_multiple is a String, not a number, so a caller must parse it before using it in
         * arithmetic, and parsing fails on null or non-numeric text.
         */
        private String read_multiple;
        private List<ConfigBean> config;

        /**
         * Returns the stored list itself; it may be null or empty, and this class treats neither
         * case specially.
         */
        public List<ConfigBean> getConfig() {
            return config;
        }

        public int getIs_draw() {
            return is_draw;
        }

        public int getNow_max_icon() {
            return now_max_icon;
        }

        public int getNow_second() {
            return now_second;
        }

        public String getRead_multiple() {
            return read_multiple;
        }

        public void setConfig(List<ConfigBean> config) {
            this.config = config;
        }

        public void setIs_draw(int is_draw) {
            this.is_draw = is_draw;
        }

        public void setNow_max_icon(int now_max_icon) {
            this.now_max_icon = now_max_icon;
        }

        public void setNow_second(int now_second) {
            this.now_second = now_second;
        }

        public void setRead_multiple(String read_multiple) {
            this.read_multiple = read_multiple;
        }

        /**
         * Holds two award values, award and show_award, stored independently along with a second
         * value and a states int. An entry may carry award 10 and show_award 20, since nothing
         * ties them together.
         */
        public static class ConfigBean {

            private int show_award;
            private int award;
            private int second;
            /**
             * states is a plain int per entry; this class does not change it when now_second
             * passes an entry's second value.
             */
            private int states;

            public int getAward() {
                return award;
            }

            public int getSecond() {
                return second;
            }

            public int getShow_award() {
                return show_award;
            }

            public int getStates() {
                return states;
            }

            public void setAward(int award) {
                this.award = award;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public void setShow_award(int show_award) {
                this.show_award = show_award;
            }

            public void setStates(int states) {
                this.states = states;
            }
        }
    }

    /**
     * A title, a description and a list of exchange items. The list getter returns the stored
     * reference, so its order and contents are those last passed to setList.
     */
    public static class BgExchangeBean {

        private String desc;
        private String title;
        private List<BgExchangeListBean> list;

        public String getDesc() {
            return desc;
        }

        public List<BgExchangeListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<BgExchangeListBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * id and exchange_coin are ints, while exchange_toast and exchange_tips are plain strings.
         * imgs groups this item's image strings in a nested object that is null until setImgs
         * runs.
         */
        public static class BgExchangeListBean {

            private String title;
            private int exchange_coin;
            private ImgsBean imgs;
            /**
             * id is an int, unlike the String id in DailyBenefitsBean, so the two cannot be
             * compared without converting one.
             */
            private int id;
            private String exchange_toast;
            private String exchange_tips;

            public int getExchange_coin() {
                return exchange_coin;
            }

            public String getExchange_tips() {
                return exchange_tips;
            }

            public String getExchange_toast() {
                return exchange_toast;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns the nested ImgsBean itself, so setting a URL on the returned object changes
             * this item.
             */
            public ImgsBean getImgs() {
                return imgs;
            }

            public String getTitle() {
                return title;
            }

            public void setExchange_coin(int exchange_coin) {
                this.exchange_coin = exchange_coin;
            }

            public void setExchange_tips(String exchange_tips) {
                this.exchange_tips = exchange_tips;
            }

            public void setExchange_toast(String exchange_toast) {
                this.exchange_toast = exchange_toast;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgs(ImgsBean imgs) {
                this.imgs = imgs;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Six URL strings with no checks. A full lookup from the root reads
             * getBg_exchange().getList().get(i).getImgs().getBackground_url(), and any null step
             * along that chain throws NullPointerException.
             */
            public static class ImgsBean {

                private String background_url;
                private String ad_background_url;
                private String toast_background_url;
                private String thumbnail_round_url;
                private String thumbnail_har_url;
                private String exchange_url;

                public String getAd_background_url() {
                    return ad_background_url;
                }

                public String getBackground_url() {
                    return background_url;
                }

                public String getExchange_url() {
                    return exchange_url;
                }

                public String getThumbnail_har_url() {
                    return thumbnail_har_url;
                }

                public String getThumbnail_round_url() {
                    return thumbnail_round_url;
                }

                public String getToast_background_url() {
                    return toast_background_url;
                }

                public void setAd_background_url(String ad_background_url) {
                    this.ad_background_url = ad_background_url;
                }

                public void setBackground_url(String background_url) {
                    this.background_url = background_url;
                }

                public void setExchange_url(String exchange_url) {
                    this.exchange_url = exchange_url;
                }

                public void setThumbnail_har_url(String thumbnail_har_url) {
                    this.thumbnail_har_url = thumbnail_har_url;
                }

                public void setThumbnail_round_url(String thumbnail_round_url) {
                    this.thumbnail_round_url = thumbnail_round_url;
                }

                public void setToast_background_url(String toast_background_url) {
                    this.toast_background_url = toast_background_url;
                }
            }
        }
    }

    /**
     * The widest entry type here: text fields for display and ids, int fields for counts and
     * flags, with no validation or derived values.
     */
    public static class DailyBenefitsBean {

        private String start_time;
        private String draw_type;
        /**
         * start_time is text and start_time_unix is an int, stored separately, so setting one
         * leaves the other unchanged; the int form is limited to the int range, at most
         * 2147483647.
         */
        private int start_time_unix;
        private String label;
        private String title;
        /**
         * number is an int here and in TaskMessageBean, and reads 0 when its setter is never
         * called.
         */
        private int number;
        private String desc;
        private String act_type;
        /**
         * id, sort, type and config are Strings here, whereas ids elsewhere in this file are ints.
         * Comparing sort values as Strings orders them by character, so "10" comes before "9".
         */
        private String id;
        private String config;
        private String sort;
        private String type;
        private int is_video;
        /**
         * differ_time is returned exactly as stored; it is not computed from start_time,
         * start_time_unix or any clock.
         */
        private int differ_time;
        /**
         * The is_ fields and meal_benefits_id are ints that default to 0; nothing here ties
         * meal_benefits_id to is_meal_benefits, and both are stored as given.
         */
        private int is_book_shelf;
        private int is_book_comment;
        private int is_comment_like;
        private int is_meal_benefits;
        private int meal_benefits_id;
        private int is_remove_ad;

        public String getAct_type() {
            return act_type;
        }

        public String getConfig() {
            return config;
        }

        public String getDesc() {
            return desc;
        }

        public int getDiffer_time() {
            return differ_time;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getId() {
            return id;
        }

        public int getIs_book_comment() {
            return is_book_comment;
        }

        public int getIs_book_shelf() {
            return is_book_shelf;
        }

        public int getIs_comment_like() {
            return is_comment_like;
        }

        public int getIs_meal_benefits() {
            return is_meal_benefits;
        }

        public int getIs_remove_ad() {
            return is_remove_ad;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getLabel() {
            return label;
        }

        public int getMeal_benefits_id() {
            return meal_benefits_id;
        }

        public int getNumber() {
            return number;
        }

        public String getSort() {
            return sort;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStart_time_unix() {
            return start_time_unix;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiffer_time(int differ_time) {
            this.differ_time = differ_time;
        }

        public void setDraw_type(String draw_type) {
            this.draw_type = draw_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_book_comment(int is_book_comment) {
            this.is_book_comment = is_book_comment;
        }

        public void setIs_book_shelf(int is_book_shelf) {
            this.is_book_shelf = is_book_shelf;
        }

        public void setIs_comment_like(int is_comment_like) {
            this.is_comment_like = is_comment_like;
        }

        public void setIs_meal_benefits(int is_meal_benefits) {
            this.is_meal_benefits = is_meal_benefits;
        }

        public void setIs_remove_ad(int is_remove_ad) {
            this.is_remove_ad = is_remove_ad;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMeal_benefits_id(int meal_benefits_id) {
            this.meal_benefits_id = meal_benefits_id;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStart_time_unix(int start_time_unix) {
            this.start_time_unix = start_time_unix;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A smaller entry with the same text fields as DailyBenefitsBean, plus one int, is_states, in
     * place of that class's flags; number is an int while sort stays a String.
     */
    public static class TaskMessageBean {

        private String label;
        private String title;
        private int number;
        private String desc;
        private String sort;
        private String act_type;
        private String draw_type;
        /**
         * is_states reads 0 on a new object and changes only through setIs_states.
         */
        private int is_states;

        public String getAct_type() {
            return act_type;
        }

        public String getDesc() {
            return desc;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public int getIs_states() {
            return is_states;
        }

        public String getLabel() {
            return label;
        }

        public int getNumber() {
            return number;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDraw_type(String draw_type) {
            this.draw_type = draw_type;
        }

        public void setIs_states(int is_states) {
            this.is_states = is_states;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
