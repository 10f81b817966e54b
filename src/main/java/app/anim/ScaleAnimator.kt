/*
 * Builds two matching 300 ms decelerating animators that grow a view's horizontal and vertical
 * scale from a start factor to full size.
 */
package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(private val fromScale: Float = DEFAULT_FROM) : ViewAnimator {

    override fun createAnimators(view: View): Array<Animator> {
        // X and Y share the same start, duration and interpolator, so the view scales evenly. With
        // the default of 0.5 it grows from half size.
        val x = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f)
        x.duration = 300
        x.interpolator = DecelerateInterpolator()
        val y = ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
        y.duration = 300
        y.interpolator = DecelerateInterpolator()
        return arrayOf(x, y)
    }

    companion object {
        const val DEFAULT_FROM = 0.5f
    }

}
