package app.overlay;

import model.ContentElement;

/**
 * The return value becomes the item's hit test result.
 */
public interface TouchListener {
    boolean onTouch(ContentItem item, ContentElement content);
}
