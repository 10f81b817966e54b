package com.solritec.fqyd.ireader

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import app.bookshelf.history.ReadDbManager
import app.bookshelf.history.ReadHistoryDbHelper
import app.reader.chapterend.InsertRecommendBookScene
import scene.LoadingContent
import scene.MoreSettingPanel
import app.reader.setting.ReadSettingPanel
import app.reader.setting.ReaderSettings
import config.AppConfig
import readutil.BannerAdTask
import app.storage.CacheStore
import app.storage.CountDownTimer2
import app.storage.GoldCoinCountDownTimer
import book.Book
import com.solritec.fqyd.databinding.ActivityReadBinding
import com.solritec.fqyd.ireader.adapter.InsertRecommendBookAdapter
import com.solritec.fqyd.ireader.bookBean.BookRecommendConfigBean
import com.solritec.fqyd.ireader.bookBean.IReaderConfigBean
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.dialog.AutoDismissDialog
import com.solritec.fqyd.ireader.dialog.ReadVipExperienceEndDialog
import com.solritec.fqyd.ireader.speech.SpeechReadStatus
import com.solritec.fqyd.ireader.widget.ReadController
import com.solritec.fqyd.read.bean.BookListBean
import com.solritec.fqyd.read.bean.NewAdSubstituteAll
import com.solritec.fqyd.read.utils.BaseActivity
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import reader.ad.ReaderAdView
import reader.element.HeaderBar
import reader.element.TextImageElement
import element.TextItem
import paragraph.TextLineImpl
import viewelement.ViewTextItem
import event.ReadListener
import speech.SpeechDialogManager
import speech.SpeechSDKManager
import api.StatApi

class ReadActivity : BaseActivity() {

    companion object {
        const val BOOK_ID = "book_id"
        const val CHAPTER_NO = "chapter_no"
        private const val TAG = "ReadActivity"

        const val AUTO_ADD_BOOKSHELF = "auto_add_bookshelf"

        const val LOCATION_NAME = "location_name"
    }


    private val catalogFragment by lazy {
        CatalogFragmentFactory
    }

    val mViewBinding: ActivityReadBinding by lazy {
        ActivityReadBinding.inflate(layoutInflater)
    }


    var currentListenChapterNo = 0
    var currentListenParagraphIndex = 0
    var currentListenMDBook: Book? = null

    /** 是否开始听书标识 */
    var isStartTts = false

    /** 是否暂停听书 */
    private var isTtsPause = false

    private var speechDialogManager: SpeechDialogManager? = null


    private val mSettingManager: ReaderSettings = ReaderSettings.getInstance()
    private var mSettingDialog: ReadSettingPanel? = null
    private var isShowMenu = false
    private val ANIM_DURATION_BAR: Long = 200

    private var mCustomCountDownTimer: CountDownTimer2? = null
    private var ttsRoundedImageAnimator: ObjectAnimator? = null

    private var mTopInAnim: Animation? = null
    private var mTopOutAnim: Animation? = null
    private var mBottomInAnim: Animation? = null
    private var mBottomOutAnim: Animation? = null


    private var mCurChapterNo = 0
    private var lastCurChapterNo = -1
    private var lastCurChapterNoUser: Int = -1
    private var bookElementIndex = 0
    private var isFullDownload = false
    var bookId: String? = null
    private var mAutoAddBookshelf = false
    var mChapterList: ArrayList<ItemChapterBean>? = null
    private var downloadCount = 0
    private var lastChangeChapterTime = System.currentTimeMillis()
    private var lastChangePageTime = System.currentTimeMillis()
    private var mDataCacheUtils: CacheStore? = null

    private var readTimeTask: TimerTask? = null
    private var timer: Timer? = null
    private var readTime: Long = 0
    private var testReadTime = 0
    private var readChapterTask: TimerTask? = null
    private var timerChapter: Timer? = null
    private var readStatus = 1

    var bookDetailBean: BookListBean? = null


    private var timerDisposable: Disposable? = null

