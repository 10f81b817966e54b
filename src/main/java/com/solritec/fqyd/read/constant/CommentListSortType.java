package com.solritec.fqyd.read.constant;

/**
 * Order of a comment list; the server is sent the describe text.
 */
public enum CommentListSortType {
    HOT("hot"),
    NEW("new");

    private final String describe;

    CommentListSortType(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }
}
