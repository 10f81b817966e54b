/*
 * FrameLayout for ad content that stops its ancestors from intercepting touches that pass through
 * it.
 */
package com.solritec.fqyd.ireader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 广告容器父布局
 */
class AdCustomFrameLayout @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int=0): FrameLayout(context,attrs,defStyleAttr) {
    /**
     * The request is sent before super on every event, including ACTION_DOWN, because a ViewGroup
     * clears this flag when a gesture begins.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 禁止父布局拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
