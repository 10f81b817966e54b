/*
 * Shows the reader's font picker as a bottom-anchored, full-screen, immersive dialog listing fonts
 * fetched from the server in a two-column grid. Tapping an eligible font either applies it
 * directly or first downloads its file with storage permission and then applies it. Applying posts
 * an EventBus event, refetches the list and may open a follow-up VIP experience dialog. One shared
 * instance is shown through showDialog. On dismissal it either reopens the reading activity's
 * bottom settings or, when closed from the top area, toggles the reader menu instead.
 */
package com.solritec.fqyd.ireader.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import event.EventBus
import app.http.AppHttpClient
import app.http.JsonResponseCallback
import constant.PermissionNames
import permission.PermissionUtil
import app.reader.setting.ReaderSettings
import app.statusbar.JsonParser
import app.statusbar.StringUtils
import app.storage.ResourceCache
import app.support.BaseListener
import app.support.ToastUtils2
import app.support.setThrottledClickListener
import api.ReaderApi
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ColorUtils
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.DialogReadSelectFontBinding
import com.solritec.fqyd.ireader.ReadActivity
import com.solritec.fqyd.ireader.adapter.DialogSelectFontAdapter
import com.solritec.fqyd.ireader.bookBean.SelectFontListBean
import com.solritec.fqyd.ireader.bookBean.SetReadConfigBean
import com.aldano.library.log.Logger
import kotlin.jvm.JvmStatic
import java.io.File

class ReadSelectFontDialog : DialogFragment() {
    private lateinit var binding: DialogReadSelectFontBinding
    /**
     * Created on first access and reused by every onStart, so the grid keeps the same adapter
     * across restarts.
     */
    private val adapter by lazy { DialogSelectFontAdapter() }
    /**
     * Starts at -1 and holds the id of the font whose download started most recently; download
     * callbacks compare against it.
     */
    private var selectedPosition: Int = -1
    /**
     * Read by onDismiss. showDialog and setShowBottomSetting set it to true, and a tap on the top
     * area sets it to false.
     */
    private var showBottomSettingOnDismiss: Boolean = true

