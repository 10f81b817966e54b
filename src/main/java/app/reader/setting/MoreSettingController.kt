/*
 * Controls the reader's extra settings dialog: the volume-key page-turn switch and the screen
 * timeout, both saved in ReaderSettings, plus theme colouring. The dialog shows the timeout as a
 * text label. valueToLabel turns the stored milliseconds into that label, and the picker callback
 * turns the chosen label back into milliseconds. labels, valueToLabel and that when block must
 * therefore use identical strings. After a new timeout is saved, activity.setBrightnessTime is
 * called to apply it.
 */
package app.reader.setting

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ColorUtils
import com.solritec.fqts.R
import com.solritec.fqyd.databinding.DialogReadMoreSettingBinding
import com.solritec.fqyd.ireader.ReadActivity
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.zalratec.pickview.builder.OptionsPickerBuilder

class MoreSettingController(private val activity: ReadActivity, private val binding: DialogReadMoreSettingBinding) {
    /**
     * The list order sets the picker rows, and the row index is what the picker reports back.
     * There are six entries, one for each key in valueToLabel.
     */
    var labels: ArrayList<String> = arrayListOf("跟随系统", "常亮", "5分钟", "15分钟", "30分钟", "60分钟")
    /**
     * Keys are stored timeout values in milliseconds. 0 and Int.MAX_VALUE are special values, and
     * the rest are minutes × 60 × 1000, for example 15 minutes = 900000.
     */
    var valueToLabel= HashMap<Int,String>().apply {
        put(0,"跟随系统")
        put(Int.MAX_VALUE,"常亮")
        put(5*60*1000,"5分钟")
        put(15*60*1000,"15分钟")
        put(30*60*1000,"30分钟")
        put(60*60*1000,"60分钟")
    }

    init {
        initTheme()
        bindListeners()
    }


