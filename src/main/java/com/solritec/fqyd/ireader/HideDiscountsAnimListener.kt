/*
 * Sets the discounts image to GONE when the attached animation ends, so it takes no layout space
 * afterwards, and this also happens after a cancel.
 */
package com.solritec.fqyd.ireader

import android.animation.Animator
import android.view.View
import android.animation.AnimatorListenerAdapter
import com.solritec.fqyd.databinding.ActivityReadBinding

class HideDiscountsAnimListener(private val binding: ActivityReadBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        binding.ivDiscounts.visibility = View.GONE
    }
}
