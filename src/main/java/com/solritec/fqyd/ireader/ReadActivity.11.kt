package com.solritec.fqyd.ireader

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ColorUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.bookBean.IReaderConfigBean
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.read.utils.BaseActivity
import com.zalratec.core.util.ScreenUtils
import f4.ThemedTextStyle
import api.ReaderApi
import app.http.JsonResponseCallback
import j4.ReaderConfigHolder
import speech.SpeechSDKManager
import app.storage.ActivityUtils
import app.storage.ResourceCache
import w3.BlankSpaceDrawable
import config.AppConfig
import app.statusbar.JsonParser
import app.statusbar.StringUtils

class ReadActivity : BaseActivity() {

    var serviceConfigBean: IReaderConfigBean? = null

    fun getReadConfig(isInitializing: Boolean) {
        ReaderApi.getInstance().fetchReaderConfig(object : JsonResponseCallback() {
            override fun onResult(
                result: String?,
                errCode: Int,
                errMsg: String?,
                id: Int,
                formCache: Boolean
            ): Boolean {
                // The server config is used only when the response code is 200 and the body is
                // non-empty. Any other result falls through to the fixed spacing values in the
                // else branch.
                if (errCode == 200 && StringUtils.isNotEmpty(result)) {
                    serviceConfigBean =
                        JsonParser.fromJson(result, IReaderConfigBean::class.java)
                    serviceConfigBean?.apply {
                        //字体
                        var isSysFont = false
                        // A font id of 1 means the system font. A missing font or missing id
                        // counts as non-system, and id 0 is then used for the file lookup.
                        if (font != null && font?.id != null) {
                            isSysFont = font?.id == 1
                        }
                        if (!isSysFont) {
                            val id = font?.id ?: 0
                            val fontFilePath =
                                ResourceCache.getFontFile(
                                    this@ReadActivity,
                                    id
                                )
                            if (FileUtils.isFileExists(
                                    fontFilePath
                                )
                            ) {
                                //地址存在
                                mTypeface =
                                    Typeface.createFromFile(fontFilePath)
                                // Expiry is handled only when the file produced a non-default
                                // typeface. A null expire keeps the loaded font with no timer, and
                                // so does a negative one.
                                if (mTypeface != Typeface.DEFAULT) {
                                    // Pending fontRunnable callbacks are removed first so that
                                    // only one timer stays queued after repeated config loads.
                                    // Expire is in seconds: 3600 becomes 3,600,000 ms. The value
                                    // is widened to Long before multiplying so large values cannot
                                    // overflow Int.
                                    if (font?.expire != null && font!!.expire!! > 0) {
                                        ThreadUtils.getMainHandler()
                                            .removeCallbacks(fontRunnable)
                                        ThreadUtils.getMainHandler()
                                            .postDelayed(
                                                fontRunnable,
                                                font!!.expire!!.toLong() * 1000
                                            )
                                    } else if (null != font && null != font?.expire) {
                                        //关闭，有效期死0
                                        if (font?.expire == 0) {
                                            // An expire of exactly 0 turns the downloaded font off
                                            // again.
                                            mTypeface = Typeface.DEFAULT
                                        }
                                    }
                                }
                            }
                        } else {
                            //关闭配置，表示使用系统默认字体
                            mTypeface = Typeface.DEFAULT
                        }

                        //获取参数
                        val lineSpaceMin =
                            if (font?.line_space_min != null) font?.line_space_min!! else 0.0f
                        // A missing value becomes 0, and only values above 0 are applied. Zero,
                        // negative or absent spacing keeps the current setting.
                        val lineSpaceDefault =
                            if (font?.line_space_default != null) font?.line_space_default!! else 0.0f
                        val lineSpaceMax =
                            if (font?.line_space_max != null) font?.line_space_max!! else 0.0f
                        val paragraphSpaceMin =
                            if (font?.paragraph_space_min != null) font?.paragraph_space_min!! else 0.0f
                        val paragraphSpaceDefault =
                            if (font?.paragraph_space_default != null) font?.paragraph_space_default!! else 0.0f
                        val paragraphSpaceMax =
                            if (font?.paragraph_space_max != null) font?.paragraph_space_max!! else 0.0f


                        //使用当前配置
                        when(ReaderSettings.getInstance().getLineSpaceLevel()) {
                            //小
                            0 -> {
                                if (lineSpaceMin > 0) {
                                    mSettingManager.setLineSpace(lineSpaceMin)
                                }
                                if (paragraphSpaceMin > 0) {
                                    mSettingManager.setParagraphSpace(paragraphSpaceMin)
                                }
                            }
                            //中
                            1 -> {
                                if (lineSpaceDefault > 0) {
                                    mSettingManager.setLineSpace(lineSpaceDefault)
                                }
                                if (paragraphSpaceDefault > 0) {
                                    mSettingManager.setParagraphSpace(
                                        paragraphSpaceDefault
                                    )
                                }
                            }
                            //大
                            2 -> {
                                if (lineSpaceMax > 0) {
                                    mSettingManager.setLineSpace(lineSpaceMax)
                                }
                                if (paragraphSpaceMax > 0) {
                                    mSettingManager.setParagraphSpace(paragraphSpaceMax)
                                }
                            }
                        }

                        // The bounds are stored separately from the spacing applied above, and
                        // each one is replaced only when the server sent a positive value.
                        if (lineSpaceMin > 0) {
                            ReaderSettings.lineSpaceMin = lineSpaceMin
                        }
                        if (lineSpaceDefault > 0) {
                            ReaderSettings.lineSpaceDefault = lineSpaceDefault
                        }
                        if (lineSpaceMax > 0) {
                            ReaderSettings.lineSpaceMax = lineSpaceMax
                        }
                        if (paragraphSpaceMin > 0) {
                            ReaderSettings.paragraphSpaceMin = paragraphSpaceMin
                        }
                        if (paragraphSpaceDefault > 0) {
                            ReaderSettings.paragraphSpaceDefault = paragraphSpaceDefault
                        }
                        if (paragraphSpaceMax > 0) {
                            ReaderSettings.paragraphSpaceMax = paragraphSpaceMax
                        }


                        val fontSize = if (font?.font_size != null) font?.font_size!! else 0.0f
                        // A missing or non-positive font size keeps the stored
                        // ReaderSettings.fontSize.
                        if (fontSize > 0) {
                            ReaderSettings.fontSize = fontSize
                        }
                        mSettingDialog?.bindDefaultFontName()

                        //背景
                        if (ReadTheme.isVipTheme(mSettingManager.pageStyle)) {
                            // Background handling runs only while a VIP theme is active. A
                            // non-null, non-zero id restores the downloaded background. An id of 0
                            // resets to BG_1 in the else branch, and a missing background changes
                            // nothing.
                            if (background != null && background?.id != null &&
                                (background?.id == null || background?.id != 0)) {
                                //恢复阅读背景
                                val id = background?.id ?: 0
                                val bgFilePath =
                                    ResourceCache.getBackgroundFile(
                                        this@ReadActivity,
                                        id
                                    )
                                if (FileUtils
                                        .isFileExists(bgFilePath)
                                ) {
                                    //地址存在
                                    background?.main_color?.let {
                                        val mainColor = ColorUtils.string2Int(it)
                                        // A main color matching none of the four font colors
                                        // leaves the theme as it is, but the bitmap is still
                                        // loaded. Without main_color, bgBitmap is not set here.
                                        if (mainColor == ColorUtils.getColor(R.color.nb_read_font_6)) {
                                            mSettingManager.setReadTheme(ReadTheme.BG_5)
                                        } else if (mainColor == ColorUtils.getColor(R.color.nb_read_font_7)) {
                                            mSettingManager.setReadTheme(ReadTheme.BG_6)
                                        } else if (mainColor == ColorUtils.getColor(R.color.nb_read_font_8)) {
                                            mSettingManager.setReadTheme(ReadTheme.BG_7)
                                        } else if (mainColor == ColorUtils.getColor(R.color.nb_read_font_9)) {
                                            mSettingManager.setReadTheme(ReadTheme.BG_8)
                                        }
                                        bgBitmap = ImageUtils.getBitmap(bgFilePath)
                                    }
                                    // Same rule as the font: a positive expire schedules
                                    // backgroundRunnable after that many seconds. An expire of 0
                                    // resets to BG_1, and a negative value is ignored.
                                    background?.expire?.let {
                                        if (it > 0) {
                                            ThreadUtils.getMainHandler()
                                                .removeCallbacks(backgroundRunnable)
                                            ThreadUtils.getMainHandler()
                                                .postDelayed(
                                                    backgroundRunnable,
                                                    it.toLong() * 1000
                                                )
                                        } else if (it == 0) {
                                            //关闭,切换到默认主题
                                            mSettingManager.setReadTheme(ReadTheme.BG_1)
                                        } else {
                                            //有效期值非法，不做处理
                                        }
                                    }
                                } else {
                                    // The background file is missing, so the reader falls back to
                                    // the default theme.
                                    mSettingManager.setReadTheme(ReadTheme.BG_1)
                                }
                            } else {
                                if (background != null && background?.id != null &&
                                    background?.id != null && background?.id == 0) {
                                    mSettingManager.setReadTheme(ReadTheme.BG_1)
                                }
                            }
                        }
                    }
                } else {
                    //使用当前配置
                    when(ReaderSettings.getInstance().getLineSpaceLevel()) {
                        //小
                        0 -> {
                            // These per-level values are applied directly and differ from the
                            // ReaderSettings bounds set just below.
                            mSettingManager.setLineSpace(1.0f)
                            mSettingManager.setParagraphSpace(0.7f)
                        }
                        //中
                        1 -> {
                            mSettingManager.setLineSpace(1.5f)
                            mSettingManager.setParagraphSpace(1.7f)
                        }
                        //大
                        2 -> {
                            mSettingManager.setLineSpace(2.0f)
                            mSettingManager.setParagraphSpace(2.7f)
                        }
                    }

                    //默认行间距配置
                    ReaderSettings.lineSpaceMin = 1.5f
                    ReaderSettings.lineSpaceDefault = 1.9f
                    ReaderSettings.lineSpaceMax = 2.2f
                    ReaderSettings.paragraphSpaceMin = 1.4f
                    ReaderSettings.paragraphSpaceDefault = 2.3f
                    ReaderSettings.paragraphSpaceMax = 3.0f
                    ReaderSettings.fontSize = 1.0f
                }
                //底部区域高度与默认一致时背景下方不留空白
                var onlyNotifyFont = footerArea?.getAreaHeight() == getFooterAreaHeight(false)
                // The height uses integer arithmetic. For example, a 2400 px screen with 16 dp =
                // 48 px gives 2400 / 6 - 48 = 352 px.
                val blankSpaceHeight = if (onlyNotifyFont) 0 else
                    ScreenUtils.getScreenHeight(this@ReadActivity) / 6 - ScreenUtils.dpToPx(this@ReadActivity, 16.0f)

                //重新设置阅读配置(背景、字体)
                nightOrDayMode(
                    mSettingManager.pageStyle,
                    mTypeface,
                    if (bgBitmap != null) BlankSpaceDrawable(
                        addBlankSpaceBelow(
                            bgBitmap,
                            blankSpaceHeight
                        )
                    ) else ColorDrawable(
                        ContextCompat.getColor(
                            this@ReadActivity,
                            mSettingManager.pageStyle.bgColor
                        )
                    )
                )

                //设置是否需要重新排版(排版只针对字体大小)
                if (!isInitializing) {
                    ReaderConfigHolder.getInstance().getReaderConfig().getTextStyle().let {
                        if (it is ThemedTextStyle) {
                            it.setTextSize(mSettingManager.getTextSize())
                        }
                    }
                    mSettingDialog?.updateSettings(this@ReadActivity)
                }
                return false
            }
        })
    }

