package com.solritec.fqyd.ireader

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import book.Book
import book.ChapterParser
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.TimeUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.bookBean.ChapterBook
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.bookBean.ItemParagraphTotal
import com.solritec.fqyd.ireader.dialog.TTSLoadingDialog
import com.solritec.fqyd.ireader.dialog.TTSSettingDialog
import com.solritec.fqyd.ireader.widget.ReadController
import com.solritec.fqyd.read.activity.BookAllCommentActivity
import com.solritec.fqyd.read.activity.BookWelfareActivity
import com.solritec.fqyd.read.activity.VipActivity
import com.solritec.fqyd.read.bean.BookListBean
import com.solritec.fqyd.read.bean.NewAdSubstituteAll
import com.solritec.fqyd.read.ui.dialog.AdvertisingFreeDialog
import com.solritec.fqyd.read.utils.BaseActivity
import com.zalratec.core.ui.page.TextWordPosition
import com.zalratec.core.util.ScreenUtils
import app.bookshelf.history.BookshelfAddUtils
import app.bookshelf.history.ReadHistoryDbHelper
import app.reader.page.PositionedPage
import setting.ReadSettingManager
import app.book.TxtBookParser
import app.storage.CountDownTimer2
import app.storage.GoldCoinCountDownTimer
import app.storage.PreferencesHelper
import app.support.BrightnessUtils
import app.support.ToastUtils2
import style.ThemedTextStyle
import config.ReaderConfig
import reader.ad.ReaderAdView
import speech.SpeechDialogManager
import speech.SpeechSDKManager
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Timer

class ReadActivity : BaseActivity() {
    private var mCustomCountDownTimer: CountDownTimer2? = null

    var mChapterList: ArrayList<ItemChapterBean>? = null
    var mCurChapterNo = 0

    var bookDetailBean: BookListBean? = null
    var bookId: String? = null

    private var mTopInAnim: Animation? = null
    private var mTopOutAnim: Animation? = null
    private var mBottomInAnim: Animation? = null
    private var mBottomOutAnim: Animation? = null
    private val ANIM_DURATION_BAR: Long


    private lateinit var callback: ReadController.ReadListener
    var currentListenParagraphIndex = 0
    var currentListenMDBook: Book? = null
    private var isListenBook = false
    private var isTtsPause = false
    private var timer: Timer? = null
    private var isFetchGold: Int = 0


    private var goldCoinTimeTotal = 0
    private var pageStayTimeTotal = 0
    private var goldCoinCountDownTimer: GoldCoinCountDownTimer? = null

    private lateinit var viewsList: ArrayList<HashMap<View, NewAdSubstituteAll>>
    private var adSpaceTime: Long = 0
    private var adShowTime: Long = 0

    private var intervalPage: Int = 0//间隔页面配置
    val books: LinkedHashMap<Int, Book>
    private var bookElementIndex = 0
    private var chapterPageNum = 0

    private val mSettingManager: ReadSettingManager
    private var userVipType = 0

