/*
 * Adds throttled click listeners to views, with one last-click time shared by every view that uses
 * them.
 */
package app.support

import android.os.SystemClock
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper

/** 上次响应点击的时间 */
@JvmField
var lastClickTime: Long = 0L

/**
 * 防重复点击：距上次响应不足 [interval] 毫秒的点击被忽略
 */
fun View.setOnSingleClickListener(interval: Long = 500L, clickListener: (View) -> Unit) {
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Because the time is shared, a click on one view blocks the others too. With 500 ms,
        // clicks at 1000 and 1300 give one call, and tracking still runs for both.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            clickListener(view)
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/** The same guarded click listener, with the default interval. */
fun View.setThrottledClickListener(clickListener: (View) -> Unit) = setOnSingleClickListener(clickListener = clickListener)
