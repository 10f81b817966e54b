/*
 * Holds two parts together: a list of MealDataBean entries and one NowDataBean, each nested type
 * being a plain field holder with get/set pairs. Nothing is computed or checked. Each getter
 * returns exactly the reference or value its setter last stored, so callers share the list and
 * nested objects rather than copies. All three classes implement Serializable, so a MealListBean
 * can be written by Java serialization together with everything it references, provided the list
 * implementation is serializable as well.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class MealListBean implements Serializable{
    /**
     * Null until setMeal_data is called; the setter keeps the caller's list as is, so later
     * changes to that list show through getMeal_data.
     */
    private List<MealDataBean> meal_data;

    public List<MealDataBean> getMeal_data() {
        return meal_data;
    }

    public void setMeal_data(List<MealDataBean> meal_data) {
        this.meal_data = meal_data;
    }

    public NowDataBean getNow_data() {
        return now_data;
    }

    public void setNow_data(NowDataBean now_data) {
        this.now_data = now_data;
    }

    /**
     * Declared below its accessors, which Java allows; like meal_data it stays null until set.
     */
    private NowDataBean now_data;

    /**
     * Static nested, so it needs no MealListBean instance; it must stay Serializable or
     * serializing a MealListBean with a non-empty meal_data fails with NotSerializableException.
     */
    public static class MealDataBean implements Serializable {
        private String draw_type;
        private int meal_benefits_id;
        private String number;
        private int states;
        private String time_text;
        private String title;

        public String getDraw_type() {
            return draw_type;
        }

        public void setDraw_type(String draw_type) {
            this.draw_type = draw_type;
        }

        public int getMeal_benefits_id() {
            return meal_benefits_id;
        }

        public void setMeal_benefits_id(int meal_benefits_id) {
            this.meal_benefits_id = meal_benefits_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public String getTime_text() {
            return time_text;
        }

        public void setTime_text(String time_text) {
            this.time_text = time_text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same rule as MealDataBean: it is reached through now_data, so it has to be Serializable for
     * the outer object to serialize.
     */
    public static class NowDataBean implements Serializable {
        private String click_desc;
        private int differ_time;
        private int meal_benefits_id;
        private String start_time;
        /**
         * Held as an int, so it reads 0 until set and cannot carry a value outside the int range.
         */
        private int start_time_unix;
        private int states;
        private String title;

        public String getClick_desc() {
            return click_desc;
        }

        public void setClick_desc(String click_desc) {
            this.click_desc = click_desc;
        }

        public int getDiffer_time() {
            return differ_time;
        }

        public void setDiffer_time(int differ_time) {
            this.differ_time = differ_time;
        }

        public int getMeal_benefits_id() {
            return meal_benefits_id;
        }

        public void setMeal_benefits_id(int meal_benefits_id) {
            this.meal_benefits_id = meal_benefits_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getStart_time_unix() {
            return start_time_unix;
        }

        public void setStart_time_unix(int start_time_unix) {
            this.start_time_unix = start_time_unix;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
