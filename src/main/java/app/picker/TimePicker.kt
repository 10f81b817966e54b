/*
 * Shows a date and time picker over an activity's content, using a custom layout whose cancel and
 * OK buttons are wired here, and passes the chosen date string to a callback. Both extension
 * functions lead into showTimePicker, and the fragment version does nothing when the fragment has
 * no activity. The built picker is kept in a shared companion field that the button handlers act
 * on. By default, type enables the first three of six fields.
 */
package app.picker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalratec.pickview.R
import com.zalratec.pickview.builder.TimePickerBuilder
import com.zalratec.pickview.listener.OnTimeSelectListener
import com.zalratec.pickview.view.TimePickerView
import java.util.Calendar
import java.util.Date

class TimePicker {

    companion object {

        /**
         * Runs with the inflated item_time_picker layout and attaches the handlers to the views
         * with ids tv_cancel and tv_ok.
         */
        private fun bindButtons(v: View?) {
            v?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { onCancel(it) }
            v?.findViewById<TextView>(R.id.tv_ok)?.setOnClickListener { onConfirm(it) }
        }

        /**
         * Shared by every call and replaced on each showTimePicker, so the buttons control the
         * latest picker.
         */
        private var picker: TimePickerView? = null

        fun Activity.showTimePickerOnActivity(
            startDate: Calendar? = null,
            endDate: Calendar? = null,
            title: String? = null,
            type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
            listener: ((dateStr: String) -> Unit)? = null
        ) {
            showTimePicker(this, startDate, endDate, title, type, listener)
        }

        fun Fragment.showTimePickerOnFragment(
            startDate: Calendar? = null,
            endDate: Calendar? = null,
            title: String? = null,
            type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
            listener: ((dateStr: String) -> Unit)? = null
        ) {
            activity?.let {
                showTimePicker(it, startDate, endDate, title, type, listener)
            }
        }

        private fun showTimePicker(
            mActivity: Activity,
            startDate: Calendar? = null,
            endDate: Calendar? = null,
            title: String?,
            type: BooleanArray,
            listener: ((dateStr: String) -> Unit)? = null
        ) {
            // The listener is wrapped in TimeSelectListener, which the picker calls with the
            // selected date once returnData runs.
            picker = TimePickerBuilder(
                mActivity,
                TimeSelectListener(listener)
            ).setLayoutRes(
                R.layout.item_time_picker
            ) { v ->
                bindButtons(v)
            }
                .setDecorView(mActivity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .setTextColorCenter(ContextCompat.getColor(mActivity, R.color.pickview_color_252631))
                .setTextColorOut(ContextCompat.getColor(mActivity, R.color.pickview_color_65697E))
                .setDividerColor(ContextCompat.getColor(mActivity, R.color.pickview_color_609B9EB0))
                .setLineSpacingMultiplier(2.0f)
                .setType(type)
                .setTitleText(title)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .build()

            picker?.show()
        }

        /**
         * Passes on only the formatted string and drops the Date and the view.
         */
        private class TimeSelectListener(private val listener: ((dateStr: String) -> Unit)?) :
            OnTimeSelectListener {
            override fun onTimeSelect(dateStr: String, date: Date?, view: View?) {
                listener?.invoke(dateStr)
            }

        }

        /**
         * returnData makes the picker report its current selection through TimeSelectListener. It
         * runs before dismiss, so the selection is read while the picker is still open.
         */
        private fun onConfirm(v: View?) {
            picker?.returnData()
            picker?.dismiss()
        }

        /**
         * Closes without calling returnData, so the listener is not called.
         */
        private fun onCancel(v: View?) {
            picker?.dismiss()
        }
    }
}
