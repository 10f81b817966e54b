/*
 * Forwards each ViewPager page-change callback unchanged to one MagicIndicator, so the indicator
 * receives the pager's own position, offset and scroll-state values.
 */
package magicindicator.helper;

import androidx.viewpager.widget.ViewPager;

import com.aldano.library.widget.magicindicator.MagicIndicator;

/**
 * 包装绑定类
 */
public class ViewPagerBinder {

    /**
     * Adds a listener without removing earlier ones, so binding the same pair twice delivers each
     * event twice.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
