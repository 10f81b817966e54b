package com.zalratec.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A screen surface a page drawer paints on. It holds the page's embedded views (chapter end,
 * comments...) as children; the page itself is painted under them by the callback.
 */
public class ReaderPageView extends FrameLayout {

    /** Paints the page: first the background pass, then the page content. */
    public interface ReaderPageViewCallback {
        void onRequestDrawBackground(Canvas canvas);

        void onRequestDrawForeground(Canvas canvas);
    }

    private ReaderPageViewCallback callback;

    public ReaderPageView(Context context) {
        this(context, null);
    }

    public ReaderPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setCallback(ReaderPageViewCallback callback) {
        this.callback = callback;
        postInvalidate();
    }

    public ReaderPageViewCallback getCallback() {
        return callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ReaderPageViewCallback cb = callback;
        if (cb != null) {
            cb.onRequestDrawBackground(canvas);
            cb.onRequestDrawForeground(canvas);
        }
    }
}