    companion object {
        const val TAG = "ReadSelectFontDialog"
        private var instance: ReadSelectFontDialog? = null

        @JvmStatic
        fun showDialog(manager: FragmentManager?) {
            if (manager == null) return
            if (instance == null) {
                instance = ReadSelectFontDialog()
            }
            // Resets the flag on every call, because a previous top-area dismissal may have left
            // it false.
            instance?.setShowBottomSetting(true)
            val transaction = manager.beginTransaction()
            val prev = manager.findFragmentByTag(TAG)
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)
            try {
                instance?.let {
                    if (it.isAdded) {
                        it.dismiss()
                    } else {
                        it.show(transaction, TAG)
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.log(TAG, e.localizedMessage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ReadSettingBottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReadSelectFontBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the hosting activity is not a ReadActivity the safe cast yields null and nothing
        // more happens.
        if (showBottomSettingOnDismiss) {
            (activity as? ReadActivity)?.showBottomSetting()
        }
    }

    override fun onStart() {
        // Runs on every start, so theme, grid, listeners and a fresh network fetch of the font
        // list are applied again each time the dialog becomes visible.
        super.onStart()
        setupWindow()
        applyTheme()
        setupRecyclerView()
        loadFontList()
        setupListeners()
    }

    private fun applyTheme() {
        // Title, close icon and background take their colours from the current reading theme so
        // the dialog matches the page.
        val theme = ReaderSettings.getInstance().getReadTheme()
        binding.tvTitle.setTextColor(ColorUtils.getColor(theme.fontColor))
        binding.ivClose.setColorFilter(ColorUtils.getColor(theme.fontColor))
        binding.clBase.setBackgroundColor(ColorUtils.getColor(theme.dialogBgColor))
    }

    private fun setupWindow() {
        // Zero dim, bottom gravity, MATCH_PARENT size and a transparent background let the layout
        // draw its own panel over the reading page with no grey overlay. The decor flags hide the
        // status and navigation bars.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0f
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(0))
            window.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Hide the system bars again whenever they become visible
            window.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    private fun setupRecyclerView() {
        // Two columns per row.
        binding.rvFontList.layoutManager = GridLayoutManager(context, 2)
        binding.rvFontList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> handleItemClick(position) }
    }

    private fun setupListeners() {
        binding.ivClose.setThrottledClickListener { dismiss() }
        binding.topView.setOnClickListener {
            // Must be set before dismiss, because onDismiss reads it. Without this the bottom
            // settings would reopen at the same moment the menu is toggled. It stays false until
            // showDialog or setShowBottomSetting sets it again.
            showBottomSettingOnDismiss = false
            dismiss()
            (activity as? ReadActivity)?.toggleMenu()
        }
    }

    private fun handleItemClick(position: Int) {
        val select_font_list_bean = adapter.data[position] as SelectFontListBean
        // Acts only on fonts whose is_use is 0 and that are not already downloading. Any other
        // tap, including a null is_use, is ignored.
        if (select_font_list_bean.is_use != null && select_font_list_bean.is_use == 0 && !select_font_list_bean.isDownLoadIng) {
            if (select_font_list_bean.id != null) {
                // Id 1 is applied straight away with no download. For example, id=1 and is_use=0
                // go directly to applyFont(1).
                if (select_font_list_bean.id == 1) {
                    applyFont(select_font_list_bean.id!!)
                    return
                }
            }
            // Downloadable when type is 1 or 2, or when is_vip is 1. For example, type=3 with
            // is_vip=0 only shows the toast.
            if ((select_font_list_bean.type != null && select_font_list_bean.type == 1) ||
                (select_font_list_bean.type != null && select_font_list_bean.type == 2) ||
                (select_font_list_bean.is_vip != null && select_font_list_bean.is_vip == 1)
            ) {
                downloadWithPermission(position, select_font_list_bean)
            } else {
                ToastUtils2.showToast("字体暂不可用")
            }
        }
    }

    private fun downloadFont(position: Int, selectFontListBean: SelectFontListBean) {
        val fontCode = selectFontListBean.id
        // Needs both a non-empty url and a non-null id. The id names the cached file, so id 7 is
        // stored as "7.ttf" in the font cache directory.
        if (StringUtils.isNotEmpty(selectFontListBean.url) && fontCode != null) {
            val dir = ResourceCache.getFontCacheDir(context)
            val name = fontCode.toString() + ".ttf"
            // An existing file skips the network and applies the font at once.
            if (FileUtils.isFileExists("$dir/$name")) { // 已下载过
                applyFont(fontCode)
                return
            }
            AppHttpClient.getInstance().download(
                selectFontListBean.url,
                object : FileCallback(dir, name) {
                    override fun downloadProgress(progress: Progress?) {
                        super.downloadProgress(progress)
                        // Writes the percentage into the item's size label. For example, a
                        // fraction of 0.4567 is shown as "45.67%".
                        if (progress != null) {
                            (adapter.getViewByPosition(position, R.id.tvSize) as? TextView)?.text =
                                String.format("%.2f", progress.fraction * 100) + "%"
                        }
                    }

                    override fun onError(response: Response<File?>?) {
                        // Clears the flag so the item can be tapped again after a failed download.
                        selectFontListBean.isDownLoadIng = false
                        ToastUtils2.showToast("资源文件下载失败，请稍后再试。")
                    }

                    override fun onStart(request: Request<File?, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        selectFontListBean.isDownLoadIng = true
                        // Records this font as the latest download started, so a later tap on
                        // another font overwrites it.
                        selectedPosition = selectFontListBean.id!!
                        adapter.getViewByPosition(position, R.id.tvSize)?.visibility = View.VISIBLE
                        adapter.getViewByPosition(position, R.id.ivSelectStatus)?.visibility = View.GONE
                    }

                    override fun onSuccess(response: Response<File?>?) {
                        selectFontListBean.isDownLoadIng = false
                        // Applies the font only if no other download has started since this one.
                        // Otherwise the label just reports that the file is downloaded.
                        if (selectedPosition != selectFontListBean.id) {
                            (adapter.getViewByPosition(position, R.id.tvSize) as? TextView)?.text = "已下载"
                        } else {
                            applyFont(selectFontListBean.id!!)
                        }
                    }
                }
            )
        } else {
            ToastUtils2.showToast("下载失败，资源文件获取失败。")
        }
    }

    private fun downloadWithPermission(position: Int, selectFontListBean: SelectFontListBean) {
        // The download starts from onFinish of the permission listener; onStart only shows a
        // failure toast.
        PermissionUtil.request(
            context,
            PermissionNames.StoragePermissions.STORAGE,
            object : BaseListener() {
                override fun onStart() {
                    ToastUtils2.showToast("下载失败，权限未授予。")
                }

                override fun onFinish() {
                    downloadFont(position, selectFontListBean)
                }
            }
        )
    }

    private fun loadFontList() {
        ReaderApi.getInstance()
            .fetchFontList(object : JsonResponseCallback() {
                override fun onResult(
                    data: String?,
                    code: Int,
                    msg: String?,
                    request: Int,
                    formCache: Boolean
                ): Boolean {
                    // Requires code 200 and a non-empty body. An empty or unparsable list shows
                    // one toast, and any other response shows the server message.
                    if (200 == code && StringUtils.isNotEmpty(data)) {
                        val fontList = JsonParser.parseArray(data, SelectFontListBean::class.java)
                        if (fontList != null && fontList.isNotEmpty()) {
                            // Replaces the whole adapter list, so a reload after applying a font
                            // redraws every item.
                            adapter.setList(fontList)
                        } else {
                            ToastUtils2.showToast("暂时没有获取到字体。")
                        }
                    } else {
                        ToastUtils2.showToast(msg)
                    }
                    return false
                }
            })
    }

    private fun applyFont(fontCode: Int) {
        ReaderApi.getInstance()
            .setFont(
                fontCode,
                object : JsonResponseCallback() {
                    override fun onResult(
                        data: String?,
                        code: Int,
                        msg: String?,
                        request: Int,
                        formCache: Boolean
                    ): Boolean {
                        // On success it posts the integer event 4129, refetches the font list and
                        // then checks whether a follow-up dialog is needed. On failure it only
                        // shows the server message.
                        if (200 == code && StringUtils.isNotEmpty(data)) {
                            val setReadConfigBean = JsonParser.parseObject(data, SetReadConfigBean::class.java)
                            EventBus.getDefault().post(4129)
                            loadFontList()
                            showBehaviorDialog(setReadConfigBean)
                        } else {
                            ToastUtils2.showToast(msg)
                        }
                        return false
                    }
                })
    }

    private fun showBehaviorDialog(setReadConfigBean: SetReadConfigBean) {
        // The response can arrive after the dialog has been dismissed. Without this check,
        // childFragmentManager would be used on a fragment that is no longer attached.
        if (!isAdded) return
        // Only behavior_type 1 opens the VIP experience dialog, passing 2 with the returned title
        // and description. A null or any other value shows nothing.
        if (setReadConfigBean.behavior_type != null && setReadConfigBean.behavior_type == 1) {
            ReadVipExperienceStartDialog.show(
                childFragmentManager,
                2,
                setReadConfigBean.title,
                setReadConfigBean.desc
            )
        }
    }

    /**
     * Reports whether the next dismissal will reopen the bottom settings.
     */
    fun shouldShowBottomSetting(): Boolean {
        return showBottomSettingOnDismiss
    }

    fun setShowBottomSetting(show: Boolean) {
        showBottomSettingOnDismiss = show
    }
}
