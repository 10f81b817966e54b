/*
 * Pairs two titled book lists, one under end and one under hot, each holding BookCityDetailBean
 * items. EndBean and HotBean have identical fields and accessors but are separate classes, so one
 * cannot be passed where the other is expected.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class CityHotAndFinishBean implements Serializable {

    /**
     * Both sections are null until set, so readers must check before calling getList.
     */
    private EndBean end;
    private HotBean hot;


    public EndBean getEnd() {
        return end;
    }

    public HotBean getHot() {
        return hot;
    }

    public void setEnd(EndBean end) {
        this.end = end;
    }

    public void setHot(HotBean hot) {
        this.hot = hot;
    }



    public static class EndBean implements Serializable {

        private String title;
        private List<BookCityDetailBean> list;

        public String getTitle() {
            return title;
        }

        public List<BookCityDetailBean> getList() {
            return list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setList(List<BookCityDetailBean> list) {
            this.list = list;
        }

    }

    public static class HotBean implements Serializable {

        private String title;
        private List<BookCityDetailBean> list;

        public String getTitle() {
            return title;
        }

        public List<BookCityDetailBean> getList() {
            return list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setList(List<BookCityDetailBean> list) {
            this.list = list;
        }

    }
}
