/*
 * A small popup with one comment button, shown at a given position over an anchor view. The show
 * factory creates it, attaches the listener, routes any dismissal to listener.onDismiss, and
 * displays it. Tapping the button calls onSelectionComment and then closes the popup, so onDismiss
 * always follows that callback.
 */
package app.reader.setting

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.solritec.fqts.R

class ReadSelectionPopup(val context: Context) : PopupWindow() {
    var mSelectionListener: SelectionListener? = null
    interface SelectionListener{
        fun onSelectionComment()
        fun onDismiss()
    }

    /**
     * Clicks from any view other than the comment button only dismiss the popup.
     */
    private val onClickListener = View.OnClickListener { v ->
        if (v.id == R.id.btnSegmentComment) {
            mSelectionListener?.onSelectionComment()
        }
        // The popup is dismissed after the callback, so onSelectionComment runs before onDismiss.
        dismiss()
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.read_selection_popup, null, false)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // The popup does not take focus, so the window below keeps input. Touches outside the
        // popup dismiss it.
        isFocusable = false
        contentView.findViewById<TextView>(R.id.btnSegmentComment)!!.setOnClickListener(onClickListener)
    }

    companion object {
        fun show(anchor: View, x: Int, y: Int, listener: SelectionListener?): ReadSelectionPopup {
            val popup = ReadSelectionPopup(anchor.context)
            popup.mSelectionListener = listener
            popup.setOnDismissListener {
                listener?.onDismiss()
            }
            // With NO_GRAVITY, x and y are used as given, measured from the top-left corner.
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
            return popup
        }
    }
}
