/*
 * Draws a small badge with a paragraph's comment count, coloured to the reading theme, and reports
 * taps to an owner-supplied callback. createView inflates the badge, formats the count, picks a
 * background drawable for the theme and then calls onInflatedListener. getTextHeight measures half
 * the height of sample text at the reader's current size.
 */
package app.reader.chapterend

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.plugin.Plugin
import app.plugin.PluginUtils
import config.ReaderConfigHolder
import app.reader.setting.ReaderSettings
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.solritec.fqts.R
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.zalratec.core.util.ScreenUtils
import reader.page.PageViewContract

class ParagraphCommentScene(mContext: Context, paragraphCommentNum: Int) : Plugin {

    var contentView: View? = null
    /**
     * Called once from createView, after styling is done but before the click handler is attached.
     */
    var onInflatedListener: ((contentView: View?) -> Unit)? = null
    /**
     * Read when a tap happens, not when the view is created, so it can be assigned after
     * createView.
     */
    var onClickListener: ((view: View?) -> Unit)? = null

    val context = mContext
    val paragraphCommentNum = paragraphCommentNum

    override fun onCreate() {
    }

    override fun attach(pageView: PageViewContract?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun detach() {
        PluginUtils.resetPlugin(this)
    }

    override fun getName(): String {
        // Returns a fixed tag, so every instance reports the same name.
        return "ParagraphEndScene"
    }

    override fun getView(): View? {
        return contentView
    }

    override fun calculateWidth(width: Int, height: Int): Int {
        // Returns a fixed 100 whatever width and height are passed in.
        return 100
    }

    override fun calculateHeight(width: Int, height: Int): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createView(viewGroup: FrameLayout?, width: Int, height: Int): View? {
        contentView = LayoutInflater.from(viewGroup?.context).inflate(R.layout.paragraph_comment_layout, viewGroup, false)
        // The badge is sized to its content across and fixed at 100 pixels down, ignoring the
        // width and height passed in.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            100
        )
        contentView?.layoutParams = params
        val textColor = ReaderConfigHolder.getInstance().getReadConfig().getPageStyle().getTextColor()
        val tvParagraphCommentNum = contentView?.findViewById<TextView>(R.id.tvParagraphCommentNum)
        // The count text uses the page text colour at alpha (255 * 0.4).toInt(), which is 102.
        tvParagraphCommentNum?.setTextColor(ColorUtils.setAlphaComponent(textColor, (255 * 0.4).toInt()))
        // Counts above 99 are capped: 150 shows "99+", while 42 shows "42".
        tvParagraphCommentNum?.text = if (paragraphCommentNum > 99) "99+" else "$paragraphCommentNum"

        when (ReaderSettings.instance.readTheme) {
            ReadTheme.BG_0 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_1)
            ReadTheme.BG_1 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_2)
            ReadTheme.BG_2 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_3)
            ReadTheme.BG_3 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_4)
            ReadTheme.BG_4 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_5)
            ReadTheme.BG_5 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_6)
            ReadTheme.BG_6 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_7)
            ReadTheme.BG_7 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_8)
            // BG_8 reuses the same drawable as BG_4. A theme not listed leaves the layout's own
            // background in place.
            ReadTheme.BG_8 -> tvParagraphCommentNum?.setBackgroundResource(R.drawable.icon_read_paragraph_comment_5)
            else -> {
            }
        }

        onInflatedListener?.invoke(contentView)
        tvParagraphCommentNum?.setOnClickListener {
            onClickListener?.invoke(it)
            // The owner's callback runs first, then the click is recorded for analytics.
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
        return contentView
    }

    // Half the height of a four-character sample at the reader's current text size.
    fun getTextHeight(): Float {
        // The stored text size is converted from sp to pixels so the measurement matches the
        // rendered size on the device.
        val textSize = ScreenUtils.sp2px(context, ReaderSettings.instance.scaledTextSize)
        val p: Paint = Paint()
        p.textSize = textSize.toFloat()
        val bounds = Rect()
        p.getTextBounds("示例文本", 0, 4, bounds)
        return bounds.height() / 2.0f
    }
}
