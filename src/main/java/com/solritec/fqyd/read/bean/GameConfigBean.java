/*
 * Lottery wheel setup parsed from the server: the sectors in list order, plus the price, spins
 * left, type and ad state that apply to the whole wheel.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The lottery wheel: its sectors, the price of a spin and the spins left today.
 */
public class GameConfigBean implements Serializable {

    private List<GameConfigListBean> list;
    /**
     * The field name must match the JSON key as spelled, or parsing leaves it null.
     */
    private String recreation_numbert;
    private String price;
    private int type;
    private String ad_states;

    public List<GameConfigListBean> getList() {
        return list;
    }

    public String getRecreation_numbert() {
        return recreation_numbert;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getAd_states() {
        return ad_states;
    }

    /**
     * One wheel sector.
     */
    public static class GameConfigListBean implements Serializable {

        private int id;
        private String name;
        /**
         * A String here while GamePlayBean.type is an int, so comparing the two needs a
         * conversion.
         */
        private String type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
