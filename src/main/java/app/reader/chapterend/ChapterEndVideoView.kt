/*
 * Shows an end-of-chapter panel whose "look video" tap is handed to a caller-supplied binder, with
 * visibility decided by a per-chapter config fetched from the server. createView inflates the
 * layout, fixes its height at 152dp, wires the tap and starts the request. The callback later
 * hides or shows the panel's root layout and fills its description. The binder is read only at tap
 * time, so setBinder may come before or after createView. detach hands this plugin to
 * PluginUtils.resetPlugin, and the other lifecycle hooks do nothing.
 */
package app.reader.chapterend

import app.sdk.LoginHelper
import app.sdk.UserManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.text.TextUtils
import api.BookListApi
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.solritec.fqts.R
import com.solritec.fqyd.ireader.bookBean.ChapterEndConfigBean
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean
import com.zalratec.core.util.ScreenUtils
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import reader.page.PageViewContract
import app.plugin.Plugin
import app.plugin.PluginUtils

class ChapterEndVideoView(private val mContext: Context, private val itemChapterBean: ItemChapterBean?) : Plugin {
    private var contentView: View? = null
    /**
     * Receives the tapped view and the panel's root layout. While it is null, a logged-in tap does
     * nothing except the click tracking.
     */
    private var binder: ((View, View?) -> Unit)? = null

    override fun getView(): View? {
        return contentView
    }

    override fun createView(viewGroup: FrameLayout?, width: Int, height: Int): View? {
        contentView =
            LayoutInflater.from(viewGroup?.context).inflate(R.layout.chapter_end_video_layout, viewGroup, false)
        val layoutParams = ViewGroup.LayoutParams(width, ScreenUtils.dpToPx(mContext, 152f))

        contentView?.layoutParams = layoutParams

        val lookVideo = contentView?.findViewById<FrameLayout>(R.id.lookVideo)
        val tvDes = contentView?.findViewById<TextView>(R.id.tvDes)
        val llContentView = contentView?.findViewById<LinearLayout>(R.id.rootView)


        // Logged-out users are sent to LoginHelper.preLogin instead of the binder. The click is
        // tracked either way.
        lookVideo?.setOnClickListener {
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginHelper.preLogin(mContext)
            } else {
                binder?.invoke(it, llContentView)
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        };
        // With no chapter bean no request is made, so the panel keeps whatever visibility the
        // inflated layout gives it.
        itemChapterBean?.let {
            BookListApi.getInstance().getChapterEndConfig(it.hash, 1, object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    // Any code other than 200, or an empty body, hides the panel.
                    if (200 == errCode && !TextUtils.isEmpty(result)) {
                        val chapterEndConfigBean: ChapterEndConfigBean? =
                            JsonParser.fromJson(result, ChapterEndConfigBean::class.java)
                        // Only an explicit is_can_draw of 0 hides the panel. A bean that fails to
                        // parse, or a null flag, falls through to the show branch.
                        if (chapterEndConfigBean != null && chapterEndConfigBean.is_can_draw != null && chapterEndConfigBean.is_can_draw == 0) {
                            //1 可以， 0 不可以
                            llContentView?.visibility = View.GONE
                        } else if (llContentView?.visibility != View.VISIBLE) {
                            llContentView?.visibility = View.VISIBLE
                            tvDes?.text = chapterEndConfigBean?.title
                        }
                    } else {
                        llContentView?.visibility = View.GONE
                    }
                    // Returns false for every result, including the error branch.
                    return false
                }
            })
        }


        return contentView
    }

    override fun getName(): String {
        return PluginUtils.getPluginTag(this)
    }

    override fun calculateHeight(width: Int, height: Int): Int {
        return width
    }

    override fun calculateWidth(width: Int, height: Int): Int {
        return ScreenUtils.dpToPx(mContext, 152f);
    }

    override fun attach(pageView: PageViewContract?) {
    }

    override fun detach() {
        PluginUtils.resetPlugin(this)
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    fun getBinder(): ((View, View?) -> Unit)? {
        return binder
    }

    fun setBinder(binder: ((View, View?) -> Unit)?) {
        this.binder = binder
    }
}
