/*
 * Base for items that carry one content element, held in a public field that may be swapped later;
 * toString shows that element.
 */
package app.overlay;

import androidx.annotation.NonNull;

import model.ContentElement;

public abstract class ContentItem<E extends ContentElement> extends OverlayItem {


    public E content;

    public ContentItem(E content) {
        this.content = content;
    }

    public E getContent() {
        return content;
    }

    @NonNull
    @Override
    public String toString() {
        return getContent().toString();
    }

}