    private var goldCoinCountDownTimer: GoldCoinCountDownTimer? = null
    private var goldCoinTimeTotal = 0

    private var serviceConfigBean: IReaderConfigBean? = null

    private var mBookRecommendConfigList: ArrayList<BookRecommendConfigBean>? = null

    private var viewsList: ArrayList<HashMap<View, NewAdSubstituteAll>> = ArrayList()
    private var bannerAdViewList: ArrayList<HashMap<View, NewAdSubstituteAll>> = ArrayList()

    private var insertRecommendBookScene: InsertRecommendBookScene? = null
    var insertRecommendBookAdapter: InsertRecommendBookAdapter? = null
    var insertRecommendBookView: View? = null
    var chapterEndView: View? = null

    private var isListenBook = false


    private var pageStayTimeTotal: Int = 0
    private var chapterPageNum = 0


    private var mLocation_name: String? = null


    private var isFetchGold = 0

    private var countDownTimer: CountDownTimer? = null

    private var autoDismissDialog: AutoDismissDialog? = null


    private var isDragProgress = false
    private var intervalPage = 8

    /**
     * Chapter books keyed by chapter number; a LinkedHashMap keeps them in insertion order.
     */
    val books: LinkedHashMap<Int, Book> = LinkedHashMap()

    private val taskList: ArrayList<AsyncTask<*, *, *>> = ArrayList()



    private var userVipType = 1
    private var isFlipPage = false
    private var isFlipChapter = false

    val paragraphEndViewMap: HashMap<Int, View> = hashMapOf()


    /**
     * Reads the launch extras and resolves the starting position. A missing or empty book id
     * returns early, so the cache store stays null and no detail request or behaviour report is
     * made.
     */
    private fun fetchBookData() {
        bookId = intent.getStringExtra(BOOK_ID)
        mCurChapterNo = intent.getIntExtra(CHAPTER_NO, -1)
        mAutoAddBookshelf = intent.getBooleanExtra(AUTO_ADD_BOOKSHELF, false)
        mLocation_name = intent.getStringExtra(LOCATION_NAME)

        if (bookId == null || bookId!!.isEmpty()) {
            return
        }

        // A chapter number of -1 means the caller passed none. The saved read history then
        // supplies both chapter and page index, and a book with no history opens at chapter 0,
        // page 0.
        if (mCurChapterNo == -1) {
            val readHistoryDBBean =
                ReadHistoryDbHelper.getInstance()
                    .queryByBookId(bookId)
            if (readHistoryDBBean != null) {
                mCurChapterNo = readHistoryDBBean.chapterNo
                bookElementIndex = readHistoryDBBean.chapterPageIndex

            } else {
                //无阅读历史
                mCurChapterNo = 0
                bookElementIndex = 0
            }

        }


        mDataCacheUtils =
            CacheStore.getInstance(this, bookId)

        // Recorded only after the chapter is resolved, so it holds the history or default chapter
        // rather than -1.
        lastCurChapterNoUser = mCurChapterNo
        getBookDetail(bookId)
        StatApi.getInstance().reportBehavior(2)


    }

    /**
     * Read time is uploaded only when it falls inside the configured window, which is given in
     * seconds and scaled by 1000. With a minimum of 10 and a maximum of 3600, only values from
     * 10000 to 3600000 are sent. Test read time is uploaded every time.
     */
    private fun destroyTimer() {
        val minReadTime = AppConfig.readTimeMin * 1000
        val maxReadTime = AppConfig.readTimeMax * 1000
        if (readTime in minReadTime..maxReadTime) {
            uploadReadTime()
        }
        uploadTestReadTime()

        countDownTimer?.cancel()
        readTimeTask?.cancel()
        readTimeTask = null
        // Cancel, purge and null, so a later start builds a fresh Timer; a cancelled Timer cannot
        // be scheduled again.
        timer?.cancel()
        timer?.purge()
        timer = null
    }


