/*
 * FrameLayout with a public touchRatio that defaults to 0; its touch interception simply defers to
 * FrameLayout.
 */
package com.solritec.fqyd.ireader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CustomFrameLayout @JvmOverloads constructor(context: Context,attrs:AttributeSet? = null,defStyleAttr:Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    var touchRatio = 0f
    override fun onInterceptTouchEvent(e: MotionEvent) = super.onInterceptTouchEvent(e)
}
