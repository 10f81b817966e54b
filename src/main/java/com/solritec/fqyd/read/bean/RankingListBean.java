/*
 * One ranking label. id, column_id and name all parse as strings, so numeric ids are compared as
 * text.
 */
package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * One ranking label of the ranking page.
 */
public class RankingListBean implements Serializable {

    private String id;
    private String column_id;
    private String name;

    public String getId() {
        return id;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
