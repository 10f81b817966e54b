/*
 * Drives the reader's bottom settings panel: brightness, font size, background theme, page-turn
 * animation and entry points to the font, background, interval and more-settings dialogs.
 * Construction runs three steps in order: the views are filled from ReaderSettings, listeners are
 * attached, and the background list is requested from the server. Every control writes its value
 * to the ReaderSettings singleton and then pushes it either to readerView or to the shared
 * ReaderConfigHolder text styles. Theme changes all funnel through applyTheme, which stores
 * pageStyle and then recolors this panel and any sub-panels opened so far.
 */
package app.reader.setting

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import api.ReaderApi
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import app.statusbar.StringUtils
import app.support.BrightnessUtils
import app.support.ToastUtils2
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.flyco.tablayout.listener.OnTabSelectListener
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.solritec.fqts.R
import com.solritec.fqyd.databinding.DialogReadSettingBinding
import com.solritec.fqyd.ireader.ReadActivity
import com.solritec.fqyd.ireader.bookBean.SelectBackgroundListBean
import com.solritec.fqyd.ireader.dialog.ReadSelectBackgroundDialog
import com.solritec.fqyd.ireader.dialog.ReadSelectFontDialog
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.ireader.widget.ReadController
import com.zalratec.core.util.ScreenUtils
import com.zalratec.core.view.IReaderView
import config.ReaderConfigHolder
import style.ThemedTextStyle

/**
 * Binds the reader settings panel to ReaderSettings. Each control writes its setting back and
 * pushes the change to readerView or to the shared ReaderConfigHolder text styles.
 */
