/*
 * Provides a reader page that shows a list of recommended books for the current book between
 * chapter pages. onAttached inflates the layout, binds the views and the list adapter, wires the
 * buttons and starts the first request. The attach and change callbacks add the inflated root to
 * the page, and the deactivate and detach callbacks remove it. drawContent does not paint on the
 * canvas; it recolors the views for the active reading theme and refreshes the list. Data flows
 * from BookListApi through JsonParser into the adapter, and tapping an item opens the book's
 * detail screen.
 */
package reader.ad

import android.graphics.Canvas
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.BookListApi
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ColorUtils
import com.solritec.fqyd.ireader.adapter.InsertRecommendBookAdapter
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.read.activity.BookDetailActivity
import com.solritec.fqyd.read.bean.BookListBean
import com.aldano.library.widget.RoundView.RoundConstraintLayout
import com.qamob.R
import config.ReaderConfigHolder
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import app.reader.page.PositionedPage
import app.reader.setting.ReaderSettings

/**
 * bookId is passed unchanged to each recommendation request, including when it is null.
 */
class InsertRecommendView(private val mContext: AppCompatActivity, private val bookId: String?) : PositionedPage() {

    /**
     * These view references stay null until onAttached inflates the layout, and every use goes
     * through a safe call, so earlier calls leave them alone.
     */
    var divider: View? = null
    var changeButton: TextView? = null
    var flipButton: TextView? = null
    private var rootView: View? = null
    var titleView: TextView? = null
    var contentLayout: RoundConstraintLayout? = null
    /**
     * The adapter is created lazily, and the same instance is kept across reloads; onAttached
     * binds it to the RecyclerView.
     */
    private val adapter by lazy { InsertRecommendBookAdapter() }

    override fun onAttachView(pageView: ViewGroup?) {
        super.onAttachView(pageView)
        // rootView is set only in onAttached, so onAttached has to run first for a real view to be
        // added here.
        addView(rootView)
    }

    override fun onChangeView(pageView: ViewGroup?) {
        super.onChangeView(pageView)
        // When the page container changes, the same root is added again to the new container.
        addView(rootView)
    }

    override fun drawContent(canvas: Canvas?) {
        // The theme's text color is used for the title, the divider line and both buttons, keeping
        // them readable on every background.
        val textColor = ReaderConfigHolder.getInstance().readerConfig.themeConfig.textColor
        titleView?.setTextColor(textColor)
        divider?.setBackgroundColor(textColor)
        changeButton?.setTextColor(textColor)
        flipButton?.setTextColor(textColor)
        // The white card's alpha depends on the theme: 51, 127 and 76 out of 255 give about 20%,
        // 50% and 30% opacity, and unlisted themes keep the current background.
        when (ReaderSettings.getInstance().readTheme) {
            ReadTheme.BG_0 -> {
                contentLayout?.delegate?.backgroundColor = ContextCompat.getColor(mContext, R.color.white)
            }

            ReadTheme.BG_1, ReadTheme.BG_2, ReadTheme.BG_3 -> {
                contentLayout?.delegate?.backgroundColor =
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.white), 51)
            }

            ReadTheme.BG_4, ReadTheme.BG_8 -> {
                contentLayout?.delegate?.backgroundColor =
                    ContextCompat.getColor(mContext, com.solritec.fqts.R.color.nb_read_dialog_bg_5)
            }

            ReadTheme.BG_5, ReadTheme.BG_6 -> {
                contentLayout?.delegate?.backgroundColor =
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.white), 127)
            }

            ReadTheme.BG_7 -> {
                contentLayout?.delegate?.backgroundColor =
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.white), 76)
            }

            else -> {

            }
        }
        // Running the refresh on the UI thread makes the list rebind its items on every draw, even
        // when drawContent is called from another thread.
        mContext.runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDeactivate() {
        super.onDeactivate()
        // This mirrors the attach step so the root is not left in the page after it goes inactive.
        removeView(rootView)
    }

    override fun onDetachView(innerPageView: ViewGroup?) {
        super.onDetachView(innerPageView)
        removeView(rootView)
    }

    override fun onAttached() {
        super.onAttached()
        // The layout is inflated with no parent and attachToRoot false, so it appears only once
        // addView runs; each onAttached call re-inflates the layout and sends a new request.
        rootView = LayoutInflater.from(mContext)
            .inflate(com.solritec.fqts.R.layout.read_insert_recommend_book_layout, null, false)
        rootView?.run {
            titleView = findViewById(com.solritec.fqts.R.id.tvTitle)
            contentLayout = findViewById(com.solritec.fqts.R.id.mConstraintLayout)
            divider = findViewById(R.id.line)
            changeButton = findViewById(com.solritec.fqts.R.id.tvChange)
            flipButton = findViewById(com.solritec.fqts.R.id.tvFlipPage)
            val mRecyclerView: RecyclerView? = findViewById(com.solritec.fqts.R.id.mRecyclerView)
            mRecyclerView?.adapter = adapter
        }
        // Change reloads the list for the same bookId, so new results depend entirely on the
        // server, and the click is also reported to the tracking helper.
        changeButton?.setOnClickListener {
            loadRecommendBooks()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
        loadRecommendBooks()
        // The tapped item is cast to BookListBean; anything else passes a null book_id, and the
        // fixed string tags where the detail screen was opened from.
        adapter.setOnItemClickListener { adapter, _, position ->
            val book = adapter.data[position]
            BookDetailActivity.start(mContext, (book as? BookListBean)?.book_id, "阅读器-插页推荐书籍")
        }
    }

    /**
     * 是否可以继续向下滑动章节
     */
    override fun canScrollForward(): Boolean {
        // The result is unconditional, so this page never blocks paging in either direction.
        return true
    }

    /**
     * 是否可以继续向上滑动章节
     */
    override fun canScrollBackward(): Boolean {
        return true
    }

    /**
     * 请求当前书籍的推荐书单并填充到列表
     */
    private fun loadRecommendBooks() {
        // The list is replaced only for code 200 with a non-empty body, including cached
        // responses; on a failure or an empty body the old list stays.
        BookListApi.getInstance().getBookChapterMiddle(bookId, object : JsonResponseCallback() {
            override fun onResult(json: String?, code: Int, errMsg: String, id: Int, fromCache: Boolean): Boolean {
                if (200 == code) {
                    if (!TextUtils.isEmpty(json)) {
                        val books = JsonParser.parseList(json, BookListBean::class.java)
                        // setNewInstance replaces the adapter's whole data set with the parsed
                        // list.
                        adapter.setNewInstance(books)
                    }
                }
                return false
            }
        })
    }

}
