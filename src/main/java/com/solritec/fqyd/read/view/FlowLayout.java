/*
 * Places children left to right and starts a new row when the next child plus its margins would go
 * past the right padding, showing at most two rows. onMeasure measures every child and lets
 * layoutChildren store each child's rectangle as that child's tag. It then sizes itself from the
 * row height and row count. onLayout only places children at the stored rectangles.
 */
package com.solritec.fqyd.read.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.aldano.library.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    /**
     * Static, so every FlowLayout instance writes the same value. After a measure pass it holds
     * the height of the tallest child in the last row laid out.
     */
    public static int itemHeight;
    public final int maxLines = 2;
    /**
     * Set by onMeasure and read by adjustHeight, so it is only current after a measure pass.
     */
    public int lineCount=0;
    public int contentWidth=0;
    public int contentHeight=0;

    public int getItemHeight() {
        return itemHeight;
    }

    public int getLineCount(){
        return lineCount;
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * 轮流调用每个View的measure函数来测量子View，并且根据父容易给出的MeasureSpec值来决策每个子View的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizewidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 取得布局信息
        Map<String, Integer> layoutInfo = layoutChildren(
                sizewidth - getPaddingRight());
        // Under an UNSPECIFIED width neither branch runs, and contentWidth keeps its previous
        // value, which is zero on the first measure.
        if (widthMode == MeasureSpec.EXACTLY) {
            contentWidth = sizewidth;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            contentWidth = layoutInfo.get("allChildWidth");
        }
        // Example for the row count computed next: with 40px rows and no padding, three rows give
        // 120 and (120+30)/40 = 3. Two rows give 80 and 110/40 = 2.
        contentHeight = layoutInfo.get("allChildHeight");
        // 没有子控件时行高为 0，行数记为 0
        lineCount = itemHeight == 0 ? 0 : (contentHeight+30)/itemHeight;
        Logger.d("打印行数"+lineCount);
        Logger.d("打印控件高度集合"+contentHeight+"____"+sizeHeight+"_______"+layoutInfo.get("allChildHeight"));
        // 指定有效显示行数
        if (lineCount > maxLines) {
            // The height covers at most maxLines rows, so later rows are still laid out but fall
            // outside the measured height.
            setMeasuredDimension(contentWidth, itemHeight * maxLines);
            Logger.d("AA打印高度"+itemHeight * maxLines);
        } else {
            Logger.d("AA打印高度"+itemHeight * lineCount);
            setMeasuredDimension(contentWidth, itemHeight * lineCount);
        }
    }

    public final Map<String, Integer> layoutChildren(int parentWidth) {
        int allChildWidth = getPaddingLeft();
        int allChildHeight = getPaddingTop();
        boolean isOneLine = true;
        // Reset on every call, so the shared static value always comes from the instance measured
        // most recently.
        itemHeight = 0;
        // 控件排列
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Each child must carry MarginLayoutParams, or this cast throws ClassCastException.
            MarginLayoutParams lp = (MarginLayoutParams) (child
                    .getLayoutParams());
            childWidth += lp.leftMargin + lp.rightMargin;
            childHeight += lp.topMargin + lp.bottomMargin;

            // 是否需要换行
            if (allChildWidth + childWidth > parentWidth) {// 换行
                // On a wrap, the finished row's height is added to y, and the new row starts from
                // this child's height.
                allChildWidth = getPaddingLeft();
                allChildHeight = allChildHeight + itemHeight;
                itemHeight = childHeight;
                isOneLine = false;
            }
            itemHeight = Math.max(itemHeight, childHeight);

            allChildWidth = allChildWidth + childWidth;

            // 给每个子元素设置位置
            child.setTag(new Rect(
                    allChildWidth
                            - childWidth + lp.leftMargin,
                    allChildHeight + lp.topMargin,
                    allChildWidth
                            - lp.rightMargin,
                    allChildHeight + childHeight
                            - lp.bottomMargin));
        }
        // A single row reports the width it actually used, while any wrap reports the full
        // parentWidth.
        Map<String, Integer> result = new HashMap<>();
        if (isOneLine)
            result.put("allChildWidth", allChildWidth);
        else
            result.put("allChildWidth", parentWidth);
        result.put("allChildHeight", allChildHeight + itemHeight
                + getPaddingBottom());
        return result;
    }

    /**
     * Sets the given view's height to min(lineCount, maxLines) times the row height. It uses the
     * maxLines argument, not the field.
     */
    public void adjustHeight(int maxLines, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lineCount > maxLines)
            lp.height = maxLines * itemHeight;
        else
            lp.height = lineCount * itemHeight;
        view.setLayoutParams(lp);
    }

    /**
     * Requires that onMeasure has already tagged every current child with its Rect.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            Rect rect = (Rect) getChildAt(index).getTag();
            // 把所有子空间都布置在刚才设置好的位置上.
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }



}
