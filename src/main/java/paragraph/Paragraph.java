/*
 * A paragraph is indexed content elements with a text and an id. The default methods are aliases
 * that all route to getItem or getCount.
 */
package paragraph;

import model.ContentElement;

/** A paragraph: an ordered run of content elements. */
public interface Paragraph {
    ContentElement getItem(int index);

    int getCount();

    String getText();

    void setId(String id);

    String getId();

    default ContentElement getItemAt(int index) {
        return getItem(index);
    }

    default int getItemCount() {
        return getCount();
    }

    default int getElementCount() {
        return getCount();
    }

    default int getLength() {
        return getCount();
    }
}
