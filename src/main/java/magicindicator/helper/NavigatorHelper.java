/*
 * Turns pager scroll events into enter and leave progress for each page and reports it to a
 * HelperCallback. The owner calls setPageCount first, then passes the pager's state through
 * setScrollState, onPageSelected and onPageScrolled. While scrolling, onPageScrolled pairs the
 * page at position with one neighbour and reports one as entering and the other as leaving by the
 * fractional offset. Once idle, it drives every page to its end value. pagePercents holds each
 * page's last enter percent (1 fully entered, 0 fully left) and enteredPages whether onEnterStart
 * was sent since the last onExitEnd; the notify methods check both so that values already reached
 * are not reported again.
 */
package magicindicator.helper;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * 导航辅助类，用于监控页面的进入和离开。ViewPager + 结合使用， 监控index、enter、leave
 */
public class NavigatorHelper {

    // 页面切换回调
    public interface HelperCallback {
        void onEnterStart(int i, int pageCount);

        void onEnterProgress(int i, int pageCount, float enterPercent, boolean leftToRight);

        void onLeaveProgress(int i, int pageCount, float leavePercent, boolean leftToRight);

        void onExitEnd(int i, int pageCount);
    }

    // 页面数
    public int pageCount;
    // 上一个和当前item位置
    public int lastIndex;
    public int currentIndex;
    // 滚动状态
    public int scrollState;
    /**
     * position + positionOffset from the previous call; comparing against it gives the scroll
     * direction.
     */
    public float lastScrollPercent;
    // 重复通知
    public SparseBooleanArray enteredPages = new SparseBooleanArray();
    // 百分比记录
    public SparseArray<Float> pagePercents = new SparseArray<Float>();
    // 为true时不限制通知进度的页面
    public boolean followTouch;
    public HelperCallback callback;

    // 指示器的事件监听处理
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, position 2 with offset 0.3 gives 2.3.
        float currentPercent = position + positionOffset;
        boolean leftToRight = true;
        // 判断滚动的方向
        if (lastScrollPercent > currentPercent) {
            leftToRight = false;
        }
        // 拖动滑动
        if (scrollState != ScrollState.STATE_IDLE) {
            // A value equal to the last one while scrolling has nothing new to report.
            if (currentPercent == lastScrollPercent) {
                return;
            }
            int nextPositionOffsetPixelsCoefficient = 1;
            int nextPosition = position + 1;
            // 向右滚动到整页位置时，相邻页为前一页
            if (positionOffset == 0.0f && leftToRight) {
                // At an exact page boundary while moving leftToRight, the neighbour is position -
                // 1 and the coefficient 0 selects the last branch below.
                nextPosition = position - 1;
                nextPositionOffsetPixelsCoefficient = 0;
            }

            // Every page other than the two involved that is not at 1 is forced to full enter
            // progress.
            for (int i = 0; i < pageCount; i++) {
                if (i == position || i == nextPosition) {
                    continue;
                }
                float value = pagePercents.get(i, 0.0f);
                if (value == 1.0f) {
                    continue;
                }
                notifyEnterProgress(i, 1.0f, leftToRight, true);
            }

            if (nextPositionOffsetPixelsCoefficient != 0) {
                // 向右
                if (leftToRight) {
                    // Position 2, offset 0.3: page 2 gets enter 0.3 and page 3 gets leave 0.3,
                    // which is stored as 0.7.
                    notifyEnterProgress(position, positionOffset, true, false);
                    notifyLeaveProgress(nextPosition, positionOffset, true, false);
                } else {// 向左
                    // The other direction uses the complement: offset 0.3 gives 0.7 for page
                    // position + 1 entering and page position leaving.
                    float leavePercent = 1.0f - positionOffset;
                    notifyEnterProgress(nextPosition, leavePercent, false, false);
                    notifyLeaveProgress(position, leavePercent, false, false);
                }
            } else {
                // Boundary case with offset 0: page position - 1 gets enter 1 and page position
                // gets leave 1.
                float leavePercent = 1.0f - positionOffset;
                notifyEnterProgress(nextPosition, leavePercent, true, false);
                notifyLeaveProgress(position, leavePercent, true, false);
            }
        } else {// 滑动结束，各个指示器到位
            // Idle: all pages except the current one end fully entered, and the current one ends
            // fully left and is marked exited.
            for (int i = 0; i < pageCount; i++) {
                // 跳过当前item
                if (i == currentIndex) {
                    continue;
                }
                if (!enteredPages.get(i)) {
                    notifyEnter(i);
                }
                float enterPercent = pagePercents.get(i, 0.0f);
                if (enterPercent != 1.0f) {
                    notifyEnterProgress(i, 1.0f, false, true);
                }
            }
            boolean leftToRight2 = false;
            notifyLeaveProgress(currentIndex, 1.0f, leftToRight2, true);
            notifyExit(currentIndex);
        }
        // Also stored after the idle pass, so the next drag compares against the settled position.
        lastScrollPercent = currentPercent;
    }

    public void onPageSelected(int position) {
        // lastIndex lets notifyEnterProgress keep reporting the previously selected page while it
        // moves away.
        lastIndex = currentIndex;
        currentIndex = position;
        // The newly selected page is marked exited, and every other page not already flagged gets
        // onEnterStart once.
        notifyExit(position);
        for (int i = 0; i < pageCount; i++) {
            if (i == currentIndex) {
                continue;
            }
            if (!enteredPages.get(i)) {
                notifyEnter(i);
            }
        }
    }

    public void setPageCount(int count) {
        pageCount = count;
        // Flags and percents of the previous page set are dropped; call this before the first
        // scroll event.
        enteredPages.clear();
        pagePercents.clear();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public int getScrollState() {
        return scrollState;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setCallback(HelperCallback callback) {
        this.callback = callback;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public final void notifyEnter(int index) {
        if (callback != null) {
            callback.onEnterStart(index, pageCount);
        }
        enteredPages.put(index, true);
    }

    public final void notifyLeaveProgress(int index, float leavePercent, boolean leftToRight, boolean forceLeave) {
        // Leave progress is only reported with followTouch, for the current page, while dragging
        // or when forced; otherwise the stored percent also stays unchanged.
        if (followTouch || index == currentIndex || scrollState == ScrollState.STATE_DRAGGING || forceLeave) {
            if (callback != null) {
                callback.onLeaveProgress(index, pageCount, leavePercent, leftToRight);
            }
            // Stored as an enter percent, so a full leave stores 0.
            pagePercents.put(index, 1.0f - leavePercent);
        }
    }

    public final void notifyEnterProgress(int index, float enterPercent, boolean leftToRight, boolean forceEnter) {
        // The empty branch goes on to report with followTouch, for lastIndex or while dragging;
        // direct neighbours of the current page are skipped once at 1 unless forced; any other
        // page is reported only when forced.
        if (followTouch || index == lastIndex || scrollState == ScrollState.STATE_DRAGGING) {
        } else if (index == currentIndex - 1 || index == currentIndex + 1) {
            if (pagePercents.get(index, 0.0f) == 1.0f && !forceEnter) {
                return;
            }
        } else if (!forceEnter) {
            return;
        }
        if (callback != null) {
            callback.onEnterProgress(index, pageCount, enterPercent, leftToRight);
        }
        pagePercents.put(index, enterPercent);
    }

    public final void notifyExit(int index) {
        if (callback != null) {
            callback.onExitEnd(index, pageCount);
        }
        // Cleared so the next onPageSelected or idle pass sends onEnterStart again.
        enteredPages.put(index, false);
    }
}
