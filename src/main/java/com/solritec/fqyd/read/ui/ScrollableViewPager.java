/*
 * A ViewPager whose swiping can be turned off. While the scrollable flag is false, both touch
 * callbacks return false without calling the ViewPager handling, so drags are neither taken from
 * child views nor used to move pages.
 */
package com.solritec.fqyd.read.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager
 */
public class ScrollableViewPager extends ViewPager {


    /**
     * Defaults to true, so paging works until setCanScrollble(false) is called.
     */
    private boolean scrollable = true;

    public boolean isCanScrollble() {
        return scrollable;
    }

    public void setCanScrollble(boolean isCanScrollble) {
        this.scrollable = isCanScrollble;
    }

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(event);
    }

}
