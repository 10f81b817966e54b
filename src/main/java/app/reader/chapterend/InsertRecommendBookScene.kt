/*
 * Shows a panel of recommended books inside the reader page and keeps it styled to the current
 * reading theme. createView inflates the layout, attaches the shared adapter to the list, and
 * calls bindViews to find the child views and apply colours. Only after that does it wire the
 * change button, start a book request and hand the view and adapter to onReadyListener. loadBooks
 * replaces the adapter's list when the response arrives. Tapping a book opens its detail screen.
 */
package app.reader.chapterend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.BookListApi
import app.http.JsonResponseCallback
import app.plugin.Plugin
import app.plugin.PluginUtils
import config.ReaderConfigHolder
import app.reader.setting.ReaderSettings
import app.statusbar.JsonParser
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ColorUtils
import com.solritec.fqts.R
import com.solritec.fqyd.ireader.adapter.InsertRecommendBookAdapter
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.read.activity.BookDetailActivity
import com.solritec.fqyd.read.bean.BookListBean
import com.aldano.library.widget.RoundView.RoundConstraintLayout
import reader.page.PageViewContract

class InsertRecommendBookScene(mContext: AppCompatActivity, bookId: String?) : Plugin {

    /**
     * Stays null until createView runs, so getView returns null before then.
     */
    var contentView: View? = null
    var titleView: TextView? = null
    var container: RoundConstraintLayout? = null
    var dividerView: View? = null
    var changeButton: TextView? = null
    var flipPageView: TextView? = null

    /**
     * Read once, at the end of createView, so it has to be set before the view is created.
     */
    var onReadyListener: ((contentView: View?, adapter: InsertRecommendBookAdapter) -> Unit)? = null

    val activity = mContext
    val bookId = bookId

    /**
     * The adapter is built on first access, and the same instance is reused across createView,
     * bindViews and every loadBooks response.
     */
    private val adapterLazy: Lazy<InsertRecommendBookAdapter> = lazy(InsertRecommendBookAdapterProvider)
    val adapter: InsertRecommendBookAdapter by adapterLazy

    @Suppress("UNCHECKED_CAST")
    object InsertRecommendBookAdapterProvider : Function0<InsertRecommendBookAdapter> {

        override fun invoke(): InsertRecommendBookAdapter {
            return InsertRecommendBookAdapter()
        }
    }

    override fun onCreate() {
    }

    /**
     * Removes the page view's top padding so the panel can sit flush at the top of the page.
     */
    override fun attach(pageView: PageViewContract?) {
        pageView?.setPaddingTop(0)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun detach() {
        // The Plugin reset goes through PluginUtils; this class keeps no state of its own to clear
        // here.
        PluginUtils.resetPlugin(this)

    }

    override fun getName(): String {
        return PluginUtils.getPluginTag(this)
    }

    override fun getView(): View? {
        return contentView
    }

    override fun calculateWidth(width: Int, height: Int): Int {
        return height
    }

    override fun calculateHeight(width: Int, height: Int): Int {
        return width
    }

    override fun createView(viewGroup: FrameLayout?, width: Int, height: Int): View? {
        // The layout is inflated with the activity as its context and not attached to viewGroup;
        // the explicit params below set the size.
        contentView = LayoutInflater.from(activity).inflate(R.layout.read_insert_recommend_book_layout, viewGroup, false)
        val params = ViewGroup.LayoutParams(width, height)
        contentView?.layoutParams = params

        contentView?.let { contentView ->
            contentView.findViewById<RecyclerView?>(R.id.mRecyclerView)?.adapter = adapter
            // This call must run before the click listener below, because bindViews is what
            // assigns changeButton; otherwise the listener is silently skipped.
            bindViews(contentView, adapter)
        }

        // Each tap makes a new request, and whatever arrives replaces the whole list.
        changeButton?.setOnClickListener {
            loadBooks()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The first request fires while the view is still being built, and its result comes back
        // later through the callback.
        loadBooks()

        adapter.setOnItemClickListener { adapter, _, position ->
            val bookBean: BookListBean? = adapter.data.get(position) as? BookListBean
            BookDetailActivity.start(activity, bookBean?.book_id, "阅读器-插页推荐书籍")
        }

        onReadyListener?.invoke(contentView, adapter)
        return contentView
    }

    /**
     * Does nothing when contentView is null. It caches the child views in the fields, so calling
     * it again with a new view rebinds them.
     */
    fun bindViews(contentView: View?, adapter: InsertRecommendBookAdapter?) {
        contentView?.let {
            titleView = contentView.findViewById(R.id.tvTitle)
            container = contentView.findViewById(R.id.mConstraintLayout)
            dividerView = contentView.findViewById(com.qamob.R.id.line)
            changeButton = contentView.findViewById(R.id.tvChange)
            flipPageView = contentView.findViewById(R.id.tvFlipPage)

            // A single text colour from the current page style is shared by the title, the
            // divider, the change button and the flip-page label.
            val textColor = ReaderConfigHolder.getInstance().getReadConfig().getPageStyle().getTextColor()
            titleView?.setTextColor(textColor)
            dividerView?.setBackgroundColor(textColor)
            changeButton?.setTextColor(textColor)
            flipPageView?.setTextColor(textColor)

            when (ReaderSettings.instance.readTheme) {
                ReadTheme.BG_0 -> container?.delegate?.setBackgroundColor(ContextCompat.getColor(activity, com.qamob.R.color.white))
                // An alpha of 255 / 5 is 51 after integer division, which gives a mostly
                // transparent white.
                ReadTheme.BG_1 -> container?.delegate?.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, com.qamob.R.color.white), 255 / 5)
                )
                ReadTheme.BG_2 -> container?.delegate?.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, com.qamob.R.color.white), 255 / 5)
                )
                ReadTheme.BG_3 -> container?.delegate?.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, com.qamob.R.color.white), 255 / 5)
                )
                ReadTheme.BG_4 -> container?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.nb_read_dialog_bg_5
                    )
                )
                // An alpha of 255 / 2 is 127 after integer division.
                ReadTheme.BG_5 -> container?.delegate?.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, com.qamob.R.color.white), 255 / 2)
                )
                ReadTheme.BG_6 -> container?.delegate?.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, com.qamob.R.color.white), 255 / 2)
                )
                ReadTheme.BG_7 -> container?.delegate?.setBackgroundColor(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, com.qamob.R.color.white), 76)
                )
                ReadTheme.BG_8 -> container?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.nb_read_dialog_bg_5
                    )
                )
                else -> {
                }
            }

            // Rebinds the existing items so they pick up the new colours without fetching anything
            // again.
            adapter?.notifyDataSetChanged()
        }
    }

    fun loadBooks() {
        BookListApi.getInstance()
            .getBookChapterMiddle(bookId, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    // On any code other than 200, or on an empty body, the current list stays as
                    // it is.
                    if (200 == errCode) {
                        if (!TextUtils.isEmpty(result)) {
                            val bookList = JsonParser.parseList(result, BookListBean::class.java)
                            adapter.setNewInstance(bookList)
                        }
                    }
                    return false
                }
            })
    }
}
