/*
 * Forwards each line the paging code adds to an optional inner listener, then compares the new
 * line's book with its neighbour's to decide whether the book listener hears a load, a change, or
 * nothing. The two listeners are set independently, and either may be null.
 */
package listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.paging.LineListener;
import app.reader.layout.TextLine;
import book.Book;

/** Passes line loads on, and tells the book listener when a new line belongs to another book. */
public class BookLineListener implements LineListener {
    public LineListener lineListener;
    public BookChangeListener bookChangeListener;

    public void setLineListener(LineListener lineListener) {
        this.lineListener = lineListener;
    }

    public void setBookChangeListener(BookChangeListener bookChangeListener) {
        this.bookChangeListener = bookChangeListener;
    }

    @Override
    public void onLinePrepended(@NonNull TextLine line, @Nullable TextLine next) {
        // The inner listener hears the line before any book event, so it has already seen the line
        // when onBookLoaded or onBookChanged fires.
        if (lineListener != null) {
            lineListener.onLinePrepended(line, next);
        }
        checkBook(line, next);
    }

    @Override
    public void onLineAppended(@NonNull TextLine line, @Nullable TextLine prev) {
        if (lineListener != null) {
            lineListener.onLineAppended(line, prev);
        }
        checkBook(line, prev);
    }

    /**
     * A null neighbour means the line arrived with nothing beside it, which is reported as a load.
     * Books are compared by identity, so two equal but distinct Book objects still count as a
     * change.
     */
    private void checkBook(TextLine line, TextLine other) {
        if (bookChangeListener == null) {
            return;
        }
        Book book = line.getStartPosition().getContent();
        Book otherBook = other == null ? null : other.getStartPosition().getContent();
        if (book == null) {
            return;
        }
        if (other == null) {
            bookChangeListener.onBookLoaded(book);
        } else if (book != otherBook) {
            bookChangeListener.onBookChanged(book);
        }
    }
}
