package com.solritec.fqyd.ireader

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import api.BookListApi
import api.StatApi
import book.Book
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.bookBean.ChapterContentBean
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.dialog.TTSSettingDialog
import com.solritec.fqyd.ireader.speech.SpeechReadStatus
import com.solritec.fqyd.ireader.speech.TTSService
import com.solritec.fqyd.ireader.widget.ReadController
import com.solritec.fqyd.read.bean.BookListBean
import com.solritec.fqyd.read.utils.BaseActivity
import com.aldano.library.dialog.LoadingDialog
import com.zalratec.core.util.ScreenUtils
import config.AppConfig
import reader.element.HeaderBar
import reader.element.TextImageElement
import app.bookshelf.history.ReadDbManager
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import event.ReadListener
import app.reader.setting.ReadSettingPanel
import speech.SpeechSDKManager
import app.storage.CacheStore
import app.storage.PreferencesHelper
import event.EventBus
import support.sendTextMessage
import app.sdk.UserManager
import java.util.LinkedHashMap

class ReadActivity : BaseActivity() {

    fun ttsRoundedImageRotate() {
        // Rotates the cover from 0 to 720 degrees over 15000 ms, so one full turn takes 7.5 s.
        // With a linear interpolator and RESTART, the jump from 720 back to 0 is invisible because
        // both are the same angle.
        ttsRoundedImageAnimator = ObjectAnimator.ofFloat(
            mViewBinding.readTtsView.bookCover,
            "rotation",
            0f,
            360f * 2
        )
        ttsRoundedImageAnimator?.duration = 15000
        ttsRoundedImageAnimator?.repeatCount = ValueAnimator.INFINITE
        ttsRoundedImageAnimator?.repeatMode = ValueAnimator.RESTART
        ttsRoundedImageAnimator?.interpolator = LinearInterpolator() // 添加插值器
        ttsRoundedImageAnimator?.start()
    }

    var bookId: String? = null

    // 书籍详情
    var bookDetailBean: BookListBean? = null

    var isShowMenu = false
    var isStartTts = false // 是否激活 tts
    private var isTtsPause = false // tts 是否暂停

    private var headerArea: TextImageElement? = null

    private var footerArea: HeaderBar? = null

    private var ttsRoundedImageAnimator: ObjectAnimator? = null

    // 章节内容缓存
    private var mDataCacheUtils: CacheStore? = null
    private lateinit var callback: ReadController.ReadControllerCallback

    // 当前 章节index
    var mCurChapterNo = -1

    var mChapterList: ArrayList<ItemChapterBean>? = null

    private var mSettingDialog: ReadSettingPanel? = null

    // 章节内容
    val books = LinkedHashMap<Int, Book>()