    fun bindListeners(){
        binding?.let {
            // Closing hides this dialog, shows the bottom settings bar again and makes the two
            // floating icons visible.
            binding.ivClose.setOnClickListener {
                activity.closeMoreSettingDialog()
                activity.showBottomSetting()
                activity.mViewBinding.ivDiscounts.visibility = View.VISIBLE
                activity.mViewBinding.ivTTSBook.visibility = View.VISIBLE
                ThinkingDataAutoTrackHelper.trackViewOnClick(it)
            }

            // The saved state is set before the listener is attached, so the initial setChecked
            // does not write the setting back.
            binding.btVolumeButton.isChecked = ReaderSettings.getInstance().isVolumeTurnPage
            binding.btVolumeButton.setOnCheckedChangeListener { v, isCheck ->
                ReaderSettings.getInstance().isVolumeTurnPage = isCheck
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            // A stored value that is not a key in the map gives null, which shows an empty label.
            binding.lockScreenTimeValue.text = valueToLabel[ReaderSettings.getInstance().screenBrightnessTime]
            binding.lockScreenTimeCon.setOnClickListener {
                // Finds the row of the displayed label with a linear scan. An empty label or no
                // match opens the picker on the first row.
                var selectIndex = 0
                if (!binding.lockScreenTimeValue.text.toString().isNullOrEmpty()){
                    for (index in labels.indices){
                        val item = labels[index]
                        if (item == binding.lockScreenTimeValue.text.toString()){
                            selectIndex = index
                        }
                    }
                }
                // The callback receives the chosen label, shows it, and maps it back to
                // milliseconds. A label missing from the when branches changes the text but not
                // the saved value.
                showTimePicker(activity,selectIndex,labels){
                    binding.lockScreenTimeValue.text = it
                    when(it){
                        "跟随系统" -> {
                            ReaderSettings.getInstance().screenBrightnessTime = 0
                        }
                        "常亮" -> {
                            ReaderSettings.getInstance().screenBrightnessTime = Int.MAX_VALUE
                        }
                        "5分钟" -> {
                            ReaderSettings.getInstance().screenBrightnessTime = 5*60*1000
                        }
                        "15分钟" -> {
                            ReaderSettings.getInstance().screenBrightnessTime = 15*60*1000
                        }
                        "30分钟" -> {
                            ReaderSettings.getInstance().screenBrightnessTime = 30*60*1000
                        }
                        "60分钟" -> {
                            ReaderSettings.getInstance().screenBrightnessTime = 60*60*1000
                        }
                    }
                    // Called after every pick, so the activity applies whatever value is now
                    // saved.
                    activity.setBrightnessTime()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    fun initTheme(){
        applyTheme()

    }

    /**
     * Colours the icons, titles, divider line and value text with the theme's font colour and the
     * panel with its dialog colour. It then picks the switch's track drawable.
     */
    fun applyTheme(){
        binding?.let {
            val readTheme = ReaderSettings.getInstance().readTheme
            binding.ivClose.setColorFilter(ColorUtils.getColor(readTheme.getFontColor()))
            binding.ivArrow.setColorFilter(ColorUtils.getColor(readTheme.getFontColor()))
            binding.moreDialogTitle.setTextColor(ColorUtils.getColor(readTheme.getFontColor()))
            binding.readMoreSettingMenu.setBackgroundColor(ColorUtils.getColor(readTheme.getDialogBgColor()))

            binding.volumeButtonPageTitle.setTextColor(ColorUtils.getColor(readTheme.getFontColor()))
            binding.lockScreenTimeTitle.setTextColor(ColorUtils.getColor(readTheme.getFontColor()))

            binding.line1.setBackgroundColor(ColorUtils.getColor(readTheme.getFontColor()))
            binding.lockScreenTimeValue.setTextColor(ColorUtils.getColor(readTheme.getFontColor()))
            when(readTheme){
                // BG_0 to BG_7 map to drawables 1 to 8. BG_8 reuses drawable 5, the same as BG_4,
                // and other themes keep the current drawable.
                ReadTheme.BG_0 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_1)
                ReadTheme.BG_1 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_2)
                ReadTheme.BG_2 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_3)
                ReadTheme.BG_3 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_4)
                ReadTheme.BG_4 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_5)
                ReadTheme.BG_5 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_6)
                ReadTheme.BG_6 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_7)
                ReadTheme.BG_7 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_8)
                ReadTheme.BG_8 -> binding.btVolumeButton.setBackDrawableRes(R.drawable.ios_back_drawable_5)
                else -> {}
            }
        }
    }

    /**
     * Shows a single-column options picker themed from the current ReadTheme, opened on
     * selectOptions. It reports the chosen row back as its label string.
     */
    fun showTimePicker(contexts: Context, selectOptions: Int, labels: ArrayList<String>, onTimeSelectListener: ((str: String) -> Unit)){
        val readTheme = ReaderSettings.getInstance().readTheme
        // picker styled with the current theme's colours
        val pvTime = OptionsPickerBuilder(contexts) { arrayOf, p1, p2, v ->
            onTimeSelectListener.invoke(labels[arrayOf])
        }
                .setCancelText("取消")
                .setLineSpacingMultiplier(2f)
                .setSubmitText("确定")
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(contexts, readTheme.getFontColor()))
                .setTextColorOut(ColorUtils.setAlphaComponent(ContextCompat.getColor(contexts, readTheme.getFontColor()),127))
                .setDividerColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(contexts, readTheme.getFontColor()),25))
                .setBgColor(ContextCompat.getColor(contexts, readTheme.getDialogBgColor()))
                .setCancelColor(ContextCompat.getColor(contexts, readTheme.getFontColor()))
                .setSubmitColor(ContextCompat.getColor(contexts, readTheme.getFontColor()))
                .setOutSideCancelable(true)
                .build<String>()
        pvTime.setSelectOptions(selectOptions)
        pvTime.setPicker(labels, null, null)
        val rvTopBar = pvTime.findViewById(R.id.rv_topbar)
        // The top bar gets the dialog colour resource as its background so that it matches the
        // rest of the picker.
        rvTopBar.setBackgroundResource(readTheme.getDialogBgColor())
        pvTime.show()
    }
}
