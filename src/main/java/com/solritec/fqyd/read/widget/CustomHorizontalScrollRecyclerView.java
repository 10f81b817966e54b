/*
 * Takes over touch gestures that have moved further sideways than up or down since the press, and
 * leaves other drags and taps to its children. ACTION_DOWN records the start point that each
 * ACTION_MOVE is compared with.
 */
package com.solritec.fqyd.read.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomHorizontalScrollRecyclerView extends RecyclerView {
    public float downX;
    public float downY;


    public CustomHorizontalScrollRecyclerView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean performClick() {

        return super.performClick();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Actions outside the switch keep RecyclerView's own decision. This includes CANCEL, and
        // pointer events too, because getAction is not masked.
        boolean result = super.onInterceptTouchEvent(ev);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下点的坐标
                downX = ev.getX();
                downY = ev.getY();
                // Never intercepting the press lets a child receive the gesture until a move
                // decides otherwise.
                result = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float deltaX = Math.abs(moveX - downX);
                float deltaY = Math.abs(moveY - downY);

                // Example: 30px sideways and 10px down intercepts, while equal distances do not.
                if (deltaX > deltaY) {
                    // 可能是水平滑动
                    result = true;
                } else {
                    result = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // ACTION_UP calls performClick, and the event still goes on to RecyclerView's normal
        // handling.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(e);
    }

}
