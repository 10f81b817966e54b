/*
 * Forwards each touch event to the standard FrameLayout handling unchanged. At dispatch, intercept
 * and touch stages it calls logEvent with the action name and the returned result. logEvent has an
 * empty body, so each method returns exactly what its superclass returns. setListener stores a
 * ReadListener. Its two default callbacks, onChapterLoaded and onStyleChanged, both route to
 * onStop.
 */
package com.solritec.fqyd.ireader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ReadController extends FrameLayout {
    public int touchSlop;
    public boolean touchHandled;
    public float lastX, lastY;
    public boolean gestureActive; // 手势是否激活状态
    public ReadListener listener;

    // 控制器事件接口
    public interface ReadListener {
        void onStart();
        void onStop();

        /** A chapter's text arrived: the pages are set up again, as on onStop. */
        default void onChapterLoaded() {
            onStop();
        }

        /** The text style changed: the pages are set up again, as on onStop. */
        default void onStyleChanged() {
            onStop();
        }
    }

    public ReadController(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public ReadController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public ReadController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    /**
     * Empty body, so every call below has no effect on event flow.
     */
    public static void logEvent(String methodName, String eventType) {
    }

    public final void initTouchSlop(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Pixel distance, scaled for screen density, before a move counts as a scroll.
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    // 初始化监听方式
    public ReadController setListener(ReadListener listener) {
        this.listener = listener;
        // Returns this so the call can be chained after construction.
        return this;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 最先执行
        int action = ev.getAction();
        // getAction is not masked, so secondary-pointer actions match none of these cases.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                logEvent("dispatchTouchEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                logEvent("dispatchTouchEvent", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                logEvent("dispatchTouchEvent", "ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                logEvent("dispatchTouchEvent", "ACTION_CANCEL");
                break;
        }

        // ViewGroup dispatch asks onInterceptTouchEvent and then offers the event to children or
        // to onTouchEvent.
        boolean ret = super.dispatchTouchEvent(ev);
        logEvent("dispatchTouchEvent", "RETURN:" + ret);
        return ret;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 第二个执行
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                logEvent("onInterceptTouchEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                logEvent("onInterceptTouchEvent", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                logEvent("onInterceptTouchEvent", "ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                logEvent("onInterceptTouchEvent", "ACTION_CANCEL");
                break;
        }
        // ViewGroup's default generally returns false, so children see events first.
        boolean ret = super.onInterceptTouchEvent(ev);
        logEvent("onInterceptTouchEvent", "RETURN:" + ret);
        return ret;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Routed through handleTouch with this view as the argument.
        return handleTouch(this, event);
    }

    public boolean handleTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                logEvent("onTouchEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                logEvent("onTouchEvent", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                logEvent("onTouchEvent", "ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                logEvent("onTouchEvent", "ACTION_CANCEL");
                break;
        }
        // This calls this controller's own View.onTouchEvent whatever view is passed. It returns
        // true only if the controller is clickable or long-clickable.
        boolean ret = super.onTouchEvent(event);
        logEvent("onTouchEvent", "RETURN:" + ret);
        return ret;
    }
}
