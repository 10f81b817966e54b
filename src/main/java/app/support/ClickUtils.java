/*
 * Helpers for display and click handling: count formatting, timestamp comparison, label styling,
 * and three ways to gate a click listener. All gating state is held in static fields, so
 * debouncing and throttling are shared by every view in the process rather than kept per view.
 * Debounce runs the listener only on the fifth click of a chain whose gaps stay within two
 * seconds. Throttle drops clicks that come too soon after the last accepted one. Each path reports
 * the click to ThinkingData tracking whether or not the listener ran.
 */
package app.support;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.statusbar.StringUtils;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqts.R;
import com.solritec.fqyd.read.ReadApplication;

public class ClickUtils {
    /**
     * Uses the SystemClock.uptimeMillis clock and is shared by throttleClick and
     * throttleClickInterval, so a click accepted through one also blocks the other.
     */
    public static long lastThrottleTime = 0L;
    //两次点击时间间隔
    public static final long DEBOUNCE_WINDOW_MS = 2000L;
    //一定时间内点击次数
    public static final int DEBOUNCE_CLICK_COUNT = 5;

    /**
     * Wall-clock time of the last debounced click, with or without a fire; each click sets it.
     */
    public static long lastDebounceTime = 0;

    public static int debounceCount = 0;

    // 数字转换工具
    public static String formatCount(int count, String defaultText) {
        if (count == 0 && StringUtils.isNotEmpty(defaultText)) {
            return defaultText;
        }
        // Examples: count 0 with a non-empty default returns the default; 0 with an empty default
        // returns "0"; 9999 returns "9999"; 12345 returns "1.2万" through 1.2345 formatted to one
        // decimal.
        return count < 10000 ? String.valueOf(count) :
                String.format("%.1f万", count / 10000f);
    }

    // 时间比较方法
    public static int compareTimestamps(long oneTime, long twoTime) {
        // A 10-digit value is taken as seconds and scaled to milliseconds, so 1700000000 becomes
        // 1700000000000 and can be compared with a 13-digit millisecond value. The result follows
        // Long.compare: negative, zero or positive.
        oneTime = (String.valueOf(oneTime).length() == 10) ? oneTime * 1000 : oneTime;
        twoTime = (String.valueOf(twoTime).length() == 10) ? twoTime * 1000 : twoTime;
        return Long.compare(oneTime, twoTime);
    }

    // 文本样式设置方法
    public static void bindStyledText(TextView textView, String text,int qtype) {
        if (textView == null) return;

        // Empty text or qtype 0 hides the view; qtype 2 or 11 shows it in the main colour; any
        // other qtype shows it in grey with the normal style.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else if (qtype==0) {
            textView.setVisibility(View.GONE);
        } else if (qtype==2||qtype==11) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            textView.setTextColor(ReadApplication.ins().getColor(R.color.color_main));
            textView.setTypeface(Typeface.createFromAsset(ReadApplication.ins().getAssets(), "fonts/jd_zheng_ht_regular.ttf"));
            // This call replaces the asset typeface set just before, so the label ends up in the
            // default bold typeface.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            textView.setTextColor(ReadApplication.ins().getColor(R.color.color_ABAFB0));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 设置防抖点击监听器
     * @param view 目标控件
     * @param listener 点击回调
     */
    public static void setDebouncedClick(final View view, final View.OnClickListener listener) {
        // The registered view goes to the listener, and the view passed to the click callback goes
        // to tracking; here both are the same object.
        view.setOnClickListener(v -> ClickUtils.debounceClick(listener, view, v));
    }

    /**
     * 设置节流点击监听器
     * @param interval 自定义时间间隔
     * @param view 目标控件
     * @param listener 点击回调
     */
    public static void setThrottledClickInterval(final int interval,final View view, final View.OnClickListener listener) {
        view.setOnClickListener(v -> ClickUtils.throttleClickInterval(interval, listener, v));
    }

    /**
     * 设置节流点击监听器
     * @param view 目标控件
     * @param listener 点击回调
     */
    public static void setThrottledClick(final View view, final View.OnClickListener listener) {
        // Uses a fixed 500 ms window that is shared with the other throttled views.
        view.setOnClickListener(v -> ClickUtils.throttleClick(500, listener, v));
    }

    /**
     * 防抖点击处理方法
     * 连续点击达到5次（每次间隔不超过两秒）时，触发点击事件
     * @param customCustomOnClickListener 点击回考的类
     */
    public static void debounceClick(View.OnClickListener customCustomOnClickListener, View view, View view1) {
        long currentTime = System.currentTimeMillis();
        // A gap over 2000 ms starts a new chain at 1. Example: clicks at 0, 1.5, 3, 4.4 and 6 s
        // count 1 to 5, and the fifth fires. The count then resets to 0, so the next click within
        // the window counts 1 and five more are needed.
        if (currentTime - lastDebounceTime > DEBOUNCE_WINDOW_MS) {
            debounceCount = 1;
        } else {
            debounceCount++;
        }
        lastDebounceTime = currentTime;
        if (debounceCount >= DEBOUNCE_CLICK_COUNT) {
            // 重置计数器并触发点击事件
            debounceCount = 0;
            customCustomOnClickListener.onClick(view);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view1);
    }

    /*
    * 记忆节流
    * */
    public static void throttleClick(int delayMillis,View.OnClickListener customCustomOnClickListener, View view) {
        long nowMs = SystemClock.uptimeMillis();
        // Example with 500 ms: a click accepted at 1000 ms causes one at 1300 ms to be dropped and
        // one at 1500 ms to be accepted. Dropped clicks do not update lastThrottleTime, so the
        // window is always measured from the last accepted click.
        if (((nowMs - lastThrottleTime) < delayMillis)) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        lastThrottleTime = nowMs;
        customCustomOnClickListener.onClick(view);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 实时节流
     * @param delayMillis 延时
     * @param customCustomOnClickListener 点击回调类
     */
    public static void throttleClickInterval(int delayMillis,View.OnClickListener customCustomOnClickListener, View view) {
        // Same logic as throttleClick; only the caller-supplied interval differs.
        long nowMs = SystemClock.uptimeMillis();
        if (((nowMs - lastThrottleTime) < delayMillis)) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        lastThrottleTime = nowMs;
        customCustomOnClickListener.onClick(view);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }
}
