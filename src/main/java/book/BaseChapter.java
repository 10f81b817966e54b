package book;

import java.util.List;

import paragraph.Paragraph;

/** One chapter of a book, laid out as plain text pages. */
public class BaseChapter extends Book {
    public BaseChapter(String id, List<? extends Paragraph> paragraphs) {
        super(id, paragraphs);
    }
}