    private var readStatus = 0
    private var speechDialogManager: SpeechDialogManager? = null
    private fun openCatalogDrawer(activity: ReadActivity, view: View) {
        activity.closeMenu()
        activity.mViewBinding.arpReadSlide.openDrawer(Gravity.START)// 打开目录侧边栏
        activity.catalogFragment.setChapters(
            activity.bookDetailBean, activity.mChapterList, activity.mCurChapterNo
        )
        activity.catalogFragment.refresh()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun openChapterFromCatalog(activity: ReadActivity, index: Int) {
        // The reading position is reset before loading, so a chapter picked from the catalog opens
        // at its first page.
        activity.bookElementIndex = 0
        activity.chapterPageNum = 0

        activity.getChapterContent(index, true, true)
        activity.mViewBinding.arpReadSlide.closeDrawer(Gravity.START)
    }


    private fun openWelfareActivity(activity: ReadActivity, view: View) {
        BookWelfareActivity.start(activity)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initMenuAnim() {
        // This returns early so the animations are loaded only once.
        if (mTopInAnim != null) {
            return
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        // Only the exit animations get ANIM_DURATION_BAR. The enter animations keep the duration
        // from their resources.
        mTopOutAnim?.duration = ANIM_DURATION_BAR
        mBottomOutAnim?.duration = ANIM_DURATION_BAR

    }

    private fun initReadConfig() {
        val brightness: Float
        // Auto brightness and a stored manual value are mutually exclusive, so a manual value is
        // read only when auto is off.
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

        // Titles use fontSize + 2 while body text uses fontSize.
        val fontSize = mSettingManager.scaledTextSize
        val titleStyle: ThemedTextStyle = ThemedTextStyle().setBold(true)
            .setTextSize(ScreenUtils.spToPx(this, fontSize + 2))
            .setTextColor(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.fontColor
                )
            )
            .setTypeface(typeface)

        val contentStyle: ThemedTextStyle = ThemedTextStyle().setBold(false)
            .setTextSize(ScreenUtils.spToPx(this, fontSize)).setTextColor(
                ContextCompat.getColor(
                    this, mSettingManager.pageStyle.fontColor
                )
            )
            .setTypeface(typeface).setLineSpace(mSettingManager.lineSpace)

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
            .setTypeface(typeface)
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
                typeface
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
        ).setTypeface(typeface)
        config.setCommentStyle(commentStyle)

        setCursorStyle(config)

        // The config is applied to the view only after every style has been set on it.
        mViewBinding.readerView.setReadConfig(config)

        nightOrDayMode(mSettingManager.pageStyle)

        getReadConfig(true)
    }

    private fun onBookshelfClick(activity: ReadActivity, view: View) {
        // The book is added only when it is not already on the bookshelf, so repeated taps add
        // nothing twice.
        if (!BookshelfAddUtils.getInstance().existsInBookshelf(activity.bookId)) {
            activity.addBookshelf()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onListenClick(activity: ReadActivity, view: View) {
        if (activity.isListenBook) {
            // Speech starts from the first visible element, so listening begins where the reader
            // is looking.
            val textWordPosition: TextWordPosition? =
                activity.mViewBinding.readerView.getFirstVisibleElementPosition()
            if (textWordPosition != null) {
                activity.currentListenMDBook = textWordPosition.content
                activity.currentListenParagraphIndex = textWordPosition.paragraphIndex
                // The old speech session and callback are stopped before a new manager is created,
                // so two sessions never run at once.
                SpeechSDKManager.release()
                activity.callback.onStop()
                activity.speechDialogManager = SpeechDialogManager(activity)
                var j = TTSLoadingDialog(activity)
                j.show()
                // The loading dialog runs for 50 ms with 1 ms ticks (50 / 50 = 1). With 25 ms
                // left, the progress is (50 - 25) / 50 * 100 = 50%.
                val totalProgress = 50L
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

                    // The dialog is forced to 100% before it closes, since the last tick may
                    // report less.
                    override fun onFinish() {
                        j.setProgress(100)
                        j?.dismiss()
                        activity.speak(StartTtsAction(activity))
                    }
                }
                activity.mCustomCountDownTimer?.start()
            }
        } else {
            ToastUtils2.sendTextMessage("本书暂无音频，换本试试吧")
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onListenExitClick(activity: ReadActivity, view: View) {
        activity.exitListenBook()
        activity.mViewBinding.readTtsView.rootView.visibility = View.GONE
        activity.mViewBinding.ivTTSBook.visibility = View.VISIBLE

        // The icon is animated back to full scale over the same duration as the menu bars.
        activity.mViewBinding.ivTTSBook.animate()
            .scaleX(1f).scaleY(1f)
            .setDuration(activity.ANIM_DURATION_BAR)
            .setListener(null)
            .start()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onListenPlayPauseClick(activity: ReadActivity, view: View) {
        if (activity.isTtsPause) {
            activity.listenBookPlay()
        } else {
            activity.listenBookPause()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onTtsSettingClick(activity: ReadActivity, view: View) {
        activity.closeMenu()
        TTSSettingDialog.show(activity.supportFragmentManager, TTSSettingDialog())
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDownloadClick(activity: ReadActivity, view: View) {
        // Only userVipType 1 downloads the whole book. Every other value opens the VIP page.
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

    private fun onHighlightClick(activity: ReadActivity, view: View) {
        activity.mViewBinding.readerHighlight.rootHighLightView.visibility = View.GONE
        activity.mViewBinding.readerParagraphHighlight.visibility = View.VISIBLE
        // The paragraph highlight stays visible for 1500 ms and then hides. The stored flag is
        // written false.
        Handler().postDelayed({
            activity.mViewBinding.readerParagraphHighlight.visibility = View.GONE
        }, 1500)
        PreferencesHelper.putBoolean("READER_HIGHLIGHT", false)
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * intervalPage must be non-zero, because the modulo throws on zero. Page 0 always matches.
     * With intervalPage 5, pages 0, 5, 10 … are ad slots, and the other pages return null.
     */
    private fun insertAdRule(pageNo: Int): PositionedPage? {
        if (pageNo % intervalPage == 0) {
            if (viewsList.size > 0) {
                // The newest entry is taken from the end of viewsList and removed once it is
                // wrapped. When the list runs empty, loadChapterAd refills it, so the next slot
                // has an entry ready.
                var _last = viewsList[viewsList.size - 1]
                var adInsertPages = ReaderAdView(this, _last, adSpaceTime,adShowTime)
                adInsertPages.setOnSkipListener {
                    evaluateHeight()
                }
                adInsertPages.setOnCloseListener {
                    loadChapterAd()
                    if (mViewBinding.adBottom.childCount > 0) {
                        mViewBinding.adBottom.visibility = View.GONE
                        mViewBinding.adLogTag.visibility = View.GONE
                    }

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
        AdvertisingFreeDialog.showDialog(activity, msg)
        activity.closeAd()
    }


    private fun onReaderEvent(
        activity: ReadActivity, event: Int, paragraphIndex: Int, startPos: Int, extra: Any?
    ) {
        when (event) {
            // With an extra, its text is shown as a message. Without one, the config is reloaded
            // after 3000 ms.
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
     * If the next chapter is not cached, it is requested for display along with the two after it,
     * and null is returned. If it is cached, only the chapter three ahead is prefetched. For
     * example, from chapter 4: if 5 is missing, fetch 5, 6 and 7; otherwise fetch 8.
     */
    private fun loadNextChapter(chapterNo: Int): Book? {
        val nextChapterNo = chapterNo + 1
        val book = books[nextChapterNo]
        if (book == null) {
            getChapterContent(nextChapterNo, isShow = true)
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
        val nextChapterNo = chapterNo - 1
        val book = books[nextChapterNo]
        if (book == null) {
            getChapterContent(nextChapterNo, isShow = true)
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
        // A null or empty chapter yields no Book.
        if (content == null || content.isEmpty()) {
            return null
        }
        val parser: ChapterParser = TxtBookParser(this, bookName, chapterTitle)
        // The text is encoded as UTF-8 and parsed with the same charset name. Both must match, or
        // non-ASCII text is misread.
        val bytes = content.toByteArray(Charsets.UTF_8)
        val inputStream: InputStream = ByteArrayInputStream(bytes)
        val book: Book? = parser.parse(inputStream, "utf-8")
        // Chapter metadata is attached only when the parser returns a ChapterBook. A null
        // chapterNo is stored as 0.
        if (book is ChapterBook) {
            book.chapterNo= chapterNo?:0
            book.chapterTitle=chapterTitle
            book.chapterCommentNum=chapterCommentNum
            book.paragraphTotalList=paragraphTotalList
        }
        return book
    }

    private fun restartGoldCoinCountDownTimer() {
        // Once the coin has been fetched, the progress is cleared and the label changes instead of
        // restarting the timer.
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
                    // At 60 the coin is claimed and the counter goes back to 0. The duration is
                    // set to 60 * 1000 = 60000 ms, and onFinish runs before stop.
                    if (goldCoinTimeTotal == 60) {
                        fetchGold(TimeUtils.getNowMills())
                        goldCoinTimeTotal = 0
                        goldCoinCountDownTimer?.setDuration((60 * 1000).toLong())
                        goldCoinCountDownTimer?.getCountDownTimer()?.onFinish()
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
        // The field is copied to a local so the null check holds for the whole block.
        val bookDetailBean = bookDetailBean
        // mCurChapterNo is used as a list index here, so it must be below the list size before get
        // is called.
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
     * The bitmap is fitted inside a box while keeping its aspect ratio. The box is the full screen
     * when blankSpaceHeight is 0. Otherwise it loses screenWidth / 6 plus 16 dp of height.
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

        // For a 1080-wide box and a 1000x500 image (ratio 2), a wider-than-box image keeps the
        // width and the height becomes 1080 / 2 = 540. A taller image keeps the height and shrinks
        // the width.
        if (imgRatio > screenRatio) {
            screenHeight = (screenWidth / imgRatio).toInt()
        } else {
            screenWidth = (screenHeight * imgRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true)
    }
}
