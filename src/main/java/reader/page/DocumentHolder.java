/*
 * Mutable holder through which pages read the current Book; it stays null until setDocument is
 * called.
 */
package reader.page;

import book.Book;

public class DocumentHolder {

  public Book document;

  public Book getDocument() {
    return document;
  }

  public void setDocument(Book document) {
    this.document = document;
  }

}
