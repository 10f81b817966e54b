/*
 * Stores the pager's position and offset from the three public page callbacks and draws the line
 * after the children in dispatchDraw. On each draw it collects every child's bounds and gets the
 * data for the current and next tab from IndicatorAnimator. It then blends their left and right
 * edges by the offset. onPageSelected also marks the chosen child, and only that child, as
 * selected.
 */
package com.aldano.library.widget.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import e3.PositionData;
import magicindicator.helper.IndicatorAnimator;

/**
 * A row of tab views (its children) with a line under the selected one. The line follows page
 * scrolls: at position 1 with offset 0.5 it lies halfway between tabs 1 and 2.
 */
public class MagicIndicator extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private int position;
    private float offset;
    /**
     * Holds the last state from onPageScrollStateChanged; 0 is the pager's idle state.
     */
    private int scrollState;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        lineHeight = (int) (3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF6A3D);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        // While the pager settles, the scroll callbacks move the line; when idle, jump.
        if (scrollState == 0) {
            this.position = position;
            this.offset = 0f;
            invalidate();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // Builds new bounds on every draw, one per child in order, so index i matches the tab at
        // position i.
        List<PositionData> tabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            tabs.add(data);
        }
        PositionData current = IndicatorAnimator.extrapolatePositionData(tabs, position);
        PositionData next = IndicatorAnimator.extrapolatePositionData(tabs, position + 1);
        // With current.left 100, next.left 300 and offset 0.25, the line starts at 150; at offset
        // 0 it matches the current tab exactly.
        float left = current.left + (next.left - current.left) * offset;
        float right = current.right + (next.right - current.right) * offset;
        // The line fills the bottom lineHeight pixels (3 dp) of the layout, drawn over the
        // children.
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
