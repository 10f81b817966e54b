/*
 * Shows a one-column option picker over an activity's content view and reports the chosen position
 * to a callback. Both extension functions lead into showOptions, and the fragment version does
 * nothing while the fragment has no activity. showOptions builds a new picker on each call with
 * fixed colours and line spacing. It stores the picker in the shared companion field, loads the
 * options and shows it, so each call replaces the picker from the previous one.
 */
package app.picker

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalratec.pickview.R
import com.zalratec.pickview.builder.OptionsPickerBuilder
import com.zalratec.pickview.view.OptionsPickerView

class OptionsPicker {

    companion object {

        /**
         * Holds only the most recently built picker. It is shared by every caller through the
         * companion object and keeps that activity's views reachable until the next call
         * overwrites it.
         */
        private var picker: OptionsPickerView<String>? = null

        fun Activity.showOptionsOnActivity(
            title: String? = null,
            options: List<String>,
            listener: ((Int) -> Unit)? = null
        ) {
            showOptions(this, title, options, listener)
        }

        fun Fragment.showOptionsOnFragment(
            title: String? = null,
            options: List<String>,
            listener: ((Int) -> Unit)? = null
        ) {
            // When the fragment is not attached, activity is null, so nothing is shown and the
            // listener is never called.
            activity?.let {
                showOptions(it, title, options, listener)
            }
        }

        private fun showOptions(
            mActivity: Activity,
            title: String? = null,
            options: List<String>,
            listener: ((Int) -> Unit)? = null
        ) {
            // The builder callback receives three column positions and a view. Only the first is
            // passed on, because setPicker below gets a single list. For options ["A", "B", "C"]
            // with "B" chosen, the listener receives 1.
            picker = OptionsPickerBuilder(mActivity) { options1, options2, option3, v ->
                listener?.invoke(options1)
            }
                .setDecorView(mActivity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .setTextColorCenter(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.pickview_color_0B1013
                    )
                )
                .setTextColorOut(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.pickview_color_545759
                    )
                )
                .setDividerColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.pickview_color_D8D8D8
                    )
                )
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.pickview_color_545759
                    )
                )
                .setCancelColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.pickview_color_545759
                    )
                )
                .setTitleColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.pickview_color_0B1013
                    )
                )
                .setTitleText(if (TextUtils.isEmpty(title)) "" else title)
                .build()

            // setPicker and show run on the picker just built, so they always act on this call's
            // options.
            picker?.setPicker(options)
            picker?.show()
        }
    }
}
