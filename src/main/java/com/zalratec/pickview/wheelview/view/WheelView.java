/*
 * Turns touch input into scroll changes and draws the rows around the centre. A drag adds finger
 * movement straight to totalScrollY. A fling reported by the GestureDetector starts
 * ScrollFlingTask, which repeats every 5 ms. A release that is not a fling calls smoothScroll,
 * which schedules SmoothScrollTask every 10 ms with the pixel distance to a whole row. Each new
 * task cancels the previous one first, so only one future is held at a time. onMeasure sets
 * itemHeight, which getCurrentItem, smoothScroll, onDraw and the drag limits all depend on; before
 * it runs they fall back to initPosition or do nothing.
 */
package com.zalratec.pickview.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zalratec.pickview.wheelview.adapter.WheelAdapter;
import com.zalratec.pickview.wheelview.interfaces.IPickerViewData;
import com.zalratec.pickview.wheelview.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.ScrollFlingTask;
import app.wheel.SmoothScrollTask;
import app.wheel.WheelHandler;

/**
 * One wheel of a picker: a vertical list that is dragged or flung and settles with one item on
 * the centre row. totalScrollY is the scroll from initPosition in pixels; the fling and settle
 * tasks (app.wheel) move it off the UI thread and post to this view's handler.
 */
public class WheelView extends View {

