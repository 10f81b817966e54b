/*
 * Hosts a paged novel reader. It reads a book id and a chapter number from the intent, then
 * fetches the book detail, then the chapter list, then each chapter's text. Each chapter is parsed
 * into a Book and kept in `books` by chapter number, and a page factory hands those Books to the
 * reader view as the user pages across chapters. Around the reader it runs the menus, the theme
 * colors, read-aloud of paragraphs in order, the reading-time and chapter statistics timers, a
 * gold-coin progress timer, interstitial page ads and a rotating bottom banner. Many fields are
 * shared by all of these: chapter changes must set mCurChapterNo and bookElementIndex before
 * callback.onStop rebuilds the pages, because the factory reads both fields.
 */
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
import app.reader.setting.ReadSettingPanel
import app.reader.setting.ReaderSettings
import config.AppConfig
import adtask.BannerAdTask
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
import model.ContentElement
import paragraph.TextLineImpl
import embed.PluginElement
import event.ReadListener
import speech.SpeechDialogManager
import speech.SpeechSDKManager
import api.StatApi
import android.graphics.Rect
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.aldano.library.widget.RoundView.RoundConstraintLayout
import com.aldano.library.widget.RoundView.RoundFrameLayout
import com.aldano.library.widget.RoundView.RoundTextView
import com.zalratec.core.ui.page.TextWordPosition
import app.bookshelf.history.BookshelfAddUtils
import paragraph.Paragraph
import app.storage.DecimalUtils
import text.CharItem
import android.graphics.BitmapFactory
import com.zalratec.core.util.ScreenUtils
import config.ReaderConfigHolder
import app.overlay.ViewItem
import app.reader.chapterend.ChapterEndView
import app.reader.page.TextPageView
import speech.SpeechPlayCallback
import speech.ListenCallback
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.solritec.fqyd.ireader.bookBean.ChapterBook
import com.solritec.fqyd.read.activity.ReadFinishActivity
import kotlinx.coroutines.launch
import app.support.ToastUtils2
import app.support.UserSession
import app.overlay.ItemProvider
import app.overlay.OverlayItem
import app.reader.setting.ReadSelectionPopup
import page.flip.PageChangeListener
import page.flip.PageScrollerListener
import app.reader.chapterend.ParagraphCommentScene
import reader.page.BasePageView
import w3.BlankSpaceDrawable
import selection.PageStyle
import listener.BookChangeListener
import android.os.Handler
import android.view.Gravity
import android.view.animation.AnimationUtils
import book.ChapterParser
import com.solritec.fqyd.ireader.bookBean.ItemParagraphTotal
import com.solritec.fqyd.ireader.dialog.TTSLoadingDialog
import com.solritec.fqyd.ireader.dialog.TTSSettingDialog
import com.solritec.fqyd.read.activity.BookAllCommentActivity
import com.solritec.fqyd.read.activity.BookWelfareActivity
import com.solritec.fqyd.read.activity.VipActivity
import com.solritec.fqyd.read.ui.dialog.AdvertisingFreeDialog
import app.reader.page.PositionedPage
import app.book.TxtBookParser
import app.storage.PreferencesHelper
import app.support.BrightnessUtils
import style.ThemedTextStyle
import config.ReaderConfig
import java.io.ByteArrayInputStream
import java.io.InputStream
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.solritec.fqyd.read.ui.dialog.ExitBookDialog
import com.solritec.fqyd.read.ui.dialog.VipPrivilegeDialog
import com.zalratec.core.ui.paragraph.CursorStyle
import cursor.CursorHost
import app.paging.PageNavigator
import reader.page.WordPositionResolver
import app.reader.page.PageViewFactory
import selection.SelectionColorBuilder
import android.animation.ValueAnimator
import android.content.IntentFilter
import android.text.TextUtils
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import api.BookListApi
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.solritec.fqyd.ireader.bookBean.ChapterContentBean
import com.solritec.fqyd.ireader.speech.TTSService
import com.aldano.library.dialog.LoadingDialog
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import event.EventBus
import app.sdk.UserManager
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.core.view.isInvisible
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.analytics.AnalyticsManager
import com.google.gson.Gson
import com.solritec.fqyd.ireader.bookBean.ChapterBean
import com.solritec.fqyd.ireader.bookBean.FetchGoldBean
import com.solritec.fqyd.ireader.bookBean.ReadSuspendedBean
import com.solritec.fqyd.ireader.catalog.CatalogFragment
import com.solritec.fqyd.read.activity.BookDetailActivity
import com.solritec.fqyd.read.activity.ShowWebActivity
import com.solritec.fqyd.read.ui.dialog.ThirdShareDialog
import com.aldano.library.log.Logger
import app.support.GlideImageLoader
import com.solritec.fqyd.read.bean.ChapterADBean
import com.solritec.fqyd.read.bean.TvADEntry
import com.solritec.fqyd.read.constant.ADTableType
import app.ad.AdBannerLoader
import app.ad.AdIncentiveUtils
import app.ad.AdLoader
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import api.ReaderApi
import storage.ChapterDownloadTask
import app.storage.ActivityUtils
import app.storage.ResourceCache
import app.statusbar.StringUtils

/**
 * Most setup runs in the initView override; onCreate only sets the full-screen window flags and
 * then calls super. The layout comes from mViewBinding, which getContentView returns.
 */
class ReadActivity : BaseActivity() {

    /**
     * The three launchers put the same extra keys into the bundle, and each stores the book id in
     * AppConfig.currentBookId before starting the activity.
     */
    companion object {
        /**
         * The launchers write these keys as string literals with the same text, and fetchBookData
         * reads them through these constants, so the two must stay equal.
         */
        const val BOOK_ID = "book_id"
        const val CHAPTER_NO = "chapter_no"
        private const val TAG = "ReadActivity"

        const val AUTO_ADD_BOOKSHELF = "auto_add_bookshelf"

        const val LOCATION_NAME = "location_name"

        /**
         * This overload carries no chapter number, so fetchBookData reads the default -1 and
         * resumes from the reading history.
         */
        @JvmStatic
        fun startActivity(
            context: Context?,
            bookId: String,
            chapterNo: Int,
            locationName: String,
        ) {
            // A null context returns at once, without launching and without touching
            // AppConfig.currentBookId.
            if(null == context) return

            val bundle = Bundle().apply {
                putString("book_id", bookId)
                putInt("chapter_no", chapterNo)
                putString("location_name", locationName)
            }

            // The global current book id is set before the launch, so it already names the new
            // book while this activity starts.
            AppConfig.currentBookId = bookId
            ActivityUtils.startActivityWithExtras(
                bundle, context,
                ReadActivity::class.java
            )
        }

        /**
         * When autoAddShelf is true, getBookDetail adds the book to the shelf once the detail
         * arrives, unless the book is already on the shelf.
         */
        @JvmStatic
        fun startActivity(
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
                putBoolean("auto_add_bookshelf", autoAddShelf)
                putString("location_name", locationName)
            }

            AppConfig.currentBookId = bookId
            ActivityUtils.startActivityWithExtras(
                bundle, context,
                ReadActivity::class.java
            )
        }

