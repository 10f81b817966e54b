package com.solritec.fqyd.ireader

import adtask.BannerAdTask
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import book.Book
import com.solritec.fqyd.databinding.ActivityReadBinding
import com.solritec.fqyd.ireader.bookBean.ChapterBook
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.ireader.widget.ReadController
import com.solritec.fqyd.read.bean.NewAdSubstituteAll
import com.solritec.fqyd.read.ui.dialog.ExitBookDialog
import com.solritec.fqyd.read.ui.dialog.VipPrivilegeDialog
import com.solritec.fqyd.read.utils.BaseActivity
import com.zalratec.core.ui.page.TextWordPosition
import com.zalratec.core.ui.paragraph.CursorStyle
import com.zalratec.core.util.ScreenUtils
import config.AppConfig
import cursor.CursorHost
import drawable.BlankSpaceDrawable
import element.Paragraph
import footer.FooterArea
import app.paging.PageNavigator
import reader.page.BasePageView
import reader.page.WordPositionResolver
import app.reader.page.PageViewFactory
import app.reader.page.PositionedPage
import selection.SelectionColorBuilder
import setting.ReadSettingManager
import api.StatApi
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

class ReadActivity : BaseActivity() {
    private var timerBottomAd: Timer? = null // 广告计时器
    private var timerChapter: Timer? = null // 章节计时器
    private var taskBannerAdTask: BannerAdTask? = null // 广告任务器
    private var bannerAdViewList: ArrayList<HashMap<View, NewAdSubstituteAll>> = arrayListOf() // 缓存预览广告数据

    val ANIM_DURATION_BAR: Long

    private var bgBitmap: Bitmap? = null
    private var bookElementIndex = 0
    var bookId: String? = null
    private var countDownTimer: CountDownTimer? = null
    private var footerArea: FooterArea? = null
    var isShowMenu = false
    var isStartTts = false
    private var mBottomInAnim: Animation? = null
    var mChapterList: ArrayList<ItemChapterBean>? = null
    var mCurChapterNo = 0
    private var mTopInAnim: Animation? = null
    private var readChapterTask: TimerTask? = null
    private var readTime: Long = 0
    private var readTimeTask: TimerTask? = null
    private var timer: Timer? = null
    private val mSettingManager: ReadSettingManager
    private var lastChangeChapterTime: Long = 0
    private var lastChangePageTime: Long = 0
    val books: LinkedHashMap<Int, Book>
    private var userVipType = 0
    private var mTypeface: Typeface
    private var callback: ReadController.Callback

