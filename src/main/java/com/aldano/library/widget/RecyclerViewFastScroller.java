/*
 * Draws a thumb at the right edge of its RecyclerView child, placed by the list's scroll offset. A
 * scroll listener, added when the child joins, redraws the thumb. A touch down within three thumb
 * widths of the right edge is taken from the children, and the finger's height then picks the
 * adapter position to scroll to. The thumb is drawn, and downs are taken, only while the list's
 * content is taller than the list.
 */
package com.aldano.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView child and draws a thumb at its right edge; dragging the thumb scrolls the
 * list to the same fraction of its length.
 */
public class RecyclerViewFastScroller extends FrameLayout {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbWidth;
    private final int thumbHeight;
    private boolean dragging;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = (int) (6 * density);
        thumbHeight = (int) (40 * density);
        thumbPaint.setColor(0x80888888);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(scrollListener);
        }
    }

    /**
     * Returns the first RecyclerView child, looked up on each draw and touch, or null when there
     * is none.
     */
    private RecyclerView list() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) getChildAt(i);
            }
        }
        return null;
    }

    private float thumbTop(RecyclerView list) {
        // Example: a range of 2000 and an extent of 500 leave 1500 px to scroll, and an offset of
        // 750 gives 0.5. In a 1000 px layout with a 40 px thumb, the thumb's top lands at 480. A
        // list that can't scroll gives a range of 0 or less, so the thumb sits at the top.
        int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        float fraction = range <= 0 ? 0 : (float) list.computeVerticalScrollOffset() / range;
        return fraction * (getHeight() - thumbHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RecyclerView list = list();
        if (list != null && list.computeVerticalScrollRange() > list.getHeight()) {
            float top = thumbTop(list);
            canvas.drawRoundRect(getWidth() - thumbWidth, top, getWidth(), top + thumbHeight, thumbWidth / 2f, thumbWidth / 2f, thumbPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        RecyclerView list = list();
        // The && chain binds before ||: a down near the right edge over a scrollable list is
        // claimed here, and every other event follows FrameLayout's own rule.
        return ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() - 3 * thumbWidth && list != null
                && list.computeVerticalScrollRange() > list.getHeight()
                || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView list = list();
        if (list == null || list.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() >= getWidth() - 3 * thumbWidth;
                if (!dragging) {
                    return super.onTouchEvent(event);
                }
            // A down in the grab area falls through to here, so the list jumps to the finger at
            // once rather than on the first move.
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The finger's height picks the position: with 50 items, a fraction of 0.5
                    // gives position 25, and the bottom edge gives 50, which is cut to 49.
                    float fraction = Math.max(0, Math.min(1, event.getY() / getHeight()));
                    int count = list.getAdapter().getItemCount();
                    list.scrollToPosition(Math.min(count - 1, (int) (fraction * count)));
                    invalidate();
                    return true;
                }
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                break;
        }
        return super.onTouchEvent(event);
    }
}
