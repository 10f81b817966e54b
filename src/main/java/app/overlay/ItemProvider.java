package app.overlay;

import java.util.List;

import book.Book;

/**
 * Returns real and placeholder items for a book at a given resolution.
 */
public interface ItemProvider {
    List<OverlayItem> getItems(Book b, int resW, int resH);

    List<OverlayItem> getPlaceholderItems(Book b, int resW, int resH);
}
