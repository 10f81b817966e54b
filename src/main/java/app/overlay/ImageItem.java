/*
 * Places an image element on a page, sized to the element's own size clamped to the space offered.
 * The drawable is fetched on resume through the loader in the global reader config, and the page
 * is then asked to redraw or drop the item.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import config.ReaderConfigHolder;
import image.ImageElement;
import loader.ImageLoader;
import loader.LoadCallback;

public class ImageItem extends ContentItem<ImageElement> {

    public Drawable image;

    public Context context;

    public ImageItem(Context context, ImageElement content) {
        super(content);
        this.context = context;
    }

    @Override
    public void measureContent(int width, int height) {
        ImageElement contentItem = getContent();

        // Each side is clamped on its own, so aspect ratio is not kept: an 800x600 element offered
        // 400x1000 becomes 400x600.
        float imageWidth = Math.min(contentItem.getWidth(), width);
        float imageHeight = Math.min(contentItem.getHeight(), height);


        setSize(imageWidth, imageHeight);
    }

    @Override
    public void drawContent(Canvas c) {

    }

    @Override
    public boolean hitTest(float x, float y) {
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreatedHook() {
    }

    @Override
    public void onResumeHook() {
        // A loaded drawable is kept, so later resumes skip the load; after a failure it stays null
        // and the next resume tries again.
        if(image != null){
            return;
        }

        ImageLoader loader = ReaderConfigHolder.getInstance().getImageLoader();

        if (loader != null) {
            loader.load(context, getContent().getSource(), new LoadCallback<Drawable>() {
                @Override
                public void onLoaded(Drawable source) {
                    image = source;

                    // An item measured to zero width or height asks to be removed rather than
                    // redrawn.
                    if (getWidth() > 0 && getHeight() > 0) {
                        requestUpdate();
                    } else {
                        requestRemove();
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    Log.w("ImageItem", "Failed to load image", t);
                }
            });
        }
    }
}
