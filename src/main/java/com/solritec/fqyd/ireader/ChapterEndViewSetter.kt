/*
 * Receives a view, which may be null, and keeps it as the activity's chapter-end view.
 */
package com.solritec.fqyd.ireader

import android.view.View

class ChapterEndViewSetter(private val activity: ReadActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.chapterEndView = view
    }
}
