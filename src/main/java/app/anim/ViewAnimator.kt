package app.anim

import android.animation.Animator
import android.view.View

/** An entry animation: the animators that bring a view in. */
interface ViewAnimator {
    fun createAnimators(view: View): Array<Animator>
}
