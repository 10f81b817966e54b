/*
 * Draws a line of text preceded either by a row of bitmaps or by a single icon, bottom-aligned
 * inside the element. onDraw sets up the paint from the style, draws bitmaps when any are set and
 * the icon otherwise, then the text. drawBitmaps rebuilds bitmapBounds on every draw, and
 * onHitTest checks those boxes, so clicks map to the last drawn layout. The bitmap and icon
 * setters and the drawing methods synchronize on this element, so a list update cannot interleave
 * with a draw in progress.
 */
package reader.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.zalratec.core.util.ScreenUtils;

import app.filter.IndexFilter;

import style.TextStyle;

import java.util.ArrayList;
import java.util.List;

public class TextImageElement extends LayoutElement {
    public TextStyle style;
    public Drawable icon;
    public int gap;

    public String text;
    public Paint paint = new Paint();
    public Context context;
    /**
     * Bitmaps are drawn left to right; their indices are the ones passed to the click listener.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public List<RectF> bitmapBounds = new ArrayList<>();
    public IndexFilter clickListener;

    public TextImageElement(Context context, int height) {
        this.context = context;
        setHeight(height);
    }

    /**
     * Reports a hit whether or not a bitmap matched, so any point reaching this element is
     * consumed.
     */
    @Override
    public boolean onHitTest(float x, float y) {
        // 可以多个图片点击
        if (bitmapBounds != null) {
            for (int i = 0; i < bitmapBounds.size(); i++) {
                if (isBitmapClicked(x, y, bitmapBounds.get(i), i)) {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * The box here runs from x = 0 to the bitmap's right edge plus the gap. A match counts only
     * when a listener exists and accepts the index.
     */
    public final boolean isBitmapClicked(float x, float y, RectF rect, int index) {
        if (rect == null) {
            return false;
        }

        boolean result = false;
        if (x >= 0 && x < rect.right + getGap() && y >= 0 && y < rect.bottom) {
            if (clickListener != null) {
                result = clickListener.accept(index);
            }
        }

        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextStyle textStyle = this.style;
        if (textStyle == null) {
            return;
        }
        paint.setColor(textStyle.getColor());
        paint.setAlpha(127);
        paint.setTextSize(style.getTextSize());
        paint.setTypeface(style.getTypeface());
        paint.setAntiAlias(true);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // The marginRight terms cancel out, which puts the descent line at height − marginBottom.
        // Example: height 40, marginBottom 4, ascent −20, descent 5 give a fontHeight of 25 and a
        // baseline of 31, so the descent ends at 36.
        float bottom = getHeight() - getMarginRight() - getMarginBottom() - fontHeight - fontMetrics.ascent + getMarginRight();
        try {
            if (bitmaps != null && !bitmaps.isEmpty()) {
                drawBitmaps(canvas);
            } else {
                drawIcon(canvas);
            }
            drawText(canvas, bottom);
        } catch (Throwable e) {

        }
    }

    /**
     * Text starts after the icon and gap when an icon is set, even if bitmaps were drawn instead.
     * It is drawn one character at a time. The first character whose start x exceeds 60% of the
     * screen width is replaced by "...", and the loop ends there.
     */
    public final void drawText(Canvas canvas, float bottom) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        float x = getMarginLeft();
        if (null != icon) {
            x = getMarginLeft() + icon.getMinimumWidth() + getGap();
        }

        float maxRight = ScreenUtils.getScreenWidth(context) * 0.6f;

        for (int i = 0; i < text.length(); i++) {
            String chapName = String.valueOf(text.charAt(i));
            float width = paint.measureText(chapName);

            if (x > maxRight) {
                chapName = "...";
                i = text.length();
            }
            canvas.drawText(chapName, x, bottom, paint);
            x += width;
        }
    }

    public final void drawBitmaps(Canvas canvas) {
        synchronized (this) {
            if (bitmaps == null || bitmaps.isEmpty()) {
                return;
            }
            bitmapBounds.clear();
            int bitmapLeft = getMarginLeft();
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                // A null entry stops the row, so later bitmaps are neither drawn nor clickable.
                if (bitmap == null) {
                    return;
                }
                // Tall bitmaps are squeezed to the element's height while keeping their own width;
                // each is stretched into its box and spaced 5 dp from the next.
                int bitmapHeight = bitmap.getHeight() > getHeight() ? getHeight() : bitmap.getHeight();
                int bitmapTop = getHeight() - getMarginRight() - getMarginBottom() - bitmapHeight + getMarginRight();

                int savedCount = canvas.save();
                int bitmapRight = bitmapLeft + bitmap.getWidth();

                RectF rect = new RectF(bitmapLeft, bitmapTop, bitmapRight, bitmapTop + bitmapHeight);
                bitmapBounds.add(rect);
                canvas.drawBitmap(bitmap, null, rect, null);
                bitmapLeft = bitmapRight + ScreenUtils.dip2px(context, 5);

                canvas.restoreToCount(savedCount);
            }

        }
    }


    public final void drawIcon(Canvas canvas) {
        synchronized (this) {
            if (icon == null) {
                return;
            }
            // Bottom-aligns the icon by the same rule as the text and bitmaps, using the icon's
            // minimum size as its drawn size.
            int bitmapTop = getHeight() - getMarginRight() - getMarginBottom() - icon.getMinimumHeight() + getMarginRight();

            int saved = canvas.save();
            canvas.translate(getMarginLeft(), bitmapTop);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            icon.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    public final int getGap() {
        return this.gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    public void onLayout(int fullWidth, int fullHeight) {
        // Takes the parent's width but keeps the height given in the constructor.
        setSize(fullWidth, getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public TextImageElement setText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    public TextImageElement setIcon(Drawable icon) {
        synchronized (this) {
            this.icon = icon;
        }
        invalidate();
        return this;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public TextImageElement setStyle(TextStyle style) {
        this.style = style;
        invalidate();
        return this;
    }

    public TextImageElement setBitmap(Bitmap bitmap) {
        bitmaps.clear();
        bitmaps.add(bitmap);
        invalidate();
        return this;
    }

    /**
     * A null or empty list keeps the current bitmaps and only requests a redraw. Otherwise the
     * items are copied into this element's own list.
     */
    public TextImageElement setBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            invalidate();
            return this;
        }
        synchronized (this) {
            this.bitmaps.clear();
            this.bitmaps.addAll(bitmaps);
        }
        invalidate();
        return this;
    }

    public void setClickListener(IndexFilter listener) {
        this.clickListener = listener;
    }

}
