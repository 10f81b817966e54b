/*
 * Builds one 400 ms decelerating animator that moves a view up by its own measured height into its
 * laid-out position.
 */
package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimator : ViewAnimator {

    override fun createAnimators(view: View): Array<Animator> {
        // This uses the view's own measuredHeight, not the root's, so the view must be measured
        // first. A height of 0 gives no movement.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY", view.measuredHeight.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }

}
