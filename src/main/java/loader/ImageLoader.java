package loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads an image embedded in a chapter. */
public interface ImageLoader {
    void load(Context context, String source, LoadCallback<Drawable> callback);
}
