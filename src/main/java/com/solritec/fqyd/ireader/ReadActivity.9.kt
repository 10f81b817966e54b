package com.solritec.fqyd.ireader

import app.analytics.AnalyticsManager
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.AsyncTask
import android.text.TextUtils
import android.view.View
import api.BookListApi
import app.bookshelf.history.BookshelfAddUtils
import app.bookshelf.history.ReadDbManager
import app.bookshelf.history.ReadHistoryDbHelper
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ActivityReadBinding
import com.solritec.fqyd.ireader.bookBean.BookRecommendConfigBean
import com.solritec.fqyd.ireader.bookBean.ChapterBean
import com.solritec.fqyd.ireader.bookBean.FetchGoldBean
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.bookBean.ReadSuspendedBean
import com.solritec.fqyd.ireader.catalog.CatalogFragment
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.ireader.widget.ReadController
import com.solritec.fqyd.read.activity.BookDetailActivity
import com.solritec.fqyd.read.activity.BookWelfareActivity
import com.solritec.fqyd.read.activity.ShowWebActivity
import com.solritec.fqyd.read.activity.VipActivity
import com.solritec.fqyd.read.bean.BookListBean
import com.solritec.fqyd.read.ui.dialog.ThirdShareDialog
import com.solritec.fqyd.read.utils.BaseActivity
import com.aldano.library.log.Logger
import com.zalratec.core.util.ScreenUtils
import config.AppConfig
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import setting.ReadSettingManager
import app.storage.CacheStore
import storage.ChapterDownloadTask
import app.storage.GoldCoinCountDownTimer
import app.support.GlideImageLoader
import app.support.ToastUtils2

class ReadActivity : BaseActivity() {

    private lateinit var mSettingManager: ReadSettingManager
    var mCurChapterNo = 0
    private lateinit var mTypeface: Typeface
    private val catalogFragment: CatalogFragment by lazy {
        CatalogFragment()
    }

    private var isListenBook = false
    var bookId: String? = null
    private var mDataCacheUtils: CacheStore? = null
    var bookDetailBean: BookListBean? = null
    private var mBookRecommendConfigList: ArrayList<BookRecommendConfigBean>? = null
    // 金币奖励的倒计时
    private var goldCoinCountDownTimer: GoldCoinCountDownTimer? = null
    // 倒计时总时长
    private var goldCoinTimeTotal = 0
    var mChapterList: ArrayList<ItemChapterBean>? = null
    private var downloadCount = 0
    private val taskList = arrayListOf<AsyncTask<*, *, *>>()
    private var isFullDownload = false
    private var mLocation_name: String? = null
    private var mAutoAddBookshelf = false
    // 是否领取过阅读金币
    private var isFetchGold = 0

    private lateinit var callback: ReadController.ReadListener

    fun upIReaderData(actionName: String) {
        try {
            // Reading an index outside the list throws and is caught below, so a bad mCurChapterNo
            // only skips the event.
            val currentChapterBean = mChapterList?.get(mCurChapterNo)
            if (currentChapterBean != null) {
                AnalyticsManager.getInstance(AppConfig.getContext()).trackAction(
                    actionName,
                    "book_id", currentChapterBean.book_id,
                    "book_chapter_no", currentChapterBean.chapterNo,
                    "book_chapter_name", currentChapterBean.title,
                    "location_name", mLocation_name
                )
            }
        } catch (e: Exception) {
            Logger.log("ReadActivity", e.localizedMessage)
        }
    }

    private fun hideIntervalSettingMenu(thisApply: ActivityReadBinding, animator: ValueAnimator) {
        thisApply.intervalSettingDialog.readIntervalSettingMenu.visibility = View.GONE
    }

    private fun hideMoreSettingMenu(thisApply: ActivityReadBinding, animator: ValueAnimator) {
        thisApply.moreSettingDialog.readMoreSettingMenu.visibility = View.GONE
    }

    fun showMoreSettingDialog() {
        val thisApply = mViewBinding
        // Posting defers the menu setup until the view's message queue runs it, after the view is
        // attached.
        thisApply.moreSettingDialog.readMoreSettingMenu.post { showMoreSettingMenuPost(thisApply) }
    }

