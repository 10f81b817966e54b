package com.solritec.fqyd.ireader

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import b4.Book
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.solritec.fqyd.ireader.bookBean.BookRecommendConfigBean
import com.solritec.fqyd.ireader.bookBean.ChapterBook
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.ireader.speech.SpeechReadStatus
import com.solritec.fqyd.ireader.widget.ReadController.ReadControllerCallback
import com.solritec.fqyd.read.activity.ReadFinishActivity
import com.solritec.fqyd.read.bean.BookListBean
import com.solritec.fqyd.read.utils.BaseActivity
import com.zalratec.core.ui.page.TextWordPosition
import com.zalratec.core.util.ScreenUtils
import api.StatApi
import kotlinx.coroutines.launch
import app.support.ToastUtils2
import reader.element.HeaderBar
import app.overlay.ItemProvider
import app.overlay.OverlayItem
import app.reader.setting.ReadSelectionPopup
import app.reader.setting.ReadSettingPanel
import app.reader.setting.ReaderSettings
import page.flip.PageChangeListener
import page.flip.PageScrollerListener
import app.reader.chapterend.ChapterEndView
import app.reader.chapterend.InsertRecommendBookScene
import app.reader.chapterend.ParagraphCommentScene
import reader.page.BasePageView
import speech.SpeechSDKManager
import app.storage.ElementListBuilder
import w3.BlankSpaceDrawable
import config.AppConfig
import x4.ParagraphSelectedListener
import z4.BookChangeListener

class ReadActivity : BaseActivity() {
    private val mSettingManager : ReaderSettings
    var bookId: String? = null
    private var callback: ReadControllerCallback
    var bookDetailBean :BookListBean?=null
    private var bookElementIndex = 0
    private var readTime = 0L
    private var readStatus:Int = 1 // 1:书籍初始状态 2：抵达书籍末尾

    // 1：向后翻页 0：向前翻页
    private var flipPageDirection = 1
    var mCurChapterNo:Int = 0
    private var pageStayTimeTotal: Int = 0

    private var chapterPageNum = 0 //一个章节已读的页数
    private var isFlipPage = false
    private var isFlipChapter = false
    private var lastCurChapterNoUser = 0 //用户当前章节号
    private var lastCurChapterNo = -1 //上一次记录的章节号
    private var mSettingDialog: ReadSettingPanel? = null

    private var mBookRecommendConfigList:ArrayList<BookRecommendConfigBean>? = null
    private var footerArea :HeaderBar?= null
    private var bgBitmap: Bitmap?= null

    var isShowMenu = false
    var mChapterList :ArrayList<ItemChapterBean>?= null
    var currentListenMDBook:Book? = null
    private var lastChangePageTime = 0L
    private var insertRecommendBookScene: InsertRecommendBookScene?= null
    var currentListenParagraphIndex = 0

