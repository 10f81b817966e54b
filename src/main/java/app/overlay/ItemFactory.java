/*
 * Turns content elements into overlay items by their runtime type. Text items receive the touch
 * and state listeners the factory holds at creation time, so listeners set later do not reach
 * items already made; image and view items get none.
 */
package app.overlay;

import android.content.Context;

import embed.PluginElement;
import image.ImageElement;
import model.ContentElement;
import text.CharItem;
import text.TaggedCharItem;

public class ItemFactory {

    public Context context;

    public StateListener stateListener;

    public TouchListener touchListener;

    public ItemFactory(Context context) {
        this.context = context;
    }

    public OverlayItem createItem(ContentElement item) {
        // The shared empty char maps to the shared TextItem.EMPTY instance, not a new item.
        if (item.equals(CharItem.EMPTY)) {
            return TextItem.EMPTY;
        }

        // TaggedCharItem must be tested before CharItem, which it extends, or tagged chars would
        // become plain TextItems.
        if (item instanceof TaggedCharItem) {
            TextItem textItem = new ExtendedTextItem((TaggedCharItem) item);
            textItem.setTouchListener(touchListener);
            textItem.setStateListener(stateListener);

            return textItem;
        } else if (item instanceof CharItem) {
            TextItem textItem = new TextItem((CharItem) item);
            textItem.setTouchListener(touchListener);
            textItem.setStateListener(stateListener);

            return textItem;
        } else if (item instanceof ImageElement) {
            return new ImageItem(context, (ImageElement) item);
        } else if (item instanceof PluginElement) {
            return new ViewItem(((PluginElement) item).getPlugin());
        }
        // Any other element type yields null, so callers must handle that case.
        return null;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }


    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }
}
