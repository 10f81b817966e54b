/*
 * Loads remote images into ImageViews through Glide, using one lazily created shared instance from
 * getInstance. Both load methods first check the context and the view. For a non-empty url they
 * start a Glide request; for an empty url they clear the view's pending request. Any failure is
 * logged instead of thrown.
 */
package app.support;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldano.library.log.Logger;

import app.statusbar.StringUtils;

public class GlideImageLoader {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile GlideImageLoader instance;
    public static final String TAG = "BitmapLoader";

    public static GlideImageLoader getInstance(){
        if(instance==null){
            synchronized (GlideImageLoader.class) {
                if(instance==null){
                    instance = new GlideImageLoader();
                }
            }
        }

        return instance;
    }

    public void loadImageWithPlaceholder(Context context, String url, @DrawableRes int resourceId, ImageView imageView) {

        if (context == null) {
            Logger.warn(TAG, "loadImage 2 context is null");
            return;
        }

        if (imageView == null) {
            Logger.warn(TAG, "loadImage 2 imageView is null");
            return;
        }

        try {
            // The placeholder resource is shown while the url is being fetched.
            RequestOptions requestOptions = new RequestOptions().placeholder(resourceId);
            if (StringUtils.isNotEmpty(url)) {
                Glide.with(context).load(url).apply(requestOptions).into(imageView);
            } else {
                // Clearing cancels any earlier request on this view, so a late result cannot
                // overwrite it. The placeholder is then set as the background, not as the image.
                Glide.with(context).clear(imageView);
                imageView.setBackgroundResource(resourceId);
                Logger.warn(TAG, "loadImage 2 url is null");
            }
        } catch (Exception ex) {
            Logger.warn(TAG, "loadImage 2 Exception：" + ex.getLocalizedMessage());
        }
    }

    /**
     * Same checks as loadImageWithPlaceholder but with no placeholder, so an empty url only clears
     * the view's Glide request.
     */
    public void loadImage(Context context, String url, ImageView imageView) {

        if (context == null) {
            Logger.warn(TAG, "loadImage 1 context is null");
            return;
        }

        if (imageView == null) {
            Logger.warn(TAG, "loadImage 1 imageView is null");
            return;
        }

        try {
            if (StringUtils.isNotEmpty(url)) {
                Glide.with(context).load(url).into(imageView);
            } else {
                Glide.with(context).clear(imageView);
                Logger.warn(TAG, "loadImage 1 url is null");
            }
        } catch (Exception ex) {
            Logger.warn(TAG, "loadImage 1 Exception：" + ex.getLocalizedMessage());
        }
    }

}
