package com.solritec.fqyd.ireader

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.adapter.InsertRecommendBookAdapter
import com.solritec.fqyd.ireader.bookBean.IReaderConfigBean
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.ireader.dialog.ReadVipExperienceEndDialog
import com.solritec.fqyd.read.utils.BaseActivity
import com.aldano.library.widget.RoundView.RoundConstraintLayout
import com.aldano.library.widget.RoundView.RoundFrameLayout
import com.aldano.library.widget.RoundView.RoundTextView
import com.zalratec.core.ui.page.TextWordPosition
import reader.element.HeaderBar
import reader.element.TextImageElement
import app.bookshelf.history.BookshelfAddUtils
import app.reader.chapterend.InsertRecommendBookScene
import item.Item
import paragraph.Paragraph
import app.reader.setting.ReaderSettings
import app.storage.DecimalUtils
import app.storage.GoldCoinCountDownTimer
import text.CharItem
import java.util.Timer

class ReadActivity : BaseActivity() {
    /**
     * Used to check whether the book is already in the bookshelf when the theme is applied.
     */
    var bookId: String? = null
    private var isFullDownload: Boolean = false

    /**
     * The value 1 makes goldCoinCountDownTimer skip starting a timer.
     */
    private var isFetchGold = 2
    private var goldCoinCountDownTimer: GoldCoinCountDownTimer? = null
    var mChapterList: ArrayList<ItemChapterBean>? = null
    private var headerArea: TextImageElement? = null
    private var footerArea: HeaderBar? = null

    internal var mCurChapterNo = 0

    private var serviceConfigBean: IReaderConfigBean? = null
    private var pageStayTimeTotal = 0  //累计阅读时间计时器
    private var goldCoinTimeTotal = 0  //累计阅读时间计时器
    private var timer: Timer? = null
    private val mSettingManager = ReaderSettings()//获取配置
    /**
     * These views are recoloured on each theme change in handleReadTheme.
     */
    internal val paragraphEndViewMap = HashMap<Int, View>()

    // 显示会员体验结束弹窗并重新获取阅读配置
    private val fontRunnable = Runnable {
        ReadVipExperienceEndDialog.show(supportFragmentManager, 2, serviceConfigBean?.font?.title)
        getReadConfig()
    }


    //解析文章内容
    //获取当前段落内容 表示从startPositon 跨段落 到 endPosition  把中间内容都拿过来
    private fun getContentFromPosition(
        startPositon: TextWordPosition?,
        endPosition: TextWordPosition?
    ): String? {
        var i: Int
        var size: Int
        val sb = StringBuilder()
        var str: String? = null
        // If either position is null, the result is null rather than "".
        startPositon ?: return str
        endPosition ?: return str
        // Only the first paragraph starts at the start offset. Every later paragraph starts at
        // item 0, because i is reset after each pass.
        i = startPositon.offset
        // Paragraphs are read from the start position's content, so both positions must belong to
        // the same content. If the start paragraph index is past the end one, the loop never runs
        // and "" is returned.
        for (k in startPositon.paragraphIndex..endPosition.paragraphIndex) {
            val paragraph: Paragraph = startPositon.content.getParagraphAt(k)
            size = paragraph.itemCount - 1

            //处理同一段落跨页情况 startPositon = [3-2-0-0] ;endPosition = [3-6-0-3]
            //处理同一段落不同页情况 startPositon = [2-28-0-5] ;endPosition = [2-28-1-8]
            if (k == endPosition.paragraphIndex) {
                // The end offset is inclusive. For example, start offset 5 and end offset 8 in one
                // paragraph copy items 5, 6, 7 and 8. Paragraphs before the last one are copied up
                // to their last item.
                size = endPosition.offset
            }

            while (i <= size) {
                if (i > paragraph.itemCount - 1) {
                    Log.d("---test---", "index = $i ;size = " + paragraph.itemCount)
                }
                val item: Item = paragraph.getItem(i)
                // Empty char items and any non-char items add nothing to the text.
                if (item is CharItem && CharItem.EMPTY != item) {
                    val charItem: CharItem = item as CharItem
                    sb.append(charItem.data, charItem.offset, charItem.length)
                }
                ++i
            }
            i = 0
        }
        str = sb.toString()
        return str
    }



