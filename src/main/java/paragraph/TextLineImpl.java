/*
 * A Paragraph view over part of a shared element list. Indexes are offset by start, and the text
 * is rebuilt from character items on every call.
 */
package paragraph;

import java.util.List;

import model.ContentElement;
import text.CharItem;

/**
 * A paragraph that is a window [start, start + length) onto a list of elements shared by all the
 * paragraphs of one parse.
 */
public class TextLineImpl implements Paragraph {
    public final List<? extends ContentElement> items;
    public final int start;
    public final int length;
    public String id;

    public TextLineImpl(List<? extends ContentElement> items, int start, int length) {
        this(null, items, start, length);
    }

    /**
     * id stays null when the three-argument constructor is used, until setId is called.
     */
    public TextLineImpl(String id, List<? extends ContentElement> items, int start, int length) {
        this.id = id;
        this.items = items;
        this.start = start;
        this.length = length;
    }

    @Override
    public ContentElement getItem(int index) {
        // Bounds are checked against the window length, not the list. With start 10 and length 3,
        // index 2 reads items.get(12) and index 3 throws.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index " + index + " of " + length);
        }
        return items.get(start + index);
    }

    @Override
    public int getCount() {
        return length;
    }

    @Override
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            ContentElement item = getItem(i);
            // Non-character elements and the shared EMPTY item add no text, so a paragraph holding
            // only images yields an empty string.
            if (item instanceof CharItem && item != CharItem.EMPTY) {
                CharItem c = (CharItem) item;
                sb.append(c.getChars(), c.getOffset(), c.getLength());
            }
        }
        return sb.toString();
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