    private fun destroyTimerChapter() {
        readChapterTask?.cancel()
        readChapterTask = null
        timerChapter?.cancel()
        timerChapter?.purge()
        timerChapter = null
    }

    private fun destroyTimerBottomAd() {
        taskBannerAdTask?.cancel()
        taskBannerAdTask = null
        timerBottomAd?.cancel()
        timerBottomAd?.purge()
        timerBottomAd = null
    }

    /**
     * Runs for readTimeMax seconds with a one-second tick and adds one to testReadTime per tick.
     * On finish it uploads and restarts itself, so it keeps repeating until it is cancelled in
     * destroyTimer.
     */
    private fun countDownTimer() {
        val millisInFuture = AppConfig.readTimeMax * 1000L
        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onFinish() {
                uploadTestReadTime()
                countDownTimer?.start()
            }

            override fun onTick(millisUntilFinished: Long) {
                testReadTime += 1
            }
        }
        countDownTimer?.start()
    }


    /**
     * Shows the end-of-experience dialog, then fetches the reader config again.
     */
    private val backgroundRunnable = Runnable {
        ReadVipExperienceEndDialog.launcher.show(
            supportFragmentManager,
            1, serviceConfigBean?.background?.title
        )
        getReadConfig()
    }

    //底部广告轮播
    private var adShowTime: Long = 0
    private var adSpaceTime: Long = 0
    private var bannerAdUniqidCode: String? = null
    private var taskBannerAdTask: BannerAdTask? = null
    private var timerBottomAd: Timer? = null
    private var bottomAdPeriod: Long = 0


    private var flipPageDirection = -1
    private var footerArea: HeaderBar? = null
    private var headerArea: TextImageElement? = null
    private var bgBitmap: Bitmap? = null

    /**
     * Returns null for a null input. Otherwise the bitmap gets extra transparent rows at the
     * bottom: a 1080x200 bitmap with 40 added becomes 1080x240 before it is passed to
     * scaledBitmap.
     */
    private fun addBlankSpaceBelow(originalBitmap: Bitmap?, blankSpaceHeight: Int): Bitmap? {
        if (originalBitmap == null) {
            return null
        }
        val width = originalBitmap.width
        val height = originalBitmap.height + blankSpaceHeight

        val newBitmap =
            Bitmap.createBitmap(width, height, originalBitmap.config)
        val canvas = Canvas(newBitmap)

        // Draw the original content
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        // Draw a transparent rectangle at the bottom
        val paint = Paint()
        paint.color = Color.TRANSPARENT
        canvas.drawRect(
            0f,
            originalBitmap.height.toFloat(),
            width.toFloat(),
            height.toFloat(),
            paint
        )
        return scaledBitmap(newBitmap, blankSpaceHeight)
    }

    private val fontRunnable = Runnable {
        fontRunnable()
    }

    private fun addBookshelf() {
        bookDetailBean?.let {
            // The return here leaves addBookshelf itself, because let is inline. An empty list, a
            // null list, or a chapter index past the end saves nothing and skips the theme
            // refresh.
            if (mChapterList == null || mChapterList!!.isEmpty() || mCurChapterNo >= mChapterList!!.size) {
                return
            }

            val itemChapterBean: ItemChapterBean? = mChapterList!![mCurChapterNo]
            if (itemChapterBean != null) {
                ReadDbManager.getInstance().saveBookList(
                    it,
                    itemChapterBean.title,
                    itemChapterBean.chapterNo,
                    bookElementIndex,
                    readStatus,
                    true
                )
            }
            // The theme is reapplied after saving. Nothing here runs when the book detail has not
            // loaded.
            val readTheme = mSettingManager.pageStyle
            nightOrDayMode(readTheme)
        }
    }

    private var callback: ReadController.ReadListener = object : ReadController.ReadListener {
        override fun onStart() {
            toggleMenu()
        }

        // When speech is working, the paragraph being read is highlighted again after the page
        // factory is reset.
        override fun onStop() {
            setBookPageFactory()
            if (SpeechSDKManager.getReadStatus() == SpeechReadStatus.WORKING && currentListenMDBook !== null) {
                setSelectedParagraph(
                    currentListenParagraphIndex,
                    currentListenMDBook!!.getParagraphAt(currentListenParagraphIndex),
                    currentListenMDBook!!
                )
            }
        }


    }

    private var listener: ReadListener = ReadListener { a, b, c, d ->
        listener(a, b, c, d)
    }


    /**
     * Runs off the main thread and writes each chapter's download flag from whether its cache file
     * exists. An empty or null chapter list leaves isFullDownload true. The theme refresh is
     * posted back to the UI thread because it touches views.
     */
    private fun checkNewDownChapter() {
        /*逐章检测缓存文件是否存在，并据此更新是否已全部下载*/
        object : Thread() {
            override fun run() {
                super.run()
                var downCount = 0
                var isAllDownLoad = true
                if (mChapterList != null) {
                    for (itemChapterBean in mChapterList!!) {

                        val file: File? =
                            mDataCacheUtils?.getChapterFile(
                                itemChapterBean.hash
                            )
                        // Downloaded is recorded as 1 and not downloaded as 0; the check below
                        // relies on 0.
                        downCount = if (file != null && file.exists()) {
                            1
                        } else {
                            0
                        }
                        itemChapterBean.setDownload(downCount)
                    }
                }
                if (mChapterList != null) {
                    for (c in mChapterList!!) {
                        if (c.isDownload() == 0) {
                            isAllDownLoad = false
                            break
                        }
                    }
                }
                isFullDownload = isAllDownLoad

                runOnUiThread {
                    val readTheme = mSettingManager.pageStyle
                    nightOrDayMode(readTheme, refresh = true)
                }
            }
        }.start()
    }

    /**
     * Placeholder book holding a single paragraph with one loading view, shown before real chapter
     * content exists.
     */
    private fun createLoadingBook(): Book {
        val paragraphs: MutableList<TextItem> = ArrayList()
        paragraphs.add(ViewTextItem(LoadingContent(this)))
        return MoreSettingPanel("loading", listOf(TextLineImpl(paragraphs, 0, 1)))
    }

    private var mTypeface: Typeface = Typeface.DEFAULT

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The battery level is treated as a percentage and passed on as a fraction, so 57
            // becomes 0.57.
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                footerArea?.setBatteryLevel(level.toFloat() / 100)
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                footerArea?.invalidate()
            }
        }
    }

    /**
     * The ad lists are dropped and the banner is hidden. If an ad page is on screen, the reader
     * moves past it so it is not left showing.
     */
    private fun closeAd() {
        viewsList.clear()
        bannerAdViewList.clear()
        showOrHideBannerAd(View.GONE)
        if (mViewBinding.readerView.currentPage is ReaderAdView) {
            mViewBinding.readerView.showNextPage()
        }

    }

    fun closeMenu() {
        mViewBinding.apply {
            iReaderToolbar.startAnimation(mTopOutAnim)
            iReadBottomMenu.startAnimation(mBottomOutAnim)
            iReaderToolbar.visibility = View.GONE
            iReadBottomMenu.visibility = View.GONE
            isShowMenu = false
            // The floating buttons shrink to zero over ANIM_DURATION_BAR (200 ms). Each listener
            // handles its view once its animation ends.
            ivDiscounts.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIM_DURATION_BAR)
                .setListener(ReadActivity.HideDiscountsAnimListener(this))
                .start()
            ivTTSBook.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIM_DURATION_BAR)
                .setListener(ReadActivity.HideTtsBookAnimListener(this))
                .start()
            readTtsView.rootView.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIM_DURATION_BAR)
                .setListener(ReadActivity.HideTtsViewAnimListener(this))
                .start()
        }
        // Any open settings panels are closed along with the menu, so none stays visible without
        // it.
        closeBottomSetting()
        closeIntervalSettingDialog()
        closeMoreSettingDialog()

    }

}