    /**
     * Only CLICK changes what smoothScroll does: it adds the tap's distance from the centre, so
     * the tapped row is chosen; the other values settle on the row nearest the centre.
     */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * One daemon thread is shared by every wheel, so the fling and settle tasks of all wheels run
     * one after another on it.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WheelView");
        t.setDaemon(true);
        return t;
    });

    /**
     * Returned by getHandler in place of the View's own handler.
     */
    private final WheelHandler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    /**
     * The fling or settle task now running, or null; scrollBy and smoothScroll cancel it before
     * scheduling another.
     */
    private ScheduledFuture<?> future;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label = "";
    private boolean loop;
    /**
     * Positive values move toward later items. With itemHeight 50, totalScrollY 120 rounds to 2
     * rows, so the centre item is initPosition + 2.
     */
    private float totalScrollY;
    /**
     * Index the scroll is measured from; setAdapter and setCurrentItem keep it within 0 to count -
     * 1.
     */
    private int initPosition;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float itemHeight;
    private int textXOffset;

    /**
     * Raw screen Y of the last touch event, so each move adds only the distance since the previous
     * one.
     */
    private float previousY;
    /**
     * Time of ACTION_DOWN; a release within 120 ms of it counts as a tap.
     */
    private long downTime;
    /**
     * Distance of a tap below the centre line in px (negative above it), read by smoothScroll for
     * CLICK.
     */
    private float clickOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling velocity becomes a ScrollFlingTask; returning true makes onTouchEvent
                // skip its own settle on release, since the task takes over.
                scrollBy(velocityY);
                return true;
            }
        });
        // With long press on, GestureDetector reports no fling after a press held still, so it is
        // turned off.
        gestureDetector.setIsLongpressEnabled(false);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        // 18 sp for both text paints.
        setTextSize(18);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts unscrolled, and initPosition is clamped into its range; an empty
        // adapter gives min(p, -1) and then max(0, -1) = 0.
        totalScrollY = 0;
        initPosition = Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        // The widest item decides the measured width, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        // Stops a running task first so it cannot move the wheel off the chosen item.
        cancelFuture();
        initPosition = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item on the centre row, or the nearest one when the wheel rests between two.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: with itemHeight 50 and totalScrollY -74, -1.48 rounds to -1.
        // Before onMeasure itemHeight is 0 and the scroll is ignored.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        if (loop) {
            // Java's % keeps the sign, so it is applied twice: index -2 with count 5 gives -2 % 5
            // = -2, then (-2 + 5) % 5 = 3.
            return ((index % count) + count) % count;
        }
        // Without loop, a scroll past either end still reports the first or last item.
        return Math.max(0, Math.min(index, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public final boolean isLoop() {
        return loop;
    }

    public final void setLabel(String label) {
        // Null becomes empty so the label can be appended in onMeasure and onDraw.
        this.label = label == null ? "" : label;
    }

    /**
     * @param size in sp
     */
    public final void setTextSize(float size) {
        if (size > 0) {
            // Converts sp to px with the font scale; a size of zero or less is ignored. The view
            // is measured again because itemHeight derives from the text size.
            float px = size * getResources().getDisplayMetrics().scaledDensity;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public final void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public final void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public final void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public final void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    /**
     * An even count gets one more row, so one row is always in the centre.
     */
    public final void setItemsVisibleCount(int count) {
        if (count > 0) {
            // For example 4 becomes 5, giving two rows above and two below the centre.
            itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    public final void setTextXOffset(int offset) {
        // dp to px, truncated toward zero.
        textXOffset = (int) (offset * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * The value is stored as given, with no clamping and no redraw.
     */
    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * Always returns the WheelHandler, even before the view is attached.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public final void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts the task's thread if the task is running.
            future.cancel(true);
            future = null;
        }
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        // Starts at once and repeats 5 ms after each run ends.
        future = EXECUTOR.scheduleWithFixedDelay(new ScrollFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Settles on the nearest item (after a drag or fling) or on the tapped one (CLICK).
     */
    public final void smoothScroll(ACTION action) {
        cancelFuture();
        // Before the first measure there is no row size to snap to.
        if (itemHeight <= 0) {
            return;
        }
        float base = totalScrollY + (action == ACTION.CLICK ? clickOffset : 0);
        // Example with itemHeight 50 and totalScrollY 70: a drag gives round(1.4) = 1 row, target
        // 50, offset -20; a tap 110 px below the centre gives base 180, round(3.6) = 4 rows,
        // target 200.
        float target = Math.round(base / itemHeight) * itemHeight;
        if (!loop) {
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            // Without loop the target stays on a real item: with initPosition 2 and 5 items, top
            // is -100 and bottom 100, so the tap above settles at 100 with offset 30.
            target = Math.max(top, Math.min(target, bottom));
        }
        // The task receives a whole-pixel distance from where the wheel is now.
        int offset = Math.round(target - totalScrollY);
        future = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void onItemSelected() {
        invalidate();
        if (onItemSelectedListener != null) {
            // getCurrentItem rounds, so the listener gets the row nearest the centre even when
            // totalScrollY is not an exact multiple of itemHeight.
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    /**
     * Text shown for an item; null items and null picker text become empty strings.
     */
    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Row height is the multiplier times the larger of the font's line height and its text
        // size: a 54 px font with ascent-to-descent 63 gives 63 * 1.6 = 100.8 px.
        itemHeight = lineSpacingMultiplier * Math.max(fm.descent - fm.ascent, paintCenter.getTextSize());
        // Height is itemsVisible rows, e.g. ceil(100.8 * 7) = 706, and ignores heightMeasureSpec.
        int wantedHeight = (int) Math.ceil(itemHeight * itemsVisible);
        float maxText = 0;
        // Every item is measured with the label, so the cost grows with the adapter's size.
        for (int i = 0; i < getItemsCount(); i++) {
            maxText = Math.max(maxText, paintCenter.measureText(getContentText(adapter.getItem(i)) + label));
        }
        // The text offset is counted on both sides so the shifted text still fits.
        int wantedWidth = (int) Math.ceil(maxText) + 2 * Math.abs(textXOffset) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), wantedHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // change is the whole rows scrolled and offset the remainder in [0, itemHeight):
        // totalScrollY -30 with itemHeight 50 gives floor(-0.6) = -1 and offset 20.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        float x = getWidth() / 2f + textXOffset;
        int half = itemsVisible / 2;
        // One extra row beyond each half is drawn so rows partly scrolled in at the edges appear.
        for (int j = -half - 1; j <= half + 1; j++) {
            int index = initPosition + change + j;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenterY = centerY + j * itemHeight - offset;
            // Only a row whose centre lies within half a row of the view's centre gets the centre
            // colour.
            Paint paint = Math.abs(itemCenterY - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on
            // itemCenterY.
            canvas.drawText(getContentText(adapter.getItem(index)) + label, x, itemCenterY - (fm.ascent + fm.descent) / 2, paint);
        }
        // The two dividers mark the top and bottom of the centre row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; its result is used only when the gesture ends.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // A running fling or settle stops under the finger.
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and scrolls toward later items.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop && itemHeight > 0) {
                    // Without loop the drag may run a quarter row past either end: initPosition 2,
                    // 5 items and itemHeight 50 allow -112.5 to 112.5; smoothScroll later pulls it
                    // back to a real item.
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                // Reached for ACTION_UP, ACTION_CANCEL and any other masked action; after a fling,
                // the fling task is left running.
                if (!flung) {
                    // A press longer than 120 ms is a drag and settles on the nearest row; a
                    // shorter one is a tap and settles on the tapped row.
                    if (System.currentTimeMillis() - downTime > 120) {
                        smoothScroll(ACTION.DAGGLE);
                    } else {
                        clickOffset = event.getY() - getHeight() / 2f;
                        smoothScroll(ACTION.CLICK);
                    }
                }
                break;
        }
        // Consumes every event so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any task so it no longer changes a detached view.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
