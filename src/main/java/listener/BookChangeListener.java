package listener;

import book.Book;

/** Told when the reader shows a page of another book (chapter), or loads one. */
public interface BookChangeListener {
    void onBookChanged(Book book);

    void onBookLoaded(Book book);
}
