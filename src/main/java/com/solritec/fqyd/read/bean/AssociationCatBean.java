package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The category filter options (sort orders, book states, associated categories) other beans
 * hold; they are passed in intents, so each is Serializable.
 */
public class AssociationCatBean {

    public static class SortBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class StatusBean implements Serializable {
    }

    public static class AssociationCatListBean implements Serializable {
    }
}
