package com.solritec.fqyd.read.bean;

import java.io.Serializable;

/**
 * The book recommended at the end of a book, with its first chapter.
 */
public class ChapterEndBean implements Serializable {

    private BookListBean book_info;
    private ChapterInfoBean chapter_info;

    public BookListBean getBook_info() {
        return book_info;
    }

    public ChapterInfoBean getChapter_info() {
        return chapter_info;
    }

    public static class ChapterInfoBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
