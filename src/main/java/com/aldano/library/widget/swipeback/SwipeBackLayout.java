/*
 * Sits between the window's decor view and the activity's content once attachToActivity runs;
 * before that, it intercepts nothing and passes touches on. A ViewDragHelper captures the content
 * only for a touch that starts at the left edge. Each move reports the dragged fraction to every
 * listener. On release, the content settles either at the full width or back at 0, and reaching
 * the full width finishes the activity with no exit animation.
 */
package com.aldano.library.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content; dragging it from the left edge slides it right, and letting go
 * past a third of the width slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    private static final float THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScroll(int edgeFlag, float fraction);

        void onScrollOverThreshold();

        void onStateChanged(int state);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View content;
    private float fraction;
    /**
     * True from the move that reaches THRESHOLD until a move drops below it, so
     * onScrollOverThreshold fires once per crossing.
     */
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(EDGE_LEFT);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the activity's content into this layout and this layout into the window. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The content must leave the decor first, because a view can have only one parent and
        // addView throws for a child that still has one.
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return content != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Taking every event keeps the move and up events coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame of the release animation moves the content one step and asks for another
        // frame until settling ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == content && dragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The content can move only to the right, and no further than the layout width.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Example: in a 1000 px layout, left = 350 gives a fraction of 0.35, which is past
            // THRESHOLD.
            fraction = getWidth() == 0 ? 0 : (float) left / getWidth();
            for (SwipeListener listener : listeners) {
                listener.onScroll(EDGE_LEFT, fraction);
            }
            if (!overThreshold && fraction >= THRESHOLD) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            } else if (fraction < THRESHOLD) {
                overThreshold = false;
            }
            // The fraction reaches 1 when a release settles at the full width; the isFinishing
            // check stops a second finish call.
            if (fraction >= 1f && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling, or a release past 0.3 of the width, sends the content off
            // screen. A release at 350 of 1000 with no velocity settles at 1000; one at 200
            // settles back at 0.
            int finalLeft = (xvel > 0 || fraction > THRESHOLD) ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }
}
