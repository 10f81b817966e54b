package book;

import java.util.ArrayList;
import java.util.List;

import paragraph.Paragraph;

/**
 * A laid-out unit of reading content (one chapter): an ordered list of paragraphs.
 * getBookType picks the page class: -1 untyped, 1 typed, 0 plain text pages.
 */
public class Book {
    public final String id;
    public final List<Paragraph> paragraphs;

    public Book(String id, List<? extends Paragraph> paragraphs) {
        this.id = id;
        this.paragraphs = paragraphs == null ? new ArrayList<Paragraph>() : new ArrayList<Paragraph>(paragraphs);
    }

    public String getId() {
        return id;
    }

    public int getParagraphCount() {
        return paragraphs.size();
    }

    public Paragraph getParagraphAt(int index) {
        return paragraphs.get(index);
    }

    public int getBookType() {
        return 0;
    }
}