    // 电量、时间变化的广播
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewBinding.readerView.invalidate()
        }
    }

    // 上次的章节index
    private var lastCurChapterNo = 0

    // 记录上次切换章节的时间
    private var lastChangeChapterTime: Long = 0

    // 阅读位置的元素index
    private var bookElementIndex = 0
    private var readStatus = 1
    private var isDragProgress = false

    /** 正在听的章节 */
    var currentListenChapterNo = -1

    // 阅读状态监听
    private lateinit var listener: ReadListener

    // 正在听的章节内容
    var currentListenMDBook: Book? = null

    // 正在听的段落的index
    var currentListenParagraphIndex = 0

    private fun updateBookshelf() {
        val bookDetailBean = bookDetailBean
        if (bookDetailBean != null) {
            if (!mChapterList.isNullOrEmpty()) {
                if (mCurChapterNo < (mChapterList?.size ?: 0)) {
                    val bean = mChapterList?.get(mCurChapterNo)
                    if (bean != null) {
                        ReadDbManager.getInstance().saveReadHistory(
                            bookDetailBean.book_id, bean.title, bean.chapterNo,
                            bookElementIndex, readStatus, false
                        )
                    }
                }
            }
        }
    }

    private fun uploadChapterReadIsValid(isValid: Boolean) {
        if (!mChapterList.isNullOrEmpty()) {
            // Only emptiness is checked here, so mCurChapterNo must already index an entry of
            // mChapterList.
            val hash = mChapterList!![mCurChapterNo].hash
            val book_id = mChapterList!![mCurChapterNo].book_id
            StatApi.getInstance().reportChapter(book_id, hash, if (isValid) 1 else 0, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Marks the chapter read in every case. Seconds come from integer division, so 3500 ms counts
     * as 3. Only three outcomes are possible: at least validReadSeconds uploads valid, exactly 0
     * uploads invalid, and anything in between uploads nothing.
     */
    private fun uploadChapterReadTime() {
        mChapterList?.get(mCurChapterNo)?.isRead = true
        // 本章阅读的秒数
        val seconds = ((System.currentTimeMillis() - lastChangeChapterTime) / 1000).toInt()
        if (seconds >= AppConfig.validReadSeconds) {
            // The chapter timer is torn down before the valid read is reported.
            destroyTimerChapter()
            uploadChapterReadIsValid(true)
        } else if (seconds == 0) {
            uploadChapterReadIsValid(false)
        }
        lastCurChapterNo = mCurChapterNo
    }

    fun closeBottomSetting() {
        mViewBinding.apply {
            // Posted to the view's queue, so the hide runs on the main thread after work already
            // pending for this view.
            settingDialog.readSettingLlMenu.post {
                settingDialog.readSettingLlMenu.visibility = View.GONE
            }
        }
    }

    fun closeIntervalSettingDialog() {
        mViewBinding.apply {
            intervalSettingDialog.readIntervalSettingMenu.post {
                intervalSettingDialog.readIntervalSettingMenu.visibility = View.GONE
            }
        }
    }

    fun closeMoreSettingDialog() {
        mViewBinding.apply {
            moreSettingDialog.readMoreSettingMenu.post {
                moreSettingDialog.readMoreSettingMenu.visibility = View.GONE
            }
        }
    }

    /**
     * Stops the engine and the service before clearing flags and the paragraph selection. The
     * animator is ended and nulled so the next ttsRoundedImageRotate builds a fresh one.
     */
    fun exitListenBook() {
        SpeechSDKManager.stop()
        stopService(Intent(this, TTSService::class.java))
        isStartTts = false
        isTtsPause = false
        mViewBinding.readerView.exitParagraphSelected()
        ttsRoundedImageAnimator?.end()
        ttsRoundedImageAnimator = null
    }

    /**
     * chapterIndex is a position in mChapterList, but books is keyed by the chapter's chapterNo.
     * If the chapter is already cached and isSkip is false, nothing happens.
     */
    fun getChapterContent(chapterIndex: Int, isSkip: Boolean, isNotify: Boolean) {
        if (mChapterList != null && chapterIndex >= 0 && chapterIndex <= (mChapterList?.size ?: 0) - 1) {
            val bean = mChapterList?.get(chapterIndex)
            val hash = bean?.hash
            val chapterNo = bean?.chapterNo ?: 0
            val title = bean?.title
            if (books.containsKey(chapterNo) && isSkip) {
                skipChapter(chapterNo, title)
                return
            }
            // Fetches only when the chapter is not in books yet. The loading dialog is shown only
            // when isSkip is true, and the response dismisses it under the same condition, so the
            // two stay paired.
            if (!bookId.isNullOrEmpty() && !hash.isNullOrEmpty() && !books.containsKey(chapterNo)) {
                if (isSkip && !isDestroyed && !isFinishing) {
                    LoadingDialog.showDialog(this)
                }
                BookListApi.getInstance().getChapterDetail(bookId, hash, object : JsonResponseCallback() {
                    override fun onResult(
                        result: String?,
                        errCode: Int,
                        errMsg: String,
                        id: Int,
                        formCache: Boolean
                    ): Boolean {
                        // Success needs errCode 200 and a non-empty body. Otherwise the cached
                        // JSON stored under the chapter hash is used instead. If there is no cache
                        // either, errMsg is toasted.
                        if (200 == errCode && !TextUtils.isEmpty(result)) {
                            val chapterContent = JsonParser.fromJson(result, ChapterContentBean::class.java)
                            // The parsed Book must be stored before skipChapter runs, because the
                            // jump reads it from books.
                            books[chapterNo] = parserBook(
                                chapterContent.content, hash, title, chapterNo,
                                chapterContent.comment_num, chapterContent.paragraph_total_list
                            )
                            if (isSkip) {
                                skipChapter(chapterNo, title)
                            }
                            if (isNotify) {
                                callback.onChapterLoaded()
                            }
                        } else {
                            // 请求失败时读取本地缓存
                            val cachedContent = JsonParser.fromJson(
                                mDataCacheUtils?.getString(hash),
                                ChapterContentBean::class.java
                            )
                            if (cachedContent != null) {
                                books[chapterNo] = parserBook(
                                    cachedContent.content, hash, title, chapterNo,
                                    cachedContent.comment_num, cachedContent.paragraph_total_list
                                )
                                if (isSkip) {
                                    skipChapter(chapterNo, title)
                                }
                                if (isNotify) {
                                    callback.onChapterLoaded()
                                }
                            } else {
                                ToastUtils.showShort(errMsg)
                            }
                        }
                        if (isSkip) {
                            LoadingDialog.dismissDialog()
                        }
                        return false
                    }
                })
            }
        }
    }

    override fun initView() {
        // listener and callback are lateinit. They must be assigned before initView runs, or this
        // line and the panel constructor throw UninitializedPropertyAccessException.
        EventBus.getInstance().register(listener)
        if (PreferencesHelper.getBoolean("READER_HIGHLIGHT", true)) {
            mViewBinding.readerHighlight.rootHighLightView.visibility = View.VISIBLE
            mViewBinding.readerHighlight.rootHighLightView.setOnClickListener {
                mViewBinding.readerHighlight.rootHighLightView.visibility = View.GONE
            }
        }

        // 章节内容 title、paragraph
        fetchBookData()
        mSettingDialog =
            ReadSettingPanel(this, mViewBinding.readerView, callback, mViewBinding.settingDialog)
        initReadConfig()
        initHeaderOrFooterArea()
        mViewBinding.readerView.setHeaderArea(headerArea)
        mViewBinding.readerView.setFooterArea(footerArea)
        mViewBinding.readerView.setContentPadding(
            ScreenUtils.b(this, 20f),
            ScreenUtils.b(this, 18f),
            ScreenUtils.b(this, 20f),
            0
        )

        // 注册通知广播
        val intentFilter = IntentFilter().apply {
            // The receiver only invalidates readerView, so the battery and clock drawn in the page
            // areas refresh. TIME_TICK arrives once a minute and is delivered only to
            // runtime-registered receivers.
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        }
        registerReceiver(mReceiver, intentFilter)
        mViewBinding.iReaderToolbar.setNavigationOnClickListener {
            // The navigation icon opens the book detail screen instead of closing the reader.
            val intent = BookDetailActivity.newIntent(this, bookDetailBean)
            startActivity(intent)
        }

        // 滚动条，点击跳转章节
        mViewBinding.chapterProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, position: Int, isDragForward: Boolean) {
                if (isShowMenu && isDragProgress) {
                    // The seek position is a 0-based chapter index, while the tip shows it
                    // 1-based. For example, position 4 of 120 chapters shows "5/120".
                    mViewBinding.readTvPageTip.text = "${(position + 1)}/${mChapterList?.size}"
                    mViewBinding.readTvPageTip.visibility = View.VISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragProgress = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Resets the saved element position so the chapter the user dragged to is recorded
                // from its start.
                bookElementIndex = 0 // 每次拖动进度后书籍最后一次访问进度default置为0
                getChapterContent(mViewBinding.chapterProgress.progress, true, true)
                mViewBinding.readTvPageTip.visibility = View.GONE
                isDragProgress = false
            }
        })

        // 操作栏
        mViewBinding.tvMore.setOnClickListener {
            EventBus.getInstance().post(EventType.READ_SHOW_OR_HIDE_CATALOG_OPEN_MORE)
        }
        mViewBinding.addBookshelf.setOnClickListener {
            if (bookDetailBean != null) {
                updateBookshelf()
                ToastUtils.showShort("已加入书架")
                // Disabled after one tap so the book is not added again in this screen.
                mViewBinding.addBookshelf.isEnabled = false
                // 缓存bookshelf
                EventBus.getInstance().post(EventType.READ_TO_BOOKSHELF_CACHE, mapOf("bookshelf" to BookshelfCache(true, 0)))
            }
        }
        // With downloadMode 0 the download entry is hidden. Mode 1 also calls getReadSuspended.
        // Any other value shows the entry, but tapping it does nothing.
        if (AppConfig.downloadMode == 1) {
            getReadSuspended()
        }
        mViewBinding.flDownload.visibility =
            if (AppConfig.downloadMode == 0) View.GONE else View.VISIBLE

        mViewBinding.ivTTSBook.setOnClickListener {
            // The icon shown is the only record of the button's state. Each branch compares the
            // current drawable's constantState with a freshly loaded one. icon_book_tts starts
            // reading at paragraph 0, icon_book_tts_on pauses, and icon_book_tts_suspend resumes.
            // Any other drawable makes a tap do nothing.
            if (mViewBinding.ivTTSBook.drawable.current.constantState?.equals(
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_book_tts, theme)?.constantState
                ) == true
            ) {
                if (currentListenMDBook != null) {
                    setSelectedParagraph(0, currentListenMDBook!!.getParagraphAt(0), currentListenMDBook!!)
                }
            } else if (mViewBinding.ivTTSBook.drawable.current.constantState?.equals(
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_book_tts_on, theme)?.constantState
                ) == true
            ) {
                SpeechSDKManager.pause()
                mViewBinding.ivTTSBook.setImageResource(R.drawable.icon_book_tts)
            } else if (mViewBinding.ivTTSBook.drawable.current.constantState?.equals(
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_book_tts_suspend, theme)?.constantState
                ) == true
            ) {
                SpeechSDKManager.resume()
                mViewBinding.ivTTSBook.setImageResource(R.drawable.icon_book_tts_on)
            }
        }
        mViewBinding.readTtsView.btCancel.setOnClickListener {
            exitListenBook()
        }

        mViewBinding.readTtsView.btOnOff.setOnClickListener {
            // isTtsPause is flipped after the call, so each tap alternates pause and resume. It is
            // tracked separately from the ivTTSBook icon.
            if (!isTtsPause)SpeechSDKManager.pause()
            else SpeechSDKManager.resume()
            isTtsPause = !isTtsPause
        }
        mViewBinding.readTtsView.bookCover.setOnClickListener {
            TTSSettingDialog.openDialog(mViewBinding.readerRoot)
        }
        // Previous is drawn disabled while currentListenChapterNo is 0 or less. Next is drawn
        // disabled when it equals the last list entry's chapterNo.
        TTSSettingDialog.setChapterButtonsCallback { ivPrevChapter, ivNextChapter ->
            if (currentListenChapterNo <= 0) {
                ivPrevChapter?.setImageResource(R.drawable.icon_read_tts_per_1)
            } else {
                ivPrevChapter?.setImageResource(R.drawable.icon_read_tts_per)
            }
            if (ivNextChapter != null &&
                mChapterList != null &&
                mChapterList?.lastOrNull() != null &&
                currentListenChapterNo == mChapterList?.lastOrNull()?.chapterNo
            ) {
                ivNextChapter.setImageResource(R.drawable.icon_read_tts_next_1)
            } else {
                ivNextChapter?.setImageResource(R.drawable.icon_read_tts_next)
            }
        }
        TTSSettingDialog.setPerChapterCallback {
            // When the visible page is the chapter being listened to, the reader view is turned as
            // well, so text and speech stay on the same chapter.
            if (mCurChapterNo == currentListenChapterNo) {
                mViewBinding.readTvPreChapter.performClick()
            }

            if (currentListenChapterNo <= 0) {
                it?.setImageResource(R.drawable.icon_read_tts_per_1)
                sendTextMessage("已经到达第一章啦！")
            } else {
                if (mViewBinding.readerView.firstVisibleElementPosition != null) {
                    // Steps by chapterNo and looks the chapter up in books. If that chapter has
                    // not been loaded yet, handleTTS receives null.
                    currentListenChapterNo--
                    handleTTS(books[currentListenChapterNo], 0)
                }
            }
        }
        TTSSettingDialog.setNextChapterCallback {
            if (mCurChapterNo == currentListenChapterNo) {
                mViewBinding.readTvNextChapter.performClick()
            }

            if (mChapterList != null && mChapterList?.lastOrNull() != null &&
                currentListenChapterNo == mChapterList?.lastOrNull()?.chapterNo
            ) {
                it?.setImageResource(R.drawable.icon_read_tts_next_1)
                sendTextMessage("已经到达最后一章啦！")
            } else {
                if (mViewBinding.readerView.firstVisibleElementPosition != null) {
                    currentListenChapterNo++
                    handleTTS(books[currentListenChapterNo], 0)
                }
            }
        }

        mViewBinding.flDownload.setOnClickListener {
            if (bookDetailBean != null) {
                if (AppConfig.downloadMode == 0) {
                    DownloadBookDialog.openDialog(
                        bookDetailBean!!, mCurChapterNo, supportFragmentManager
                    )
                } else if (AppConfig.downloadMode == 1) {
                    DownloadBookFragment.openDialog(
                        supportFragmentManager, bookDetailBean!!, mCurChapterNo
                    )
                }
            }
        }

        mViewBinding.flComment.setOnClickListener {
            val fragment = CommentFragment()
            fragment.setCallback {
                mViewBinding.tvCommentCount.text = it
            }
            // Both the book id and the current chapter hash must be non-null, otherwise !! throws.
            fragment.setChapterId(bookDetailBean?.book_id!!, mChapterList?.get(mCurChapterNo)?.hash!!)
            fragment.show(supportFragmentManager, "read_comment")
        }
        initIReadListener()

        supportFragmentManager.beginTransaction()
            .add(
                mViewBinding.flDirectory.id, getCatalogFragment()
            )
            .commit()

        // Locked closed, so a swipe gesture cannot open the catalog drawer.
        mViewBinding.arpReadSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mViewBinding.arpReadSlide.isFocusableInTouchMode = false
        // 加载章节广告
        loadChapterAd()

        if (UserManager.getInstance().isLoggedIn()) {
            fetchGold(TimeUtils.getNowMills(), 1)
        }
        // 请求书籍推荐配置
        fetchBookRecommendConfig()
        // After a page change during reading, the paragraph being spoken is selected again, so the
        // highlight follows the new layout.
        mSettingDialog?.setPageChangeCallback {
            // 正在朗读时重新选中当前段落
            if (SpeechSDKManager.getReadStatus() == SpeechReadStatus.WORKING && currentListenMDBook != null) {
                setSelectedParagraph(
                    currentListenParagraphIndex,
                    currentListenMDBook!!.getParagraphAt(currentListenParagraphIndex),
                    currentListenMDBook!!
                )
            }
        }
        // Runs 1000 ms after setup. No prompt appears when the list is empty or mCurChapterNo is 1
        // or less. Otherwise the dialog opens only when a cached entry exists, the book has a next
        // chapter, and currChapterNo + 1 equals the chapter count. For example, currChapterNo 49
        // with 50 chapters opens it.
        ThreadUtils.getMainHandler().postDelayed({
            if (bookDetailBean != null &&
                bookDetailBean!!.book_id.isNotEmpty()
            ) {

                val cachedPageData = JsonParser.fromJson<DramaCachedInfo>(
                    Preference<String>(
                        "${Constants.DRAMA_CACHED_DATA_KEY}${bookDetailBean!!.book_id}",
                        ""
                    ).getValue(),
                    DramaCachedInfo::class.java
                )

                if (mChapterList?.size == 0 || mCurChapterNo <= 1 ){
                    // 章节数据不足时不提示
                }else  if (cachedPageData != null &&
                    getBookHasNext() &&
                    (cachedPageData.currChapterNo + 1 == getBookChapterCount()) &&
                    bookDetailBean!!.book_id.isNotEmpty()
                ) {

                    DramaCachedDialog.open(
                        activity = ActivityManager.getInstance().currentActivity,
                        book = bookDetailBean!!,
                        isForce = false
                    )
                }

            }
        }, 1000)
    }
}
