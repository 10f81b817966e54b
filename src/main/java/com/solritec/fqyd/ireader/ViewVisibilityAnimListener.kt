/*
 * Makes the view visible when its animation starts and sets it to GONE when the animation ends, so
 * the view shows only for the animation's length.
 */
package com.solritec.fqyd.ireader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewVisibilityAnimListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
