package support;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image engine handed to the picture selector: it loads with Glide.
 */
public class ImageLoaderFactory {

    public static ImageEngine createLoader() {
        return (context, url, imageView) -> Glide.with(context).load(url).into(imageView);
    }
}
