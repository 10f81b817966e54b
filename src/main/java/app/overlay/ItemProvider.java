package app.overlay;

import java.util.List;

import book.Book;

/**
 * Returns the extra items laid out after (provideItems) and before (provideFallbackItems) the
 * element at an index of a paragraph of a book.
 */
public interface ItemProvider {
    List<OverlayItem> provideItems(Book b, int paragraphIndex, int elementIndex);

    List<OverlayItem> provideFallbackItems(Book b, int paragraphIndex, int elementIndex);
}
