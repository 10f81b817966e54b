/*
 * Text item for a tagged char; it draws, measures and handles touch exactly as TextItem does.
 */
package app.overlay;

import text.TaggedCharItem;

public class ExtendedTextItem extends TextItem {

    public ExtendedTextItem(TaggedCharItem item) {
        super(item);
    }


}
