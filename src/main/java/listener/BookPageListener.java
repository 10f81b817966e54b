/*
 * Forwards page turns to an optional inner listener, then works out the book of the page left and
 * of the page reached. A turn with no source page reports a load, and a turn between pages of
 * different Book instances reports a change. A turn to a page with no known book reports nothing.
 */
package listener;

import com.zalratec.core.ui.page.TextWordPosition;

import app.reader.page.PositionedPage;
import book.Book;
import page.flip.PageChangeListener;
import reader.page.BasePageView;

/** Passes page turns on, and tells the book listener when a turn enters another book. */
public class BookPageListener implements PageChangeListener {
    public PageChangeListener pageListener;
    public BookChangeListener bookChangeListener;

    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setBookChangeListener(BookChangeListener bookChangeListener) {
        this.bookChangeListener = bookChangeListener;
    }

    @Override
    public void onNextPage(BasePageView from, BasePageView to) {
        if (pageListener != null) {
            pageListener.onNextPage(from, to);
        }
        checkBook(from, to);
    }

    @Override
    public void onPrevPage(BasePageView from, BasePageView to) {
        if (pageListener != null) {
            pageListener.onPrevPage(from, to);
        }
        checkBook(from, to);
    }

    /**
     * Only PositionedPage views carry a book. Any other view, a null view, or a page without a
     * start position yields null.
     */
    public static Book bookOf(BasePageView page) {
        if (page instanceof PositionedPage) {
            TextWordPosition position = ((PositionedPage) page).getStartPosition();
            return position == null ? null : position.getContent();
        }
        return null;
    }

    private void checkBook(BasePageView from, BasePageView to) {
        if (bookChangeListener == null) {
            return;
        }
        Book book = bookOf(to);
        if (book == null) {
            return;
        }
        // If the source page has no book but the target does, bookOf(from) is null, so the turn
        // counts as a change.
        if (from == null) {
            bookChangeListener.onBookLoaded(book);
        } else if (book != bookOf(from)) {
            bookChangeListener.onBookChanged(book);
        }
    }
}