    private fun setBookPageFactory() {
        if (books == null) {
            return
        }

        // The factory supplies chapters on demand. Paging forward or back asks the navigator for
        // the adjacent chapter, and every page view comes from insertAdRule.
        mViewBinding.readerView.setBookPageFactory(object :
            PageViewFactory(
                this@ReadActivity,
                object : PageNavigator() {
                    override fun createDefault(): Book {
                        // Falls back to a loading placeholder when the current chapter is not yet
                        // in books. The progress view is only toggled when a real chapter exists.
                        val book: Book? = books[mCurChapterNo]
                        if (book != null) {
                            // The visibility change is posted through runOnUiThread, so it runs on
                            // the main thread whichever thread calls createDefault.
                            runOnUiThread {
                                if (AppConfig.readProgressSwitch == 0) {
                                    mViewBinding.progressView.visibility = View.GONE
                                } else {
                                    mViewBinding.progressView.visibility = View.VISIBLE
                                }
                            }
                        }
                        return book ?: createLoadingBook()
                    }

                    override fun seekForward(lastBook: Book): Book? {
                        if (lastBook is ChapterBook) {
                            val chapterNo = lastBook.chapterNo
                            var chapterBook: Book? = null
                            // 已是最后一章时不再加载下一章
                            if (mChapterList == null || mChapterList?.lastOrNull() == null || chapterNo != mChapterList?.lastOrNull()?.chapterNo
                            ) {
                                chapterBook = loadNextChapter(chapterNo)
                            }
                            return chapterBook
                        }
                        return null
                    }

                    override fun seekBackward(lastBook: Book): Book? {
                        if (lastBook is ChapterBook) {
                            val chapterNo = lastBook.chapterNo
                            // Chapter 0 has nothing before it, so paging back from it returns
                            // null.
                            return if (chapterNo > 0) {
                                loadPerChapter(chapterNo)
                            } else null
                        }
                        return null
                    }
                },
                object : WordPositionResolver() {
                    override fun computeFirstPosition(book: Book): TextWordPosition {
                        // Opening a chapter always starts at bookElementIndex. The last and
                        // current positions are left null.
                        return TextWordPosition.fromElementIndexOfBook(book, bookElementIndex)
                    }

                    override fun computeLastPosition(book: Book): TextWordPosition? {
                        return null
                    }

                    override fun computeCurrentPosition(book: Book): TextWordPosition? {
                        return null
                    }
                }) {
            override fun createPageView(currentPage: BasePageView, pageIndex: Int): PositionedPage? {
                return insertAdRule(pageIndex)
            }

            override fun createAltPageView(
                currentPage: BasePageView,
                pageIndex: Int
            ): PositionedPage? {
                return insertAdRule(pageIndex)
            }

            override fun onPageRecycled(page: BasePageView) {}
        })
    }

    // 标记的颜色
    private fun setCursorStyle(cursorable: CursorHost) {
        val selected: Int = ContextCompat.getColor(this, mSettingManager.pageStyle.selectedLineColor)
         cursorable.setSelectionColor(SelectionColorBuilder().setColor(selected))

        val leftCursorStyle = CursorStyle()
        leftCursorStyle
            .setDrawable(
                ContextCompat.getDrawable(
                    this,
                    mSettingManager.pageStyle.startCursorDrawable
                )
            ) // start 左标记图片
            .setSize(ScreenUtils.dpToPx(this, 8f)) // 大小
            .setPosition(CursorStyle.CursorPosition.START) // 标记位置

        val rightCursorStyle = CursorStyle()
        rightCursorStyle
            .setDrawable(
                ContextCompat.getDrawable(
                    this,
                    mSettingManager.pageStyle.endCursorDrawable
                )
            ) // end  右标记图片
            .setSize(ScreenUtils.dpToPx(this, 8f)) // 大小
            .setPosition(CursorStyle.CursorPosition.END) // 标记位置

         cursorable.setStartCursorStyle(leftCursorStyle).setEndCursorStyle(rightCursorStyle)
    }

    private fun setSelectedParagraph(
        paragraphIndex: Int,
        paragraph: Paragraph,
        currentBook: Book?
    ) {
        val tempPosition: TextWordPosition? = mViewBinding.readerView.firstVisibleElementPosition
        // A paragraph is selected only when currentBook is the same content as the first visible
        // position. Otherwise nothing is selected.
        if (currentBook == tempPosition?.content) {
            val start = TextWordPosition()
                .setParagraphIndex(paragraphIndex)
                .setOffset(0)
                .setContent(currentBook)
            val end = TextWordPosition()
                .setParagraphIndex(paragraphIndex)
                .setOffset(paragraph.getElementCount() - 1)
                .setContent(currentBook)
            mViewBinding.readerView.setSelectedParagraph(start, end)
        }
    }

    private fun showAddToBookshelfDialog(state: Int) {
        ExitBookDialog(
            state,
            bookId,
            this,
            object : ExitBookDialog.ExitBookClickListener {
                override fun onCloseClick() { // 退出之间
                    finish()
                    //阅读行为上报
                    StatApi.getInstance().reportBehavior(5)
                }

                override fun onAddToShelf() { // 添加到书架
                    addBookshelf()
                }
            }
        ).show()
    }

