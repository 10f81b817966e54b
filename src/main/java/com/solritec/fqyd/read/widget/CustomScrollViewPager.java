/*
 * ViewPager whose swiping stays off until setSwipeEnabled(true) is called. While swiping is off it
 * neither intercepts nor handles touches, and setCurrentItem(int) jumps to the page without
 * animation. Once swiping is on, both touch paths and animated page changes behave as in
 * ViewPager.
 */
package com.solritec.fqyd.read.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

//可开关滑动的 ViewPager
public class CustomScrollViewPager extends ViewPager {
    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isSwipeEnabled = false;

    public void setSwipeEnabled(boolean enabled) {
        isSwipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (isSwipeEnabled) {
            result = super.onInterceptTouchEvent(ev);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP&&isClickable()) {
            performClick();
        }
        boolean result = false;
        // Returning false on ACTION_DOWN while swiping is disabled means the rest of that gesture
        // is not delivered to this view.
        if (isSwipeEnabled) {
            result = super.onTouchEvent(ev);
        }
        return result;
    }
    @Override
    public boolean performClick() {

        return super.performClick();
    }
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, isSwipeEnabled);
    }
}
