/*
 * Loads resource images, renders views to bitmaps, composes a picture inside a frame, and plays
 * SVGA animations from assets or URLs. Non-SVGA URLs go through Glide instead. SVGA decoding is
 * asynchronous on the shared parser, and the view is only started in the completion callback, so
 * every setting made before decoding, such as loops, fill mode or a finish callback, is already in
 * place when playback begins. Decode errors are ignored, which leaves the view as it was.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;


import org.jetbrains.annotations.NotNull;

public class ImageUtils2 {

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Decodes in RGB_565, two bytes per pixel with no alpha, to halve memory against ARGB_8888.
     * Returns null if the context is null or closing the stream fails, even when decoding worked.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        if (context == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream inputStream = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        try {
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same RGB_565 decode as loadBitmap, wrapped in a BitmapDrawable built with the context's
     * resources so it scales for the screen density.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        if (context == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream inputStream = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap viewToBitmap(View view, int width, int height) {
        // 1073741824 is MeasureSpec.EXACTLY, forcing the view to exactly width by height before it
        // is laid out at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, so transparent areas of the view come out white rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * From API 26 it copies the window pixels under the view's on-screen rectangle with PixelCopy,
     * delivering on the main looper and only on success, so a failed copy never calls back.
     * Earlier versions draw through the drawing cache and call back at once.
     */
    public static void captureView(@NotNull Window window, View view, BitmapCallback bitmapCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            PixelCopy.request(window, new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()), bitmap, result -> {
                if (result == PixelCopy.SUCCESS) {
                    bitmapCallback.onBitmap(bitmap);
                }
            }, new Handler(android.os.Looper.getMainLooper()));
            return;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The cache is copied before destroyDrawingCache, so the bitmap handed to the callback
        // outlives the cache; a missing cache yields null.
        bitmapCallback.onBitmap(cache == null ? null : cache.copy(cache.getConfig(), false));
        view.destroyDrawingCache();
    }

    /**
     * Loops 0 repeats forever and 1 plays once; the asset decodes asynchronously and plays once
     * ready.
     */
    public static void playSvgaLoops(String name, SVGAImageView svgaImageView, boolean loopForever) {
        svgaImageView.requestLayout();
        svgaImageView.setLoops(loopForever ? 0 : 1);
        svgaImageView.setActivated(true);
        SVGAParser.Companion.shareParser().decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Plays once, keeps the last frame on screen (forward fill, no clearing on stop or detach),
     * then restarts after delayMillis each time it finishes.
     */
    public static void playSvgaWithCallbackDelay(String name, SVGAImageView svgaImageView, long delayMillis) {
        svgaImageView.requestLayout();
        svgaImageView.setLoops(1);
        svgaImageView.setActivated(true);
        svgaImageView.setClearsAfterStop(false);
        svgaImageView.setClearsAfterDetached(false);
        svgaImageView.setFillMode(SVGAImageView.FillMode.Forward);
        SVGAParser.Companion.shareParser().decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // The callback is installed before playback starts, so the first finish is already
                // caught.
                setLoopCallback(svgaImageView, delayMillis);
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    public static void overlayBitmap(Bitmap image, Bitmap frame, ImageView imageView) {
        if (image != null && frame != null && imageView != null) {
            // Flag 1 is ANTI_ALIAS_FLAG. Nothing is drawn unless the image, frame and view are all
            // non-null.
            Paint paint = new Paint(1);
            paint.setDither(true);
            Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            // the image is scaled to 13/20 of the frame width and centered under the frame
            int width = frame.getWidth() * 13;
            float targetWidth = (width * 1.0f) / 20.0f;
            // For a frame 200 wide the target is 130; a 260-wide image then gets scale 0.5.
            Bitmap scaled = scaleBitmap(image, targetWidth / image.getWidth());
            // The shift by one halves the leftover space, centering the image; the frame is drawn
            // after it so it sits on top.
            canvas.drawBitmap(scaled, (frame.getWidth() - scaled.getWidth()) >> 1, (frame.getHeight() - scaled.getHeight()) >> 1, paint);
            canvas.drawBitmap(frame, 0.0f, 0.0f, paint);
            imageView.setImageBitmap(result);
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * With useRatio the view becomes a square of size / ratio, e.g. 100 / 2 gives 50 by 50;
     * otherwise size by size.
     */
    public static void loadImage(Context context, String url, SVGAImageView svgaImageView, int size, float ratio, boolean useRatio) {
        ViewGroup.LayoutParams layoutParams = svgaImageView.getLayoutParams();
        if (useRatio) {
            int scaledSize = (int) (size / ratio);
            layoutParams.height = scaledSize;
            layoutParams.width = scaledSize;
        } else {
            layoutParams.width = size;
            layoutParams.height = size;
        }
        svgaImageView.requestLayout();
        // Only URLs ending in ".svga" are decoded as animations and looped forever; a malformed
        // URL is only logged.
        if (url.endsWith(".svga")) {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            try {
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        svgaImageView.setLoops(0);
                        svgaImageView.setVideoItem(videoItem);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // Glide ties the request to the view's lifecycle and sets the drawable once loaded.
            Glide.with(svgaImageView).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    svgaImageView.setImageDrawable(resource);
                }
            });
        }

    }

    public static void playSvga(String name, SVGAImageView svgaImageView, boolean loopForever) {
        svgaImageView.requestLayout();
        svgaImageView.setLoops(loopForever ? 0 : 1);
        svgaImageView.setActivated(true);
        SVGAParser.Companion.shareParser().decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    // restarts the animation on the main thread after the given delay
    public static void setLoopCallback(SVGAImageView svgaImageView, long delayMillis) {
        // Replaces any callback already on the view. Each finish schedules the next start, so
        // playback repeats with a pause of delayMillis.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                ThreadUtils.getMainHandler().postDelayed(() -> ThreadUtils.runOnUiThread(svgaImageView::startAnimation), delayMillis);
            }

            @Override
            public void onStep(int i, double d) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });
    }

    public static void playSvgaForever(String name, SVGAImageView svgaImageView) {
        playSvga(name, svgaImageView, true);
    }

    public static void loadImageScaled(Context context, String url, SVGAImageView svgaImageView, int size, float ratio) {
        loadImage(context, url, svgaImageView, size, ratio, true);
    }

    /**
     * Ratio 1.0 with useRatio makes the view exactly size by size.
     */
    public static void loadImageAtSize(Context context, String url, SVGAImageView svgaImageView, int size) {
        loadImage(context, url, svgaImageView, size, 1.0f, true);
    }

    public static void attachLoopCallback(SVGAImageView svgaImageView, long delayMillis) {
        setLoopCallback(svgaImageView, delayMillis);
    }

    /**
     * Joins str, suffix and count: ("img", 3, 2, "_") gives "img_2".
     */
    public static String buildKey(String str, int i, int count, String suffix) {
        return str + suffix + count;
    }

    /**
     * Forwards the bitmap only when result is PixelCopy.SUCCESS, the same check captureView
     * applies.
     */
    public static void deliverBitmap(BitmapCallback bitmapCallback, Bitmap bitmap, int result) {
        if (result == PixelCopy.SUCCESS) {
            bitmapCallback.onBitmap(bitmap);
        }
    }
}
