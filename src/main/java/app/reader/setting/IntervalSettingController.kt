/*
 * Drives the reader's spacing dialog, which offers three radio choices. On construction it checks
 * the button that matches the stored lineSpacePosition and colours the dialog for the current
 * theme, then wires the listeners. When the user picks a button, it maps that choice to a
 * line-space and paragraph-space pair and a position from 0 to 2. It pushes that pair into the
 * shared text styles from ReaderConfigHolder and saves it in ReaderSettings, then calls the
 * activity's onStyleChanged callback. The close button hands control back to the activity's bottom
 * settings bar.
 */
package app.reader.setting

import android.view.View
import androidx.core.content.ContextCompat
import config.ReaderConfigHolder
import style.ThemedTextStyle
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ColorUtils
import com.solritec.fqts.R
import com.solritec.fqyd.databinding.DialogReadIntervalSettingBinding
import com.solritec.fqyd.ireader.ReadActivity
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.zalratec.core.util.ScreenUtils

class IntervalSettingController(private val activity: ReadActivity, private val binding: DialogReadIntervalSettingBinding){

    /**
     * The saved selection and the theme are applied before any listener is attached, so restoring
     * the checked button does not fire the change handler.
     */
    init {
        initSelection()
        bindListeners()
    }

    fun bindListeners(){
        binding?.let {
            // Closing hides this dialog, shows the bottom settings bar again and makes the two
            // floating icons visible.
            binding.ivClose.setOnClickListener {
                activity.closeIntervalSettingDialog()
                activity.showBottomSetting()
                activity.mViewBinding.ivDiscounts.visibility = View.VISIBLE
                activity.mViewBinding.ivTTSBook.visibility = View.VISIBLE
                ThinkingDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.intervalRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == -1){
                    ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                    return@setOnCheckedChangeListener
                }
                val mRadioButton = group.findViewById<View>(checkedId)
                // When the button is not pressed, the check came from code rather than a touch. In
                // that case the spacing is not re-applied and nothing is written.
                if (!mRadioButton!!.isPressed){
                    ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                    return@setOnCheckedChangeListener
                }
                val bodyStyle = ReaderConfigHolder.getInstance().getTextConfig().getBodyStyle()
                val titleStyle = ReaderConfigHolder.getInstance().getTextConfig().getTitleStyle()
                val paragraphStyle = ReaderConfigHolder.getInstance().getTextConfig().getParagraphStyle()
                // These defaults are kept if checkedId matches none of the three buttons. In that
                // case lineSpacePosition is left unchanged.
                var lineSpace = ReaderSettings.defaultLineSpace
                var paragraphSpace = ReaderSettings.defaultParagraphSpace
                when(checkedId){
                    R.id.readInterval1 -> {
                        lineSpace = ReaderSettings.defaultLineSpaceSmall
                        paragraphSpace = ReaderSettings.defaultParagraphSpaceSmall
                        ReaderSettings.getInstance().lineSpacePosition = 0
                    }
                    R.id.readInterval2 -> {
                        lineSpace = ReaderSettings.defaultLineSpace
                        paragraphSpace = ReaderSettings.defaultParagraphSpace
                        ReaderSettings.getInstance().lineSpacePosition = 1
                    }
                    R.id.readInterval3 -> {
                        lineSpace = ReaderSettings.defaultLineSpaceLarge
                        paragraphSpace = ReaderSettings.defaultParagraphSpaceLarge
                        ReaderSettings.getInstance().lineSpacePosition = 2
                    }
                }
                // apply the chosen spacing to the reader's text styles
                if (bodyStyle is ThemedTextStyle) {
                    // Each style is changed only if it is a ThemedTextStyle. Any other style type
                    // keeps its old spacing, but the new values are still saved below.
                    bodyStyle.setLineSpacing(lineSpace)
                }
                if (titleStyle is ThemedTextStyle) {
                    // Title spacing uses the text size plus 2. With scaledTextSize 18, the title
                    // gets 20 × paragraphSpace dp and paragraphs get 18 × paragraphSpace dp, each
                    // converted to pixels.
                    titleStyle.setSpacing(ScreenUtils.dpToPx(activity,(ReaderSettings.getInstance().scaledTextSize + 2) *paragraphSpace))
                }
                if (paragraphStyle is ThemedTextStyle) {
                    paragraphStyle.setSpacing(ScreenUtils.dpToPx(activity,ReaderSettings.getInstance().scaledTextSize *paragraphSpace))
                }
                // The values are saved only after the styles are updated. The activity callback
                // then reacts to the styles that have already changed.
                ReaderSettings.getInstance().lineSpace = lineSpace
                ReaderSettings.getInstance().paragraphSpace = paragraphSpace
                activity.callback.onStyleChanged()
                // Tracking runs on every exit path of this listener, including the two early
                // returns.
                ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            }
        }
    }

    fun initSelection(){
        binding?.let {
            // A stored position outside 0 to 2 leaves every button unchecked.
            val lintSpacePosition = ReaderSettings.getInstance().lineSpacePosition
            when(lintSpacePosition){
                0->  binding.readInterval1.isChecked = true
                1->  binding.readInterval2.isChecked = true
                2->  binding.readInterval3.isChecked = true
            }
        }
        // The theme is applied on every call, whether or not a button was checked.
        applyTheme()
    }

    /**
     * Recolours the background, close icon and titles from the current ReadTheme, then swaps the
     * three button backgrounds. Calling it again just assigns the same resources.
     */
    fun applyTheme(){
        binding?.let {
            val readTheme = ReaderSettings.getInstance().readTheme
            binding.readIntervalSettingMenu.setBackgroundColor(ColorUtils.getColor(readTheme.getDialogBgColor()))
            binding.ivClose.setColorFilter(ColorUtils.getColor(readTheme.getFontColor()))
            binding.intervalDialogTitle.setTextColor(ColorUtils.getColor(readTheme.getFontColor()))
            binding.intervalTitle.setTextColor(ColorUtils.getColor(readTheme.getFontColor()))
            // BG_0 to BG_7 each get their own a/b/c drawable set, numbered 1 to 8. BG_8 reuses set
            // 5, the same as BG_4, and any other theme keeps the current backgrounds.
            when(readTheme){
                ReadTheme.BG_0 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_1)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_1)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_1)
                }
                ReadTheme.BG_1 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_2)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_2)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_2)
                }
                ReadTheme.BG_2 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_3)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_3)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_3)
                }
                ReadTheme.BG_3 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_4)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_4)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_4)
                }
                ReadTheme.BG_4 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_5)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_5)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_5)
                }
                ReadTheme.BG_5 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_6)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_6)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_6)
                }
                ReadTheme.BG_6 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_7)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_7)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_7)
                }
                ReadTheme.BG_7 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_8)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_8)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_8)
                }
                ReadTheme.BG_8 -> {
                    binding.readInterval1.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_a_5)
                    binding.readInterval2.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_b_5)
                    binding.readInterval3.background = ContextCompat.getDrawable(activity, R.drawable.abc_reader_interval_c_5)
                }
                else ->{}
            }
        }
    }
}
