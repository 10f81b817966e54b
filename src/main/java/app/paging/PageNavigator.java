/*
 * Holds the current book and resolves moves to the next or previous one. A null argument falls
 * back to the held book, or to createDefault when none is set; subclasses supply the actual
 * seeking.
 */
package app.paging;

import androidx.annotation.NonNull;

import book.Book;

/**
 * 功能：定位阅读位置
 */
public abstract class PageNavigator {

    public Book book;

    public final Book getPage() {
        return book != null ? book : createDefault();
    }

    public Book navigateNext(Book book) {
        return book == null ? getPage() : seekForward(book);
    }

    public Book navigatePrev(Book book) {
        return book == null ? getPage() : seekBackward(book);
    }

    public abstract Book createDefault();

    public abstract Book seekForward(@NonNull Book page);

    public abstract Book seekBackward(@NonNull Book page);

    public PageNavigator setBook(Book book) {
        this.book = book;
        return this;
    }
}
