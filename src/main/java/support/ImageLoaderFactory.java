package support;

import com.luck.picture.lib.engine.ImageEngine;

import app.support.GlideImageLoader;

/**
 * Image engine handed to the picture selector: it loads through the app's Glide loader.
 */
public class ImageLoaderFactory {

    public static ImageEngine createLoader() {
        return (context, url, imageView) -> GlideImageLoader.getInstance().loadImage(context, url, imageView);
    }
}
