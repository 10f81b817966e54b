/*
 * An abstract Drawable that keeps one anti-aliased fill Paint, initially opaque grey, for
 * subclasses to draw with. Colour, alpha and colour filter calls all change that paint, and the
 * drawable always reports itself as translucent.
 */
package widget.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A simple, semi-transparent Drawable
 */
public abstract class ColoredDrawable extends Drawable {
    public Paint paint;

    public ColoredDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int c) {
        paint.setColor(c);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
