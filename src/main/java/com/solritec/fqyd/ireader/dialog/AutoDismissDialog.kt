/*
 * Shows a title-less dialog with a fixed layout in a transparent, content-sized window centered on
 * screen; all setup happens at construction, and setMessage later replaces its text.
 */
package com.solritec.fqyd.ireader.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.solritec.fqyd.R

class AutoDismissDialog(context: Context) : Dialog(context) {

    init {
        // Must run before setContentView, as Android rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_auto_dismiss)
        window?.setBackgroundDrawableResource(android.R.color.transparent)  // 设置窗口背景透明

        // 设置窗口大小和位置
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,  // 宽度
            WindowManager.LayoutParams.WRAP_CONTENT   // 高度
        )
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER  // 设置窗口居中显示
        window?.attributes = attributes
    }

    fun setMessage(message: String) {
        findViewById<TextView>(R.id.messageTextView)!!.text = message
    }
}
