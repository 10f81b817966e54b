/*
 * Records a paragraph's end view under its index in the activity's map and ignores null views. The
 * add-comment listener later looks up this map to show new counts.
 */
package com.solritec.fqyd.ireader

import android.view.View

class ParagraphEndViewSetter(
    private val activity: ReadActivity,
    private val paragraphIndex: Int
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) activity.paragraphEndViewMap.put(paragraphIndex, view)
    }
}
