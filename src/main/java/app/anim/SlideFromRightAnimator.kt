/*
 * Builds one 400 ms decelerating animator that slides a view in horizontally, from off the right
 * edge back to its laid-out position.
 */
package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideFromRightAnimator : ViewAnimator {

    override fun createAnimators(view: View): Array<Animator> {
        // The start offset is the root view's width, so the root must already be measured. A width
        // of 0 gives no visible slide.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX", view.rootView.width.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }

}