class ReadSettingPanel(
        private val activity: ReadActivity,
        private val readerView: IReaderView,
        private val callback: ReadController.ReadListener,
        dataBindingView: DialogReadSettingBinding
) {
    private val binding: DialogReadSettingBinding = dataBindingView
    /**
     * Theme most recently picked by the radio group or reported by the background dialog; only
     * passed on to applyThemeAndNightMode, never read back for display.
     */
    private var theme: ReadTheme? = null
    /**
     * Stays null until the interval dialog is opened; applyTheme uses ?. so theme changes before
     * then skip it.
     */
    private var intervalPanel: IntervalSettingController? = null
    private var morePanel: MoreSettingController? = null
    /**
     * Invoked after a page-animation tab is selected and the new style has been applied and
     * stored.
     */
    var pageChangeCallback: (() -> Unit)? = null

    /**
     * Cached ReaderSettings.getInstance() result; the brightness listeners call getInstance()
     * directly instead of using this field.
     */
    private val settingManager = ReaderSettings.getInstance()
    /**
     * Empty until loadBackgroundList succeeds, so a readerBg4/readerBg5 tap before the response
     * arrives starts no download but still picks BG_5/BG_8.
     */
    private var backgroundList: ArrayList<SelectBackgroundListBean> = arrayListOf()

    /**
     * Tab titles whose index order must match the position-to-AnimationStyle mapping in
     * onTabSelect and in syncViewsWithSettings (0 Simulation, 1 CoverHorizontal, 2 SlidePager, 3
     * NoneAnimation).
     */
    private val pageModeNames = arrayOf("仿真", "覆盖", "滑动", "无")

    /**
     * Created on first access, which happens in setupListeners; the same instance is later shown
     * by openBackgroundSelect, so the callbacks set here stay attached.
     */
    val backgroundDialog by lazy { ReadSelectBackgroundDialog.newInstance() }

    /**
     * Views are synced before listeners exist, so setting the seek bar progress and the
     * auto-brightness check here does not write brightness back or call setAutoBrightness.
     */
    init {
        initView()
        setupListeners()
        loadBackgroundList()
    }

    fun initView() {
        syncViewsWithSettings()
    }

    /**
     * Calling this again replaces every listener; there is no removal step.
     */
    fun setupListeners() {
        binding.defaultFont.setOnClickListener { openFontSelect(it) }
        binding.bgMore.setOnClickListener { openBackgroundSelect(it) }

        // fromUser is not checked, so programmatic progress changes take this path as well as
        // drags.
        binding.readSettingSbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val newProgress = seekBar.progress
                BrightnessUtils.setBrightness(activity, newProgress)
                ReaderSettings.getInstance().setBrightness(newProgress)
                // Any move turns auto brightness off; unchecking systemBrightness fires its own
                // listener, which applies the seek bar level a second time with isChecked false.
                ReaderSettings.getInstance().isBrightnessAuto = false
                binding.systemBrightness.isChecked = false
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Tracking runs once per drag, on release, rather than on every progress step.
                ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar, "")
            }
        })

        binding.systemBrightness.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The flag is stored first, then the window brightness follows: auto mode, or the
                // seek bar's current level when auto is turned off.
                ReaderSettings.getInstance().isBrightnessAuto = isChecked
                if (isChecked) {
                    BrightnessUtils.setAutoBrightness(activity)
                } else {
                    val progress = binding.readSettingSbBrightness.progress
                    BrightnessUtils.setBrightness(activity, progress)
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        })

        // Size moves in steps of 2 and a result below 15 is rejected, e.g. 17 becomes 15, but 15
        // would give 13 and stops here with only the tracking call.
        binding.fontSizeMinus.setOnClickListener {
            val size = settingManager.textSize - 2
            if (size < 15) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            binding.fontSize.text = size.toString()
            // The setting is written before applyFontSpacing because that method reads
            // scaledTextSize back from settingManager.
            settingManager.textSize = size
            applyFontSpacing(activity)
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Upper bound mirrors the minus button: 37 becomes 39, while 39 would give 41 and is
        // rejected.
        binding.fontSizePlus.setOnClickListener {
            val size = settingManager.textSize + 2
            if (size > 39) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            binding.fontSize.text = size.toString()
            settingManager.textSize = size
            applyFontSpacing(activity)
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.readerBg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) {
                ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                return@setOnCheckedChangeListener
            }
            // Only react to checks made by the user
            if (group.findViewById<View>(checkedId)?.isPressed != true) {
                // Programmatic selections (syncThemeCheck's check() and the isChecked writes in
                // syncViewsWithSettings and onBackgroundSelectedListener) stop here and do not
                // re-enter applyTheme.
                ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId)
                return@setOnCheckedChangeListener
            }
            // Remember the current theme so the selection can be restored later
            settingManager.lastReadTheme = settingManager.pageStyle
            // For the three color themes, any pending activity.backgroundRunnable is removed from
            // the main handler so it cannot run after a color theme is chosen.
            theme = when (checkedId) {
                R.id.readerBg1 -> {
                    activity.backgroundRunnable?.let { ThreadUtils.getMainHandler().removeCallbacks(it) }
                    ReadTheme.BG_0
                }
                R.id.readerBg2 -> {
                    activity.backgroundRunnable?.let { ThreadUtils.getMainHandler().removeCallbacks(it) }
                    ReadTheme.BG_1
                }
                R.id.readerBg3 -> {
                    activity.backgroundRunnable?.let { ThreadUtils.getMainHandler().removeCallbacks(it) }
                    ReadTheme.BG_2
                }
                R.id.readerBg4 -> {
                    // map is used only for its side effects and its result is dropped: each entry
                    // whose main_color parses to the same int as BG_5's resolved fontColor is
                    // handed to the dialog to download; entries with a null main_color are
                    // skipped.
                    backgroundList.map { bean ->
                        val colorValue = bean.main_color?.let { colorHex ->
                            val color0 = ColorUtils.string2Int(colorHex)
                            if (color0 == ColorUtils.getColor(ReadTheme.BG_5.fontColor)) {
                                backgroundDialog?.checkPermissionAndDownload(activity, bean.imgs, bean.id, color0)
                            }
                            color0
                        }
                        colorValue
                    }
                    ReadTheme.BG_5
                }
                R.id.readerBg5 -> {
                    // Same as readerBg4, but matched against BG_8.
                    backgroundList.map { bean ->
                        val colorValue = bean.main_color?.let { colorHex ->
                            val color8 = ColorUtils.string2Int(colorHex)
                            if (color8 == ColorUtils.getColor(ReadTheme.BG_8.fontColor)) {
                                backgroundDialog?.checkPermissionAndDownload(activity, bean.imgs, bean.id, color8)
                            }
                            color8
                        }
                        colorValue
                    }
                    ReadTheme.BG_8
                }
                else -> ReadTheme.BG_0
            }
            // Only BG_0 to BG_2 are applied at once; for BG_5 and BG_8 the value is only stored in
            // theme, and applyTheme for them runs from onBackgroundSelectedListener, although
            // lastReadTheme was already overwritten above.
            when (theme) {
                ReadTheme.BG_0, ReadTheme.BG_1, ReadTheme.BG_2 -> {
                    applyThemeAndNightMode(theme)
                }
                else -> {}
            }
            ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        // Colors other than the BG_5 and BG_8 font colors are ignored. Setting isChecked here does
        // not press the button, so the radio listener returns early and the theme is applied only
        // once, below; the getReadConfig() result is not used.
        backgroundDialog?.onBackgroundSelectedListener = { context, color ->
            if (color == ColorUtils.getColor(ReadTheme.BG_5.fontColor)) {
                binding.readerBg4.isChecked = true
                (context as? ReadActivity)?.getReadConfig()
                theme = ReadTheme.BG_5
                applyThemeAndNightMode(theme)
            } else if (color == ColorUtils.getColor(ReadTheme.BG_8.fontColor)) {
                binding.readerBg5.isChecked = true
                (context as? ReadActivity)?.getReadConfig()
                theme = ReadTheme.BG_8
                applyThemeAndNightMode(theme)
            }
        }

        // Clearing first sends -1 to the radio listener; syncThemeCheck then re-checks the button
        // for lastReadTheme, which the unpressed check also ignores, so only the radio state
        // changes and pageStyle is left as it was.
        backgroundDialog?.errorCallback = {
            binding.readerBg.clearCheck()
            syncThemeCheck()
        }

        // Leaves no button checked and recolors the panel from the current pageStyle; the reader
        // background itself is not changed here.
        backgroundDialog?.localBackgroundCallback = {
            binding.readerBg.clearCheck()
            applyThemeColors()
        }

        // Positions outside 0 to 3 fall back to Simulation; the view is updated before the setting
        // is stored and the callback fires.
        binding.pageModeTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val style = when (position) {
                    0 -> IReaderView.AnimationStyle.Simulation
                    1 -> IReaderView.AnimationStyle.CoverHorizontal
                    2 -> IReaderView.AnimationStyle.SlidePager
                    3 -> IReaderView.AnimationStyle.NoneAnimation
                    else -> IReaderView.AnimationStyle.Simulation
                }
                readerView.setAnimationStyle(style)
                settingManager.animationStyle = style
                pageChangeCallback?.invoke()
            }
            override fun onTabReselect(position: Int) {}
        })

        // This button only records a tracking event here.
        binding.autoReadBt.setOnClickListener { ThinkingDataAutoTrackHelper.trackViewOnClick(it) }

        binding.intervalSettingBt.setOnClickListener { openIntervalSetting(it) }
        binding.moreSettingBt.setOnClickListener { openMoreSetting(it) }
    }

    /**
     * A new IntervalSettingController is built each time the dialog opens and replaces the
     * previous one, so applyTheme reaches only the latest instance.
     */
    private fun openIntervalSetting(view: View) {
        activity.closeBottomSetting()
        activity.showIntervalSettingDialog()
        activity.mViewBinding.ivDiscounts.visibility = View.GONE
        activity.mViewBinding.ivTTSBook.visibility = View.GONE
        intervalPanel = IntervalSettingController(activity, activity.mViewBinding.intervalSettingDialog)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same sequence as openIntervalSetting, for the more-settings dialog and
     * MoreSettingController.
     */
    private fun openMoreSetting(view: View) {
        activity.closeBottomSetting()
        activity.showMoreSettingDialog()
        activity.mViewBinding.ivDiscounts.visibility = View.GONE
        activity.mViewBinding.ivTTSBook.visibility = View.GONE
        morePanel = MoreSettingController(activity, activity.mViewBinding.moreSettingDialog)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The bottom panel is closed before the font dialog is shown.
     */
    private fun openFontSelect(view: View) {
        activity.closeBottomSetting()
        ReadSelectFontDialog.showDialog(activity.supportFragmentManager)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Passes the lazily created backgroundDialog rather than a fresh instance, so the callbacks
     * wired in setupListeners are the ones that fire.
     */
    private fun openBackgroundSelect(view: View) {
        activity.closeBottomSetting()
        ReadSelectBackgroundDialog.show(activity.supportFragmentManager, backgroundDialog)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Shows the fixed system-font label when the activity's typeface is Typeface.DEFAULT or the
     * configured title is null or empty; for example, a non-empty title paired with
     * Typeface.DEFAULT still shows the fallback label.
     */
    fun bindDefaultFontName() {
        val title = activity.serviceConfigBean?.font?.title
        val nameView = binding.defaultFont
        val typeface = activity.mTypeface
        val showTitle = if (typeface == Typeface.DEFAULT || title.isNullOrEmpty()) {
            "系统字体"
        } else {
            title
        }
        nameView.setText(showTitle)
    }

    /**
     * A pageStyle outside the five panel themes leaves every background button unchecked.
     */
    fun syncViewsWithSettings() {
        bindDefaultFontName()
        binding.readSettingSbBrightness.progress = settingManager.getBrightness(activity)
        val auto = ReaderSettings.getInstance().isBrightnessAuto
        binding.systemBrightness.isChecked = auto
        binding.fontSize.text = settingManager.textSize.toString()
        when (settingManager.pageStyle) {
            ReadTheme.BG_0 -> binding.readerBg1.isChecked = true
            ReadTheme.BG_1 -> binding.readerBg2.isChecked = true
            ReadTheme.BG_2 -> binding.readerBg3.isChecked = true
            ReadTheme.BG_5 -> binding.readerBg4.isChecked = true
            ReadTheme.BG_8 -> binding.readerBg5.isChecked = true
            else -> {
                binding.readerBg1.isChecked = false
                binding.readerBg2.isChecked = false
                binding.readerBg3.isChecked = false
                binding.readerBg4.isChecked = false
                binding.readerBg5.isChecked = false
            }
        }
        // Tab data must be set before currentTab so that indices 0 to 3 exist; an animation style
        // outside the four leaves the current tab as it was.
        binding.pageModeTabLayout.setTabData(pageModeNames)
        when (settingManager.animationStyle) {
            IReaderView.AnimationStyle.Simulation -> binding.pageModeTabLayout.currentTab = 0
            IReaderView.AnimationStyle.CoverHorizontal -> binding.pageModeTabLayout.currentTab = 1
            IReaderView.AnimationStyle.SlidePager -> binding.pageModeTabLayout.currentTab = 2
            IReaderView.AnimationStyle.NoneAnimation -> binding.pageModeTabLayout.currentTab = 3
            else -> {}
        }
    }

    /**
     * Fires the radio listener with checkedId -1, which returns after tracking.
     */
    fun clearBackgroundCheck() {
        binding.readerBg.clearCheck()
    }

    /**
     * Restores the button for lastReadTheme, not pageStyle; any other theme leaves the group as it
     * is.
     */
    fun syncThemeCheck() {
        when (settingManager.lastReadTheme) {
            ReadTheme.BG_0 -> binding.readerBg.check(R.id.readerBg1)
            ReadTheme.BG_1 -> binding.readerBg.check(R.id.readerBg2)
            ReadTheme.BG_2 -> binding.readerBg.check(R.id.readerBg3)
            ReadTheme.BG_5 -> binding.readerBg.check(R.id.readerBg4)
            ReadTheme.BG_8 -> binding.readerBg.check(R.id.readerBg5)
            else -> {}
        }
    }

    /**
     * The request is asynchronous. The list is replaced only when code is 200, the body is
     * non-empty and the parsed list is non-empty; every other outcome shows a toast and keeps the
     * previous list.
     */
    fun loadBackgroundList() {
        ReaderApi.getInstance().fetchBackgroundList(object : JsonResponseCallback() {
            override fun onResult(result: String?, code: Int, message: String?, id: Int, isCache: Boolean): Boolean {
                if (200 == code && StringUtils.isNotEmpty(result)) {
                    val list = JsonParser.parseList(result, SelectBackgroundListBean::class.java)
                    if (list != null && list.isNotEmpty()) {
                        backgroundList = list
                    } else {
                        ToastUtils2.showToast("暂时没有获取到背景。")
                    }
                } else {
                    ToastUtils2.showToast(message)
                }
                // isCache is not examined, so a cached response and a later fresh one can each
                // replace backgroundList in turn.
                return false
            }
        })
    }

    /**
     * A null theme returns before any state changes. Text colors and the optional typeface go only
     * to styles that are ThemedTextStyle; the selection line and both cursor drawables are set for
     * every theme.
     */
    fun applyTheme(ctx: Context, theme: ReadTheme?, typeface: Typeface? = null, bitmapDrawable: Drawable? = null) {
        if (theme == null) return
        val textShowStyle = ReaderConfigHolder.getInstance().config.textShowStyle
        val titleStyle = ReaderConfigHolder.getInstance().config.titleStyle
        val subTitleStyle = ReaderConfigHolder.getInstance().config.subTitleStyle
        val rectStyle = ReaderConfigHolder.getInstance().config.rectStyle
        val readTipsStyle = ReaderConfigHolder.getInstance().config.readTipsStyle
        val commentTextStyle = ReaderConfigHolder.getInstance().config.commentTextStyle
        val selectedLineStyle = ReaderConfigHolder.getInstance().config.selectedLineStyle
        val startCursorStyle = ReaderConfigHolder.getInstance().config.startCursorStyle
        val endCursorStyle = ReaderConfigHolder.getInstance().config.endCursorStyle
        if (textShowStyle is ThemedTextStyle) {
            textShowStyle.setTextColor(ContextCompat.getColor(ctx, theme.fontColor))
            typeface?.let { textShowStyle.setTypeface(it) }
        }
        if (subTitleStyle is ThemedTextStyle) {
            subTitleStyle.setTextColor(ContextCompat.getColor(ctx, theme.fontColor))
            typeface?.let { subTitleStyle.setTypeface(it) }
        }
        if (titleStyle is ThemedTextStyle) {
            titleStyle.setTextColor(ContextCompat.getColor(ctx, theme.fontColor))
            typeface?.let { titleStyle.setTypeface(it) }
        }
        if (rectStyle is ThemedTextStyle) {
            rectStyle.setTextColor(ContextCompat.getColor(ctx, theme.fontColor))
            typeface?.let { rectStyle.setTypeface(it) }
        }
        if (readTipsStyle is ThemedTextStyle) {
            readTipsStyle.setTextColor(ContextCompat.getColor(ctx, theme.fontColor))
            typeface?.let { readTipsStyle.setTypeface(it) }
        }
        if (commentTextStyle is ThemedTextStyle) {
            commentTextStyle.setTextColor(ContextCompat.getColor(ctx, theme.fontColor))
            typeface?.let { commentTextStyle.setTypeface(it) }
        }
        selectedLineStyle.setColor(ContextCompat.getColor(ctx, theme.selectedLineColor))
        startCursorStyle.setDrawable(ContextCompat.getDrawable(ctx, theme.startCursorDrawable))
        endCursorStyle.setDrawable(ContextCompat.getDrawable(ctx, theme.endCursorDrawable))
        when (theme) {
            // Image themes take bitmapDrawable when one is given; without one the image already
            // shown stays. The other themes build a ColorDrawable from bgColor.
            ReadTheme.BG_5, ReadTheme.BG_6, ReadTheme.BG_7, ReadTheme.BG_8 -> {
                bitmapDrawable?.let { readerView.setReaderBackground(it) }
            }
            else -> {
                readerView.setReaderBackground(ColorDrawable(ContextCompat.getColor(ctx, theme.bgColor)))
            }
        }
        // pageStyle must be stored before applyThemeColors, which picks its resources by reading
        // pageStyle back.
        settingManager.pageStyle = theme
        applyThemeColors()
        intervalPanel?.applyTheme()
        morePanel?.applyTheme()
    }

    /**
     * When theme is null, applyTheme returns early and the activity receives the unchanged
     * previous pageStyle.
     */
    fun applyThemeAndNightMode(theme: ReadTheme?) {
        applyTheme(activity, theme)
        activity.nightOrDayMode(settingManager.pageStyle)
    }

    /**
     * Maps each pageStyle to one resource set; BG_8 has its own colors and seek bar art but reuses
     * the checkbox, arrow and auto-read icons of set 5, and themes outside BG_0 to BG_8 leave the
     * panel colors unchanged.
     */
    fun applyThemeColors() {
        when (settingManager.pageStyle) {
            ReadTheme.BG_0 -> {
                applyColorResources(R.color.nb_read_dialog_bg_1, R.color.nb_read_font_1, R.color.nb_read_font_1_0D, R.drawable.checkbox_select_bg1, R.drawable.seekbar_thumb_1, R.drawable.seekbar_bg_1, R.drawable.icon_read_arrow_right_1, R.drawable.icon_read_auto_1)
            }
            ReadTheme.BG_1 -> {
                applyColorResources(R.color.nb_read_dialog_bg_2, R.color.nb_read_font_2, R.color.nb_read_font_2_0D, R.drawable.checkbox_select_bg2, R.drawable.seekbar_thumb_2, R.drawable.seekbar_bg_2, R.drawable.icon_read_arrow_right_2, R.drawable.icon_read_auto_2)
            }
            ReadTheme.BG_2 -> {
                applyColorResources(R.color.nb_read_dialog_bg_3, R.color.nb_read_font_3, R.color.nb_read_font_3_0D, R.drawable.checkbox_select_bg3, R.drawable.seekbar_thumb_3, R.drawable.seekbar_bg_3, R.drawable.icon_read_arrow_right_3, R.drawable.icon_read_auto_3)
            }
            ReadTheme.BG_3 -> {
                applyColorResources(R.color.nb_read_dialog_bg_4, R.color.nb_read_font_4, R.color.nb_read_font_4_0D, R.drawable.checkbox_select_bg4, R.drawable.seekbar_thumb_4, R.drawable.seekbar_bg_4, R.drawable.icon_read_arrow_right_4, R.drawable.icon_read_auto_4)
            }
            ReadTheme.BG_4 -> {
                applyColorResources(R.color.nb_read_dialog_bg_5, R.color.nb_read_font_5, R.color.nb_read_font_5_0D, R.drawable.checkbox_select_bg5, R.drawable.seekbar_thumb_5, R.drawable.seekbar_bg_5, R.drawable.icon_read_arrow_right_5, R.drawable.icon_read_auto_5)
            }
            ReadTheme.BG_5 -> {
                applyColorResources(R.color.nb_read_dialog_bg_6, R.color.nb_read_font_6, R.color.nb_read_font_6_0D, R.drawable.checkbox_select_bg6, R.drawable.seekbar_thumb_6, R.drawable.seekbar_bg_6, R.drawable.icon_read_arrow_right_6, R.drawable.icon_read_auto_6)
            }
            ReadTheme.BG_6 -> {
                applyColorResources(R.color.nb_read_dialog_bg_7, R.color.nb_read_font_7, R.color.nb_read_font_7_0D, R.drawable.checkbox_select_bg7, R.drawable.seekbar_thumb_7, R.drawable.seekbar_bg_7, R.drawable.icon_read_arrow_right_7, R.drawable.icon_read_auto_7)
            }
            ReadTheme.BG_7 -> {
                applyColorResources(R.color.nb_read_dialog_bg_8, R.color.nb_read_font_8, R.color.nb_read_font_8_0D, R.drawable.checkbox_select_bg8, R.drawable.seekbar_thumb_8, R.drawable.seekbar_bg_8, R.drawable.icon_read_arrow_right_8, R.drawable.icon_read_auto_8)
            }
            ReadTheme.BG_8 -> {
                applyColorResources(R.color.nb_read_dialog_bg_9, R.color.nb_read_font_9, R.color.nb_read_font_9_0D, R.drawable.checkbox_select_bg5, R.drawable.seekbar_thumb_9, R.drawable.seekbar_bg_9, R.drawable.icon_read_arrow_right_5, R.drawable.icon_read_auto_5)
            }
            else -> {}
        }
    }

    /**
     * bgColorRes colors the menu background and the tab indicator, btnBgColorRes the button and
     * row backgrounds, and fontColorRes all text, dividers and the tab strip tint.
     */
    fun applyColorResources(
            bgColorRes: Int,
            fontColorRes: Int,
            btnBgColorRes: Int,
            brightnessIconRes: Int,
            thumbRes: Int,
            progressRes: Int,
            arrowRes: Int,
            autoReadIconRes: Int
    ) {
        val bind = binding
        bind.readSettingLlMenu.setBackgroundColor(ContextCompat.getColor(activity, bgColorRes))
        bind.titleBrightness.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        val thumbDrawable = activity.resources.getDrawable(thumbRes)
        bind.readSettingSbBrightness.thumb = thumbDrawable
        // Thumb offset is reset to 5dp every time the thumb drawable is replaced.
        bind.readSettingSbBrightness.setThumbOffset(SizeUtils.dp2px(5.0f))
        val progressDrawable = activity.resources.getDrawable(progressRes)
        // Keep the old bounds so the new progress drawable is laid out the same way
        val bounds = bind.readSettingSbBrightness.progressDrawable.bounds
        bind.readSettingSbBrightness.progressDrawable = progressDrawable
        bind.readSettingSbBrightness.progressDrawable.bounds = bounds
        bind.systemBrightness.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        val brightIcon = activity.resources.getDrawable(brightnessIconRes)
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets its
        // intrinsic minimum size first.
        brightIcon.setBounds(0, 0, brightIcon.minimumWidth, brightIcon.minimumHeight)
        bind.systemBrightness.setCompoundDrawables(null, null, brightIcon, null)
        bind.titleFontSize.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.fontSizeMinus.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.fontSizeMinus.setBackgroundColor(ContextCompat.getColor(activity, btnBgColorRes))
        bind.fontSizePlus.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.fontSizePlus.setBackgroundColor(ContextCompat.getColor(activity, btnBgColorRes))
        bind.fontSize.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.flDefaultFont.setBackgroundColor(ContextCompat.getColor(activity, btnBgColorRes))
        bind.defaultFont.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        val arrowIcon = activity.resources.getDrawable(arrowRes)
        arrowIcon.setBounds(0, 0, arrowIcon.minimumWidth, arrowIcon.minimumHeight)
        bind.defaultFont.setCompoundDrawables(null, null, arrowIcon, null)
        bind.titleTheme.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.bgMore.setBackgroundColor(ContextCompat.getColor(activity, btnBgColorRes))
        bind.bgMore.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        // A second getDrawable call gives bgMore its own Drawable object instead of sharing
        // arrowIcon with defaultFont.
        val arrowIcon2 = activity.resources.getDrawable(arrowRes)
        arrowIcon2.setBounds(0, 0, arrowIcon2.minimumWidth, arrowIcon2.minimumHeight)
        bind.bgMore.setCompoundDrawables(null, null, arrowIcon2, null)
        bind.titlePageMode.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.pageModeTabLayout.setIndicatorColor(ContextCompat.getColor(activity, bgColorRes))
        // Selected and unselected tab text use the same color, so only the indicator marks the
        // current tab.
        bind.pageModeTabLayout.setTextSelectColor(ContextCompat.getColor(activity, fontColorRes))
        bind.pageModeTabLayout.setTextUnselectColor(ContextCompat.getColor(activity, fontColorRes))
        // Alpha 12 out of 255 gives the tab strip a faint, roughly 5 percent tint of the font
        // color.
        bind.pageModeTabLayout.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, fontColorRes), 12))
        bind.titleMode.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.autoReadBt.setBackgroundColor(ContextCompat.getColor(activity, btnBgColorRes))
        bind.autoReadBt.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        val readAutoIcon = activity.resources.getDrawable(autoReadIconRes)
        readAutoIcon.setBounds(0, 0, readAutoIcon.minimumWidth, readAutoIcon.minimumHeight)
        bind.autoReadBt.setCompoundDrawables(null, null, readAutoIcon, null)
        bind.llSetting.setBackgroundColor(ContextCompat.getColor(activity, btnBgColorRes))
        bind.intervalSettingBt.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.moreSettingBt.setTextColor(ContextCompat.getColor(activity, fontColorRes))
        bind.line.setBackgroundColor(ContextCompat.getColor(activity, fontColorRes))
        bind.bottomLine.setBackgroundColor(ContextCompat.getColor(activity, fontColorRes))
    }

    /**
     * Body, subtitle and tips use scaledTextSize in sp, while the title and rect styles use 2
     * more. Line spacing is that size times paragraphSpace, in dp. For example, scaledTextSize 18
     * and paragraphSpace 0.5 give rect 20sp with 10dp spacing and tips 18sp with 9dp spacing.
     * commentTextStyle is not resized here.
     */
    fun applyFontSpacing(ctx: Context) {
        val textShowStyle = ReaderConfigHolder.getInstance().config.textShowStyle
        val titleStyle = ReaderConfigHolder.getInstance().config.titleStyle
        val subTitleStyle = ReaderConfigHolder.getInstance().config.subTitleStyle
        val rectStyle = ReaderConfigHolder.getInstance().config.rectStyle
        val readTipsStyle = ReaderConfigHolder.getInstance().config.readTipsStyle
        if (textShowStyle is ThemedTextStyle) {
            textShowStyle.setTextSize(ScreenUtils.spToPx(ctx, settingManager.scaledTextSize))
        }
        if (subTitleStyle is ThemedTextStyle) {
            subTitleStyle.setTextSize(ScreenUtils.spToPx(ctx, settingManager.scaledTextSize))
        }
        if (titleStyle is ThemedTextStyle) {
            titleStyle.setTextSize(ScreenUtils.spToPx(ctx, settingManager.scaledTextSize + 2))
        }
        if (rectStyle is ThemedTextStyle) {
            rectStyle.setTextSize(ScreenUtils.spToPx(ctx, settingManager.scaledTextSize + 2f))
            rectStyle.setLineSpacing(ScreenUtils.dpToPx(ctx, (settingManager.scaledTextSize + 2) * settingManager.paragraphSpace))
        }
        if (readTipsStyle is ThemedTextStyle) {
            readTipsStyle.setTextSize(ScreenUtils.spToPx(ctx, settingManager.scaledTextSize))
            readTipsStyle.setLineSpacing(ScreenUtils.dpToPx(ctx, settingManager.scaledTextSize * settingManager.paragraphSpace))
        }
        // callback.onStop() runs after every size change, including each single plus or minus
        // click.
        callback.onStop()
    }
}
