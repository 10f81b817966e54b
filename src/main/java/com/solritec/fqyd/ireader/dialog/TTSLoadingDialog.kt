/*
 * A progress dialog with a transparent background that ignores outside touches. Its width is
 * `ScreenUtils.n(context)` multiplied by 0.7893333333, and it is centered. `setProgress` writes a
 * percentage into its text view.
 */
package com.solritec.fqyd.ireader.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.solritec.fqyd.R
import com.zalratec.core.util.ScreenUtils

class TTSLoadingDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_ttsloading_dialog)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout((ScreenUtils.n(context) * 0.7893333333).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = window?.attributes.apply { this?.gravity = Gravity.CENTER }
        window?.attributes = attributes

        setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress:Int){
       // `!!` throws if the layout lacks this view. A progress of 42 renders as （42%）.
       with(findViewById<TextView>(R.id.ttsStartProgress)!!) {
           text = "听书功能开启中（${progress}%）"
       }
    }
}
