/*
 * Builds the end-of-chapter comment entry: an avatar, a title, the chapter's comment count and a
 * themed arrow, all inside one tappable rounded root. createView does everything in one pass. It
 * inflates at 114dp height, picks the avatar, applies the color scheme's text color and the
 * reading theme's tint and arrow icon, runs the binder on the finished view, and then wires the
 * root's click to the click listener. The binder is invoked only inside createView, so it must be
 * set before that call to take effect. The click listener is read at tap time, so setClick can
 * come later. detach passes this plugin to PluginUtils.resetPlugin, and the other lifecycle hooks
 * are empty.
 */
package app.reader.chapterend

import app.sdk.UserManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.solritec.fqts.R
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.aldano.library.widget.RoundView.RoundConstraintLayout
import com.aldano.library.widget.RoundView.RoundFrameLayout
import com.aldano.library.widget.RoundView.RoundTextView
import com.zalratec.core.util.ScreenUtils
import config.ReaderConfigHolder
import app.support.GlideImageLoader
import reader.page.PageViewContract
import app.plugin.Plugin
import app.plugin.PluginUtils
import app.reader.setting.ReaderSettings

class ChapterEndView(private val mContext: Context, private val chapterCommentNum: String?) : Plugin {

    /**
     * Called once per createView with the inflated, already styled view, so the caller can fill or
     * adjust it before it is returned.
     */
    private var binder: ((View?) -> Unit)? = null
    private var contentView: View? = null
    /**
     * Receives the tapped root view. While it is null, taps are only tracked.
     */
    private var clickListener: ((View) -> Unit)? = null

    override fun getView(): View? {
        return contentView
    }

    override fun getName(): String {
        return PluginUtils.getPluginTag(this)
    }

    override fun createView(viewGroup: FrameLayout?, width: Int, height: Int): View? {
        contentView =
            LayoutInflater.from(viewGroup?.getContext()).inflate(R.layout.chapter_end_layout, viewGroup, false);
        val layoutParams = ViewGroup.LayoutParams(width, ScreenUtils.dpToPx(mContext, 114f));

        contentView?.layoutParams = layoutParams;

        val ivHeadIcon = contentView?.findViewById<ImageView>(R.id.ivHeadIcon)

        // Both values come through nullable calls, so missing user info yields null for each.
        val headerimage = UserManager.getInstance().getUserInfo()?.getUserinfo()?.getHeaderimage();
        val sex = UserManager.getInstance().getUserInfo()?.getUserinfo()?.getSex();

        // When logged in, the avatar loads from headerimage with a gender default as the
        // placeholder. A sex of 1 picks the boy image, while 0, 2 or null pick the girl image.
        if (UserManager.getInstance().isLoggedIn()) {
            GlideImageLoader.getInstance().loadImageWithPlaceholder(
                mContext,
                headerimage,
                when {
                    sex == null -> R.mipmap.head_default_girl
                    sex != 1 -> R.mipmap.head_default_girl
                    else -> R.mipmap.head_default_boy
                },
                ivHeadIcon
            )
        } else {
            // When logged out there is no profile to read, so the default comes from readMode
            // instead. A readMode of 1 gives the boy image, and any other value gives the girl
            // image.
            ivHeadIcon?.setImageResource(
                when {
                    UserManager.getInstance().readMode != 1 -> R.mipmap.head_default_girl
                    else -> R.mipmap.head_default_boy
                }
            )
        }
        // One text color from the active color scheme is shared by the title, count, divider line
        // and description, so they change together when the scheme changes.
        val colorTextPrimary =
            ReaderConfigHolder.getInstance().getConfig().getColorScheme().getTextColor()
        val tvTitle = contentView?.findViewById<TextView>(R.id.tvTitle);
        val tvCount = contentView?.findViewById<TextView>(R.id.tvChapterCommentCount);
        val tvDes = contentView?.findViewById<RoundTextView>(R.id.tvDes);
        val tvDesFrameLayout = contentView?.findViewById<RoundFrameLayout>(R.id.tvDesFrameLayout);
        val line = contentView?.findViewById<View>(com.qamob.R.id.line);
        val rootView = contentView?.findViewById<RoundConstraintLayout>(R.id.rootView);
        tvTitle?.setTextColor(colorTextPrimary)
        tvCount?.setTextColor(colorTextPrimary)
        // A null count is shown as 0. For example, null renders "0条评论" and "12" renders "12条评论".
        tvCount?.text = "${chapterCommentNum ?: 0}条评论"
        line?.setBackgroundColor(colorTextPrimary)
        // The description frame takes the reading theme's page background color, resolved as a
        // color resource, so it blends with the page behind it.
        tvDesFrameLayout?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                ReaderSettings.getInstance().readTheme.bgColor
            )
        )
        tvDes?.setTextColor(colorTextPrimary)

        // Each listed theme tints the rounded root through its delegate and returns the arrow icon
        // paired with that theme. A theme outside BG_0 to BG_8 gets the first arrow and leaves the
        // root background as inflated.
        val drawable: Drawable = when (ReaderSettings.getInstance().readTheme) {
            ReadTheme.BG_0 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_1_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_1)
            }
            ReadTheme.BG_1 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_2_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_2)
            }
            ReadTheme.BG_2 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_3_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_3)
            }
            ReadTheme.BG_3 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_4_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_4)
            }
            ReadTheme.BG_4 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_5_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_5)
            }
            ReadTheme.BG_5 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_6_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_6)

            }
            ReadTheme.BG_6 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_7_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_7)

            }
            ReadTheme.BG_7 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_8_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_8)

            }
            ReadTheme.BG_8 -> {
                rootView?.delegate?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.nb_read_font_9_0D
                    )
                )
                mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_5)
            }
            else -> mContext.resources.getDrawable(R.drawable.icon_read_arrow_right_1)
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its minimum width and height before it is placed at the end of the count text.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        tvCount?.setCompoundDrawables(null, null, drawable, null)

        // This runs after all theming, so the binder sees the styled view and can override any of
        // it.
        binder?.invoke(contentView);
        // The listener is looked up when the tap happens, so a setClick made after createView
        // still applies to this view.
        rootView?.setOnClickListener {
            clickListener?.invoke(it);
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        };

        return contentView
    }

    override fun calculateHeight(width: Int, height: Int): Int {
        return width
    }

    override fun calculateWidth(width: Int, height: Int): Int {
        return ScreenUtils.dpToPx(mContext, 114f);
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

    fun getClick(): ((View) -> Unit)? {
        return clickListener
    }

    fun getBinder(): ((View?) -> Unit)? {
        return binder
    }

    fun setBinder(binder: ((View?) -> Unit)?) {
        this.binder = binder
    }

    fun setClick(view: ((View) -> Unit)?) {
        clickListener = view
    }

}