    /**
     * @desc 底部菜单动画
     */
    private fun animateBottomSettingMenu(binding: ActivityReadBinding) {
        val settingMenu: LinearLayout = binding.settingDialog.readSettingLlMenu
        // Slides up from one menu height below to its resting place. If the menu has not been laid
        // out yet, its height is 0 and there is no visible slide.
        val animator = ObjectAnimator.ofFloat(
            settingMenu,
            "translationY",
            settingMenu.height.toFloat(),
            0f
        )
        animator.setDuration(400)
        animator.addUpdateListener { animation ->
            binding.settingDialog.readSettingLlMenu.visibility = View.VISIBLE

            // The chapter menu is hidden once the slide passes 20 percent, not at the start.
            if ((animation?.animatedFraction ?: 0f) > 0.2) {
                binding.llChapterMenu.visibility = View.GONE
            }
        }
        animator.start()
    }

    // 间隔菜单动画
    private fun animateIntervalSettingMenu(binding: ActivityReadBinding) {
        val settingMenu: ViewGroup = binding.intervalSettingDialog.readIntervalSettingMenu
        val animator = ObjectAnimator.ofFloat(
            settingMenu,
            "translationY",
            settingMenu.height.toFloat(),
            0f
        )
        animator.setDuration(400)
        animator.addUpdateListener { animation -> updateIntervalSettingMenu(binding, animation) }
        animator.start()
    }

    private fun showMenu() {
        val binding = mViewBinding

        // 展示动画效果
        binding.iReaderToolbar.startAnimation(mTopInAnim)
        binding.iReadBottomMenu.startAnimation(mBottomInAnim)
        binding.iReaderToolbar.visibility = View.VISIBLE
        binding.iReadBottomMenu.visibility = View.VISIBLE

        isShowMenu = true

        binding.ivDiscounts.visibility = View.VISIBLE
        binding.ivDiscounts.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION_BAR)
            .setListener(null).start()

