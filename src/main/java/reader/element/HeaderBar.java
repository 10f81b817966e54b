/*
 * Draws a reader header bar and routes touches to what it contains. The title sits at the left, a
 * centred text line in the middle, and the clock and battery icon at the right, all on one
 * baseline. An optional centre element sits inside the bar, and an optional sub bar sits directly
 * below it. The reported height is barHeight plus the sub bar's height. onLayout positions both
 * children, and onTouchEvent and onHitTest check the centre element before the sub bar. The
 * centred text's tappable box is recomputed only in onDraw, so it reflects the last drawn frame.
 */
package reader.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zalratec.core.R;
import com.zalratec.core.util.ScreenUtils;

import style.TextStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeaderBar extends LayoutElement {
    public TextStyle style;
    /**
     * Formats the clock as 24-hour hours and minutes.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public String title;
    public String centerText = "";
    public LayoutElement centerView;

    public float batteryLevel;
    public int timeMargin;
    public VisibleElement subBar;
    public int barHeight;
    public Paint paint = new Paint();
    /**
     * One Date is reused by drawTime on every frame, with its time reset each call.
     */
    public Date now = new Date();
    /**
     * Holds the centred text's box from the last onDraw; onHitTest reads it, so it stays empty
     * until the first draw.
     */
    public RectF clickBounds = new RectF(); //用来点击的

    public ClickListener clickListener;
    public Context context;

    public HeaderBar(Context context, int height) {
        this.context = context;
        this.barHeight = height;
    }

    /**
     * Takes a point in this bar's coordinates and tests it against the child's box, including the
     * left and top edges and excluding the right and bottom. The child's own hit test then gets
     * child-local coordinates. A null child counts as a miss.
     */
    public final boolean isPointInChild(LayoutElement elem, float x, float y) {
        if (null == elem) {
            return false;
        }
        if (x >= elem.getX() && x < elem.getRight() && y >= elem.getY() && y < elem.getBottom()) {
            return elem.onHitTest(x - elem.getX(), y - elem.getY());
        }
        return false;
    }

    /**
     * Shifts the event into the child's coordinates only while the child handles it. Shifting back
     * afterwards matters because the same event object goes next to the sub bar or to
     * super.onTouchEvent.
     */
    public final boolean dispatchChildTouch(MotionEvent event, LayoutElement elem) {
        if (null == elem) {
            return false;
        }
        boolean hitTest = false;
        float dx = event.getX();
        float dy = event.getY();
        if (dx >= elem.getX() && dx < elem.getRight() && dy >= elem.getY() && dy < elem.getBottom()) {
            event.offsetLocation(-elem.getX(), -elem.getY());
            hitTest = elem.dispatchTouchEvent(event);
            event.offsetLocation(elem.getX(), elem.getY());
        }
        return hitTest;
    }

    @Override
    public boolean onHitTest(float x, float y) {
        if (isPointInChild(centerView, x, y)) {
            return true;
        }
        if (isPointInChild(subBar, x, y)) {
            return true;
        }
        // The tappable area of the centred text reaches 20 px below its baseline. The listener
        // fires during the hit test itself, and the point counts as hit even when no listener is
        // set.
        if (x > clickBounds.left && x < clickBounds.right && y >= clickBounds.top && y < clickBounds.bottom + 20) {
            if (clickListener != null)
                clickListener.onClick();
            return true;
        }

        return super.onHitTest(x, y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no style set, nothing is drawn at all, including the battery, clock and children.
        if (this.style == null) {
            return;
        }

        applyStyle(this.style);
        paint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Using |top| as the baseline puts the tallest glyph's top at y = 0.
        float baseLine = Math.abs(fontMetrics.top);
        int titleWidth = (int) paint.measureText(title);

        canvas.drawText(title, getMarginLeft(), baseLine, paint);

        int textWidth = (int) paint.measureText(centerText);
        // Example: a 1080-wide bar and 200-px text give x = 440, and the click box below spans 440
        // to 640 (integer division).
        canvas.drawText(centerText, (getWidth() - textWidth) / 2, baseLine, paint);

        this.clickBounds.left = (getWidth() - textWidth) / 2;
        this.clickBounds.top = 0;
        this.clickBounds.right = (getWidth() + textWidth) / 2;
        this.clickBounds.bottom = baseLine;

        drawBattery(canvas, titleWidth + getMarginLeft(), baseLine);
        drawSubBar(canvas);
        drawCenterView(canvas);// 画中间view
    }

    /**
     * Draws the battery outline 18x10 dp at the right edge, then its fill level, then the clock to
     * its left. If the drawable fails to load, all three are skipped. The icon is centred on the
     * text line: top = baseline + ascent + |(batteryHeight − textHeight)/2|. Example: baseline 30,
     * ascent −28, descent 7 give a textHeight of 35; a 30-px battery gives a delta of −2.5, so top
     * = 4 and bottom = 34.
     */
    public final void drawBattery(Canvas canvas, int startX, float baseLine) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.reader_svg_icon_battery);
        if (drawable == null) {
            return;
        }

        int batteryWidth = ScreenUtils.dp2px(context, 18);
        int batteryHeight = ScreenUtils.dp2px(context, 10);

        Rect bounds = drawable.getBounds();
        int left = canvas.getWidth() - getMarginTop() - batteryWidth;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float deltaHeight = (batteryHeight - textHeight) / 2.0f;
        int top = (int) (baseLine + fontMetrics.ascent + Math.abs(deltaHeight));
        int bottom = top + batteryHeight;
        int right = left + batteryWidth;
        bounds.set(left, top, right, bottom);

        DrawableCompat.setTint(drawable, this.style.getColor());
        drawable.setFilterBitmap(true);
        drawable.draw(canvas);

        drawBatteryLevel(canvas, left, top, bottom);

        drawTime(canvas, startX, left, baseLine);
    }

    /**
     * Fills the bar from 2 dp inside the icon's left edge. Its horizontal length is 12.5 dp times
     * batteryLevel (1 fills it, 0.5 fills half), and it is 6 dp thick, centred between top and
     * bottom. It uses the text paint, so it shares the half-transparent style colour.
     */
    public final void drawBatteryLevel(Canvas canvas, int left, int top, int bottom) {
        int height = ScreenUtils.dp2px(context, 12.5f);
        int width = ScreenUtils.dp2px(context, 6);

        int batteryLeft = left + ScreenUtils.dp2px(context, 2);
        int batteryTop = (bottom + top - width) / 2;

        canvas.drawRect(batteryLeft,
                batteryTop,
                (int) (batteryLeft + height * this.batteryLevel),
                batteryTop + width,
                paint);
    }

    public final void drawSubBar(Canvas canvas) {
        if (subBar == null) {
            return;
        }

        int saved = canvas.save();
        // Shifting down by barHeight lets the sub bar draw in its own coordinates; this matches
        // the y that onLayout gives it. The save and restore keep later drawing unshifted.
        canvas.translate(0, barHeight);
        subBar.draw(canvas);
        canvas.restoreToCount(saved);
    }

    /**
     * 画出中间view
     */
    public final void drawCenterView(Canvas canvas) {
        if (centerView == null) {
            return;
        }
        int saved = canvas.save();
        canvas.translate(centerView.getX(), centerView.getY());
        centerView.draw(canvas);
        canvas.restoreToCount(saved);
    }

    public final void drawTime(Canvas canvas, int startX, int left, float baseLine) {
        now.setTime(System.currentTimeMillis());
        String timeString = timeFormat.format(now);
        float textWidth = paint.measureText(timeString);
        // Right-aligns the time so it ends timeMargin px left of the battery icon's left edge.
        canvas.drawText(timeString, left - timeMargin - textWidth, baseLine, paint);
    }

    @Override
    public void onLayout(int fullWidth, int fullHeight) {
        // The width comes from the parent, but the height stays barHeight plus the sub bar,
        // ignoring fullHeight.
        setSize(fullWidth, getHeight());
        layoutCenterView();
        if (subBar != null) {
            subBar.setX(0);
            subBar.setY(barHeight);
        }

    }

    /**
     * Lays the centre element out within the full width and barHeight, centres it horizontally,
     * and centres it vertically inside the margins. Example: barHeight 120, margins 10/10 and a
     * child 40 high give y = 30. It is also called from setCenterView, where getWidth may still be
     * 0 if this bar has not been sized yet.
     */
    public final void layoutCenterView() {
        if (centerView != null) {
            centerView.layout(getWidth(), barHeight);
            centerView.setX((getWidth() - centerView.getWidth()) / 2);
            centerView.setY((barHeight - getMarginBottom() - getMarginTop() - centerView.getHeight()) / 2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The centre element gets first chance at the touch, then the sub bar, then the base
        // handling.
        if (dispatchChildTouch(event, centerView)) {
            return true;
        }
        if (dispatchChildTouch(event, subBar)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final void applyStyle(TextStyle style) {
        this.paint.setTypeface(style.getTypeface());
        this.paint.setTextSize(style.getTextSize());
        this.paint.setColor(style.getColor());
        // Set after setColor, because setColor also replaces the alpha with the colour's own; 127
        // makes all header text and icons roughly half transparent.
        this.paint.setAlpha(127);
    }

    public HeaderBar setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
        this.invalidate();
        return this;
    }

    /**
     * The view must be non-null. Its listener is replaced with one that forwards its layout and
     * redraw requests to this bar's own listener.
     */
    public HeaderBar setSubBar(VisibleElement view) {
        this.subBar = view;
        this.subBar.setListener(new LayoutListener() {
            @Override
            public void onLayoutRequested() {
                requestLayout();
            }

            @Override
            public void onInvalidated() {
                invalidate();
            }
        });
        return this;
    }

    public LayoutElement getSubBar() {
        return this.subBar;
    }

    /***
     * 设置中间view和显示设置
     * @param view
     * @return
     */
    public HeaderBar setCenterView(LayoutElement view) {
        this.centerView = view;
        this.centerView.setListener(new LayoutListener() {
            @Override
            public void onLayoutRequested() {
                requestLayout();
            }

            @Override
            public void onInvalidated() {
                invalidate();
            }
        });
        layoutCenterView();
        invalidate();

        return this;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public LayoutElement getCenterView() {
        return this.centerView;
    }

    public HeaderBar setTitle(String title) {
        this.title = title;
        this.invalidate();
        return this;
    }

    public HeaderBar setStyle(TextStyle style) {
        this.style = style;
        this.invalidate();
        return this;
    }

    public HeaderBar setTimeMargin(int margin) {
        this.timeMargin = margin;
        this.invalidate();
        return this;
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setHeight(int height) {
        this.barHeight = height;
    }

    @Override
    public int getHeight() {
        if (this.subBar == null) {
            return this.barHeight;
        }

        return this.barHeight + this.subBar.getHeight();
    }

    public interface ClickListener {
        /**
         * 点击
         */
        void onClick();
    }


}