        /**
         * With no chapter number given, reading resumes from the saved history, or from chapter 0
         * when there is none.
         */
        @JvmStatic
        fun startActivity(
            context: Context?,
            bookId: String,
            locationName: String,
        ) {
            if(null == context) return

            val bundle = Bundle().apply {
                putString("book_id", bookId)
                putString("location_name", locationName)
            }

            AppConfig.currentBookId = bookId
            ActivityUtils.startActivityWithExtras(
                bundle, context,
                ReadActivity::class.java
            )
        }
    }

    /**
     * The binding is inflated on first access, and getContentView hands its root to the base
     * activity.
     */
    val mViewBinding: ActivityReadBinding by lazy {
        ActivityReadBinding.inflate(layoutInflater)
    }

    /**
     * This is the chapter number being read aloud, which can differ from the chapter shown.
     * handleTTS and listenChapter advance it, and it is used as the key into `books`.
     */
    var currentListenChapterNo = 0

    /**
     * This is the paragraph index being spoken within currentListenMDBook. callback.onStop and
     * onPageShown use it to highlight the paragraph again after the pages are rebuilt.
     */
    var currentListenParagraphIndex = 0

    /**
     * This is the Book being spoken. It stays null until onListenClick takes it from the first
     * visible position.
     */
    var currentListenMDBook: Book? = null

    /** 是否开始听书标识 */
    var isStartTts = false

    /** 是否暂停听书 */
    var isTtsPause = false

    /**
     * This is created in onListenClick. speak calls it through a safe call, so speaking does
     * nothing before the first listen click.
     */
    private var speechDialogManager: SpeechDialogManager? = null

    private val mSettingManager: ReaderSettings = ReaderSettings.getInstance()

    /**
     * The settings panel is built in initView. Before that, every safe call on it in
     * nightOrDayMode and getReadConfig is skipped.
     */
    private var mSettingDialog: ReadSettingPanel? = null

    /**
     * This is true between showMenu and closeMenu. Page scrolling closes the menu when it is true,
     * and the chapter-bar tip only appears while it is true.
     */
    var isShowMenu = false

    /**
     * Used in milliseconds, both for the slide-out animations and for the scale animations of the
     * floating buttons.
     */
    val ANIM_DURATION_BAR: Long = 200

    /**
     * Drives the progress of the read-aloud loading dialog. onDestroy cancels it.
     */
    private var mCustomCountDownTimer: CountDownTimer2? = null

    /**
     * Spins the book cover while listening. exitListenBook ends it and clears the field.
     */
    private var ttsRoundedImageAnimator: ObjectAnimator? = null

    /**
     * initMenuAnim loads all four menu animations together the first time toggleMenu runs, and
     * uses this field being non-null as its done flag.
     */
    private var mTopInAnim: Animation? = null

    private var mTopOutAnim: Animation? = null

    private var mBottomInAnim: Animation? = null

    private var mBottomOutAnim: Animation? = null

    /**
     * This is the chapter shown on screen. It is used both as a key into `books` (keyed by
     * chapterNo) and as an index into mChapterList. onBookChanged and onBookLoaded update it as
     * the reader pages.
     */
    var mCurChapterNo = 0

    /**
     * This is the chapter for which uploadChapterReadTime last ran. Starting at -1 means the first
     * page turn always starts the chapter timer.
     */
    private var lastCurChapterNo = -1

    /**
     * fetchBookData sets this to the opening chapter, so page turns inside that chapter do not
     * count as a chapter flip.
     */
    private var lastCurChapterNoUser: Int = -1

    /**
     * This is the character offset of the first visible element. The page factory's
     * computeFirstPosition opens chapters at it, jumps reset it to 0, and history and shelf saves
     * store it.
     */
    private var bookElementIndex = 0

    /**
     * The background thread of checkNewDownChapter sets this, and so does the download listener
     * when it reaches 100%. handleReadTheme and nightOrDayMode use it to style the download
     * button.
     */
    private var isFullDownload = false

    var bookId: String? = null

    private var mAutoAddBookshelf = false

    /**
     * This is the chapter catalog, from the server or from the cache. It stays null until
     * getChapterList gets a reply.
     */
    var mChapterList: ArrayList<ItemChapterBean>? = null

    /**
     * Counts finished chapter download tasks. The download percentage is this count divided by the
     * catalog size.
     */
    private var downloadCount = 0

    /**
     * startChapterTimer resets this, and uploadChapterReadTime measures the whole seconds elapsed
     * since it.
     */
    private var lastChangeChapterTime = System.currentTimeMillis()

    /**
     * This is the time of the previous page turn. A gap shorter than AppConfig.minPageStaySeconds
     * is not added to readTime.
     */
    private var lastChangePageTime = System.currentTimeMillis()

    /**
     * Per-book cache created in fetchBookData. It holds chapter files and the fallback JSON for
     * the detail, the chapter list and chapter contents.
     */
    private var mDataCacheUtils: CacheStore? = null

    private var readTimeTask: TimerTask? = null

    private var timer: Timer? = null

    /**
     * Milliseconds of reading, added up from page-turn gaps. It goes back to 0 when
     * uploadReadTime's reply arrives.
     */
    private var readTime: Long = 0

    /**
     * Seconds counted by the ticks of countDownTimer(). uploadTestReadTime reports it and resets
     * it on reply.
     */
    private var testReadTime = 0

    private var readChapterTask: TimerTask? = null

    private var timerChapter: Timer? = null

    /**
     * The page-shown listener sets this to 2 when the end of the last chapter is visible, and to 1
     * otherwise. History and shelf saves store it.
     */
    private var readStatus = 1

    /**
     * The detail of the open book. While it is null, shelf saves, history saves and sharing do
     * nothing.
     */
    var bookDetailBean: BookListBean? = null

    private var timerDisposable: Disposable? = null

    /**
     * Created by goldCoinCountDownTimer(). onRestart checks it for null to decide between fetching
     * coins again and restarting the callbacks.
     */
    private var goldCoinCountDownTimer: GoldCoinCountDownTimer? = null

    /**
     * Seconds counted toward the 60-second coin goal. When it reaches 60, fetchGold runs and the
     * count goes back to 0.
     */
    private var goldCoinTimeTotal = 0

    /**
     * Reader config from the server. Its font and background titles are shown in the dialogs that
     * appear when those expire.
     */
    var serviceConfigBean: IReaderConfigBean? = null

    /**
     * Each entry's readlink_num names a chapter. At that chapter's end, the item provider inserts
     * a book recommendation.
     */
    private var mBookRecommendConfigList: ArrayList<BookRecommendConfigBean>? = null

    /**
     * Queue of interstitial ads, each map holding one view and its ad data. insertAdRule takes the
     * last entry, and loadChapterAd replaces the whole list.
     */
    private var viewsList: ArrayList<HashMap<View, NewAdSubstituteAll>> = ArrayList()

    /**
     * Queue of bottom banners with the same shape. The banner task and refreshBottomAdView take
     * from its end.
     */
    private var bannerAdViewList: ArrayList<HashMap<View, NewAdSubstituteAll>> = ArrayList()

    /**
     * The most recently created recommendation scene. handleReadTheme rebinds it so it picks up
     * theme colors.
     */
    private var insertRecommendBookScene: InsertRecommendBookScene? = null

    var insertRecommendBookAdapter: InsertRecommendBookAdapter? = null

    var insertRecommendBookView: View? = null

    var chapterEndView: View? = null

    /**
     * Set from the detail as is_listen != 0, which is also true when the bean or the field is
     * null. When it is false, the listen button only shows a toast.
     */
    private var isListenBook = false

    /**
     * Seconds the coin timer has counted on the current page. onPageShown resets it, and from 30
     * on the coin timer stops counting until the next page.
     */
    private var pageStayTimeTotal: Int = 0

    /**
     * Pages shown since the chapter boundary. It goes back to 0 at chapter starts and ends and on
     * chapter jumps, and is otherwise only logged.
     */
    private var chapterPageNum = 0

    /**
     * The entry point passed by the launcher. upIReaderData sends it with the analytics actions.
     */
    private var mLocation_name: String? = null

    /**
     * The draw_status from the last fetchGold reply. At 1, the coin timer does not run and the
     * progress reads "赚更多".
     */
    private var isFetchGold = 0

    private var countDownTimer: CountDownTimer? = null

    private var autoDismissDialog: AutoDismissDialog? = null

    /**
     * True while the user's finger is on the chapter bar, so the page tip only follows drags and
     * not code changes.
     */
    private var isDragProgress = false

    /**
     * Every page index divisible by this gets an interstitial ad. It starts at 8 until
     * loadChapterAd's config replaces it, and a value of 0 or less turns ads off.
     */
    private var intervalPage = 8

    /**
     * Parsed chapters keyed by chapter number. getChapterContent's callbacks fill it, the page
     * factory and handleTTS read it, and onNewIntent clears it when a different book opens.
     */
    val books: LinkedHashMap<Int, Book> = LinkedHashMap()

    /**
     * The chapter download tasks of a full download. onDestroy cancels all of them.
     */
    private val taskList: ArrayList<AsyncTask<*, *, *>> = ArrayList()

    /**
     * Read again in every onResume. A value of 1 removes ads and gives the small footer.
     */
    private var userVipType = UserSession.getUserVipType()

    /**
     * Lets the page-shown listener report behavior 3 only once per activity instance.
     */
    private var isFlipPage = false

    /**
     * Lets the page listeners report behavior 4 once, on the first page turn into another chapter.
     */
    private var isFlipChapter = false

    /**
     * Paragraph index to its inflated comment-count view. On every theme change, handleReadTheme
     * recolors each view in it.
     */
    val paragraphEndViewMap: HashMap<Int, View> = hashMapOf()

    /**
     * Reads the extras and starts the load chain: getBookDetail leads to getChapterList, which
     * leads to getChapterContent for the current chapter.
     */
    private fun fetchBookData() {
        bookId = intent.getStringExtra(BOOK_ID)
        mCurChapterNo = intent.getIntExtra(CHAPTER_NO, -1)
        mAutoAddBookshelf = intent.getBooleanExtra(AUTO_ADD_BOOKSHELF, false)
        mLocation_name = intent.getStringExtra(LOCATION_NAME)

        // A missing or empty id stops here, so neither the cache nor the detail request is set up.
        if (bookId == null || bookId!!.isEmpty()) {
            return
        }

        // -1 means the caller passed no chapter. The history's chapter and offset are used, or
        // chapter 0 at offset 0 when there is no history. A chapter that was passed keeps the
        // current bookElementIndex.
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

        lastCurChapterNoUser = mCurChapterNo
        getBookDetail(bookId)
        // Reports behavior code 2 each time a book is opened here, including again from
        // onNewIntent.
        StatApi.getInstance().reportBehavior(2)


    }

    /**
     * Called from onPause. It uploads readTime only when it falls within [readTimeMin,
     * readTimeMax] seconds. With a min of 10 and a max of 300, a readTime of 45 000 ms is uploaded
     * and 5 000 ms is not. The test seconds are always uploaded, then both timers are cancelled.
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
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is nulled and
     * startChapterTimer always builds a new Timer.
     */
    private fun destroyTimerChapter() {
        readChapterTask?.cancel()
        readChapterTask = null
        timerChapter?.cancel()
        timerChapter?.purge()
        timerChapter = null
    }

    /**
     * Same teardown for the banner rotation. startBottomAdTimer calls it first, so only one
     * rotation timer runs at a time.
     */
    private fun destroyTimerBottomAd() {
        taskBannerAdTask?.cancel()
        taskBannerAdTask = null
        timerBottomAd?.cancel()
        timerBottomAd?.purge()
        timerBottomAd = null
    }

    /**
     * Counts one testReadTime second per tick for readTimeMax seconds. onFinish uploads the count
     * and starts the same timer again, so it loops until destroyTimer cancels it.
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
     * Posted on the main handler when a background has a positive expiry, and removed in
     * onDestroy. It shows the expiry dialog (type 1) and fetches the config again so the theme
     * follows the server.
     */
    val backgroundRunnable = Runnable {
        ReadVipExperienceEndDialog.show(
            supportFragmentManager,
            1, serviceConfigBean?.background?.title
        )
        getReadConfig()
    }

    //底部广告轮播
    private var adShowTime: Long = 0

    /**
     * adShowTime and adSpaceTime come from the chapter ad config and are passed unchanged into
     * each ReaderAdView.
     */
    private var adSpaceTime: Long = 0

    /**
     * The id returned with the last banner batch. Every banner display reports it with the
     * conversion.
     */
    private var bannerAdUniqidCode: String? = null

    private var taskBannerAdTask: BannerAdTask? = null

    private var timerBottomAd: Timer? = null

    /**
     * Banner rotation period in milliseconds, from the server's intervalTime. While it is 0,
     * startBottomAdTimer uses 20 s and a closed banner retries after 10 s.
     */
    private var bottomAdPeriod: Long = 0

    /**
     * Set to 1 by a forward turn and 0 by a backward turn, and -1 before any turn. onPageShown
     * uses it to decide which chapter boundary resets chapterPageNum.
     */
    private var flipPageDirection = -1

    /**
     * The bottom bar. Its height is getFooterAreaHeight(true) while a banner is reserved and
     * getFooterAreaHeight(false) otherwise, and other methods compare its height to tell which
     * state is active.
     */
    private var footerArea: HeaderBar? = null

    private var headerArea: TextImageElement? = null

    /**
     * Background image of a VIP theme, loaded by getReadConfig. When it is null, every theme
     * change uses a plain color instead.
     */
    private var bgBitmap: Bitmap? = null

    /**
     * Returns a copy that is blankSpaceHeight pixels taller, with the original at the top and a
     * transparent strip below, fitted to the screen by scaledBitmap. For example, 1080×1920 with
     * 300 becomes 1080×2220 before scaling. A null bitmap gives null.
     */
    private fun addBlankSpaceBelow(originalBitmap: Bitmap?, blankSpaceHeight: Int): Bitmap? {
        if (originalBitmap == null) {
            return null
        }
        val width = originalBitmap.width
        val height = originalBitmap.height + blankSpaceHeight

        // Bitmap.getConfig can return null for some formats, so ARGB_8888 is used then.
        val newBitmap =
            Bitmap.createBitmap(width, height, originalBitmap.config ?: Bitmap.Config.ARGB_8888)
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

    /**
     * Needs the detail and a chapter index inside the catalog; otherwise nothing is saved. The
     * final true marks the save as a shelf addition. The theme is applied again so the shelf icon
     * switches to its added version.
     */
    private fun addBookshelf() {
        bookDetailBean?.let {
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
            val readTheme = mSettingManager.pageStyle
            nightOrDayMode(readTheme)
        }
    }

    /**
     * The read controller calls onStart on a tap, which toggles the menu. onStop rebuilds the page
     * factory, so the reader reopens at mCurChapterNo and bookElementIndex, and then the spoken
     * paragraph is highlighted again.
     */
    var callback: ReadController.ReadListener = object : ReadController.ReadListener {
        override fun onStart() {
            toggleMenu()
        }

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

    /**
     * Forwards event bus events to onReaderEvent. initView registers it and onDestroy removes it.
     */
    private var listener: ReadListener = ReadListener { a, b, c, d ->
        onReaderEvent(this, a, b, c, d)
    }

    /**
     * Runs on a plain thread because it checks one cache file per chapter. An empty or null
     * catalog counts as fully downloaded. The theme is applied again on the UI thread so the
     * download button shows the result.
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
                        // A chapter counts as downloaded only when its cache file, found by its
                        // hash, exists; each chapter's flag is overwritten on every check.
                        downCount = if (file != null && file.exists()) {
                            1
                        } else {
                            0
                        }
                        itemChapterBean.isDownload = downCount
                    }
                }
                if (mChapterList != null) {
                    for (c in mChapterList!!) {
                        if (c.isDownload == 0) {
                            isAllDownLoad = false
                            break
                        }
                    }
                }
                isFullDownload = isAllDownLoad

                runOnUiThread {
                    val readTheme = mSettingManager.pageStyle
                    nightOrDayMode(readTheme)
                }
            }
        }.start()
    }

    /**
     * Placeholder Book with a single loading element. createDefault returns it while the current
     * chapter is not yet in `books`.
     */
    private fun createLoadingBook(): Book {
        val paragraphs: MutableList<ContentElement> = ArrayList()
        paragraphs.add(PluginElement(LoadingContent(this)))
        return Book("loading", listOf(TextLineImpl(paragraphs, 0, 1)))
    }

    /**
     * Starts as the system font. getReadConfig replaces it with a downloaded font, and every text
     * style takes it from here.
     */
    var mTypeface: Typeface = Typeface.DEFAULT

    /**
     * Battery level arrives as 0 to 100 and the footer takes a fraction, so 57 becomes 0.57.
     * ACTION_TIME_TICK arrives each minute and redraws the footer clock.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                footerArea?.setBatteryLevel(level.toFloat() / 100)
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                footerArea?.invalidate()
            }
        }
    }

    /**
     * Drops both ad queues, hides the banner area and steps past an ad page if one is showing.
     * Later pages can show ads again once loadChapterAd refills the queue.
     */
    private fun closeAd() {
        viewsList.clear()
        bannerAdViewList.clear()
        showOrHideBannerAd(View.GONE)
        if (mViewBinding.readerView.currentPage is ReaderAdView) {
            mViewBinding.readerView.showNextPage()
        }

    }

    /**
     * Slides both bars out, shrinks the floating buttons through their animation listeners, and
     * closes the three setting panels.
     */
    fun closeMenu() {
        mViewBinding.apply {
            iReaderToolbar.startAnimation(mTopOutAnim)
            iReadBottomMenu.startAnimation(mBottomOutAnim)
            iReaderToolbar.visibility = View.GONE
            iReadBottomMenu.visibility = View.GONE
            isShowMenu = false
            ivDiscounts.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIM_DURATION_BAR)
                .setListener(HideDiscountsAnimListener(this))
                .start()
            ivTTSBook.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIM_DURATION_BAR)
                .setListener(HideTtsBookAnimListener(this))
                .start()
            readTtsView.rootView.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIM_DURATION_BAR)
                .setListener(HideTtsViewAnimListener(this))
                .start()
        }
        closeBottomSetting()
        closeIntervalSettingDialog()
        closeMoreSettingDialog()

    }

    // 显示会员体验结束弹窗并重新获取阅读配置
    private val fontRunnable = Runnable {
        // Posted when the font has a positive expiry, and removed in onDestroy. It shows the
        // expiry dialog (type 2) and fetches the config again, which can restore the default font.
        ReadVipExperienceEndDialog.show(supportFragmentManager, 2, serviceConfigBean?.font?.title)
        getReadConfig()
    }

    //解析文章内容
    //获取当前段落内容 表示从startPositon 跨段落 到 endPosition  把中间内容都拿过来
    private fun getContentFromPosition(
        startPositon: TextWordPosition?,
        endPosition: TextWordPosition?
    ): String? {
        // Collects the text from start to end, both ends included, reading every paragraph from
        // start's Book. The first paragraph starts at start.offset and later ones at 0. The last
        // paragraph stops at end.offset, and the others stop at their last item. For start [3,
        // offset 2] and end [5, offset 4], this takes paragraph 3 from item 2, all of paragraph 4,
        // and paragraph 5 items 0 to 4. Only non-empty CharItem text is kept.
        var i: Int
        var size: Int
        val sb = StringBuilder()
        var str: String? = null
        // A null start or end returns null, and the selection popup then falls back to an empty
        // string.
        startPositon ?: return str
        endPosition ?: return str
        i = startPositon.offset
        for (k in startPositon.paragraphIndex..endPosition.paragraphIndex) {
            val paragraph: Paragraph = startPositon.content.getParagraphAt(k)
            size = paragraph.itemCount - 1

            //处理同一段落跨页情况 startPositon = [3-2-0-0] ;endPosition = [3-6-0-3]
            //处理同一段落不同页情况 startPositon = [2-28-0-5] ;endPosition = [2-28-1-8]
            if (k == endPosition.paragraphIndex) {
                // In the final paragraph, the end offset replaces the paragraph's last index as
                // the inclusive bound.
                size = endPosition.offset
            }

            while (i <= size) {
                if (i > paragraph.itemCount - 1) {
                    Log.d("---test---", "index = $i ;size = " + paragraph.itemCount)
                }
                val item: ContentElement = paragraph.getItem(i)
                if (item is CharItem && CharItem.EMPTY != item) {
                    val charItem: CharItem = item as CharItem
                    sb.append(charItem.data, charItem.offset, charItem.length)
                }
                ++i
            }
            // Every paragraph after the first is read from its first item.
            i = 0
        }
        str = sb.toString()
        return str
    }

    // 获取段落内容
    internal fun getParagraphContent(mdParagraph: Paragraph?): String? {
        // Concatenates the text of every non-empty CharItem in the paragraph, which is the text
        // handleTTS speaks. A null paragraph gives null.
        var item: ContentElement?
        var str: String? = null
        if (mdParagraph == null) {
            return str
        }
        val parSize: Int = mdParagraph.itemCount
        val sb = StringBuilder()


        for (n in 0 until parSize) {
            mdParagraph.getItem(n)
            item = mdParagraph.getItem(n)

            //字符
            if (item is CharItem && CharItem.EMPTY != item) {
                val charItem = item as CharItem
                sb.append(charItem.data, charItem.offset, charItem.length)
            }
        }
        str = sb.toString()
        return str
    }

    /**
     * If coins were already drawn (isFetchGold == 1), it only resets the progress. Otherwise it
     * starts a 60 s timer with 1 s ticks. Each tick adds a second while the current page is under
     * 30 s. Pages read for 25 s, 25 s and 10 s reach 60, which requests the coin.
     */
    private fun goldCoinCountDownTimer() {
        if (isFetchGold == 1) {
            goldCoinTimeTotal = 0
            handleGoldCoinProgress()
            mViewBinding.progressView.setText("赚更多")
            return
        }

        val goldCoinTimer = GoldCoinCountDownTimer(60000L, 1000L)
        goldCoinCountDownTimer = goldCoinTimer
        goldCoinTimer.start(
            {

                // From the 30th second on one page the timer is cancelled; onPageShown resets
                // pageStayTimeTotal and restartGoldCoinCountDownTimer re-arms the callbacks for
                // the next page.
                if (pageStayTimeTotal < 30) {
                    goldCoinTimeTotal++
                    pageStayTimeTotal++

                    handleGoldCoinProgress()

                    Log.d("wdf----", "====" + goldCoinTimeTotal + "=====" + pageStayTimeTotal)

                    // At 60 s the coin is requested with the current time, the count returns to 0,
                    // and the timer is reset to 60 s, its finish callback is fired and the timer
                    // is cancelled.
                    if (goldCoinTimeTotal == 60) {
                        fetchGold(TimeUtils.getNowMills())
                        goldCoinTimeTotal = 0
                        goldCoinCountDownTimer?.setMillisInFuture(60000L)
                        goldCoinCountDownTimer?.countDownTimer?.onFinish()
                        goldCoinCountDownTimer?.cancel()
                    }
                } else {
                    goldCoinCountDownTimer?.cancel()
                }

            }){
                Log.d("wdf----", "====续上" + goldCoinTimeTotal)
            }
    }

    /**
     * Sets the chapter title and shows the chapter position as a percentage with two decimals.
     * Chapter 12 of 48 shows 25.00%, and chapter 0 shows 0.00%. An empty or null catalog leaves
     * the percentage as it was.
     */
    private fun handleHeaderArea(title: String?) {
        //处理状态栏
        headerArea?.setText(title)
        if (!mChapterList.isNullOrEmpty()) {
            footerArea?.setTitle(
                DecimalUtils.formatTwoDecimals(
                    mCurChapterNo.toDouble() / mChapterList!!.size * 100
                ) + "%"
            )
        }
    }

    /**
     * Every argument is a resource id, not a value. nightOrDayMode passes one set for each
     * ReadTheme, and this applies it to the bars, progress, coin bar, ad placeholder, top actions,
     * comment badge, chapter-end view and paragraph comment views.
     */
    private fun handleReadTheme(
        textColor: Int,
        navIcon: Int,
        iconCategory: Int,
        iconNightOrDay: Int,
        iconSetting: Int,
        thumb: Int,
        chapterProgress: Int,
        iconProgress: Int,
        nightModeText: String,
        bgColor: Int,
        parChapterContentBg: Int,
        tvMoreDrawable: Int,
        addBookshelfDrawable: Int,
        bookDownloadDrawable: Int,
        commentIconDrawable: Int,
        ivCommentArrowBottomIc: Int,
        fontFamilyBg: Int
    ) {
        mViewBinding.iReaderToolbar.setBackgroundColor(
            ContextCompat.getColor(
                this@ReadActivity, bgColor
            )
        )
        mViewBinding.iReaderToolbar.setNavigationIcon(
            ContextCompat.getDrawable(
                this@ReadActivity, navIcon
            )
        )
        mViewBinding.iReadBottomMenu.setBackgroundColor(
            ContextCompat.getColor(
                this@ReadActivity, bgColor
            )
        )
        mViewBinding.readTvPreChapter.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        mViewBinding.readTvNextChapter.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )

        //修改颜色 进度图
        val thumbDrawable = resources.getDrawable(thumb)
        // The thumb offset of 15 dp lets the thumb extend past the ends of the track.
        mViewBinding.chapterProgress.setThumb(thumbDrawable)
        mViewBinding.chapterProgress.setThumbOffset(SizeUtils.dp2px(15f))
        val drawable1 = resources.getDrawable(chapterProgress)
        // A newly set progress drawable has no bounds yet. Copying the old bounds onto it keeps
        // the bar drawn at its size until the next layout.
        val oldBound: Rect = mViewBinding.chapterProgress.getProgressDrawable().getBounds()
        mViewBinding.chapterProgress.setProgressDrawable(drawable1)
        mViewBinding.chapterProgress.getProgressDrawable().setBounds(oldBound)

        mViewBinding.readTvCategory.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        mViewBinding.readNightMode.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        mViewBinding.readTvSetting.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )


        // setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is given
        // its minimum size first.
        val drawableCategoryIcon = resources.getDrawable(iconCategory)
        drawableCategoryIcon.setBounds(
            0, 0,
            drawableCategoryIcon.minimumWidth,
            drawableCategoryIcon.minimumHeight
        )
        val drawableNightIcon = resources.getDrawable(iconNightOrDay)
        drawableNightIcon.setBounds(
            0, 0,
            drawableNightIcon.minimumWidth,
            drawableNightIcon.minimumHeight
        )
        val drawableSettingIcon = resources.getDrawable(iconSetting)
        drawableSettingIcon.setBounds(
            0, 0,
            drawableSettingIcon.minimumWidth,
            drawableSettingIcon.minimumHeight
        )
        mViewBinding.readTvCategory.setCompoundDrawables(null, drawableCategoryIcon, null, null)
        mViewBinding.readNightMode.setCompoundDrawables(null, drawableNightIcon, null, null)
        mViewBinding.readTvSetting.setCompoundDrawables(null, drawableSettingIcon, null, null)

        // 切换夜间护眼模式文字状态
        mViewBinding.readNightMode.setText(nightModeText)

        // 顶部金币
        mViewBinding.tvDrawCoinNumber.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )

        // 顶部 - 赚更多进度条

        mViewBinding.progressView.setUnreachedBarColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        mViewBinding.progressView.setReachedBarColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        mViewBinding.progressView.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        val drawableProgress = resources.getDrawable(iconProgress)
        drawableProgress.setBounds(
            0, 0,
            drawableProgress.minimumWidth,
            drawableProgress.minimumHeight
        )
        mViewBinding.progressView.setCompoundDrawables(drawableProgress, null, null, null)






        //底部广告背景色
        mViewBinding.adBottomPlaceholder.setBackgroundColor(
            ContextCompat.getColor(
                this@ReadActivity, bgColor
            )
        )

        //底部广告占位图
        mViewBinding.textPlaceholder.setImageResource(
            parChapterContentBg
        )


        // 顶部 - 详情
        mViewBinding.tvMore.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        val drawableMore = resources.getDrawable(tvMoreDrawable)
        drawableMore.setBounds(
            0, 0,
            drawableMore.minimumWidth,
            drawableMore.minimumHeight
        )
        mViewBinding.tvMore.setCompoundDrawables(null, drawableMore, null, null)

        // 顶部 - 加书架
        mViewBinding.addBookshelf.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        // Dims the shelf action once the book is on the shelf.
        if (BookshelfAddUtils.getInstance().existsInBookshelf(bookId)) {
            mViewBinding.addBookshelf.alpha = 0.5f
            mViewBinding.addBookshelf.text = "已加书架"
        } else {
            mViewBinding.addBookshelf.alpha = 1f
        }
        val drawableAddBookshelf = resources.getDrawable(addBookshelfDrawable)
        drawableAddBookshelf.setBounds(
            0, 0,
            drawableAddBookshelf.minimumWidth,
            drawableAddBookshelf.minimumHeight
        )
        mViewBinding.addBookshelf.setCompoundDrawables(null, drawableAddBookshelf, null, null)

        // 顶部 - 下载
        mViewBinding.bookDownload.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        // A fully downloaded book gets a dimmed, unclickable download action.
        if (isFullDownload) {
            mViewBinding.bookDownload.alpha = 0.4f
            mViewBinding.bookDownload.text = "已下载"
        } else {
            mViewBinding.bookDownload.alpha = 1f
            mViewBinding.bookDownload.text = "全本下载"
        }
        mViewBinding.flDownload.isClickable = !isFullDownload
        val drawableDownload = resources.getDrawable(bookDownloadDrawable)
        drawableDownload.setBounds(
            0, 0,
            drawableDownload.minimumWidth,
            drawableDownload.minimumHeight
        )
        mViewBinding.bookDownload.setCompoundDrawables(null, drawableDownload, null, null)

        // 底部 - 评论
        mViewBinding.commentIcon.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        val drawableEdit = resources.getDrawable(commentIconDrawable)
        drawableEdit.setBounds(
            0, 0,
            drawableEdit.minimumWidth,
            drawableEdit.minimumHeight
        )
        mViewBinding.commentIcon.setCompoundDrawables(null, drawableEdit, null, null)
        mViewBinding.commentCount.setTextColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        // The comment badge's outline goes through the round view's delegate, so it follows the
        // text color.
        mViewBinding.commentCount.delegate.setStrokeColor(
            ContextCompat.getColor(
                this@ReadActivity, textColor
            )
        )
        mViewBinding.commentCount.setBackgroundColor(
            ContextCompat.getColor(
                this@ReadActivity, bgColor
            )
        )

        //底部tts
        mViewBinding.ivTTSBook.setBackgroundResource(fontFamilyBg)


        //章节末尾视图
        val rootChapterEndView = chapterEndView?.findViewById<TextView>(R.id.tvTitle)
        val rootChapterEndCountView = chapterEndView?.findViewById<TextView>(R.id.tvChapterCommentCount)
        val rootChapterEndDescView = chapterEndView?.findViewById<RoundTextView>(R.id.tvDes)
        val rootChapterEndDescFrameView = chapterEndView?.findViewById<RoundFrameLayout>(R.id.tvDesFrameLayout)
        val rootChapterEndLineView = chapterEndView?.findViewById<View>(R.id.line)
        val rootChapterEndBookRootView = chapterEndView?.findViewById<RoundConstraintLayout>(R.id.rootView)

        rootChapterEndView?.setTextColor(ContextCompat.getColor(
           this@ReadActivity, textColor
       ))
        rootChapterEndCountView?.setTextColor(ContextCompat.getColor(
            this@ReadActivity, textColor
        ))
        rootChapterEndLineView?.setBackgroundColor(ContextCompat.getColor(
            this@ReadActivity, textColor
        ))
        // The description box uses the stored theme's background color rather than the bgColor
        // argument.
        rootChapterEndDescFrameView?.setBackgroundColor(ContextCompat.getColor(this@ReadActivity,mSettingManager.readTheme.bgColor))
        rootChapterEndDescView?.setTextColor(ContextCompat.getColor(
            this@ReadActivity, textColor
        ))

        // Alpha 12 out of 255 gives the recommendation card a faint tint of the text color.
        rootChapterEndBookRootView?.delegate?.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(
            this@ReadActivity, textColor
        ),12))

        val ivCommentArrowIcon = resources.getDrawable(ivCommentArrowBottomIc)
        ivCommentArrowIcon.setBounds(
            0, 0,
            ivCommentArrowIcon.minimumWidth,
            ivCommentArrowIcon.minimumHeight
        )
        rootChapterEndCountView?.setCompoundDrawables(null, null, ivCommentArrowIcon, null)

        //批注
        for (chapterPosition in paragraphEndViewMap.keys) {
            val stubView: View? = paragraphEndViewMap[chapterPosition]
            val tvParagraphCommentNum = stubView?.findViewById<TextView>(R.id.tvParagraphCommentNum)
            tvParagraphCommentNum?.setTextColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        this@ReadActivity, textColor
                    ), (0.4f * 255).toInt()
                )
            )

            when (mSettingManager.readTheme) {
                ((ReadTheme.BG_0))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_1)
                }
                ((ReadTheme.BG_1))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_2)
                }
                ((ReadTheme.BG_2))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_3)
                }
                ((ReadTheme.BG_3))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_4)
                }
                ((ReadTheme.BG_4))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_5)
                }
                ((ReadTheme.BG_8))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_5)
                }
                ((ReadTheme.BG_5))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_6)
                }
                ((ReadTheme.BG_6))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_7)
                }
                ((ReadTheme.BG_7))-> {
                    tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_8)
                }
            }
        }
      // The latest recommendation scene is rebound so its views take the new colors.
      insertRecommendBookScene?.bindViews(insertRecommendBookView,insertRecommendBookAdapter)

    }

    /**
     * Speaks one paragraph and chains to the next through onFinish. When the visible page is not
     * plain text (its first item is a recommendation or chapter-end view), it first turns up to
     * three pages. Once the last paragraph is reached, it moves on to paragraph 0 of the next
     * chapter's Book. A null book, meaning that chapter is not in `books`, ends the chain.
     */
    internal fun handleTTS(book: Book?, paragraphIndex: Int) {
        book ?: return

        // No visible position means nothing is spoken.
        val position = mViewBinding.readerView.lastVisibleElementPosition ?: return
        try {
            // A page counts as non-text when it is not a TextPageView, or when the first word of
            // its first line is a view item holding a recommendation or chapter-end scene.
            if (mViewBinding.readerView.currentPage !is TextPageView || ((mViewBinding.readerView.currentPage as? TextPageView)
                    ?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                is InsertRecommendBookScene || ((mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                is ChapterEndView
            ) {
                // The end of the last chapter stops reading aloud.
                if (mCurChapterNo == (mChapterList?.size ?: 0) - 1 && position.isAtDocumentEnd()) {
                    return
                } else {
                    // 切换的时候，翻页
                    if (currentListenChapterNo == mCurChapterNo && position.paragraphIndex == currentListenParagraphIndex) {
                        mViewBinding.readerView.showNextPage()
                    }
                    if (mViewBinding.readerView.currentPage !is TextPageView || ((mViewBinding.readerView.currentPage as? TextPageView)
                            ?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                        is InsertRecommendBookScene || ((mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                        is ChapterEndView
                    ) {
                        if (mCurChapterNo == (mChapterList?.size ?: 0) - 1 && position.isAtDocumentEnd()) {
                            return
                        } else {
                            // 切换的时候，翻页
                            if (currentListenChapterNo == mCurChapterNo && position.paragraphIndex == currentListenParagraphIndex) {
                                mViewBinding.readerView.showNextPage()
                            }
                            if (mViewBinding.readerView.currentPage !is TextPageView || ((mViewBinding.readerView.currentPage as? TextPageView)
                                    ?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                                is InsertRecommendBookScene || ((mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(
                                    0
                                )?.words?.get(0) as? ViewItem)?.view
                                is ChapterEndView
                            ) {
                                if (mCurChapterNo == (mChapterList?.size
                                        ?: 0) - 1 && position.isAtDocumentEnd()
                                ) {
                                    return
                                } else {
                                    // 切换的时候，翻页
                                    if (currentListenChapterNo == mCurChapterNo && position.paragraphIndex == currentListenParagraphIndex) {
                                        mViewBinding.readerView.showNextPage()
                                    }
                                    // On the last paragraph, the next chapter starts from its
                                    // first paragraph through a recursive call, and this call
                                    // returns.
                                    if (paragraphIndex == book.getParagraphCount() - 1) {
                                        currentListenChapterNo++
                                        handleTTS(books[currentListenChapterNo], 0)
                                        return
                                    }
                                }
                            } else {
                                if (paragraphIndex == book.getParagraphCount() - 1) {
                                    currentListenChapterNo++
                                    handleTTS(books[currentListenChapterNo], 0)
                                    return
                                }
                            }
                        }
                    } else {
                        if (paragraphIndex == book.getParagraphCount() - 1) {
                            currentListenChapterNo++
                            handleTTS(books[currentListenChapterNo], 0)
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the page checks, such as an empty views or words list, is caught,
            // and the given paragraph is still spoken.
            e.stackTrace
        }

        // Kept so callback.onStop and onPageShown can highlight this paragraph again after the
        // pages change.
        currentListenParagraphIndex = paragraphIndex
        currentListenMDBook = book
        val paragraph = book.getParagraphAt(paragraphIndex)

        SpeechSDKManager.speak(getParagraphContent(paragraph), object : SpeechPlayCallback {
            // The highlight is set when speech starts, not when the call is made.
            override fun onStart() {
                // 开始朗读时，选中当前段落
                setSelectedParagraph(paragraphIndex, paragraph, book)
            }

            // After the last paragraph of a chapter, it turns past the rest of the chapter and
            // continues with the next chapter, unless this is the very end of the book. After any
            // other paragraph, it turns if needed and speaks paragraphIndex + 1.
            override fun onFinish() {
                if (paragraphIndex == book.getParagraphCount() - 1) {
                    if (this@ReadActivity.mCurChapterNo == (this@ReadActivity.mChapterList?.size
                            ?: 0) - 1 && position.isAtDocumentEnd()
                    ) {
                        // 最后一页，不需要处理
                    } else {
                        // 切换的时候，翻页
                        if (currentListenChapterNo == mCurChapterNo) {
                            // A long paragraph can span several pages, so turning continues while
                            // the last visible paragraph is still the finished one, and stops when
                            // turnListenPage gets no new page.
                            mViewBinding.readerView.showNextPage()
                            // 继续翻页，直到最后可见段落不再是当前段落
                            while (true) {
                                val lastCurrentListenParagraphIndex =
                                    mViewBinding.readerView.lastVisibleElementPosition
                                if (lastCurrentListenParagraphIndex?.paragraphIndex == position.paragraphIndex) {
                                    if (!turnListenPage()) break
                                } else {
                                    break
                                }
                            }
                        }
                        try {
                            // On a plain text page, the next chapter begins at paragraph 0. On a
                            // recommendation or chapter-end page, the same book and paragraph go
                            // back into handleTTS, whose page checks turn further.
                            if (mViewBinding.readerView.currentPage is TextPageView && ((mViewBinding.readerView.currentPage as? TextPageView)
                                    ?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                                !is InsertRecommendBookScene && ((mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(
                                    0
                                )?.words?.get(0) as? ViewItem)?.view
                                !is ChapterEndView
                            ) {
                                currentListenChapterNo++
                                handleTTS(books[currentListenChapterNo], 0)
                                return
                            }
                            handleTTS(book, paragraphIndex)
                        } catch (e: Exception) {
                            currentListenChapterNo++
                            handleTTS(books[currentListenChapterNo], 0)
                        }
                    }
                } else {
                    val nextIndex = paragraphIndex + 1

                    // The reader only follows along when the spoken chapter is on screen and the
                    // finished paragraph is the last one visible.
                    if (currentListenChapterNo == mCurChapterNo && position.paragraphIndex == paragraphIndex) {
                        mViewBinding.readerView.showNextPage()
                        // 继续翻页，直到最后可见段落不再是当前段落
                        while (true) {
                            val lastCurrentListenParagraphIndex =
                                mViewBinding.readerView.lastVisibleElementPosition
                            if (lastCurrentListenParagraphIndex?.paragraphIndex == position.paragraphIndex) {
                                if (!turnListenPage()) break
                            } else {
                                break
                            }
                        }
                    }

                    handleTTS(book, nextIndex)
                }
            }

            // A speech error ends the chain without a retry.
            override fun onError() {}
        })
    }

    /** Turns to the next page; false when none came (its chapter not loaded yet, or the book's end). */
    private fun turnListenPage(): Boolean {
        val page = mViewBinding.readerView.currentPage
        mViewBinding.readerView.showNextPage()
        // Compares page objects by identity, so a showNextPage call that changed nothing returns
        // false.
        return mViewBinding.readerView.currentPage !== page
    }

    /**
     * The header is 65 dp high, with the back icon; tapping it goes back. The footer is 32 dp
     * without ads, or a fifth of the screen height plus 17 dp with ads, and tapping it opens the
     * VIP page. For non-VIP users the banner placeholder is a sixth of the screen height; on a
     * 2400 px screen that is 400 px.
     */
    private fun initHeaderOrFooterArea() {
        val padding = ScreenUtils.dpToPx(this, 15f)
        TextImageElement(this, ScreenUtils.dpToPx(this, 65f))
            .also { headerArea = it }
            .setMarginLeft(padding)
        headerArea?.setMarginTop(padding)
        headerArea?.setStyle(ReaderConfigHolder.getInstance().config.commentStyle)
        headerArea?.setGap(ScreenUtils.dpToPx(this, 5f))
        headerArea?.setIcon(ContextCompat.getDrawable(this, R.drawable.icon_ireader_back))
        headerArea?.setBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_ireader_back))
        headerArea?.setClickListener { position -> handleFooterBack(position) }

        HeaderBar(this, if (userVipType == 1) getFooterAreaHeight(false) else getFooterAreaHeight(true))
            .also { footerArea = it }
            .setTitle("0%")
        footerArea?.setMarginLeft(padding)
        footerArea?.setMarginTop(padding)
        footerArea?.setStyle(ReaderConfigHolder.getInstance().config.commentStyle)
        footerArea?.setTimeMargin(ScreenUtils.dpToPx(this, 8f))
        footerArea?.setClickListener { openVipFromFooter() }

        if (userVipType != 1) {
            mViewBinding.adBottomPlaceholder.layoutParams =
                mViewBinding.adBottomPlaceholder.layoutParams.apply {
                    height = ScreenUtils.getScreenHeight(this@ReadActivity) / 6
                }
        }
    }

    // 初始化阅读器的各类监听
    private fun initIReadListener() {
        // Both directions do the same bookkeeping. They restart the chapter timer when the chapter
        // differs from the last one timed, report the first chapter flip, store the first visible
        // offset, and add the gap since the previous turn to readTime.
        mViewBinding.readerView.setOnPageChangeListener(object : PageChangeListener{
            override fun onNextPage(from: BasePageView?, to: BasePageView?) {
                flipPageDirection = 1
                if (mCurChapterNo != lastCurChapterNo) {
                    startChapterTimer()
                }

                if (mCurChapterNo != lastCurChapterNoUser && isFlipChapter == false) {
                    StatApi.getInstance().reportBehavior(4) //章节翻页埋点
                    isFlipChapter = true
                } else {
                    lastCurChapterNoUser = mCurChapterNo
                }
                // This offset is saved with history and the shelf, and the page factory reopens
                // the chapter at it after a rebuild.
                bookElementIndex = mViewBinding.readerView.getFirstVisibleElementPosition()?.charOffset ?: 0

                val currentTime = System.currentTimeMillis()
                val diffTime = currentTime - lastChangePageTime
                lastChangePageTime = currentTime
                // For example, with a 3 s minimum, turns at 0 s, 2 s and 10 s add nothing for the
                // 2 s gap and 8 000 ms for the second gap.
                if (diffTime >= AppConfig.minPageStaySeconds * 1000) { //翻页间隔过短视为未阅读，不计算阅读时长
                    readTime += diffTime

                    //超过上限时上传阅读时长
                    if (readTime > AppConfig.maxReadTimeSeconds * 1000) {
                        readTime = AppConfig.maxReadTimeSeconds * 1000L
                        uploadReadTime()
                    }
                }
            }

            override fun onPrevPage(from: BasePageView?, to: BasePageView?) {
                // Same bookkeeping as onNextPage, marking the backward direction.
                flipPageDirection = 0
                if (mCurChapterNo != lastCurChapterNo) {
                    startChapterTimer()
                }

                if (mCurChapterNo != lastCurChapterNoUser && isFlipChapter == false) {
                    StatApi.getInstance().reportBehavior(4) //章节翻页埋点
                    isFlipChapter = true
                } else {
                    lastCurChapterNoUser = mCurChapterNo
                }
                bookElementIndex = mViewBinding.readerView.getFirstVisibleElementPosition()?.charOffset ?: 0

                val currentTime = System.currentTimeMillis()
                val diffTime = currentTime - lastChangePageTime
                lastChangePageTime = currentTime
                if (diffTime >= AppConfig.minPageStaySeconds * 1000) { //翻页间隔过短视为未阅读，不计算阅读时长
                    readTime += diffTime

                    //超过上限时上传阅读时长
                    if (readTime > AppConfig.maxReadTimeSeconds * 1000) {
                        readTime = AppConfig.maxReadTimeSeconds * 1000L
                        uploadReadTime()
                    }
                }
            }

        })
        mViewBinding.readerView.setOnPageScrollerListener(object : PageScrollerListener{
            override fun onPageEnter(page: BasePageView) {
            }

            override fun onPageLoaded(page: BasePageView) {
            }

            override fun onPageLeave(page: BasePageView) {
            }

            // Each shown page resets the per-page coin seconds and re-arms the coin timer. It
            // counts the page, works out readStatus, makes the one-time page report, and
            // highlights the spoken paragraph again.
            override fun onPageShown(page: BasePageView) {
                pageStayTimeTotal = 0
                mViewBinding.tvDrawCoinNumber.visibility = View.GONE
                restartGoldCoinCountDownTimer()

                chapterPageNum++
                if (flipPageDirection == 1) {
                    // Going forward onto a page that starts at the chapter start means a new
                    // chapter, so the count restarts at 0.
                    if (mViewBinding.readerView.getFirstVisibleElementPosition()?.isAtDocumentStart() == true) {
                        chapterPageNum = 0
                    }
                }

                if (flipPageDirection == 0) {
                    // Going backward onto a page that ends at the chapter end restarts the count
                    // at 0 as well.
                    if (mViewBinding.readerView.getLastVisibleElementPosition()?.isAtDocumentEnd() == true) {
                        chapterPageNum = 0
                    }
                }

                // With 50 chapters, readStatus is 2 only on chapter 49 with its end visible, and 1
                // everywhere else.
                readStatus = if (mCurChapterNo == (mChapterList?.size ?: 0) - 1) {
                    if (mViewBinding.readerView.getLastVisibleElementPosition()?.isAtDocumentEnd() == true) 2 else 1
                } else 1

                if (isFlipPage == false) {
                    StatApi.getInstance().reportBehavior(3) //翻页埋点
                    isFlipPage = true
                }
                Log.d("wdf---page", "====$chapterPageNum")

                if (SpeechSDKManager.getReadStatus() == SpeechReadStatus.WORKING && currentListenMDBook != null) {
                    setSelectedParagraph(currentListenParagraphIndex,currentListenMDBook!!.getParagraphAt(currentListenParagraphIndex),currentListenMDBook!!)
                }
            }

            override fun onPageReset(page: BasePageView) {
            }

            // Any scroll closes an open menu. An offset of -1 on chapter 0 at offset 0 shows a
            // toast. An offset of -1 on the last chapter opens the finish screen with the book
            // detail.
            override fun onPageScrolled(page: BasePageView, offset: Int) {
                if (isShowMenu) {
                    closeMenu()
                }
                if (offset == -1 && mCurChapterNo == 0 && bookElementIndex == 0) {
                    ToastUtils.showShort("已经是第一页")
                }
                if (offset == -1 && mCurChapterNo == (mChapterList?.size ?: 0) - 1) {
                    ReadFinishActivity.startBookFinishActivity(this@ReadActivity, bookDetailBean)
                }
            }

        })
        // This is how mCurChapterNo follows paging: every ChapterBook the reader moves to or loads
        // sets it and the header. The loading placeholder is not a ChapterBook and is ignored.
        mViewBinding.readerView.setOnBookChangeListener(object : BookChangeListener{
            override fun onBookChanged(mdBook: Book?) {
                if (mdBook is ChapterBook) {
                    mCurChapterNo = mdBook.chapterNo
                    handleHeaderArea(mdBook.chapterTitle)
                }
            }

            override fun onBookLoaded(mdBook: Book?) {
                if (mdBook is ChapterBook) {
                    mCurChapterNo = mdBook.chapterNo
                    handleHeaderArea(mdBook.chapterTitle)
                }
            }

        })
        mViewBinding.readerView.setParagraphSelectedListener(object : PageStyle{
            override fun onParagraphSelected(
                start: TextWordPosition?,
                end: TextWordPosition?,
                first: OverlayItem?,
                last: OverlayItem?
            ) {
                // The popup is centered horizontally, as (screen width − 56 dp) / 2, and sits 47
                // dp above the first selected item. A null end returns before the popup is shown.
                val selectedContent = getContentFromPosition(start, end)
                val paragraphIndex = end?.paragraphIndex
                ReadSelectionPopup.show(mViewBinding.readerView,
                    (ScreenUtils.getScreenWidth(this@ReadActivity) - ScreenUtils.dpToPx(this@ReadActivity, 56f))/2,
                    ((first?.absoluteY ?: 0f) -  ScreenUtils.dpToPx(this@ReadActivity, 47f)).toInt(),
                    CommentAddDialogListener(selectedContent ?: "",paragraphIndex,this@ReadActivity,end ?: return))
            }

            override fun onSelectionCleared() {
            }

            override fun onSelectionMoved(startX: Float, startY: Float, endX: Float, endY: Float) {
            }

        }
        )
        // Any tap on the reader toggles the menu through callback.onStart.
        mViewBinding.readerView.setReadViewGestureListener { x, y -> onIReadTouch(x, y) }

        //点击前一章
        mViewBinding.readTvPreChapter.setOnClickListener { view: View ->
            bookElementIndex = 0
            chapterPageNum = 0

            // loadPerChapter is given the current chapter and works on the one before it. If that
            // chapter is already parsed, the decrement and the rebuild open it at once; if not, it
            // is requested with notification and the loading page shows until it arrives.
            if (mCurChapterNo > 0) {
                loadPerChapter(mCurChapterNo)
                --mCurChapterNo
                handleHeaderArea(mChapterList?.get(mCurChapterNo)?.title)
                callback.onStop()
            } else {
                ToastUtils.showShort("已经到达第一章啦！")
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }

        //点击后一章
        mViewBinding.readTvNextChapter.setOnClickListener { view: View ->
            bookElementIndex = 0
            chapterPageNum = 0

            // The last chapter is found by comparing with the chapterNo of the last catalog entry.
            val isLastChapter : Boolean = mChapterList?.lastOrNull()?.chapterNo == mCurChapterNo
            if (!isLastChapter) {
                loadNextChapter(mCurChapterNo)
                ++mCurChapterNo
                handleHeaderArea(mChapterList?.get(mCurChapterNo)?.title)
                callback.onStop()
            } else {
                ToastUtils.showShort("已经到达最后一章啦！")
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }

        //切换设置菜单
        mViewBinding.readTvSetting.setOnClickListener {
            // The settings panel toggles; opening it also refreshes the panel's controls.
            if (mViewBinding.settingDialog.readSettingLlMenu.visibility == View.VISIBLE) {
                closeBottomSetting()
            } else {
                showBottomSetting()
                mSettingDialog?.initView()
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }

        //夜间模式切换按钮
        mViewBinding.readNightMode.setOnClickListener {
            val curReadTheme: ReadTheme? = mSettingManager.getReadTheme()
            when (curReadTheme) {
                // Leaving night mode (BG_4) restores the theme saved in lastReadTheme. Its
                // background is bgBitmap, padded below by width / 6 − 16 dp unless the footer is
                // already at the small height, or else a plain color.
                ReadTheme.BG_4 -> {

                    val blankSpaceHeight = if (footerArea?.height == getFooterAreaHeight(false)) {
                        0
                    }else ScreenUtils.getScreenWidth(this).div(6) - ScreenUtils.dipToPx(this,16F)

                    var background : Drawable? = null
                    if (bgBitmap!=null) {
                        background = BlankSpaceDrawable(addBlankSpaceBelow(bgBitmap!!, blankSpaceHeight))
                    }else {
                        background = ColorDrawable(ContextCompat.getColor(
                            this,
                            mSettingManager.getReadTheme().bgColor
                        )
                        )
                    }
                    //白天
                    nightOrDayMode(
                        mSettingManager.lastReadTheme,
                        drawable = background
                    )
                   mSettingDialog?.syncThemeCheck()
                }
                else -> {
                    // Entering night mode first saves the current theme so the next tap can
                    // restore it.
                    mSettingManager.setLastReadTheme(mSettingManager.getReadTheme())
                    //夜间
                    nightOrDayMode(
                        ReadTheme.BG_4
                    )
                    mSettingDialog?.clearBackgroundCheck()
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }


        mViewBinding.readTvCategory.setOnClickListener { openCatalogDrawer(this, it) }

        // A chapter tap in the catalog passes that chapter's position in the list.
        catalogFragment.setOnChapterClickListener { openChapterFromCatalog(this, it) }
        mViewBinding.progressView.setOnClickListener {
            bookElementIndex = 0
            chapterPageNum = 0
            // The chapter bar's position becomes current before it loads, unlike the
            // previous-chapter button, which loads first and then decrements.
            mCurChapterNo = mViewBinding.chapterProgress.progress
            // loadPerChapter fetches the chapter before its argument, so this requests chapter
            // progress − 1, and also progress − 2 and − 3 when progress − 1 is missing. The
            // rebuild then opens mCurChapterNo.
            loadPerChapter(mCurChapterNo)
            callback.onStop()
        }

        /**
         * 在段落结束处插入段落评论入口，在章节结束处插入章节评论入口和推荐书籍。
         */
        mViewBinding.readerView.setElementInfoProvider(object : ItemProvider{

            // Called by the reader for text positions. At the end of a paragraph in a ChapterBook,
            // it adds a comment entry when the server count for that paragraph is above 0. At the
            // end of the chapter, it adds the chapter-end view, plus a recommendation when a
            // config entry names this chapter. It can return an empty list.
            override fun provideItems(
                mdBook: Book,
                paragraphIndex: Int,
                charOffset: Int
            ): List<OverlayItem?>? {
                val position = TextWordPosition()
                    .setParagraphIndex(paragraphIndex)
                    .setOffset(charOffset)
                    .setContent(mdBook)

                val list = mutableListOf<OverlayItem?>()

                if (position.isAtParagraphEnd() && mdBook is ChapterBook){
                    //段落评论
                    val paragraphList = mdBook.paragraphTotalList
                    if (!paragraphList.isNullOrEmpty()) {
                        // paragraph_id is a string. Matching parses it to an int, and a
                        // non-numeric id never matches.
                        val foundParagraph = paragraphList.find { it.paragraph_id?.toIntOrNull() == paragraphIndex }
                        val commentNum = foundParagraph?.comment_num ?: 0
                        if (commentNum > 0) {
                            // 创建段落评论入口
                            val commentScene = ParagraphCommentScene(
                                mContext = this@ReadActivity,
                                paragraphCommentNum = commentNum,
                            ).apply {
                                onInflatedListener = ParagraphEndViewSetter(this@ReadActivity, paragraphIndex)
                                onClickListener = (ParagraphCommentClickHandler(this@ReadActivity, mdBook, paragraphIndex, paragraphList))
                            }
                            list.add(ViewItem(commentScene))
                        }
                    }
                }

                if (position.isAtDocumentEnd() && mdBook is ChapterBook){
                    //章节评论
                    val chapterViewScene = ChapterEndView(this@ReadActivity, mdBook.chapterCommentNum)
                        .apply {
                            setBinder(ChapterEndViewSetter(this@ReadActivity))
                            setClick(ChapterCommentClickHandler(this@ReadActivity,mdBook))
                        }

                    list.add(ViewItem(chapterViewScene))

                    // 插入推荐书籍
                    mBookRecommendConfigList?.firstOrNull { recommendConfig ->
                        recommendConfig?.readlink_num == mdBook.chapterNo
                    }?.let {
                        // Each recommendation replaces the field, so only the newest one is
                        // rebound on theme changes.
                        insertRecommendBookScene = InsertRecommendBookScene(this@ReadActivity,bookId)
                        insertRecommendBookScene?.onReadyListener = InsertRecommendViewSetter(this@ReadActivity)
                        list.add(ViewItem(insertRecommendBookScene))
                    }
                }
                return list
            }

            override fun provideFallbackItems(
                mdBook: Book,
                paragraphIndex: Int,
                charOffset: Int
            ): List<OverlayItem?>? {
                return null
            }

        })
    }

    /**
     * Closes the menu and opens the catalog drawer. The drawer is locked closed in initView, so
     * only code opens it. The catalog gets the current detail, list and chapter each time.
     */
    private fun openCatalogDrawer(activity: ReadActivity, view: View) {
        activity.closeMenu()
        activity.mViewBinding.arpReadSlide.openDrawer(Gravity.START)// 打开目录侧边栏
        activity.catalogFragment.setData(
            activity.bookDetailBean, activity.mChapterList, activity.mCurChapterNo
        )
        activity.catalogFragment.bindData()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Jumps to the chosen chapter from offset 0. getChapterContent with skip and notify shows a
     * loading dialog if the chapter has to be fetched.
     */
    private fun openChapterFromCatalog(activity: ReadActivity, index: Int) {
        activity.bookElementIndex = 0
        activity.chapterPageNum = 0

        activity.getChapterContent(index, true, true)
        activity.mViewBinding.arpReadSlide.closeDrawer(Gravity.START)
    }

    /**
     * Opens the welfare page until getReadSuspended's reply installs its own click on the same
     * button.
     */
    private fun openWelfareActivity(activity: ReadActivity, view: View) {
        BookWelfareActivity.start(activity)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Loads once. The in-animations keep their XML durations, while the out-animations are set to
     * 200 ms to match the floating buttons.
     */
    private fun initMenuAnim() {
        if (mTopInAnim != null) {
            return
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        mTopOutAnim?.duration = ANIM_DURATION_BAR
        mBottomOutAnim?.duration = ANIM_DURATION_BAR

    }

    /**
     * Applies brightness, background and page animation, then builds a ReaderConfig with one font
     * color and typeface. Titles are 2 sp larger than content. Paragraph spacing is the font size
     * times paragraphSpace: with 18 sp and 1.7 that is 30.6 for paragraphs and 34 for chapter
     * titles. It finishes with the theme and a config fetch.
     */
    private fun initReadConfig() {
        val brightness: Int
        if (mSettingManager.isBrightnessAuto) {
            BrightnessUtils.setAutoBrightness(this)
        } else {
            brightness = mSettingManager.getBrightness(this)
            BrightnessUtils.setBrightness(this, brightness)
        }

        mViewBinding.readerView.setReaderBackground(
            ColorDrawable(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.bgColor
                )
            )
        )

        mViewBinding.readerView.setAnimationStyle(mSettingManager.animationStyle)

        val config = ReaderConfig()

        val fontSize = mSettingManager.scaledTextSize
        val titleStyle: ThemedTextStyle = ThemedTextStyle().setBold(true)
            .setTextSize(ScreenUtils.spToPx(this, fontSize + 2))
            .setTextColor(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.fontColor
                )
            )
            .setTypeface(mTypeface)

        val contentStyle: ThemedTextStyle = ThemedTextStyle().setBold(false)
            .setTextSize(ScreenUtils.spToPx(this, fontSize)).setTextColor(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.fontColor
                )
            )
            .setTypeface(mTypeface).setLineSpace(mSettingManager.lineSpace)

        config.setTitleStyle(titleStyle).setContentStyle(contentStyle)

        //setParagraphSpace设置段间距---段落跟字体大小的倍数
        val chapterTitleStyle: ThemedTextStyle = ThemedTextStyle().setParagraphSpace(
            ScreenUtils.spacingToPx(
                this,
                ((fontSize + 2) * mSettingManager.paragraphSpace)
            )
        ).setBold(true)
            .setTextSize(ScreenUtils.spToPx(this, fontSize + 2)).setTextColor(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.fontColor
                )
            )
            .setTypeface(mTypeface)
        config.setChapterTitleStyle(chapterTitleStyle)

        val paragraphStyle: ThemedTextStyle = ThemedTextStyle().setParagraphSpace(
            ScreenUtils.spacingToPx(
                this, (fontSize * mSettingManager.paragraphSpace)
            )
        ).setBold(false)
            .setTextSize(ScreenUtils.spToPx(this, fontSize)).setTextColor(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.fontColor
                )
            )
            .setTypeface(
                mTypeface
            )
        config.setParagraphStyle(paragraphStyle)

        val commentStyle: ThemedTextStyle = ThemedTextStyle().setTextSize(
            ScreenUtils.dpToPx(
                this, 14f
            )
        ).setTextColor(
            ContextCompat.getColor(
                this, mSettingManager.pageStyle.fontColor
            )
        ).setTypeface(mTypeface)
        config.setCommentStyle(commentStyle)

        // ReaderConfig is passed as the CursorHost, so the selection colors and cursors are stored
        // in the same config.
        setCursorStyle(config)

        mViewBinding.readerView.setReadConfig(config)

        nightOrDayMode(mSettingManager.pageStyle)

        // Passing true keeps the reply from resizing text that was just laid out with these
        // settings.
        getReadConfig(true)
    }

    /**
     * Adds the book only when it is not already on the shelf. addBookshelf then updates the shelf
     * icon.
     */
    private fun onBookshelfClick(activity: ReadActivity, view: View) {
        if (!BookshelfAddUtils.getInstance().existsInBookshelf(activity.bookId)) {
            activity.addBookshelf()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Starts listening from the first visible paragraph. It releases any earlier speech, rebuilds
     * the pages, and shows a loading dialog driven by a 50 ms timer with 1 ms ticks. With 25 ms
     * left, the dialog shows 50%. When the timer ends it asks the server through speak. With no
     * visible position, nothing starts.
     */
    private fun onListenClick(activity: ReadActivity, view: View) {
        if (activity.isListenBook) {
            val textWordPosition: TextWordPosition? =
                activity.mViewBinding.readerView.getFirstVisibleElementPosition()
            if (textWordPosition != null) {
                activity.currentListenMDBook = textWordPosition.content
                activity.currentListenParagraphIndex = textWordPosition.paragraphIndex
                SpeechSDKManager.release()
                activity.callback.onStop()
                activity.speechDialogManager = SpeechDialogManager(activity)
                var j = TTSLoadingDialog(activity)
                j.show()
                val totalProgress = 50L
                // 50 / 50 gives a 1 ms tick, so the dialog steps through about one percent per
                // tick.
                val intervalPer1Per = totalProgress / 50
                activity.mCustomCountDownTimer = object : CountDownTimer2(
                    totalProgress,
                    intervalPer1Per
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        val percentage =
                            ((totalProgress - millisUntilFinished).toDouble() / totalProgress * 100).toInt()
                        j.setProgress(percentage)
                    }

                    override fun onFinish() {
                        j.setProgress(100)
                        j?.dismiss()
                        activity.speak(StartTtsAction(activity))
                    }
                }
                activity.mCustomCountDownTimer?.start()
            }
        } else {
            ToastUtils.showShort("本书暂无音频，换本试试吧")
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Stops speech and the read-aloud service, then swaps the player panel for the listen button,
     * scaling the button back to full size.
     */
    private fun onListenExitClick(activity: ReadActivity, view: View) {
        activity.exitListenBook()
        activity.mViewBinding.readTtsView.rootView.visibility = View.GONE
        activity.mViewBinding.ivTTSBook.visibility = View.VISIBLE

        activity.mViewBinding.ivTTSBook.animate()
            .scaleX(1f).scaleY(1f)
            .setDuration(activity.ANIM_DURATION_BAR)
            .setListener(null)
            .start()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * isTtsPause decides whether the button resumes through the server check or pauses at once.
     */
    private fun onListenPlayPauseClick(activity: ReadActivity, view: View) {
        if (activity.isTtsPause) {
            activity.listenBookPlay()
        } else {
            activity.listenBookPause()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The chapter callbacks are set statically on the dialog class before it is shown, and they
     * act on this activity's listening chapter.
     */
    private fun onTtsSettingClick(activity: ReadActivity, view: View) {
        activity.closeMenu()
        // Previous is drawn disabled at the first chapter, next at the last one.
        TTSSettingDialog.setChapterButtonsCallback { per, next ->
            per?.setImageResource(if (activity.currentListenChapterNo <= 0) R.drawable.icon_read_tts_per_1 else R.drawable.icon_read_tts_per)
            next?.setImageResource(if (activity.currentListenChapterNo == activity.mChapterList?.lastOrNull()?.chapterNo)
                R.drawable.icon_read_tts_next_1 else R.drawable.icon_read_tts_next)
        }
        TTSSettingDialog.setPerChapterCallback { activity.listenChapter(-1) }
        TTSSettingDialog.setNextChapterCallback { activity.listenChapter(1) }
        TTSSettingDialog.show(activity.supportFragmentManager, TTSSettingDialog())
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A VIP user fetches the detail again with isAddView true, which caches the detail and the
     * catalog and starts one download task per chapter. Other users go to the VIP page.
     */
    private fun onDownloadClick(activity: ReadActivity, view: View) {
        if (activity.userVipType == 1) {
            activity.getBookDetail(activity.bookId, true)
        } else {
            VipActivity.start(activity, "阅读器-全本下载")
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCommentClick(activity: ReadActivity, view: View) {
        BookAllCommentActivity.start(
            activity,
            activity.bookId,
            activity.bookDetailBean?.title,
            activity.bookDetailBean?.score,
            activity.bookDetailBean?.score_total
        )
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Dismisses the first-run guide, shows the paragraph hint for 1.5 s, and stores false so
     * initView does not show the guide again.
     */
    private fun onHighlightClick(activity: ReadActivity, view: View) {
        activity.mViewBinding.readerHighlight.rootHighLightView.visibility = View.GONE
        activity.mViewBinding.readerParagraphHighlight.visibility = View.VISIBLE
        Handler().postDelayed({
            activity.mViewBinding.readerParagraphHighlight.visibility = View.GONE
        }, 1500)
        PreferencesHelper.putBoolean("READER_HIGHLIGHT", false)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The page factory asks this for every new page. When the index is divisible by intervalPage
     * (0 included) and an ad is queued, the last queued ad becomes an ad page and leaves the
     * queue. With 8, pages 8, 16 and 24 qualify. An empty queue at such an index, or a queue that
     * has just emptied, triggers a fetch.
     */
    private fun insertAdRule(pageNo: Int): PositionedPage? {
        if (intervalPage > 0 && pageNo % intervalPage == 0) {
            if (viewsList.size > 0) {
                var _last = viewsList[viewsList.size - 1]
                var adInsertPages = ReaderAdView(this, _last, adSpaceTime,adShowTime)
                adInsertPages.setOnCloseListener {
                    loadChapterAd()

                }
                viewsList.remove(_last)
                if (viewsList.size == 0) {
                    loadChapterAd()
                }
                return adInsertPages
            } else {
                loadChapterAd()
            }
        }
        return null
    }

    //弹出广告移除弹框
    private fun showAdvertisingFreeDialog(activity: ReadActivity, positionX: Int, msg: String?) {
        // Shows the ad-free dialog and clears the ads at once. positionX is not read.
        AdvertisingFreeDialog.showDialog(activity, msg)
        activity.closeAd()
    }

    /**
     * Event codes 4129 and 4130 fetch the reader config at once. Code 4128 shows its extra as a
     * message, or fetches the config after 3 s when there is no extra. Other codes are ignored.
     */
    private fun onReaderEvent(
        activity: ReadActivity, event: Int, paragraphIndex: Int, startPos: Int, extra: Any?
    ) {
        when (event) {
            4128 -> {
                if (extra != null) {
                    ToastUtils2.showMessage(extra.toString())
                } else {
                    Handler().postDelayed({
                        activity.getReadConfig()
                    }, 3000)
                }
            }

            4129 -> activity.getReadConfig()

            4130 -> activity.getReadConfig()
        }
    }

    /**
     * If the next chapter is not parsed, it requests that chapter with notification plus the two
     * after it, and returns null so the reader shows nothing new yet. Otherwise it prefetches
     * three ahead (from chapter 5 with 6 loaded, it fetches 9), moves the bar and returns the
     * Book. getChapterContent ignores indexes outside the catalog and chapters already loaded.
     */
    private fun loadNextChapter(chapterNo: Int): Book? {
        val nextChapterNo = chapterNo + 1
        val book = books[nextChapterNo]
        if (book == null) {
            getChapterContent(nextChapterNo, isNotify = true)
            getChapterContent(nextChapterNo + 1)
            getChapterContent(nextChapterNo + 2)
            return null
        }
        val fetchPerChapterNo = nextChapterNo + 3
        getChapterContent(fetchPerChapterNo)
        //让进度显示最新的章节
        mViewBinding.chapterProgress.setProgress(mCurChapterNo)

        return book
    }

    //当前章节上一章
    private fun loadPerChapter(chapterNo: Int): Book?{
        // Mirror of loadNextChapter going backward. Missing chapter − 1 triggers requests for − 1,
        // − 2 and − 3. A loaded one prefetches chapter − 4 and is returned.
        val nextChapterNo = chapterNo - 1
        val book = books[nextChapterNo]
        if (book == null) {
            getChapterContent(nextChapterNo, isNotify = true)
            getChapterContent(nextChapterNo - 1)
            getChapterContent(nextChapterNo - 2)
            return null
        }
        val fetchPerChapterNo = nextChapterNo - 3
        getChapterContent(fetchPerChapterNo)
        //让进度显示最新的章节
        mViewBinding.chapterProgress.setProgress(mCurChapterNo)

        return book
    }

    //解析书本
    private fun parserBook(content: String?, bookName: String?, chapterTitle: String?, chapterNo: Int?, chapterCommentNum: String?, paragraphTotalList: ArrayList<ItemParagraphTotal>?): Book? {
        // Empty content returns null, and the callers then store nothing. The text is encoded as
        // UTF-8 and read back with the same charset. The callers pass the chapter hash as
        // bookName. A ChapterBook also receives the number, title and comment data used by the
        // header and the comment entries.
        if (content == null || content.isEmpty()) {
            return null
        }
        val parser: ChapterParser = TxtBookParser(this, bookName, chapterTitle)
        val bytes = content.toByteArray(Charsets.UTF_8)
        val inputStream: InputStream = ByteArrayInputStream(bytes)
        val book: Book? = parser.parse(inputStream, "utf-8")
        if (book is ChapterBook) {
            book.chapterNo= chapterNo?:0
            book.chapterTitle=chapterTitle
            book.chapterCommentNum=chapterCommentNum
            book.paragraphTotalList=paragraphTotalList
        }
        return book
    }

    /**
     * If coins were drawn, it only resets the progress. Otherwise it replaces the callbacks on the
     * existing timer, with the same 30 s per page and 60 s goal as goldCoinCountDownTimer. With no
     * timer yet, the safe call does nothing.
     */
    private fun restartGoldCoinCountDownTimer() {
        if (isFetchGold == 1) {
            goldCoinTimeTotal = 0
            handleGoldCoinProgress()
            mViewBinding.progressView.text = "赚更多"
        } else {
            // 如果没有领取,则开始计时器
            goldCoinCountDownTimer?.setCallbacks({
                if (pageStayTimeTotal < 30) {
                    goldCoinTimeTotal++
                    pageStayTimeTotal++
                    handleGoldCoinProgress()
                    Log.d(
                        "wdf----", "====" + goldCoinTimeTotal + "==重启===" + pageStayTimeTotal
                    )
                    if (goldCoinTimeTotal == 60) {
                        fetchGold(TimeUtils.getNowMills())
                        goldCoinTimeTotal = 0
                        goldCoinCountDownTimer?.setDuration((60 * 1000).toLong())
                        goldCoinCountDownTimer?.countDownTimer?.onFinish()
                        goldCoinCountDownTimer?.stop()
                    }
                } else {
                    goldCoinCountDownTimer?.stop()
                }
            }) {
                Log.d("wdf----", "====重启续上" + goldCoinTimeTotal)
            }
        }
    }

    //保存阅读记录
    private fun saveHistory() {
        // Requires the detail and a chapter index inside the catalog. It stores chapter, offset
        // and readStatus in the history table, then logs the "退出阅读器" action. Called from onStop.
        val bookDetailBean = bookDetailBean
        if (bookDetailBean != null && (mChapterList?.isNotEmpty() == true && mCurChapterNo < (mChapterList?.size ?: 0))) {
            mChapterList?.let { chapters ->
                val chapterBean: ItemChapterBean? = chapters.get(mCurChapterNo)
                if (chapterBean != null) {
                    ReadHistoryDbHelper.getInstance().insertFromBook(
                        bookDetailBean,
                        chapterBean.title,
                        chapterBean.chapterNo,
                        bookElementIndex,
                        readStatus
                    )
                    upIReaderData("退出阅读器")
                }
            }
        }
    }

    /**
     * Fits the bitmap inside the target while keeping its aspect ratio. The target height is the
     * full screen when blankSpaceHeight is 0, and otherwise the screen height minus width / 6
     * minus 16 dp. On a 1080×2400 screen at 3× density, the target is 1080×2172. A 1080×2220
     * bitmap has a ratio of 0.486, below 0.497, so it becomes 1056×2172.
     */
    private fun scaledBitmap(bitmap: Bitmap, blankSpaceHeight: Int): Bitmap {
        // 设置屏幕宽度
        var screenWidth = ScreenUtils.getScreenWidth(this)
        // 设置屏幕高度
        var screenHeight: Int =
            ScreenUtils.getScreenHeight(this) - ScreenUtils.getScreenWidth(this) / 6 - ScreenUtils.dpToPx(this, 16f)
        if (blankSpaceHeight == 0) {
            screenHeight = ScreenUtils.getScreenHeight(this)
        }

        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        val imgRatio = originalWidth.toFloat() / originalHeight
        val screenRatio = screenWidth.toFloat() / screenHeight.toFloat()

        if (imgRatio > screenRatio) {
            screenHeight = (screenWidth / imgRatio).toInt()
        } else {
            screenWidth = (screenHeight * imgRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true)
    }

    /**
     * Installs a fresh factory on every call, which is how callback.onStop rebuilds the pages. The
     * navigator maps forward and backward paging to the chapter loaders, the resolver opens each
     * Book at bookElementIndex, and both page hooks consult insertAdRule.
     */
    private fun setBookPageFactory() {
        if (books == null) {
            return
        }

        mViewBinding.readerView.setBookPageFactory(object :
            PageViewFactory(
                this@ReadActivity,
                object : PageNavigator() {
                    override fun createDefault(): Book {
                        // While the current chapter is not parsed, a loading Book stands in for
                        // it. The progress bar visibility follows the server switch only once a
                        // real chapter exists.
                        val book: Book? = books[mCurChapterNo]
                        if (book != null) {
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
                            // Backward paging stops at chapter 0.
                            return if (chapterNo > 0) {
                                loadPerChapter(chapterNo)
                            } else null
                        }
                        return null
                    }
                },
                object : WordPositionResolver() {
                    override fun computeFirstPosition(book: Book): TextWordPosition {
                        // Only the first position is computed. Returning null for the last and
                        // current positions leaves those to the reader.
                        return TextWordPosition.atOffset(book, bookElementIndex)
                    }

                    override fun computeLastPosition(book: Book): TextWordPosition? {
                        return null
                    }

                    override fun computeCurrentPosition(book: Book): TextWordPosition? {
                        return null
                    }
                }) {
            override fun createPageView(currentPage: BasePageView, pageIndex: Int): PositionedPage? {
                // Both the normal and the alternate page hook use the same ad rule, so the
                // animation style does not change where ads appear.
                return insertAdRule(pageIndex)
            }

            override fun createAltPageView(
                currentPage: BasePageView,
                pageIndex: Int
            ): PositionedPage? {
                return insertAdRule(pageIndex)
            }

            override fun releasePage(page: BasePageView) {}
        })
    }

    // 标记的颜色
    private fun setCursorStyle(cursorable: CursorHost) {
        // The selection color and the two 8 dp cursor images come from the current theme, so this
        // runs again whenever initReadConfig rebuilds the config.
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

    /**
     * Highlights the whole paragraph, from offset 0 to its last element. This only happens when
     * the spoken Book is the same object as the one at the top of the screen, so a different
     * chapter on screen stays unmarked.
     */
    private fun setSelectedParagraph(
        paragraphIndex: Int,
        paragraph: Paragraph,
        currentBook: Book?
    ) {
        val tempPosition: TextWordPosition? = mViewBinding.readerView.firstVisibleElementPosition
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

    /**
     * State 1 is used when the book is not on the shelf and state 2 when it is. Closing finishes
     * the activity and reports behavior 5, and adding saves the book to the shelf.
     */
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
        // Slides the settings panel up from its own height to 0 over 400 ms. Once past 20%, it
        // hides the chapter menu beneath it.
        val settingMenu: LinearLayout = binding.settingDialog.readSettingLlMenu
        val animator = ObjectAnimator.ofFloat(
            settingMenu,
            "translationY",
            settingMenu.height.toFloat(),
            0f
        )
        animator.setDuration(400)
        animator.addUpdateListener { animation ->
            binding.settingDialog.readSettingLlMenu.visibility = View.VISIBLE

            if ((animation?.animatedFraction ?: 0f) > 0.2) {
                binding.llChapterMenu.visibility = View.GONE
            }
        }
        animator.start()
    }

    // 间隔菜单动画
    private fun animateIntervalSettingMenu(binding: ActivityReadBinding) {
        // Same slide for the interval panel, which each animation frame keeps visible.
        val settingMenu: ViewGroup = binding.intervalSettingDialog.root
        val animator = ObjectAnimator.ofFloat(
            settingMenu,
            "translationY",
            settingMenu.height.toFloat(),
            0f
        )
        animator.setDuration(400)
        animator.addUpdateListener { animation -> showIntervalSettingMenu(binding, animation) }
        animator.start()
    }

    /**
     * Slides both bars in and shows the floating buttons. While read-aloud has started, the listen
     * button stays hidden. If the listen button is GONE, the player panel is shown in its place.
     */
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

        if (binding.ivTTSBook.visibility == View.GONE) {
            binding.readTtsView.rootView.visibility = View.VISIBLE
            binding.readTtsView.rootView.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION_BAR)
                .setListener(null).start()
        }
    }

    /**
     * Same slide for the more-settings panel.
     */
    private fun animateMoreSettingMenu(binding: ActivityReadBinding) {
        val settingMenu: ViewGroup = binding.moreSettingDialog.readMoreSettingMenu
        val animator = ObjectAnimator.ofFloat(
            settingMenu,
            "translationY",
            settingMenu.height.toFloat(),
            0f
        )
        animator.setDuration(400)
        animator.addUpdateListener { animation -> showMoreSettingMenu(binding, animation) }
        animator.start()
    }

    /**
     * Only View.GONE and View.VISIBLE are handled, and other values do nothing. Hiding keeps the
     * placeholder for non-VIP users so page height does not change. For VIP users it removes the
     * placeholder and shrinks the footer. Each footer height change repaints the background and,
     * unless the current page is being dragged, rebuilds the pages.
     */
    private fun showOrHideBannerAd(value: Int) {
        when (value) {
            View.GONE -> {
                mViewBinding.adBottomLayout.visibility = View.GONE
                // userVipType 为 1 时隐藏占位布局, 并在页脚高度变化时刷新页面
                mViewBinding.adBottomPlaceholder.visibility =
                    if (userVipType == 1) {
                        // Footer and background only change when the footer is not already at the
                        // small height, so repeated hides do not rebuild the pages.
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
                // Showing grows the footer to the ad height and pads the background by a sixth of
                // the screen height minus 16 sp. With no footer, the theme is still applied.
                if (this.footerArea == null || this.footerArea?.height != getFooterAreaHeight(true)) {
                    footerArea?.setHeight(getFooterAreaHeight(true))
                    val readTheme: ReadTheme = mSettingManager.pageStyle
                    nightOrDayMode(readTheme, mTypeface,
                        if (this.bgBitmap != null) BlankSpaceDrawable(
                            addBlankSpaceBelow(
                                this.bgBitmap!!,
                                (ScreenUtils.getScreenHeight(this) / 6) - ScreenUtils.spToPx(this, 16f).toInt())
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

    /**
     * Type 0 comes from an interstitial, and closing the dialog steps past the ad page. Any other
     * type comes from the banner, and closing empties and hides it. Watching the free-ad video
     * clears all ads.
     */
    private fun showVipDialog(type: Int, mAdDesCription: String?) {
        val vipDialog = VipPrivilegeDialog(this, 1, mAdDesCription)
        vipDialog.setmOnClickListener(object : VipPrivilegeDialog.VipPrivilegeListener {
            override fun onFreeAdWatched() {
                closeAd()
            }

            override fun onCloseClicked() {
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

    /**
     * Prefetches three chapters on each side. getChapterContent ignores those outside the catalog
     * or already loaded. It then makes the chapter current, rebuilds the pages and moves the
     * chapter bar to it.
     */
    private fun skipChapter(which: Int, name: String?) {
        // 预先加载前三章内容
        getChapterContent(which - 1)
        getChapterContent(which - 2)
        getChapterContent(which - 3)

        // 预先加载后三章内容
        getChapterContent(which + 1)
        getChapterContent(which + 2)
        getChapterContent(which + 3)
        mCurChapterNo = which
        callback.onStop()
        handleHeaderArea(name)
        mViewBinding.chapterProgress.progress = mCurChapterNo
    }

    /**
     * Rebuilds the rotation timer. The task runs every second from now, but isDue lets it act only
     * once per period. When due, it moves the last queued banner into the bottom layout, reports
     * it, drops it from the queue and fetches more once the queue is empty. An empty queue hides
     * the area and fetches a batch to show at once.
     */
    private fun startBottomAdTimer() {
        destroyTimerBottomAd()
        timerBottomAd = Timer()
        taskBannerAdTask = object : BannerAdTask() {
            override fun run() {
                // the timer ticks each second; a banner turns once the server's period has passed
                if (!isDue()) return
                runOnUiThread {
                    if (bannerAdViewList.isNotEmpty()) {
                        val map = bannerAdViewList[bannerAdViewList.size - 1]
                        val adDtoList = map.keys // 拿到广告
                        var bannerAdView: View? = null
                        // Each map holds one view, so the loop leaves that view in bannerAdView.
                        for (bannerAdDto in adDtoList) {
                            bannerAdView = bannerAdDto
                        }
                        // 相关操作必须放在主线程中
                        if (mViewBinding.adBottomLayout.childCount > 0) {
                            mViewBinding.adBottomLayout.removeAllViews()
                        }
                        // 若广告 view 已有父布局, 先从父布局移除, 再添加到底部广告布局中展示
                        if (bannerAdView?.parent != null) {
                            (bannerAdView?.parent as ViewGroup).removeView(bannerAdView)
                        }
                        mViewBinding.adBottomLayout.addView(bannerAdView)
                        // Conversion code 3 is reported with the ad's code and position ids and
                        // the batch id.
                        StatApi.getInstance().reportConversion(3, bannerAdView?.let { map[it] }?.code_id, bannerAdView?.let { map[it] }?.position_id, bannerAdUniqidCode, "code:0===界面展示成功")
                        // The entry is removed on the main thread.
                        bannerAdViewList.remove(map) // 删除已经展示的广告

                        // 处理完进行判断, 如果缓存的没广告了, 才会去请求服务器
                        if (bannerAdViewList.size == 0) loadBottomAD()
                    } else { // 没广告 去隐藏底部布局
                        mViewBinding.adBottomLayout.removeAllViews()
                        showOrHideBannerAd(View.GONE)
                        loadBottomAD(true)
                    }
                }
            }
        }
        // 20 s until the server gives its period
        taskBannerAdTask?.updatePeriod(if (bottomAdPeriod > 0) bottomAdPeriod else 20000L)
        // Runs at once, then each second. The timer is scheduled here, on the calling thread.
        timerBottomAd?.schedule(taskBannerAdTask, 0, 1000L) // 定时任务, 轮询填充广告内容
    }

    /**
     * Runs uploadChapterReadTime at once and then every second. That method cancels this timer
     * when the chapter reaches the valid reading time.
     */
    private fun startChapterTimer() {
        destroyTimerChapter()
        lastChangeChapterTime = System.currentTimeMillis()
        readChapterTask = object : TimerTask() {
            override fun run() {
                uploadChapterReadTime()
            }
        }

        // Scheduled here, not from a new thread: two quick page turns would otherwise have two
        // threads schedule the same task (or a timer already cancelled), which throws. The task runs
        // at once and then every second.
        timerChapter = Timer()
        timerChapter?.schedule(readChapterTask, 0, 1000)
    }

    /**
     * measure(0, 0) measures with unspecified sizes, so heights are known before layout. The "+N"
     * label rises from below the coin bar to a fifth of its own height above, over 1.5 s at
     * constant speed.
     */
    private fun startGoldCoinAnimator(iv_gold_view: View) {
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

    /**
     * Starts the test-seconds counter, takes the current time as the last page turn, and every
     * readTimeUpperSeconds uploads readTime when it lies within the lower and upper bounds. With
     * 10 and 60, a check every 60 s uploads a readTime between 10 000 and 60 000 ms.
     */
    private fun startTimer() {
        countDownTimer()
        lastChangePageTime = System.currentTimeMillis()
        timer = Timer()
        readTimeTask = object : TimerTask() { // 阅读时长在区间内时上报
            override fun run() {
                if (AppConfig.readTimeLowerSeconds * 1000 <= readTime && readTime <= AppConfig.readTimeUpperSeconds * 1000) {
                    uploadReadTime()
                }
            }
        }
        timer?.schedule(
            readTimeTask, AppConfig.readTimeUpperSeconds * 1000L, AppConfig.readTimeUpperSeconds * 1000L
        )
    }

    /**
     * Two turns every 15 s, which is 48 degrees per second, repeating with no end until
     * exitListenBook ends it.
     */
    fun ttsRoundedImageRotate() {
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

    /**
     * Saves the current chapter, offset and status to the shelf record with false, which marks it
     * as an update rather than an addition. Called from onStop.
     */
    private fun updateBookshelf() {
        val bookDetailBean = bookDetailBean
        if (bookDetailBean != null) {
            if (!mChapterList.isNullOrEmpty()) {
                if (mCurChapterNo < (mChapterList?.size ?: 0)) {
                    val bean = mChapterList?.get(mCurChapterNo)
                    if (bean != null) {
                        ReadDbManager.getInstance().saveBookList(
                            bookDetailBean, bean.title, bean.chapterNo,
                            bookElementIndex, readStatus, false
                        )
                    }
                }
            }
        }
    }

    /**
     * Reports the current chapter's hash with 1 for a valid read and 0 otherwise. The catalog must
     * hold index mCurChapterNo, and the reply is ignored.
     */
    private fun uploadChapterReadIsValid(isValid: Boolean) {
        if (!mChapterList.isNullOrEmpty()) {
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
     * Runs every second on the timer thread. The first run, at 0 s, reports the chapter as not
     * valid. Runs between 0 s and the valid threshold report nothing. At the threshold the timer
     * stops and the chapter is reported valid. With 10 s, that happens on the run at 10 s.
     */
    private fun uploadChapterReadTime() {
        mChapterList?.get(mCurChapterNo)?.isRead = true
        // 本章阅读的秒数
        val seconds = ((System.currentTimeMillis() - lastChangeChapterTime) / 1000).toInt()
        if (seconds >= AppConfig.validReadSeconds) {
            destroyTimerChapter()
            uploadChapterReadIsValid(true)
        } else if (seconds == 0) {
            uploadChapterReadIsValid(false)
        }
        lastCurChapterNo = mCurChapterNo
    }

    /**
     * Posted to the view so it runs after layout and animation work already queued.
     */
    fun closeBottomSetting() {
        mViewBinding.apply {
            settingDialog.readSettingLlMenu.post {
                settingDialog.readSettingLlMenu.visibility = View.GONE
            }
        }
    }

    fun closeIntervalSettingDialog() {
        mViewBinding.apply {
            intervalSettingDialog.root.post {
                intervalSettingDialog.root.visibility = View.GONE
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
     * Stops speech and the service, clears both read-aloud flags and the highlight, and ends the
     * cover spin.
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
     * The index is a position in the catalog, and nothing happens for a null catalog or an index
     * outside it, so callers can request neighbours past either end. isSkip jumps to the chapter,
     * with a loading dialog while fetching. isNotify calls callback.onChapterLoaded once it is
     * stored. An already loaded chapter is jumped to at once, or skipped when not jumping.
     */
    fun getChapterContent(chapterIndex: Int, isSkip: Boolean = false, isNotify: Boolean = false) {
        if (mChapterList != null && chapterIndex >= 0 && chapterIndex <= (mChapterList?.size ?: 0) - 1) {
            val bean = mChapterList?.get(chapterIndex)
            val hash = bean?.hash
            val chapterNo = bean?.chapterNo ?: 0
            val title = bean?.title
            // `books` is keyed by the chapterNo of the entry, while chapterIndex is its position
            // in the list.
            if (books.containsKey(chapterNo) && isSkip) {
                skipChapter(chapterNo, title)
                return
            }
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
                        if (200 == errCode && !TextUtils.isEmpty(result)) {
                            val chapterContent = JsonParser.fromJson(result, ChapterContentBean::class.java)
                            parserBook(
                                chapterContent.content, hash, title, chapterNo,
                                chapterContent.comment_num, chapterContent.paragraph_total_list
                            )?.let { books[chapterNo] = it }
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
                                parserBook(
                                    cachedContent.content, hash, title, chapterNo,
                                    cachedContent.comment_num, cachedContent.paragraph_total_list
                                )?.let { books[chapterNo] = it }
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
                        // The loading dialog shown for a jump is dismissed after either branch.
                        if (isSkip) {
                            LoadingDialog.dismissDialog()
                        }
                        return false
                    }
                })
            }
        }
    }

    /**
     * Order matters. fetchBookData starts the network chain. The settings panel must exist before
     * initReadConfig applies a theme through it. The header and footer must be built before they
     * are attached. The rest wires listeners, the catalog drawer, chapter ads, coins and the
     * recommendation config.
     */
    override fun initView() {
        EventBus.getInstance().register(listener)
        if (PreferencesHelper.getBoolean("READER_HIGHLIGHT", true)) {
            mViewBinding.readerHighlight.rootHighLightView.visibility = View.VISIBLE
            mViewBinding.readerHighlight.rootHighLightView.setOnClickListener { onHighlightClick(this, it) }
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
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as
        // soon as it is registered.
        registerReceiver(mReceiver, intentFilter)
        mViewBinding.iReaderToolbar.setNavigationOnClickListener { onBackClick(it) }

        // 滚动条，点击跳转章节
        mViewBinding.chapterProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, position: Int, isDragForward: Boolean) {
                if (isShowMenu && isDragProgress) {
                    // Shows the 1-based chapter over the total: position 9 of 50 reads "10/50".
                    mViewBinding.readTvPageTip.text = "${(position + 1)}/${mChapterList?.size}"
                    mViewBinding.readTvPageTip.visibility = View.VISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragProgress = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                bookElementIndex = 0 // 每次拖动进度后书籍最后一次访问进度default置为0
                // Releasing the bar jumps to that catalog position from offset 0.
                getChapterContent(mViewBinding.chapterProgress.progress, true, true)
                mViewBinding.readTvPageTip.visibility = View.GONE
                isDragProgress = false
            }
        })

        // 操作栏
        mViewBinding.tvMore.setOnClickListener { onShareClick(it) }
        mViewBinding.addBookshelf.setOnClickListener { onBookshelfClick(this, it) }
        // Download mode 1 also fetches the floating task button, and mode 0 hides the download
        // action.
        if (AppConfig.downloadMode == 1) {
            getReadSuspended()
        }
        mViewBinding.flDownload.visibility =
            if (AppConfig.downloadMode == 0) View.GONE else View.VISIBLE

        mViewBinding.ivDiscounts.setOnClickListener { openWelfareActivity(this, it) }
        mViewBinding.ivTTSBook.setOnClickListener { onListenClick(this, it) }
        mViewBinding.readTtsView.btCancel.setOnClickListener { onListenExitClick(this, it) }
        mViewBinding.readTtsView.btOnOff.setOnClickListener { onListenPlayPauseClick(this, it) }
        mViewBinding.readTtsView.bookCover.setOnClickListener { onTtsSettingClick(this, it) }
        mViewBinding.flDownload.setOnClickListener { onDownloadClick(this, it) }
        mViewBinding.flComment.setOnClickListener { onCommentClick(this, it) }
        initIReadListener()

        // The catalog fragment is added into the drawer once, when the view is set up.
        supportFragmentManager.beginTransaction()
            .add(
                mViewBinding.flDirectory.id, catalogFragment
            )
            .commit()

        mViewBinding.arpReadSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mViewBinding.arpReadSlide.isFocusableInTouchMode = false
        // 加载章节广告
        loadChapterAd()

        // Passing 1 makes the reply start the coin timer.
        if (UserManager.getInstance().isLoggedIn()) {
            fetchGold(TimeUtils.getNowMills(), 1)
        }
        // 请求书籍推荐配置
        fetchBookRecommendConfig()
    }

    /** Listens to the chapter step (-1 or 1) away from the one being read aloud. */
    fun listenChapter(step: Int) {
        // The target must lie between 0 and the last catalog chapter number. From chapter 3, step
        // −1 gives 2. If the screen shows the chapter being spoken, the prev/next button is
        // clicked so the reader moves too. If the target chapter is not parsed, handleTTS returns
        // without speaking.
        val target = currentListenChapterNo + step
        if (target < 0 || target > (mChapterList?.lastOrNull()?.chapterNo ?: 0)) {
            ToastUtils.showShort(if (step < 0) "已经到达第一章啦！" else "已经到达最后一章啦！")
            return
        }
        // When the visible page is the chapter being listened to, the reader turns with it.
        if (mCurChapterNo == currentListenChapterNo) {
            (if (step < 0) mViewBinding.readTvPreChapter else mViewBinding.readTvNextChapter).performClick()
        }
        currentListenChapterNo = target
        handleTTS(books[currentListenChapterNo], 0)
    }

    /**
     * Stops speech but keeps the current chapter and paragraph, so listenBookPlay resumes from the
     * same paragraph.
     */
    fun listenBookPause() {
        SpeechSDKManager.stop()
        isTtsPause = true
        mViewBinding.readTtsView.btOnOff.setImageResource(R.drawable.icon_read_tts_start)
        ttsRoundedImageAnimator?.pause()
    }

    /** 夜间模式和白天模式切换 */
    fun nightOrDayMode(pageStyle: ReadTheme, typeface: Typeface? = mTypeface, drawable: Drawable? = null,
            isColorChanged: Boolean = false) {
        // isColorChanged skips the settings panel, which then keeps its look. BG_4 labels the
        // toggle "白天" and every other theme "夜间". The icons also depend on shelf, download and
        // listen state, so this runs again after any of those changes.
        if (!isColorChanged) {
            mSettingDialog?.applyTheme(this@ReadActivity, pageStyle, typeface, drawable)
        }
        when (pageStyle) {
            ReadTheme.BG_0 -> {
                handleReadTheme(R.color.nb_read_font_1, R.drawable.icon_read_back_1,
                        R.drawable.icon_read_detail_category_1, R.drawable.icon_read_detail_night_1,
                        R.drawable.icon_read_detail_setting_1, R.drawable.seekbar_thumb_1,
                        R.drawable.seekbar_bg_1, R.drawable.icon_read_gold_1, "夜间",
                        R.color.nb_read_dialog_bg_1, R.drawable.icon_read_ad_text_1, R.drawable.icon_head_more_1,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_1
                        else R.drawable.icon_head_no_add_shelf_1,
                        if (isFullDownload) R.drawable.icon_head_download_1
                        else R.drawable.icon_head_no_download_1, R.drawable.icon_head_comment_1,
                        R.drawable.icon_read_arrow_right_1,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_1 else R.drawable.icon_read_tts_bt_b_1)
            }

            ReadTheme.BG_1 -> {
                handleReadTheme(R.color.nb_read_font_2, R.drawable.icon_read_back_2,
                        R.drawable.icon_read_detail_category_2, R.drawable.icon_read_detail_night_2,
                        R.drawable.icon_read_detail_setting_2, R.drawable.seekbar_thumb_2,
                        R.drawable.seekbar_bg_2, R.drawable.icon_read_gold_2, "夜间",
                        R.color.nb_read_dialog_bg_2, R.drawable.icon_read_ad_text_2, R.drawable.icon_head_more_2,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_2
                        else R.drawable.icon_head_no_add_shelf_2,
                        if (isFullDownload) R.drawable.icon_head_download_2
                        else R.drawable.icon_head_no_download_2, R.drawable.icon_head_comment_2,
                        R.drawable.icon_read_arrow_right_2,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_2 else R.drawable.icon_read_tts_bt_b_2)
            }

            ReadTheme.BG_2 -> {
                handleReadTheme(R.color.nb_read_font_3, R.drawable.icon_read_back_3,
                        R.drawable.icon_read_detail_category_3, R.drawable.icon_read_detail_night_3,
                        R.drawable.icon_read_detail_setting_3, R.drawable.seekbar_thumb_3,
                        R.drawable.seekbar_bg_3, R.drawable.icon_read_gold_3, "夜间",
                        R.color.nb_read_dialog_bg_3, R.drawable.icon_read_ad_text_3, R.drawable.icon_head_more_3,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_3
                        else R.drawable.icon_head_no_add_shelf_3,
                        if (isFullDownload) R.drawable.icon_head_download_3
                        else R.drawable.icon_head_no_download_3, R.drawable.icon_head_comment_3,
                        R.drawable.icon_read_arrow_right_3,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_3 else R.drawable.icon_read_tts_bt_b_3)
            }

            ReadTheme.BG_3 -> {
                handleReadTheme(R.color.nb_read_font_4, R.drawable.icon_read_back_4,
                        R.drawable.icon_read_detail_category_4, R.drawable.icon_read_detail_night_4,
                        R.drawable.icon_read_detail_setting_4, R.drawable.seekbar_thumb_4,
                        R.drawable.seekbar_bg_4, R.drawable.icon_read_gold_4, "夜间",
                        R.color.nb_read_dialog_bg_4, R.drawable.icon_read_ad_text_4, R.drawable.icon_head_more_4,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_4
                        else R.drawable.icon_head_no_add_shelf_4,
                        if (isFullDownload) R.drawable.icon_head_download_4
                        else R.drawable.icon_head_no_download_4, R.drawable.icon_head_comment_4,
                        R.drawable.icon_read_arrow_right_4,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_4 else R.drawable.icon_read_tts_bt_b_4)
            }

            ReadTheme.BG_4 -> {
                handleReadTheme(R.color.nb_read_font_5, R.drawable.icon_read_back_5,
                        R.drawable.icon_read_detail_category_night, R.drawable.icon_read_detail_day,
                        R.drawable.icon_read_detail_setting_night, R.drawable.seekbar_thumb_5,
                        R.drawable.seekbar_bg_5, R.drawable.icon_read_gold_5, "白天",
                        R.color.nb_read_dialog_bg_5, R.drawable.icon_read_ad_text_5, R.drawable.icon_head_more_5,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_5
                        else R.drawable.icon_head_no_add_shelf_5,
                        if (isFullDownload) R.drawable.icon_head_download_5
                        else R.drawable.icon_head_no_download_5, R.drawable.icon_head_comment_5,
                        R.drawable.icon_read_arrow_right_5,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_5 else R.drawable.icon_read_tts_bt_b_5)
            }

            ReadTheme.BG_5 -> {
                handleReadTheme(R.color.nb_read_font_6, R.drawable.icon_read_back_6,
                        R.drawable.icon_read_detail_category_6, R.drawable.icon_read_detail_night_6,
                        R.drawable.icon_read_detail_setting_6, R.drawable.seekbar_thumb_6,
                        R.drawable.seekbar_bg_6, R.drawable.icon_read_gold_6, "夜间",
                        R.color.nb_read_dialog_bg_6, R.drawable.icon_read_ad_text_6, R.drawable.icon_head_more_6,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_6
                        else R.drawable.icon_head_no_add_shelf_6,
                        if (isFullDownload) R.drawable.icon_head_download_6
                        else R.drawable.icon_head_no_download_6, R.drawable.icon_head_comment_6,
                        R.drawable.icon_read_arrow_right_6,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_6 else R.drawable.icon_read_tts_bt_b_6)
            }

            ReadTheme.BG_6 -> {
                handleReadTheme(R.color.nb_read_font_7, R.drawable.icon_read_back_7,
                        R.drawable.icon_read_detail_category_7, R.drawable.icon_read_detail_night_7,
                        R.drawable.icon_read_detail_setting_7, R.drawable.seekbar_thumb_7,
                        R.drawable.seekbar_bg_7, R.drawable.icon_read_gold_7, "夜间",
                        R.color.nb_read_dialog_bg_7, R.drawable.icon_read_ad_text_7, R.drawable.icon_head_more_7,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_7
                        else R.drawable.icon_head_no_add_shelf_7,
                        if (isFullDownload) R.drawable.icon_head_download_7
                        else R.drawable.icon_head_no_download_7, R.drawable.icon_head_comment_7,
                        R.drawable.icon_read_arrow_right_7,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_7 else R.drawable.icon_read_tts_bt_b_7)
            }

            ReadTheme.BG_7 -> {
                handleReadTheme(R.color.nb_read_font_8, R.drawable.icon_read_back_8,
                        R.drawable.icon_read_detail_category_8, R.drawable.icon_read_detail_night_8,
                        R.drawable.icon_read_detail_setting_8, R.drawable.seekbar_thumb_8,
                        R.drawable.seekbar_bg_8, R.drawable.icon_read_gold_8, "夜间",
                        R.color.nb_read_dialog_bg_8, R.drawable.icon_read_ad_text_8, R.drawable.icon_head_more_8,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_8
                        else R.drawable.icon_head_no_add_shelf_8,
                        if (isFullDownload) R.drawable.icon_head_download_8
                        else R.drawable.icon_head_no_download_8, R.drawable.icon_head_comment_8,
                        R.drawable.icon_read_arrow_right_8,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_8 else R.drawable.icon_read_tts_bt_b_8)
            }

            ReadTheme.BG_8 -> {
                handleReadTheme(R.color.nb_read_font_9, R.drawable.icon_read_back_5,
                        R.drawable.icon_read_detail_category_night, R.drawable.icon_read_detail_night_9,
                        R.drawable.icon_read_detail_setting_night, R.drawable.seekbar_thumb_9,
                        R.drawable.seekbar_bg_9, R.drawable.icon_read_gold_5, "夜间",
                        R.color.nb_read_dialog_bg_9, R.drawable.icon_read_ad_text_5, R.drawable.icon_head_more_5,
                        if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                                    bookId))) R.drawable.icon_head_add_shelf_5
                        else R.drawable.icon_head_no_add_shelf_5,
                        if (isFullDownload) R.drawable.icon_head_download_5
                        else R.drawable.icon_head_no_download_5, R.drawable.icon_head_comment_5,
                        R.drawable.icon_read_arrow_right_5,
                        if (isListenBook) R.drawable.icon_read_tts_bt_a_5 else R.drawable.icon_read_tts_bt_b_5)
            }

            else -> {}
        }
    }

    /**
     * An open catalog drawer closes first. Otherwise the exit dialog opens in place of finishing
     * at once.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (mViewBinding.arpReadSlide.isDrawerOpen(GravityCompat.START)) {
            mViewBinding.arpReadSlide.closeDrawer(GravityCompat.START)
        } else {
            // 根据是否已在书架显示对应的弹框
            if (!BookshelfAddUtils.getInstance().existsInBookshelf(bookId)) {
                showAddToBookshelfDialog(1)
            } else {
                showAddToBookshelfDialog(2)
            }
        }
    }

    override fun getContentView(): View = mViewBinding.root

    /**
     * The full-screen flags are set before super.onCreate, so they are already in place when the
     * base class runs its setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Any change that clears FULLSCREEN (for example the system showing its bars) re-applies
        // the full immersive flags at once and again after 500 ms, so the bars hide again even if the
        // first attempt is overridden while they are still animating in.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                window.decorView.post {
                    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
                window.decorView.postDelayed({
                    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // 隐藏虚拟大bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // 隐藏顶部bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }, 500)
            }
        }
        // 针对刘海屏设置全屏和延伸进刘海区域的代码
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // From Android P, content may extend into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Removes posted expiry runnables, the receiver, the reader view, download tasks, speech, the
     * service and the timers that outlive a pause.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.instance.removeListener(listener)
        ThreadUtils.getMainHandler().removeCallbacks(backgroundRunnable)
        ThreadUtils.getMainHandler().removeCallbacks(fontRunnable)
        unregisterReceiver(mReceiver)
        mViewBinding.readerView.destroy()
        // cancel(true) may interrupt tasks that are still downloading.
        taskList.map { it.cancel(true) }
        SpeechSDKManager.release()
        stopService(Intent(this, TTSService::class.java))
        mCustomCountDownTimer?.cancel()
        timerDisposable?.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With volume paging on, the keys turn pages and consume the event. Otherwise they keep
        // their normal volume action.
        val isVolumeTurnPage = mSettingManager.isVolumeTurnPage
        mViewBinding.apply {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    if (isVolumeTurnPage) {
                        readerView.showPreviousPage()
                        return true
                    }
                }

                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (isVolumeTurnPage) {
                        readerView.showNextPage()
                        return true
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 这里需要更新新传递来的intent，否则intent将会是上一次打开该页面时传递过来的
        setIntent(intent)
        // Cached chapters are kept when the same book opens again and cleared when a different one
        // arrives.
        if (intent.getStringExtra(BOOK_ID) != bookId) books.clear()
        fetchBookData()
    }

    /**
     * Uploads and stops the reading-time, banner and chapter timers, pauses the coin timer and
     * allows the screen to sleep. onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        destroyTimer()
        destroyTimerBottomAd()
        destroyTimerChapter()
        goldCoinCountDownTimer?.pause()
        releaseWakeLock()
    }

    /**
     * A logged-in user without a coin timer fetches coins, and the reply creates the timer.
     * Otherwise the callbacks of the existing timer are re-armed.
     */
    override fun onRestart() {
        super.onRestart()
        if (UserManager.getInstance().isLoggedIn() && goldCoinCountDownTimer == null) {
            fetchGold(TimeUtils.getNowMills(), 1)
        } else {
            restartGoldCoinCountDownTimer()
        }
    }

    /**
     * VIP state can change on the VIP page, so it is read again here. VIP clears ads and the
     * footer tip, while others may see the ad-free tip. The timers stopped in onPause restart, and
     * the screen is kept on again.
     */
    override fun onResume() {
        super.onResume()
        // the user's VIP state, as VipActivity stores it
        userVipType = UserSession.getUserVipType()
        if (userVipType == 1) {
            closeAd()
            footerArea?.setCenterText("")
            mViewBinding.ivVipTag.visibility = View.GONE
        } else {
            if (AppConfig.vipAdTipSwitch == 1) {
                footerArea?.setCenterText("开通会员免广告")
            }

            mViewBinding.ivVipTag.visibility = View.VISIBLE
        }
        startTimer()
        startBottomAdTimer()

        // 屏幕常亮
        setBrightnessTime()
    }

    /**
     * The shelf record and history are both saved each time the activity stops.
     */
    override fun onStop() {
        super.onStop()
        updateBookshelf()

        // 保存阅读历史
        saveHistory()
    }

    /** 屏幕常亮 */
    @SuppressLint("InvalidWakeLockTag")
    fun setBrightnessTime() {
        // Keeps the screen on for screenBrightnessTime ms, then clears the flag on the UI thread.
        // A timer still pending from an earlier call is disposed first, so only the latest one
        // applies.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (timerDisposable != null && !timerDisposable?.isDisposed!!) {
            timerDisposable?.dispose()
        }
        timerDisposable = Observable.timer(mSettingManager.screenBrightnessTime.toLong(), TimeUnit.MILLISECONDS)
                .subscribe {
                    runOnUiThread {
                    // 取消屏幕常亮
                    window.clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                    releaseWakeLock()
                    }
                }
    }

    /** 显示底部操作栏 */
    fun showBottomSetting() {
        // Posted so the panel's height is read after any pending layout.
        mViewBinding.run {
            settingDialog.readSettingLlMenu.post {
                settingDialog.readSettingLlMenu.run {
                    // A GONE menu opens, sliding up from its own height to 0 over 300 ms (before its
                    // first layout that height is 0). A visible menu slides back down.
                    if (visibility == View.GONE) {
                        ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f)
                                .setDuration(300L)
                                .start()
                        visibility = View.VISIBLE
                    } else if (visibility == View.VISIBLE) {
                        ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat())
                                .setDuration(300L)
                                .start()
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /** 显示间隔设置菜单 */
    fun showIntervalSettingDialog() {
        mViewBinding.run {
            intervalSettingDialog.root.post {
                intervalSettingDialog.root.run {
                    // isInvisible is true only for INVISIBLE. A GONE root, as
                    // closeIntervalSettingDialog leaves it, therefore takes the second branch.
                    if (intervalSettingDialog.root.run {
                                isInvisible
                            }) {
                        intervalSettingDialog.root.visibility = View.VISIBLE
                        intervalSettingDialog.root.startAnimation(AnimationUtils
                                .loadAnimation(this@ReadActivity, R.anim.fade_in))
                    } else {
                        intervalSettingDialog.root.visibility = View.INVISIBLE
                        intervalSettingDialog.root.startAnimation(AnimationUtils
                                .loadAnimation(this@ReadActivity, R.anim.fade_out))
                    }
                }
            }
        }
    }

    /**
     * Created on first access, which is the fragment transaction in initView.
     */
    private val catalogFragment: CatalogFragment by lazy {
        CatalogFragment()
    }

    /**
     * Logs an analytics action with book id, chapter number, chapter title and entry point. Any
     * exception, such as an index outside the catalog, is only logged.
     */
    fun upIReaderData(actionName: String) {
        try {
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

    /**
     * Hides the interval panel; the animator argument is not read.
     */
    private fun hideIntervalSettingMenu(thisApply: ActivityReadBinding, animator: ValueAnimator) {
        thisApply.intervalSettingDialog.root.visibility = View.GONE
    }

    private fun hideMoreSettingMenu(thisApply: ActivityReadBinding, animator: ValueAnimator) {
        thisApply.moreSettingDialog.readMoreSettingMenu.visibility = View.GONE
    }

    /**
     * Posted so the slide starts from the panel's measured height.
     */
    fun showMoreSettingDialog() {
        val thisApply = mViewBinding
        thisApply.moreSettingDialog.readMoreSettingMenu.post { animateMoreSettingMenu(thisApply) }
    }

    /**
     * The toolbar's visibility, not isShowMenu, decides whether to close or open.
     */
    fun toggleMenu() {
        initMenuAnim()
        if (mViewBinding.iReaderToolbar.visibility == View.VISIBLE) {
            closeMenu()
        } else {
            showMenu()
        }
    }

    /**
     * On success the recommendation list is replaced. On failure the previous list stays.
     */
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
        // Callers pass the current time in milliseconds as duration. endTime is 1 at startup and
        // restart, and 0 for the 60 s award. The reply shows the total coins, stores the draw
        // status, and animates "+N" when N is above 0. On failure it shows 0 coins and the error.
        // With endTime 1, the coin timer restarts whether or not the request succeeded.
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
                            isFetchGold = fetchGoldBean.draw_status ?: 0
                            val coinNumber = fetchGoldBean.draw_coin_number
                            val tempCoinNumber = coinNumber ?: 0
                            if (tempCoinNumber > 0) {
                                startGoldCoinAnimator(mViewBinding.tvDrawCoinNumber)
                                mViewBinding.tvDrawCoinNumber.setText("+" +
                                        tempCoinNumber)
                            } else {
                                mViewBinding.tvDrawCoinNumber.visibility = View.GONE
                            }
                        }

                    } else {
                        mViewBinding.progressView.setText("0金币")
                        ToastUtils.showShort(errMsg)
                    }
                    if (endTime == 1) {
                        goldCoinCountDownTimer?.cancel()
                        goldCoinCountDownTimer()
                    }
                    return false
                }
            })
    }

    /**
     * On success it parses the detail, sets the listen flag, syncs history and fetches the
     * catalog. A full download also caches the detail, and auto-add puts the book on the shelf.
     * Error code 7000 removes the book from shelf and history. Other failures fall back to the
     * cached detail. The comment badge is hidden at 0 and shows "99+" above 99, so 150 shows
     * "99+".
     */
    private fun getBookDetail(book_id: String?, isAddView: Boolean = false) {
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
                        isListenBook = bookDetailBean?.is_listen != 0
                        ReadDbManager.getInstance().syncBookToHistory(bookDetailBean)
                        getChapterList(book_id, bookDetailBean?.chapter_cnt, isAddView)
                        if (isAddView) {
                            mDataCacheUtils?.putObject(book_id + "-bookdetail", bookDetailBean)
                        }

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
                        bookDetailBean = mDataCacheUtils?.getObject(book_id + "-bookdetail") as? BookListBean
                        isListenBook = bookDetailBean?.is_listen != 0
                        if (bookDetailBean != null) {
                            getChapterList(book_id, bookDetailBean?.chapter_cnt, isAddView)
                        } else {
                            ToastUtils2.showToast(errMsg)
                        }
                    }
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

    /**
     * On success, an empty catalog or a chapter beyond it stops with a toast, and those early
     * returns also skip the analytics action below. A full download caches the list and starts one
     * task per chapter; otherwise the bar is sized and the current chapter opened. On failure, the
     * cached list is used instead.
     */
    private fun getChapterList(
        book_id: String?,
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
                            ToastUtils.showShort("章节目录获取失败")
                            return false
                        }
                        if (mCurChapterNo >= mChapterList!!.size) {
                            ToastUtils.showShort("暂无该章节内容，敬请期待")
                            return false
                        }
                        checkNewDownChapter()
                        if (isAddView) {
                            mDataCacheUtils?.putString(book_id + "-cahpters", result)
                            val chapterList = mChapterList
                            if (chapterList != null) {
                                for (bean in chapterList) {
                                    val downloadTask = ChapterDownloadTask(mDataCacheUtils)
                                    taskList.add(downloadTask)
                                    // 下载一章
                                    downloadTask.execute(bean)
                                    // The completion listener is attached on the UI thread after
                                    // execute, and it updates the download label.
                                    runOnUiThread {
                                        downloadTask.setOnCompleteListener {
                                            downloadCount++
                                            if (!mChapterList.isNullOrEmpty()) {
                                                bean.isDownload = 1
                                                mViewBinding.flDownload.isClickable = false
                                                // The percentage is truncated. With 200 chapters,
                                                // the 2nd and 3rd completions both give 1%, which
                                                // calls addBookshelf, and the 200th gives 100%.
                                                val percent = (downloadCount.toDouble() / mChapterList!!.size * 100).toInt()
                                                mViewBinding.bookDownload.setText("下载(" + percent + "%)")
                                                if (percent == 1) {
                                                    addBookshelf()
                                                }
                                                if (percent == 100) {
                                                    isFullDownload = true
                                                    ToastUtils.showShort("下载成功 已加入书架")
                                                    // 批量下载完成
                                                    val theme: ReadTheme = mSettingManager.pageStyle
                                                    nightOrDayMode(theme)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A maximum of size − 1 makes each bar position equal a catalog index.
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
                        checkNewDownChapter()
                    }
                    upIReaderData("进入阅读器")

                    return false
                }
            })
    }

    // 根据是否展示广告计算底部区域高度
    private fun getFooterAreaHeight(isShowAd: Boolean): Int {
        // On a 2400 px screen at 3× density, the ad footer is 480 + 51 = 531 px and the plain
        // footer is 96 px.
        return if (isShowAd) {
            ScreenUtils.getScreenHeight(this) / 5 + ScreenUtils.dp2px(this, 17f)
        } else {
            ScreenUtils.dp2px(this, 32f)
        }
    }

    /**
     * With no task image, the floating button is hidden. Otherwise the image is loaded and a click
     * is set that opens the page for the task type. When the reply arrives after initView, this
     * click replaces the welfare click set there.
     */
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
        // Passes the seconds counted so far and the 60-second goal to the coin bar.
        mViewBinding.progressView.updateProgress(goldCoinTimeTotal, 60)
    }

    /**
     * Footer and header taps go back like the back key, and the argument is not read.
     */
    private fun handleFooterBack(keyCode: Int): Boolean {
        onBackPressed()
        return true
    }

    private fun openVipFromFooter() {
        VipActivity.start(this, "阅读器-点击底部开通会员免广告")
    }

    /**
     * The tap position is not used, and every tap toggles the menu.
     */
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

    /**
     * Sharing needs the detail, but the click is tracked either way.
     */
    private fun onShareClick(view: View) {
        val bookDetailBean = bookDetailBean
        if (bookDetailBean != null) {
            ThirdShareDialog(2, this, bookDetailBean).show()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Requests the reward video for ad removal. A positive code clears the ads, and anything else
     * shows the message.
     */
    private fun insertAdRuleLambda36(activity: ReadActivity) {
        AdIncentiveUtils.getInstance().requestDrawCoinBySecond(activity,"read_video", ADTableType.INCENTIVE_WATCH_VIDEO_FREE_AD.type,"0",0){
                code, message ->
            if (code > 0) activity.closeAd() else ToastUtils.showShort(message)
        }
    }

    private fun insertAdRuleLambda37(readActivity: ReadActivity) {
        readActivity.showVipDialog(0,"阅读器-插页广告-关闭广告")
    }

    /**
     * Fetches interstitials for the current chapter. The config sets the interval and timings, a
     * non-null list replaces the queue, and closing an ad offers the VIP dialog with type 0.
     */
    private fun loadChapterAd() {
        AdLoader.getInstance().fetchChapterAd(this,bookId,mCurChapterNo,object : AdLoader.AdLoadCallback{
            override fun onChapterAd(chapterADBean: ChapterADBean) {
                intervalPage = chapterADBean.interval_page
                adShowTime = chapterADBean.ad_time
                adSpaceTime = chapterADBean.ad_space_time
            }
            override fun onAdsLoaded(list: ArrayList<HashMap<View, NewAdSubstituteAll>>?) {
                if (list != null){
                    viewsList = list
                }
            }
            override fun onADClose() {
                showVipDialog(0,"阅读器-插页广告-关闭广告")
            }

        },null)
    }

    /**
     * showNow is passed on so refreshBottomAdView shows one banner at once. The plaque's
     * intervalTime is in seconds and updates the running rotation. After a close, if no period is
     * known, another fetch is tried 10 s later.
     */
    private fun loadBottomAD(showNow: Boolean = false) {
        AdBannerLoader.getInstance().fetchAdConfig(this,ADTableType.READER_BOTTOM.type,6f,object : AdBannerLoader.AdLoadCallback{
            override fun onAdsLoaded(adViewList: ArrayList<HashMap<View, NewAdSubstituteAll>>, uniqidCode: String?) {
                runOnUiThread {
                    refreshBottomAdView(this@ReadActivity, adViewList, uniqidCode,showNow)
                }
            }
            override fun onPlaqueLoaded(tablePlaque: TvADEntry.TablePlaque) {
                //intervalTime 单位为秒
                bottomAdPeriod = tablePlaque.intervalTime * 1000L
                taskBannerAdTask?.updatePeriod(bottomAdPeriod)
            }
            override fun onADClose() {
                showVipDialog(1,"阅读器-底部banner广告-关闭广告")
                //关闭再次尝试获取
                if (bottomAdPeriod == 0L) {
                    ThreadUtils.getMainHandler().postDelayed({ reloadBottomAd(this@ReadActivity) }, 10000)
                }
            }
        },null)
    }

    /**
     * Used by the delayed retry after a banner is closed.
     */
    private fun reloadBottomAd(activity: ReadActivity) {
        activity.loadBottomAD()
    }

    /**
     * Replaces the queue and its batch id. The banner area is shown unless the current page is an
     * ad page or begins with a recommendation. If those checks throw, the area is left as it is.
     * With showNow, the last banner is displayed at once, dropped from the queue and reported, and
     * an empty queue fetches again.
     */
    private fun refreshBottomAdView(activity: ReadActivity, adViewList: ArrayList<HashMap<View, NewAdSubstituteAll>>, uniqidCode: String?, showNow: Boolean) {
        activity.bannerAdViewList = adViewList
        activity.bannerAdUniqidCode = uniqidCode
        if (activity.bannerAdViewList.isNotEmpty()) {
            try {
                if (activity.mViewBinding.readerView.currentPage !is ReaderAdView) {
                    // the banner stays hidden while the first item of the page shows a recommended book
                    val firstItem = (activity.mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(0)?.words?.get(0)
                    if ((firstItem as? ViewItem)?.view !is InsertRecommendBookScene) {
                        // View.VISIBLE equals 0, so this shows the banner area.
                        activity.showOrHideBannerAd(0)
                    }
                }
            } catch (e: Exception) {
            }
            if (showNow) {
                activity.mViewBinding.adBottomLayout.removeAllViews()
                val lastMap = activity.bannerAdViewList.last()
                var view: View? = null
                for (view1 in lastMap.keys) {
                    view = view1
                }
                val parent = view?.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }

                activity.mViewBinding.adBottomLayout.addView(view)
                activity.bannerAdViewList.remove(lastMap)
                if (activity.bannerAdViewList.size == 0) {
                    activity.loadBottomAD()
                }
                StatApi.getInstance().reportConversion(3,
                    lastMap[view]?.code_id,lastMap[view]?.position_id
                    ,uniqidCode,"code:0===界面展示成功")
            }
        }
    }

    /**
     * Puts back the full immersive flags whenever the system clears FULLSCREEN.
     */
    private fun onCreateLambda2(readActivity: ReadActivity, visibility: Int) {
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            readActivity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Clears keep-screen-on on the UI thread; the time argument is not read.
     */
    private fun setBrightnessTimeLambda63(time: Long?){
        runOnUiThread(){
            releaseWakeLock()
        }
    }

    /**
     * Only the window flag is cleared, so the screen can turn off after the system timeout.
     */
    private fun releaseWakeLock() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun listenerLambda4Lambda3(readActivity: ReadActivity) {
        readActivity.autoDismissDialog?.dismiss()
    }

    /**
     * Runs on every animation frame, so the panel stays visible while it slides in.
     */
    private fun showIntervalSettingMenu(
        binding: ActivityReadBinding,
        animator: ValueAnimator
    ) {
        binding.intervalSettingDialog.root.visibility = View.VISIBLE
    }

    private fun showMoreSettingMenu(
        binding: ActivityReadBinding,
        animator: ValueAnimator
    ) {
        binding.moreSettingDialog.readMoreSettingMenu.visibility =
            View.VISIBLE

    }

    /**
     * readTime goes back to 0 when the reply arrives, whether or not the upload succeeded.
     */
    private fun uploadReadTime() {
        StatApi.getInstance().reportReadTime(bookId, readTime, object : JsonResponseCallback() {
            override fun onResult(result: String?, errCode: Int, errMsg: String, id: Int, formCache: Boolean): Boolean {
                readTime = 0
                return false
            }
        })
    }

    /**
     * The test seconds are also reset on any reply.
     */
    private fun uploadTestReadTime() {
        StatApi.getInstance().reportReadSeconds(
            testReadTime,
            object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    testReadTime = 0
                    return false
                }
            })
    }

    /** The action runs once the server grants listening time; when it runs out, listening pauses. */
    private fun speak(action: () -> Unit = {}) {
        // Before onListenClick creates the dialog manager, the safe call skips this and the action
        // never runs.
        speechDialogManager?.fetchListenStatus(object : ListenCallback {
            override fun onListenStart() = action.invoke()

            override fun onListenFailed() {}

            override fun onListenStop() = listenBookPause()
        })
    }

    /**
     * On success, the font and spacing come from the server. The font is used only when its file
     * is cached, and it expires after font.expire seconds: 3600 schedules fontRunnable in 3 600
     * 000 ms. A VIP theme takes a background whose main color picks the theme. On failure, fixed
     * spacing and defaults are used. The theme is then applied again, and except during setup the
     * text is relaid out.
     */
    fun getReadConfig(isInitializing: Boolean = false) {
        ReaderApi.getInstance().fetchReaderConfig(object : JsonResponseCallback() {
            override fun onResult(
                result: String?,
                errCode: Int,
                errMsg: String?,
                id: Int,
                formCache: Boolean
            ): Boolean {
                if (errCode == 200 && StringUtils.isNotEmpty(result)) {
                    serviceConfigBean =
                        JsonParser.fromJson(result, IReaderConfigBean::class.java)
                    serviceConfigBean?.apply {
                        //字体
                        var isSysFont = false
                        // Font id 1 means the system font. A missing font or id leaves isSysFont
                        // false, so a cached file for that id is still looked up.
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
                                // A positive expiry schedules the end-of-trial dialog, and an
                                // expiry of exactly 0 switches back to the default font.
                                if (mTypeface != Typeface.DEFAULT) {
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
                        when(ReaderSettings.getInstance().getLineSpacePosition()) {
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

                        // Only positive server values replace the class-wide defaults the settings
                        // panel offers.
                        if (lineSpaceMin > 0) {
                            ReaderSettings.defaultLineSpaceSmall = lineSpaceMin
                        }
                        if (lineSpaceDefault > 0) {
                            ReaderSettings.defaultLineSpace = lineSpaceDefault
                        }
                        if (lineSpaceMax > 0) {
                            ReaderSettings.defaultLineSpaceLarge = lineSpaceMax
                        }
                        if (paragraphSpaceMin > 0) {
                            ReaderSettings.defaultParagraphSpaceSmall = paragraphSpaceMin
                        }
                        if (paragraphSpaceDefault > 0) {
                            ReaderSettings.defaultParagraphSpace = paragraphSpaceDefault
                        }
                        if (paragraphSpaceMax > 0) {
                            ReaderSettings.defaultParagraphSpaceLarge = paragraphSpaceMax
                        }


                        val fontSize = if (font?.font_size != null) font?.font_size!! else 0.0f
                        // A positive font_size becomes the class-wide text size scale; 0 or a
                        // missing value keeps the old one.
                        if (fontSize > 0) {
                            ReaderSettings.textSizeScale = fontSize
                        }
                        mSettingDialog?.bindDefaultFontName()

                        //背景
                        if (ReadTheme.isVipTheme(mSettingManager.pageStyle)) {
                            if (background != null && background?.id != null &&
                                (background?.id == null || background?.id != 0)) {
                                //恢复阅读背景
                                val id = background?.id ?: 0
                                val bgFilePath =
                                    ResourceCache.getBackgroundImageFile(
                                        this@ReadActivity,
                                        id
                                    )
                                if (FileUtils
                                        .isFileExists(bgFilePath)
                                ) {
                                    //地址存在
                                    background?.main_color?.let {
                                        // The server's main color is matched against the fonts of
                                        // BG_5 to BG_8: a color equal to nb_read_font_7 selects
                                        // BG_6. The image is loaded only when main_color is
                                        // present.
                                        val mainColor = ColorUtils.string2Int(it)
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
                                    background?.expire?.let {
                                        // A positive expiry schedules backgroundRunnable after
                                        // that many seconds, and 0 falls back to BG_1. A missing
                                        // file or a background id of 0 also falls back to BG_1.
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
                    when(ReaderSettings.getInstance().getLineSpacePosition()) {
                        //小
                        0 -> {
                            // Without a server config, the picked size sets fixed spacings, so
                            // "medium" gives 1.5 line and 1.7 paragraph spacing, and the defaults
                            // are reset.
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
                    ReaderSettings.defaultLineSpaceSmall = 1.5f
                    ReaderSettings.defaultLineSpace = 1.9f
                    ReaderSettings.defaultLineSpaceLarge = 2.2f
                    ReaderSettings.defaultParagraphSpaceSmall = 1.4f
                    ReaderSettings.defaultParagraphSpace = 2.3f
                    ReaderSettings.defaultParagraphSpaceLarge = 3.0f
                    ReaderSettings.textSizeScale = 1.0f
                }
                //底部区域高度与默认一致时背景下方不留空白
                var onlyNotifyFont = footerArea?.getHeight() == getFooterAreaHeight(false)
                // On a 2400 px screen at 3× density, the padding below the background is 400 − 48
                // = 352 px. It is 0 when the footer has no ad.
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
                    mSettingDialog?.applyFontSpacing(this@ReadActivity)
                }
                return false
            }
        })
    }

    fun setTTSListenBookRate(rate: Int) {
        // The same mapping as the speed bar of the listening settings.
        SpeechSDKManager.setSpeechRate(TTSSettingDialog.speechRate(rate))
    }

    /**
     * TTS聆听书籍中的操作
     */
    fun listenBookPlay() {
        // Resumes only after the server grants listening time, then speaks from the saved chapter
        // and paragraph and restores the play state and cover spin.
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

}