        if (!isStartTts) {
            binding.ivTTSBook.visibility = View.VISIBLE
            binding.ivTTSBook.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION_BAR)
                .setListener(null).start()
        }

        // The TTS controls only appear when ivTTSBook stayed GONE, which happens only while TTS is
        // running.
        if (binding.ivTTSBook.visibility == View.GONE) {
            binding.readTtsView.rootView.visibility = View.VISIBLE
            binding.readTtsView.rootView.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION_BAR)
                .setListener(null).start()
        }
    }

    private fun animateMoreSettingMenu(binding: ActivityReadBinding) {
        val settingMenu: ViewGroup = binding.moreSettingDialog.readMoreSettingMenu
        val animator = ObjectAnimator.ofFloat(
            settingMenu,
            "translationY",
            settingMenu.height.toFloat(),
            0f
        )
        animator.setDuration(400)
        animator.addUpdateListener { animation -> updateMoreSettingMenu(binding, animation) }
        animator.start()
    }

    private fun showOrHideBannerAd(value: Int) {
        when (value) {
            View.GONE -> {
                mViewBinding.adBottomLayout.visibility = View.GONE
                // userVipType 为 1 时隐藏占位布局, 并在页脚高度变化时刷新页面
                mViewBinding.adBottomPlaceholder.visibility =
                    if (userVipType == 1) {
                        // The footer and theme are redone only when the footer height actually
                        // changes. This avoids repainting on every hide.
                        if (this.footerArea?.height != getFooterAreaHeight(false)) {
                            footerArea?.setHeight(getFooterAreaHeight(false))
                            val readTheme: ReadTheme = mSettingManager.pageStyle
                            nightOrDayMode(readTheme, mTypeface,
                                if (this.bgBitmap != null) BlankSpaceDrawable(
                                    addBlankSpaceBelow(
                                        this.bgBitmap!!, 0
                                    )
                                ) else ColorDrawable(
                                    ContextCompat.getColor(
                                        this@ReadActivity, mSettingManager.pageStyle.bgColor
                                    )
                                ))
                            // onStop is called only when the current page exists and is not
                            // draggable.
                            if (mViewBinding.readerView.currentPage != null && !mViewBinding.readerView.currentPage.isDragEnabled) {
                                callback.onStop()
                            }
                        }
                        View.GONE
                    } else View.VISIBLE
            }

            View.VISIBLE -> {
                mViewBinding.adBottomLayout.visibility = View.VISIBLE
                mViewBinding.adBottomPlaceholder.visibility = View.VISIBLE
                // A null footerArea still enters this branch. The height update is skipped, but
                // the theme is reapplied.
                if (this.footerArea == null || this.footerArea?.height != getFooterAreaHeight(true)) {
                    footerArea?.setHeight(getFooterAreaHeight(true))
                    val readTheme: ReadTheme = mSettingManager.pageStyle
                    nightOrDayMode(readTheme, mTypeface,
                        if (this.bgBitmap != null) BlankSpaceDrawable(
                            addBlankSpaceBelow(
                                this.bgBitmap!!,
                                (ScreenUtils.getScreenHeight(this) / 6) - ScreenUtils.spToPx(this, 16f))
                        )
                        else ColorDrawable(
                            ContextCompat.getColor(
                                this@ReadActivity, mSettingManager.pageStyle.bgColor
                            )
                        ))
                    if (mViewBinding.readerView.getCurrentPage() != null && !mViewBinding.readerView.getCurrentPage()
                            .isDragEnabled
                    ) {
                        callback.onStop()
                    }
                }
            }
        }
    }

    private fun showVipDialog(type: Int, mAdDesCription: String?) {
        val vipDialog = VipPrivilegeDialog(this, 1, mAdDesCription)
        vipDialog.setmOnClickListener(object : VipPrivilegeDialog.VipPrivilegeListener {
            override fun onFreeAdWatched() {
                closeAd()
            }

            override fun onCloseClicked() {
                // Type 0 just moves to the next page. Any other type drops the banner and hides
                // the ad area.
                if (type == 0) {
                    mViewBinding.readerView.showNextPage()
                } else {
                    mViewBinding.adBottomLayout.removeAllViews()
                    showOrHideBannerAd(View.GONE)
                }
            }
        })
        vipDialog.show()
    }

    private fun skipChapter(which: Int, name: String?) {
        // 预先加载前三章内容
        getChapterContent(which - 1)
        getChapterContent(which - 2)
        getChapterContent(which - 3)

        // 预先加载后三章内容
        getChapterContent(which + 1)
        getChapterContent(which + 2)
        getChapterContent(which + 3)
        // The chapter number is set only after the preloads are requested, and before the page is
        // redrawn and the header updated.
        mCurChapterNo = which
        callback.onStop()
        handleHeaderArea(name)
        mViewBinding.chapterProgress.progress = mCurChapterNo
    }

    private fun startBottomAdTimer() {
        // The previous ad timer is destroyed first, so restarting does not leave two timers
        // rotating banners.
        destroyTimerBottomAd()
        timerBottomAd = Timer()
        taskBannerAdTask = object : BannerAdTask() {
            override fun run() {
                if (bannerAdViewList.isNotEmpty()) {
                    // The cache is consumed from its end, so the most recently added ad is shown
                    // first.
                    val map = bannerAdViewList[bannerAdViewList.size - 1]
                    val adDtoList = map.keys // 拿到广告
                    var bannerAdView: View? = null
                    // When a map holds several views, only the last one iterated is shown.
                    for (bannerAdDto in adDtoList) {
                        bannerAdView = bannerAdDto
                    }
                    runOnUiThread {
                        // 相关操作必须放在主线程中
                        if (mViewBinding.adBottomLayout.childCount > 0) {
                            mViewBinding.adBottomLayout.removeAllViews()
                        }
                        // 若广告 view 已有父布局, 先从父布局移除, 再添加到底部广告布局中展示
                        if (bannerAdView?.parent != null) {
                            (bannerAdView?.parent as ViewGroup).removeView(bannerAdView)
                        }
                        mViewBinding.adBottomLayout.addView(bannerAdView)
                        StatApi.getInstance().reportConversion(3, bannerAdView?.let { map[it] }?.code_id, bannerAdView?.let { map[it] }?.position_id, bannerAdUniqidCode, "code:0===界面展示成功")
                    }
                    // The entry is removed on the timer thread. The UI block keeps its own
                    // references to map and bannerAdView.
                    bannerAdViewList.remove(map) // 删除已经展示的广告

                    // 处理完进行判断, 如果缓存的没广告了, 才会去请求服务器
                    if (bannerAdViewList.size == 0) loadBottomAD()
                } else { // 没广告 去隐藏底部布局
                    runOnUiThread {
                        mViewBinding.adBottomLayout.removeAllViews()
                        showOrHideBannerAd(View.GONE)
                    }
                    // With nothing cached, the banner is hidden and a reload is requested with
                    // true.
                    loadBottomAD(true)
                }
            }
        }
        object : Thread() {
            override fun run() {
                super.run()
                // Runs at once, then every 20 s. The timer is scheduled from a separate thread.
                timerBottomAd?.schedule(taskBannerAdTask, 0, 20000L) // 定时任务, 轮询填充广告内容
            }
        }.start()
    }

    private fun startChapterTimer() {
        destroyTimerChapter()
        lastChangeChapterTime = System.currentTimeMillis()
        readChapterTask = object : TimerTask() {
            override fun run() {
                uploadChapterReadTime()
            }
        }

        object : Thread() {
            override fun run() {
                super.run()
                // The timer is created only if none exists. The task runs at once and then every
                // second.
                if (timerChapter == null) timerChapter = Timer()
                timerChapter?.schedule(readChapterTask, 0, 1000)
            }
        }.start()
    }

    private fun startGoldCoinAnimator(iv_gold_view: View) {
        // measure(0, 0) measures with an UNSPECIFIED spec, so the measured sizes are the views'
        // own wanted sizes.
        mViewBinding.progressView.measure(0, 0)
        iv_gold_view.measure(0, 0)
        val animator = ObjectAnimator.ofFloat(
            iv_gold_view,
            "translationY",
            (mViewBinding.progressView.measuredHeight - iv_gold_view.measuredHeight / 2).toFloat(),
            -(iv_gold_view.height / 5).toFloat()
        )
        animator.setDuration(1500)
        animator.interpolator = LinearInterpolator()
        animator.addListener(ViewVisibilityAnimListener(iv_gold_view))
        animator.start()
    }

    private fun startTimer() {
        countDownTimer()
        lastChangePageTime = System.currentTimeMillis()
        timer = Timer()
        readTimeTask = object : TimerTask() { // 阅读时长在区间内时上报
            override fun run() {
                // readTime is in milliseconds and the config bounds are in seconds, both
                // inclusive. For example, bounds of 30 and 60 accept 30000 to 60000 ms.
                if (AppConfig.readTimeLowerSeconds * 1000 <= readTime && readTime <= AppConfig.readTimeUpperSeconds * 1000) {
                    uploadReadTime()
                }
            }
        }
        object : Thread() {
            override fun run() {
                super.run()
                // The first check waits one full upper bound, then repeats at that period. For
                // example, 60 gives a run every 60000 ms. An upper bound of 0 or less makes
                // Timer.schedule throw IllegalArgumentException.
                timer?.schedule(
                    readTimeTask, AppConfig.readTimeUpperSeconds * 1000L, AppConfig.readTimeUpperSeconds * 1000L
                )
            }
        }.start()
    }
}