    fun setTTSListenBookRate(rate: Int) {
        var cloudSpeed = 0f
        // Branches are checked in order, so shared boundaries go to the lower range. A rate of 10
        // gives 0.1f, 40 gives 0.8f, and 50 gives 1.0f. A rate of 0, a negative rate or one above
        // 100 also gives 1.0f.
        cloudSpeed = when (rate) {
            in 1..10 -> {
                0.1f
            }
            in 10..20 -> {
                0.4f
            }
            in 20..30 -> {
                0.6f
            }
            in 30..40 -> {
                0.8f
            }
            in 40..60 -> {
                1.0f
            }
            in 60..70 -> {
                2.0f
            }
            in 70..80 -> {
                4.0f
            }
            in 80..90 -> {
                6.0f
            }
            in 90..100 -> {
                10.0f
            }
            else -> {
                1.0f
            }
        }

        SpeechSDKManager.setSpeed(cloudSpeed)
    }

    var isTtsPause = false

    /**
     * TTS聆听书籍中的操作
     */
    fun listenBookPlay() {
        // The paused flag, the pause icon and the cover animation are updated only inside the
        // speak callback, together with the handleTTS call.
        speak {
            handleTTS(
                currentListenMDBook,
                currentListenParagraphIndex
            )
            isTtsPause = false
            mViewBinding.readTtsView.btOnOff.setImageResource(R.drawable.icon_read_tts_pause)
            ttsRoundedImageAnimator?.apply {
                resume()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startWithChapter(
            context: Context?,
            bookId: String,
            chapterNo: Int,
            locationName: String,
        ) {
            // A null context returns before AppConfig.currentBookId is touched, so the current
            // book id stays as it was.
            if(null == context) return

            // All starters use the same bundle keys. Only this one and startWithAutoAddShelf pass
            // chapter_no.
            val bundle = Bundle().apply {
                putString("book_id", bookId)
                putInt("chapter_no", chapterNo)
                putString("location_name", locationName)
            }

            // The current book id is set before the activity is started.
            AppConfig.currentBookId = bookId
            ActivityUtils.startActivity(
                bundle, context,
                ReadActivity::class.java
            )
        }

        @JvmStatic
        fun startWithAutoAddShelf(
            context: Context?,
            bookId: String,
            chapterNo: Int,
            autoAddShelf: Boolean,
            locationName: String,
        ) {
            if(null == context) return

            val bundle = Bundle().apply {
                putString("book_id", bookId)
                putInt("chapter_no", chapterNo)
                // auto_add_bookshelf is put only by this starter.
                putBoolean("auto_add_bookshelf", autoAddShelf)
                putString("location_name", locationName)
            }

            AppConfig.currentBookId = bookId
            ActivityUtils.startActivity(
                bundle, context,
                ReadActivity::class.java
            )
        }

        @JvmStatic
        fun startWithLocation(
            context: Context?,
            bookId: String,
            locationName: String,
        ) {
            if(null == context) return

            // No chapter number is put here, only the book and location.
            val bundle = Bundle().apply {
                putString("book_id", bookId)
                putString("location_name", locationName)
            }

            AppConfig.currentBookId = bookId
            ActivityUtils.startActivity(
                bundle, context,
                ReadActivity::class.java
            )
        }
    }

}
