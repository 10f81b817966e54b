/*
 * Drives one or more MagicIndicator instances without a pager by sending them pager-style
 * callbacks itself. setCurrentItem either sends selection, idle state and the final position at
 * once, or runs a ValueAnimator from the current float position to the target. While it runs,
 * updateListener turns each animated value into an index and fraction for onPageScrolled, and
 * animatorListener reports idle and drops the animator when it ends. Each dispatch method sends
 * the same call to every registered indicator in list order. extrapolatePositionData is a separate
 * static helper that makes up item bounds beyond either end of a position list.
 */
package magicindicator.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.aldano.library.widget.magicindicator.MagicIndicator;

import e3.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画指示器
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class IndicatorAnimator {

    /**
     * Every dispatched callback goes to each entry in turn; adding the same indicator twice
     * delivers each event to it twice.
     */
    public List<MagicIndicator> indicators = new ArrayList<MagicIndicator>();

    // 默认的依附移动动画时间150ms
    public int duration = 150;
    // 进度变化的插值器，默认先加速后减速
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    // 把动画值拆分为位置和偏移，分发给指示器
    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            // The cast truncates toward zero, so negative values are corrected below to the lower
            // index: -0.3 first gives 0 and -0.3, then -1 and 0.7.
            int integer = (int) value;
            float decimal = value - integer;
            if (value < 0) {
                integer--;
                decimal++;
            }
            // The pixel offset is always 0 because the animation only knows item positions.
            dispatchPageScrolled(integer, decimal, 0);
        }
    };

    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            dispatchScrollStateChanged(ScrollState.STATE_IDLE);
            // Clearing the field makes the next smooth scroll start from currentIndex and report
            // settling again.
            animator = null;
        }
    };

    /**
     * Index requested by the last setCurrentItem call; it is only updated after that call's events
     * have been dispatched.
     */
    public int currentIndex;
    /**
     * Set when a smooth scroll starts and cleared when it ends or is replaced by a new one.
     */
    public ValueAnimator animator;

    public IndicatorAnimator() {
    }

    public IndicatorAnimator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    /**
     * 取出指定位置的数据，位置超出范围时按首个或末个数据的宽度外推
     */
    public static PositionData extrapolatePositionData(List<PositionData> dataList, int index) {
        // For an index in range, the stored entry itself is returned, not a copy.
        if (index >= 0 && index <= dataList.size() - 1) {
            return dataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData baseData;
        int offset;
        // offset counts whole items past the nearest end: with 3 items, index 4 gives 4 - 3 + 1 =
        // 2 steps after the last item and index -1 gives one step before the first. An empty list
        // throws here for any index.
        if (index < 0) {
            offset = index;
            baseData = dataList.get(0);
        } else {
            offset = index - dataList.size() + 1;
            baseData = dataList.get(dataList.size() - 1);
        }
        // Horizontal edges move by offset times the base item's width() and vertical edges are
        // copied; last item left 200, right 300, width() 100 and offset 2 give left 400, right
        // 500.
        result.left = baseData.left + baseData.width() * offset;
        result.top = baseData.top;
        result.right = baseData.right + baseData.width() * offset;
        result.bottom = baseData.bottom;
        result.contentLeft = baseData.contentLeft + baseData.width() * offset;
        result.contentTop = baseData.contentTop;
        result.contentRight = baseData.contentRight + baseData.width() * offset;
        result.contentBottom = baseData.contentBottom;
        return result;
    }

    public void addIndicator(MagicIndicator indicator) {
        this.indicators.add(indicator);
    }

    /**
     * 移动依附到指定位置
     * @param newIndex
     */
    public void scrollToItem(int newIndex) {
        setCurrentItem(newIndex, true);
    }

    public void setCurrentItem(int newIndex, boolean smoothScroll) {
        // Requesting the index already requested dispatches nothing, even while the animation
        // toward it is still running.
        if (currentIndex == newIndex) {
            return;
        }

        if (smoothScroll) {
            // Settling is only reported when no animation is running, so changing the target in
            // mid-animation does not report it twice.
            if (animator == null || !animator.isRunning()) {
                dispatchScrollStateChanged(ScrollState.STATE_SETTLING);
            }
            dispatchPageSelected(newIndex);
            float start = currentIndex;
            if (animator != null) {
                // Starting from the running animation's current value lets the indicator turn from
                // where it is shown instead of jumping back to currentIndex.
                start = (Float) animator.getAnimatedValue();
                animator.cancel();
                animator = null;
            }
            animator = new ValueAnimator();
            animator.setFloatValues(start, newIndex);
            animator.addUpdateListener(updateListener);
            animator.addListener(animatorListener);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            animator.start();
        } else {
            // Immediate switch: select, report currentIndex at offset 0 if an animation is
            // running, report idle, then land exactly on newIndex.
            dispatchPageSelected(newIndex);
            if (animator != null && animator.isRunning()) {
                dispatchPageScrolled(currentIndex, 0.0f, 0);
            }
            dispatchScrollStateChanged(ScrollState.STATE_IDLE);
            dispatchPageScrolled(newIndex, 0.0f, 0);
        }

        // Both paths update currentIndex last, so the smooth path reads the old index as its start
        // value.
        currentIndex = newIndex;
    }

    public final void dispatchScrollStateChanged(int state) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    public final void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public final void dispatchPageSelected(int position) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(position);
        }
    }

    /**
     * Only animations started afterwards use the new duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        // Null restores the default accelerate-decelerate curve.
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
    }
}