    // 获取段落内容
    internal fun getParagraphContent(mdParagraph: Paragraph?): String? {
        var item: Item?
        var str: String? = null
        // A null paragraph gives null, while a paragraph with no items gives "".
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


    private fun goldCoinCountDownTimer() {
        // When isFetchGold is 1, no timer is started. The counter is cleared, the progress view is
        // redrawn and its text becomes "赚更多".
        if (isFetchGold == 1) {
            goldCoinTimeTotal = 0
            handleGoldCoinProgress()
            mViewBinding.progressView.setText("赚更多")
            return
        }

        // The timer runs for 60000 ms and ticks every 1000 ms, so each tick counts one second.
        val goldCoinTimer = GoldCoinCountDownTimer(60000L, 1000L)
        goldCoinCountDownTimer = goldCoinTimer
        goldCoinTimer.start(
            {

                // Each tick adds one second to both counters, but only while pageStayTimeTotal is
                // under 30. Once it reaches 30, the next tick cancels the timer instead of
                // counting.
                if (pageStayTimeTotal < 30) {
                    goldCoinTimeTotal++
                    pageStayTimeTotal++

                    handleGoldCoinProgress()

                    Log.d("wdf----", "====" + goldCoinTimeTotal + "=====" + pageStayTimeTotal)

                    // At 60 counted seconds the reward is fetched and the counter restarts from 0.
                    // The timer is then reset to 60000 ms, its finish callback is called directly,
                    // and the timer is cancelled.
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
                // This second callback only logs the carried-over count.
                Log.d("wdf----", "====续上" + goldCoinTimeTotal)
            }
    }
    private fun handleHeaderArea(title: String) {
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

    internal var insertRecommendBookView: View? = null
    internal var chapterEndView: View? = null
    internal var insertRecommendBookAdapter: InsertRecommendBookAdapter? = null

    private var insertRecommendBookScene: InsertRecommendBookScene? = null
    /**
     * Applies one reading theme to the toolbar, the bottom menu, the top buttons, the chapter-end
     * view and the paragraph comment badges. Every Int argument is a resource id, and an unknown
     * id makes the resource lookup throw.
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
        mViewBinding.chapterProgress.setThumb(thumbDrawable)
        mViewBinding.chapterProgress.setThumbOffset(SizeUtils.dp2px(15f))
        val drawable1 = resources.getDrawable(chapterProgress)
        // The old progress bounds are saved before the drawable is swapped. Restoring them keeps
        // the new drawable at the current track size instead of its own default bounds.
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


        val drawableCategoryIcon = resources.getDrawable(iconCategory)
        // setCompoundDrawables draws with the drawable's current bounds. Every icon here is
        // therefore given explicit bounds at its minimum size first, or it would be drawn with
        // empty bounds.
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
        // The bookshelf button is refreshed on every theme change. It is dimmed to half opacity
        // when the book is already in the shelf.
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
        // After a full download, the button is dimmed, relabelled and made unclickable on its
        // container.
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
        mViewBinding.commentCount.setStrokeColor(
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
        // This background uses the current setting's theme colour, not the bgColor argument.
        rootChapterEndDescFrameView?.setBackgroundColor(ContextCompat.getColor(this@ReadActivity,mSettingManager.readTheme.bgColor))
        rootChapterEndDescView?.setTextColor(ContextCompat.getColor(
            this@ReadActivity, textColor
        ))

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
            // (0.4f * 255).toInt() is 102.
            tvParagraphCommentNum?.setTextColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        this@ReadActivity, textColor
                    ), (0.4f * 255).toInt()
                )
            )

            // BG_4 and BG_8 share one badge drawable. A theme not listed here leaves the badge
            // background unchanged.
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
      // The recommendation views are rebound after the theme is applied. Nothing happens while the
      // scene is null.
      insertRecommendBookScene?.bindViews(insertRecommendBookView,insertRecommendBookAdapter)

    }

}