    // 初始化阅读器的各类监听
    private fun initIReadListener() {
        mViewBinding.readerView.setOnPageChangeListener(object : PageChangeListener{
            override fun onNextPage(from: BasePageView?, to: BasePageView?) {
                flipPageDirection = 1
                // lastCurChapterNo starts at -1, so it differs from every non-negative chapter
                // number and the chapter timer starts on the first flip.
                if (mCurChapterNo != lastCurChapterNo) {
                    startChapterTimer()
                }

                // Once isFlipChapter is set, this branch is skipped, so the chapter-flip event is
                // reported at most once while the flag stays true. Until then,
                // lastCurChapterNoUser follows the current chapter.
                if (mCurChapterNo != lastCurChapterNoUser && isFlipChapter == false) {
                    StatApi.getInstance().reportBehavior(4) //章节翻页埋点
                    isFlipChapter = true
                } else {
                    lastCurChapterNoUser = mCurChapterNo
                }
                // Stores the char offset of the first visible element, or 0 when there is none.
                // The first-page toast in onPageScrolled checks this value.
                bookElementIndex = mViewBinding.readerView.getFirstVisibleElementPosition()?.charOffset ?: 0

                val currentTime = System.currentTimeMillis()
                val diffTime = currentTime - lastChangePageTime
                lastChangePageTime = currentTime
                // A page counts as read only if it stayed up for at least minPageStaySeconds;
                // quicker flips still move lastChangePageTime forward but add nothing to readTime.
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
                flipPageDirection = 0
                // Mirrors onNextPage. Only flipPageDirection differs, and onPageShown reads it to
                // decide when chapterPageNum resets.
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

            override fun onPageShown(page: BasePageView) {
                // Each newly shown page restarts the stay time and coin countdown and hides the
                // coin number.
                pageStayTimeTotal = 0
                mViewBinding.tvDrawCoinNumber.visibility = View.GONE
                restartGoldCoinCountDownTimer()

                // The counter is incremented first and then reset to 0 on the page where the
                // chapter is entered. Going forward, that is the page at the document start; going
                // back, it is the page at the document end. Three forward pages into a chapter
                // give 0, 1, 2.
                chapterPageNum++
                if (flipPageDirection == 1) {
                    if (mViewBinding.readerView.getFirstVisibleElementPosition()?.isAtDocumentStart() == true) {
                        chapterPageNum = 0
                    }
                }

                if (flipPageDirection == 0) {
                    if (mViewBinding.readerView.getLastVisibleElementPosition()?.isAtDocumentEnd() == true) {
                        chapterPageNum = 0
                    }
                }

                // Status 2 is set only in the chapter at index size - 1, and only while its end is
                // visible. A null list gives -1, which no non-negative chapter number matches.
                readStatus = if (mCurChapterNo == (mChapterList?.size ?: 0) - 1) {
                    if (mViewBinding.readerView.getLastVisibleElementPosition()?.isAtDocumentEnd() == true) 2 else 1
                } else 1

                // The page-flip event is reported at most once while isFlipPage stays true.
                if (isFlipPage == false) {
                    StatApi.getInstance().reportBehavior(3) //翻页埋点
                    isFlipPage = true
                }
                Log.d("wdf---page", "====$chapterPageNum")

                // While speech is working, the paragraph being read aloud is highlighted again on
                // each newly shown page.
                if (SpeechSDKManager.getReadStatus() == SpeechReadStatus.WORKING && currentListenMDBook != null) {
                    setSelectedParagraph(currentListenParagraphIndex,currentListenMDBook!!.getParagraphAt(currentListenParagraphIndex),currentListenMDBook!!)
                }
            }

            override fun onPageReset(page: BasePageView) {
            }

            override fun onPageScrolled(page: BasePageView, offset: Int) {
                if (isShowMenu) {
                    closeMenu()
                }
                // An offset of -1 is handled as scrolling past an edge. In chapter 0 at char
                // offset 0 it shows the first-page toast. In the last chapter it opens the finish
                // screen whatever the char offset is.
                if (offset == -1 && mCurChapterNo == 0 && bookElementIndex == 0) {
                    ToastUtils2.sendTextMessage("已经是第一页")
                }
                if (offset == -1 && mCurChapterNo == (mChapterList?.size ?: 0) - 1) {
                    ReadFinishActivity.startBookFinishActivity(this@ReadActivity, bookDetailBean)
                }
            }

        })
        mViewBinding.readerView.setOnBookChangeListener(object : BookChangeListener{
            override fun onBookChanged(mdBook: Book?) {
                if (mdBook is ChapterBook) {
                    mCurChapterNo = mdBook.getChapterNo()
                    handleHeaderArea(mdBook.getChapterTitle())
                }
            }

            override fun onBookLoaded(mdBook: Book?) {
                if (mdBook is ChapterBook) {
                    mCurChapterNo = mdBook.getChapterNo()
                    handleHeaderArea(mdBook.getChapterTitle())
                }
            }

        })
        mViewBinding.readerView.setParagraphSelectedListener(object : ParagraphSelectedListener{
            override fun onParagraphSelected(
                start: TextWordPosition?,
                end: TextWordPosition?,
                first: OverlayItem?,
                last: OverlayItem?
            ) {
                val selectedContent = getContentFromPosition(start, end)
                // Comments attach to the paragraph where the selection ends. This is null when end
                // is null.
                val paragraphIndex = end?.paragraphIndex
                ReadSelectionPopup.show(mViewBinding.readerView,
                    (ScreenUtils.getScreenWidth(this@ReadActivity) - ScreenUtils.dpToPx(this@ReadActivity, 56f))/2,
                    ((first?.absoluteY ?: 0f) -  ScreenUtils.dpToPx(this@ReadActivity, 47f)).toInt(),
                    CommentAddDialogListener(selectedContent,paragraphIndex,this@ReadActivity,end))
            }

            override fun onSelectionCleared() {
            }

            override fun onSelectionMoved(startX: Float, startY: Float, endX: Float, endY: Float) {
            }

        }
        )
        mViewBinding.readerView.setReadViewGestureListener {x, y ->
        }

        //点击前一章
        mViewBinding.readTvPreChapter.setOnClickListener { view: View ->
            bookElementIndex = 0
            chapterPageNum = 0

            if (mCurChapterNo > 0) {
                // The chapter is loaded with the number from before the decrement. The header then
                // reads mChapterList by index, so chapter numbers double as list indices.
                loadPerChapter(mCurChapterNo)
                --mCurChapterNo
                handleHeaderArea(mChapterList?.get(mCurChapterNo)?.title)
                callback.onStop()
            } else {
                ToastUtils2.sendTextMessage("已经到达第一章啦！")
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }

        //点击后一章
        mViewBinding.readTvNextChapter.setOnClickListener { view: View ->
            bookElementIndex = 0
            chapterPageNum = 0

            // The last item's chapterNo is compared with the current number. A null or empty list
            // never matches, so it counts as not last.
            val isLastChapter : Boolean = mChapterList?.lastOrNull()?.chapterNo == mCurChapterNo
            if (!isLastChapter) {
                loadNextChapter(mCurChapterNo)
                ++mCurChapterNo
                handleHeaderArea(mChapterList?.get(mCurChapterNo)?.title)
                callback.onStop()
            } else {
                ToastUtils2.sendTextMessage("已经到达最后一章啦！")
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }

        //切换设置菜单
        mViewBinding.readTvSetting.setOnClickListener {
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
                // BG_4 serves as night mode. Pressing in BG_4 returns to day mode using
                // lastPageStyle; any other theme switches to BG_4.
                ReadTheme.BG_4 -> {

                    // No blank space is added when the footer already has its false-variant
                    // height. Otherwise the space is screen width / 6 minus 16dp: 1080 px at
                    // density 3 gives 180 - 48 = 132 px.
                    val blankSpaceHeight = if (footerArea?.height == getFooterAreaHeight(false)) {
                        0
                    }else ScreenUtils.getScreenWidth(this).div(6) - ScreenUtils.dipToPx(this,16F)

                    var background : Drawable? = null
                    // A background bitmap gets the blank strip added below it. Without one, the
                    // theme's solid color is used.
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
                        mSettingManager.lastPageStyle,
                        drawable = background
                    )
                   mSettingDialog?.syncThemeCheck()
                }
                else -> {
                    // The current theme is saved before BG_4 replaces it.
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


        mViewBinding.readTvCategory.setOnClickListener {
            lifecycleScope.launch {
                val chapterPage = mViewBinding.readerView.currentPage
                if (mViewBinding.slMenu.isOpen) {
                    mViewBinding.slMenu.close()
                    loadNextChapter(mCurChapterNo)
                } else {
                    if (chapterPage is ChapterPage) {
                        mCurChapterNo = (chapterPage.content as ChapterBook).getChapterNo()
                        mViewBinding.lvCatalog.setSelection(mCurChapterNo - 1)
                        mViewBinding.slMenu.open()
                    }
                }
            }
        }


        // The clicked value goes straight to loadPerChapter and to the mChapterList index, and
        // mCurChapterNo is left unchanged here.
        getCatalogFragment().setOnChapterClickListener {

            isShowMenu = false
            callback.onStop()
            lifecycleScope.launch {
                bookElementIndex = 0
                chapterPageNum = 0

                loadPerChapter(it)
                handleHeaderArea(mChapterList?.get(it)?.title)
            }
        }
        mViewBinding.progressView.setOnClickListener {
            bookElementIndex = 0
            chapterPageNum = 0
            // The progress view's chapter becomes current before it loads, unlike the
            // previous-chapter button, which loads first and then decrements.
            mCurChapterNo = mViewBinding.progressView.chapterNo
            loadPerChapter(mCurChapterNo)
            callback.onStop()
        }

        /**
         * 在段落结束处插入段落评论入口，在章节结束处插入章节评论入口和推荐书籍。
         */
        mViewBinding.readerView.setElementInfoProvider(object : ItemProvider{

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

                // Items are added in a fixed order: paragraph comment entry, then chapter comment
                // entry, then recommendation. At the last paragraph's end, all three can appear
                // together.
                if (position.isAtParagraphEnd() && mdBook is ChapterBook){
                    //段落评论
                    val paragraphList = mdBook.getParagraphTotalList()
                    if (!paragraphList.isNullOrEmpty()) {
                        // paragraph_id is a string parsed to an int, and ids that are not numbers
                        // never match. Only the first match is used.
                        val foundParagraph = paragraphList.find { it.paragraph_id?.toIntOrNull() == paragraphIndex }
                        val commentNum = foundParagraph?.comment_num ?: 0
                        // The paragraph entry appears only when the count is above zero; a missing
                        // paragraph counts as 0.
                        if (commentNum > 0) {
                            // 创建段落评论入口
                            val commentScene = ParagraphCommentScene(
                                context = this@ReadActivity,
                                paragraphCommentNum = commentNum,
                            ).apply {
                                setOnInflatedListener(ParagraphEndViewSetter(this@ReadActivity, paragraphIndex))
                                setOnClickListener(ParagraphCommentClickHandler(this@ReadActivity, mdBook, paragraphIndex, paragraphList))
                            }
                            list.add(commentScene)
                        }
                    }
                }

                if (position.isAtDocumentEnd() && mdBook is ChapterBook){
                    //章节评论
                    val chapterViewScene = ChapterEndView(this@ReadActivity, mdBook.getChapterCommentNum())
                        .apply {
                            setBindListener(ChapterEndViewSetter(this@ReadActivity))
                            setClickListener(ChapterCommentClickHandler(this@ReadActivity,mdBook))
                        }

                    list.add(chapterViewScene)

                    // 插入推荐书籍
                    mBookRecommendConfigList?.firstOrNull { recommendConfig ->
                        recommendConfig?.readlink_num == mdBook.getChapterNo()
                    }?.let {
                        insertRecommendBookScene = InsertRecommendBookScene(this@ReadActivity,bookId)
                        insertRecommendBookScene?.setOnReadyListener(InsertRecommendViewSetter(this@ReadActivity))
                        list.add(insertRecommendBookScene)
                    }
                }
                return ElementListBuilder.build(list)
            }

            override fun provideFallbackItems(
                mdBook: Book,
                paragraphIndex: Int,
                charOffset: Int
            ): List<OverlayItem?>? {
                // Null means no fallback items are provided.
                return null
            }

        })
    }
}
