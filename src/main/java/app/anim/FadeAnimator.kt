/*
 * Builds one 300 ms linear fade that raises a view's alpha from a set start value to fully opaque.
 */
package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator @JvmOverloads constructor(private val fromAlpha: Float = DEFAULT_FROM) : ViewAnimator {

    override fun createAnimators(view: View): Array<Animator> {
        // With the default start of 0, the view goes from invisible to opaque. The animator is not
        // started here.
        val animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    companion object {
        const val DEFAULT_FROM = 0f
    }

}
