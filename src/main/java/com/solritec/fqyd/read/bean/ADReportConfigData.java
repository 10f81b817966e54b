/*
 * Holds a description string and a list of violation types, each pairing an integer id with a
 * title. Both classes are Serializable, so the nested list can be written along with its parent.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;
import java.util.List;

public class ADReportConfigData implements Serializable {

    private String describe;
    private List<ViolationTypeBean> violation_type;

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this object; it is null until set.
     */
    public List<ViolationTypeBean> getViolation_type() {
        return violation_type;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setViolation_type(List<ViolationTypeBean> violation_type) {
        this.violation_type = violation_type;
    }

    public static class ViolationTypeBean implements Serializable {

        private int violation_id;
        private String violation_title;

        public int getViolation_id() {
            return violation_id;
        }

        public String getViolation_title() {
            return violation_title;
        }

        public void setViolation_id(int violation_id) {
            this.violation_id = violation_id;
        }

        public void setViolation_title(String violation_title) {
            this.violation_title = violation_title;
        }
    }
}