    fun toggleMenu() {
        // The menu animations are prepared before the toolbar visibility is checked, so both open
        // and close have them ready.
        initMenuAnim()
        // The toolbar's visibility is the only state used to decide whether the menu is currently
        // open.
        if (mViewBinding.iReaderToolbar.visibility == View.VISIBLE) {
            closeMenu()
        } else {
            showMenu()
        }
    }

    private fun fetchBookRecommendConfig() {
        BookListApi.getInstance()
            .getConfigChapterMiddle(bookId, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    // On failure or an empty body, the previous recommendation list is kept
                    // unchanged.
                    if (200 == errCode && !TextUtils.isEmpty(result)) {
                        mBookRecommendConfigList = JsonParser.parseList(
                            result,
                            BookRecommendConfigBean::class.java
                        )
                    }
                    return false
                }
            })
    }

    /**
     * 领取金币
     */
    private fun fetchGold(duration: Long, endTime: Int = 0) {
        BookListApi.getInstance()
            .drawReaderCoin(endTime, duration, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    if (200 == errCode && !TextUtils.isEmpty(result)) {
                        val fetchGoldBean = JsonParser.parseObject(result, FetchGoldBean::class.java)
                        if (fetchGoldBean != null) {
                            mViewBinding.progressView.setText("${fetchGoldBean.sum_coin ?: 0}金币")
                            // A missing draw_status is stored as 0.
                            isFetchGold = fetchGoldBean.draw_status ?: 0
                            val coinNumber = fetchGoldBean.draw_coin_number
                            val tempCoinNumber = coinNumber ?: 0
                            // The "+N" label is only animated and shown for a positive award.
                            // Otherwise it is hidden.
                            if (tempCoinNumber > 0) {
                                startGoldCoinAnimator(mViewBinding.tvDrawCoinNumber)
                                mViewBinding.tvDrawCoinNumber.setText("+" +
                                        tempCoinNumber)
                            } else {
                                mViewBinding.tvDrawCoinNumber.visibility = View.GONE
                            }
                        }

                    } else {
                        // On failure the counter is reset to show 0 coins.
                        mViewBinding.progressView.setText("0金币")
                        ToastUtils.showShort(errMsg)
                    }
                    // The countdown is cancelled and restarted whenever endTime is 1, whether or
                    // not the request succeeded.
                    if (endTime == 1) {
                        goldCoinCountDownTimer?.cancel()
                        goldCoinCountDownTimer()
                    }
                    return false
                }
            })
    }

    private fun getBookDetail(book_id: String, isAddView: Boolean = false) {
        BookListApi.getInstance()
            .getBookDetail(book_id, 0, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    if (!TextUtils.isEmpty(result) && errCode == 200) {
                        bookDetailBean = Gson().fromJson(result, BookListBean::class.java)
                        // A null is_listen also counts as a listen book here, since null != 0 is
                        // true.
                        isListenBook = bookDetailBean?.is_listen != 0
                        ReadDbManager.getInstance().syncBookToHistory(bookDetailBean)
                        getChapterList(book_id, bookDetailBean?.chapter_cnt, isAddView)
                        if (isAddView) {
                            mDataCacheUtils?.putObject(book_id + "-bookdetail", bookDetailBean)
                        }

                        // The book is only saved to the shelf when it is not already there, so
                        // repeated opens do not add duplicates.
                        if (mAutoAddBookshelf) {
                            val isEx = BookshelfAddUtils.getInstance()
                                .existsInBookshelf(bookDetailBean?.book_id)
                            if (!isEx) {
                                // 自动加入书架
                                ReadDbManager.getInstance().saveBookToShelf(bookDetailBean, false)
                            }
                        }
                    } else if (errCode == 7000) {
                        BookshelfAddUtils.getInstance().removeBook(book_id)
                        ReadHistoryDbHelper.getInstance().deleteRecord(book_id)
                        ToastUtils2.showToast(errMsg)
                    } else {
                        // When the request fails for any reason other than 7000, the last detail
                        // cached for this book is used. That cache is only written when isAddView
                        // is true.
                        bookDetailBean = mDataCacheUtils?.getObject(book_id + "-bookdetail") as? BookListBean
                        isListenBook = bookDetailBean?.is_listen != 0
                        if (bookDetailBean != null) {
                            getChapterList(book_id, bookDetailBean?.chapter_cnt, isAddView)
                        } else {
                            ToastUtils2.showToast(errMsg)
                        }
                    }
                    // This runs for every outcome. With no detail the count is treated as 0 and
                    // the badge is hidden. Counts above 99 are shown as "99+".
                    val comment_num = bookDetailBean?.comment_num ?: 0
                    mViewBinding.commentCount.visibility = if (comment_num > 0) View.VISIBLE else View.GONE
                    if (comment_num > 0) {
                        if (comment_num > 99) {
                            mViewBinding.commentCount.setText("99+")
                        } else {
                            mViewBinding.commentCount.setText(comment_num.toString())
                        }
                    }

                    return false
                }
            })
    }

    private fun getChapterList(
        book_id: String,
        cnt: Int?,
        isAddView: Boolean = false
    ) {
        BookListApi.getInstance()
            .getChapterPage(book_id, 1, cnt, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    if (200 == errCode && !TextUtils.isEmpty(result)) {
                        val chapterBean = JsonParser.parseObject(result, ChapterBean::class.java)
                        mChapterList = chapterBean.data
                        if (mChapterList.isNullOrEmpty()) {
                            ToastUtils2.sendTextMessage("章节目录获取失败")
                            return false
                        }
                        // An index equal to or past the list size has no chapter to open, so
                        // nothing is cached, downloaded or opened in that case.
                        if (mCurChapterNo >= mChapterList!!.size) {
                            ToastUtils2.sendTextMessage("暂无该章节内容，敬请期待")
                            return false
                        }
                        checkNewDownChapter()
                        if (isAddView) {
                            // The "-cahpters" key spelling must stay the same as the read in the
                            // failure branch, or the cached catalogue is never found.
                            mDataCacheUtils?.putString(book_id + "-cahpters", result)
                            val chapterList = mChapterList
                            if (chapterList != null) {
                                for (bean in chapterList) {
                                    // One task is started per chapter. Each is kept in taskList
                                    // and counts toward downloadCount when it completes.
                                    val downloadTask = ChapterDownloadTask(mDataCacheUtils)
                                    taskList.add(downloadTask)
                                    // 下载一章
                                    downloadTask.execute(bean)
                                    runOnUiThread {
                                        downloadTask.setOnCompleteListener {
                                            downloadCount++
                                            if (!mChapterList.isNullOrEmpty()) {
                                                bean.download = 1
                                                mViewBinding.flDownload.isClickable = false
                                                // Integer percent of finished chapter downloads. For
                                                // example, 3 of 200 done gives 1.5, truncated to 1;
                                                // 200 of 200 gives 100. Since the value is
                                                // truncated, several completions can share one
                                                // percent value.
                                                val percent = (downloadCount.toDouble() / mChapterList!!.size * 100).toInt()
                                                mViewBinding.bookDownload.setText("下载(" + percent + "%)")
                                                // Any completion that lands on exactly 1 percent
                                                // calls addBookshelf, so with many chapters this can
                                                // run more than once.
                                                if (percent == 1) {
                                                    addBookshelf()
                                                }
                                                // Only the last completion reaches 100. The page
                                                // style is then re-applied with a refresh so the
                                                // reader redraws with the finished downloads.
                                                if (percent == 100) {
                                                    isFullDownload = true
                                                    ToastUtils2.sendTextMessage("下载成功 已加入书架")
                                                    // 批量下载完成
                                                    val theme: ReadTheme = mSettingManager.pageStyle
                                                    nightOrDayMode(theme, isRefresh = true)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Progress runs from 0 to size - 1, so each bar position matches a
                            // chapter index. For 120 chapters the max is 119.
                            mViewBinding.chapterProgress.max = mChapterList!!.size - 1
                            getChapterContent(mCurChapterNo, true, true)
                        }
                    } else {
                        val chapterBean = JsonParser.parseObject(
                            mDataCacheUtils?.getString(book_id + "-cahpters"),
                            ChapterBean::class.java
                        )
                        if (chapterBean != null) {
                            mChapterList = chapterBean.data
                            mViewBinding.chapterProgress.max = mChapterList!!.size - 1
                            getChapterContent(mCurChapterNo, true, true)
                        } else {
                            ToastUtils.showShort(errMsg)
                        }
                        // On failure this runs whether or not the cached catalogue was found. On
                        // success it only runs after the list and index checks pass.
                        checkNewDownChapter()
                    }
                    // The enter-reader event is sent for every outcome of the request, including
                    // early failures, except the two early returns above.
                    upIReaderData("进入阅读器")

                    return false
                }
            })
    }

    // 根据是否展示广告计算底部区域高度
    private fun getFooterAreaHeight(isShowAd: Boolean): Int {
        return if (isShowAd) {
            // With an ad the footer takes a fifth of the screen plus 17dp. For example, a 2000px
            // screen at density 3 gives 400 + 51 = 451px. Without an ad it is a flat 32dp.
            ScreenUtils.getScreenHeight(this) / 5 + ScreenUtils.dp2px(this, 17f)
        } else {
            ScreenUtils.dp2px(this, 32f)
        }
    }

    private fun getReadSuspended() {
        BookListApi.getInstance()
            .getSuspended(object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    if (200 == errCode && !TextUtils.isEmpty(result)) {
                        val bean = JsonParser.parseObject(result, ReadSuspendedBean::class.java)
                        // Without an image the floating button is hidden and gets no click
                        // handler.
                        if (bean.task_images.isNullOrEmpty()) {
                            mViewBinding.ivDiscounts.visibility = View.GONE
                        } else {
                            GlideImageLoader.getInstance()
                                .loadImageWithPlaceholder(
                                    this@ReadActivity,
                                    bean.task_images,
                                    R.drawable.bg_banner_placeholder,
                                    mViewBinding.ivDiscounts
                                )
                            mViewBinding.ivDiscounts.setOnClickListener { v ->
                                //任务类型 4阅读某本书 3跳转外链页面 2领取福利 1领取vip
                                val task_type = bean.task_type
                                // Task types other than 1 to 4 open nothing, but the click is
                                // still tracked.
                                if (task_type == 4) {
                                    BookDetailActivity.start(this@ReadActivity, bean.task_link, "阅读器-悬浮按钮")
                                } else if (task_type == 3) {
                                    ShowWebActivity.start(this@ReadActivity,
                                        bean.task_link)
                                } else if (task_type == 2) {
                                    BookWelfareActivity.start(this@ReadActivity)
                                } else if (task_type == 1) {
                                    VipActivity.start(this@ReadActivity, "阅读器-悬浮按钮")
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
                            }
                        }

                    }
                    return false
                }
            })
    }

    private fun getTypeface(): Typeface = mTypeface

    /**
     * 处理阅读金币
     */
    private fun handleGoldCoinProgress() {
        mViewBinding.progressView.updateProgress(goldCoinTimeTotal, 60)
    }

    private fun handleFooterBack(keyCode: Int): Boolean {
        onBackPressed()
        return true
    }

    private fun openVipFromFooter() {
        VipActivity.start(this, "阅读器-点击底部开通会员免广告")
    }

    private fun onIReadTouch(x: Float, y: Float) {
        callback.onStart()
    }

    private fun clickTtsButton() {
        mViewBinding.ivTTSBook.performClick()
    }

    private fun hideParagraphHighlight() {
        mViewBinding.readerParagraphHighlight.visibility = View.GONE
    }

    private fun onBackClick(view: View) {
        onBackPressed()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onShareClick(view: View) {
        val bookDetailBean = bookDetailBean
        // A local copy is taken so the smart cast holds. Sharing only happens once the book detail
        // has loaded.
        if (bookDetailBean != null) {
            ThirdShareDialog(2, this, bookDetailBean).show()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }
}
