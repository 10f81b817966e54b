package com.solritec.fqyd.ireader

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import book.Book
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.read.utils.BaseActivity
import com.zalratec.core.util.ScreenUtils
import config.ReaderConfigHolder
import reader.element.HeaderBar
import reader.element.TextImageElement
import app.overlay.ViewItem
import app.reader.chapterend.ChapterEndView
import app.reader.chapterend.InsertRecommendBookScene
import app.reader.page.TextPageView
import speech.SpeechPlayCallback
import speech.SpeechSDKManager

class ReadActivity : BaseActivity() {

    /**
     * Keyed by chapter number. The reading chain looks up the next chapter here.
     */
    internal val books: LinkedHashMap<Int, Book> = LinkedHashMap()
    private var headerArea: TextImageElement? = null
    private var footerArea: HeaderBar? = null
    private var userVipType = 0
    internal var mChapterList: ArrayList<ItemChapterBean>? = null
    internal var mCurChapterNo = 0

    /**
     * The spoken position, which is kept apart from mCurChapterNo, the chapter on screen.
     */
    internal var currentListenChapterNo = 0
    internal var currentListenParagraphIndex = 0
    internal var currentListenMDBook: Book? = null

    /**
     * Reads one paragraph aloud and chains itself through onFinish. Before speaking, it skips past
     * up to three pages that are not plain text (a non-text page, or one whose first item is a
     * recommend-book scene or a chapter-end view). A null book ends the chain.
     */
    internal fun handleTTS(book: Book?, paragraphIndex: Int) {
        book ?: return

        // Captured once and reused inside the callbacks, so onFinish compares against the page as
        // it was when this paragraph started.
        val position = mViewBinding.readerView.lastVisibleElementPosition ?: return
        try {
            if (mViewBinding.readerView.currentPage !is TextPageView || ((mViewBinding.readerView.currentPage as? TextPageView)
                    ?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                is InsertRecommendBookScene || ((mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(0)?.words?.get(0) as? ViewItem)?.view
                is ChapterEndView
            ) {
                // On the last chapter at the document end, nothing is spoken. With a null chapter
                // list, the compared index is -1.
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
                                    // On the chapter's last paragraph, reading moves to paragraph
                                    // 0 of the next chapter in books. If that chapter is absent,
                                    // the lookup gives null and reading stops.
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
            e.stackTrace
        }

        // Recorded before speaking, so the next call's page checks compare against the paragraph
        // now being read.
        currentListenParagraphIndex = paragraphIndex
        currentListenMDBook = book
        val paragraph = book.getParagraphAt(paragraphIndex)

        SpeechSDKManager.speak(getParagraphContent(paragraph), object : SpeechPlayCallback {
            override fun onStart() {
                // 开始朗读时，选中当前段落
                setSelectedParagraph(paragraphIndex, paragraph, book)
            }

            override fun onFinish() {
                if (paragraphIndex == book.getParagraphCount() - 1) {
                    // At the end of the final chapter the chain stops here, and no further
                    // paragraph is scheduled.
                    if (this@ReadActivity.mCurChapterNo == (this@ReadActivity.mChapterList?.size
                            ?: 0) - 1 && position.isAtDocumentEnd()
                    ) {
                        // 最后一页，不需要处理
                    } else {
                        // 切换的时候，翻页
                        if (currentListenChapterNo == mCurChapterNo) {
                            mViewBinding.readerView.showNextPage()
                            // 继续翻页，直到最后可见段落不再是当前段落
                            while (true) {
                                val lastCurrentListenParagraphIndex =
                                    mViewBinding.readerView.lastVisibleElementPosition
                                if (lastCurrentListenParagraphIndex?.paragraphIndex == position.paragraphIndex) {
                                    mViewBinding.readerView.showNextPage()
                                } else {
                                    break
                                }
                            }
                        }
                        // After paging, a plain text page means the next chapter starts at
                        // paragraph 0. Any other page re-enters with the same paragraph so the
                        // checks above can page past it.
                        try {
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
                        }
                    }
                } else {
                    val nextIndex = paragraphIndex + 1

                    // Turns the page only when the finished paragraph was the last one visible.
                    if (currentListenChapterNo == mCurChapterNo && position.paragraphIndex == paragraphIndex) {
                        mViewBinding.readerView.showNextPage()
                        // 继续翻页，直到最后可见段落不再是当前段落
                        while (true) {
                            val lastCurrentListenParagraphIndex =
                                mViewBinding.readerView.lastVisibleElementPosition
                            if (lastCurrentListenParagraphIndex?.paragraphIndex == position.paragraphIndex) {
                                mViewBinding.readerView.showNextPage()
                            } else {
                                break
                            }
                        }
                    }

                    handleTTS(book, nextIndex)
                }
            }

            // An error ends the chain, because nothing schedules the next paragraph.
            override fun onError() {}
        })
    }

    private fun initHeaderOrFooterArea() {
        // The same 15 dp value is used as the left and top margin of both areas.
        val padding = ScreenUtils.dpToPx(this, 15f)
        TextImageElement(this, ScreenUtils.dpToPx(this, 65f))
            .also { headerArea = it }
            .setMarginLeft(padding)
        headerArea?.setMarginTop(padding)
        headerArea?.setStyle(ReaderConfigHolder.getInstance().config.style)
        headerArea?.setGap(ScreenUtils.dpToPx(this, 5f))
        headerArea?.setIcon(ContextCompat.getDrawable(this, R.drawable.icon_ireader_back))
        headerArea?.setBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_ireader_back))
        headerArea?.setClickListener { position -> onHeaderAreaTap(this, position) }

        // The footer height argument is false only when userVipType is 1.
        HeaderBar(this, if (userVipType == 1) getFooterAreaHeight(false) else getFooterAreaHeight(true))
            .also { footerArea = it }
            .setTitle("0%")
        footerArea?.setMarginLeft(padding)
        footerArea?.setMarginTop(padding)
        footerArea?.setStyle(ReaderConfigHolder.getInstance().config.style)
        footerArea?.setTimeMargin(ScreenUtils.dpToPx(this, 8f))
        footerArea?.setClickListener { onFooterAreaTap(this) }

        // The bottom placeholder gets one sixth of the screen height. For example, a 2400 px
        // screen gives 400 px, and integer division drops any remainder.
        if (userVipType != 1) {
            mViewBinding.adBottomPlaceholder.layoutParams =
                mViewBinding.adBottomPlaceholder.layoutParams.apply {
                    height = ScreenUtils.getScreenHeight(this@ReadActivity) / 6
                }
        }
    }
}
