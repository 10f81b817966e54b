/*
 * Finds the first, last and current word positions in a Book. Each public getter only delegates to
 * its abstract compute counterpart, which subclasses implement.
 */
package reader.page;

import book.Book;

import com.zalratec.core.ui.page.TextWordPosition;

/**
 * Определяет позиции слов.<br/>
 *
 */
public abstract class WordPositionResolver {

  public TextWordPosition getFirstPosition(Book book) {
    return computeFirstPosition(book);
  }

  public abstract TextWordPosition computeFirstPosition(Book book);

  public TextWordPosition getLastPosition(Book book) {
    return computeLastPosition(book);
  }

  public abstract TextWordPosition computeLastPosition(Book book);

  public TextWordPosition getCurrentPosition(Book book) {
    return computeCurrentPosition(book);
  }

  public abstract TextWordPosition computeCurrentPosition(Book book);
}
