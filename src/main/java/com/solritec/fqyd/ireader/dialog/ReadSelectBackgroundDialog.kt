/*
 * Shows a full-screen, transparent dialog that lists reading backgrounds from the server plus two
 * built-in ones, and applies the one the user taps. onStart sets up the window, colours the views
 * from the current reader theme, attaches the adapter, requests the list and binds the clicks, in
 * that order. A local item switches the theme at once. A remote item first goes through a
 * storage-permission request, then a cached or freshly downloaded image, then a setBackground
 * server call. Only when that call succeeds are the theme and the host callbacks updated.
 * showBottomSettingOnDismiss decides whether the activity's bottom setting panel reopens when the
 * dialog closes.
 */
package com.solritec.fqyd.ireader.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ReaderApi
import app.http.AppHttpClient
import app.http.JsonResponseCallback
import app.reader.setting.ReaderSettings
import app.statusbar.JsonParser
import app.statusbar.StringUtils
import app.storage.ResourceCache
import app.support.BaseListener
import app.support.ToastUtils2
import app.support.setThrottledClickListener
import cn.thinkingdata.android.aop.FragmentTrackHelper
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.DialogReadSelectBackgroundBinding
import com.solritec.fqyd.ireader.ReadActivity
import com.solritec.fqyd.ireader.adapter.DialogSelectBackgroundAdapter
import com.solritec.fqyd.ireader.bookBean.Imgs
import com.solritec.fqyd.ireader.bookBean.SelectBackgroundListBean
import com.solritec.fqyd.ireader.bookBean.SetReadConfigBean
import com.solritec.fqyd.ireader.utils.FragmentBindingDelegate
import com.aldano.library.dialog.LoadingDialog
import com.aldano.library.log.Logger
import permission.PermissionUtil
import constant.PermissionNames
import event.EventBus
import java.io.File
import java.net.HttpURLConnection

/**
 * 选择背景弹窗
 */
class ReadSelectBackgroundDialog : DialogFragment() {
    private val binding by FragmentBindingDelegate(DialogReadSelectBackgroundBinding::class.java)
    private val adapter by lazy { DialogSelectBackgroundAdapter() }
    //背景资源
    private var backgroundList: ArrayList<SelectBackgroundListBean> = ArrayList()
    //管理设置
    var showBottomSettingOnDismiss = true
    /**
     * Receives the host activity and the chosen colour int after a successful setBackground call,
     * except for the two colours routed to localBackgroundCallback instead.
     */
    var onBackgroundSelectedListener: ((Activity?, Int) -> Unit)? = null
    //本地背景
    var localBackgroundCallback: ((String) -> Unit)? = null
    /**
     * Gets the failure text when the permission listener's onStart fires, when the image URL or id
     * is missing, or when setBackground fails; download and list-loading failures only show a
     * toast.
     */
    var errorCallback: ((String?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_read_select_background, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.ReadSettingBottomDialog)
    }


    /**
     * onStart runs every time the dialog starts again, so the list is re-requested and the click
     * listeners are rebound on each start.
     */
    override fun onStart() {
        super.onStart()
        configureWindow()
        refreshViewColors()
        initRecyclerView()
        loadBackgroundList()
        bindClickListeners()
    }

    private fun configureWindow() {
        val window = dialog?.window
        val params = window?.attributes
        // A zero dim leaves the page underneath undimmed, and the window is made to fill the whole
        // screen on a transparent background.
        params?.dimAmount = 0.0f //设置背景色的透明度
        params?.gravity = Gravity.BOTTOM //设置dialog的位置
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT //设置高
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val decorView = window?.decorView
        // These flags hide both the status bar and the navigation bar and lay the content out
        // beneath them; the sticky immersive flag lets the bars reappear only briefly after a
        // swipe.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView?.systemUiVisibility = uiOptions
        if (window != null) {
            //系统栏重新显示时再次隐藏
            window.decorView?.setOnSystemUiVisibilityChangeListener {
                // The listener receives the new visibility flags; whenever the fullscreen bit has
                // been cleared, the same uiOptions are applied again.
                if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    window.decorView.systemUiVisibility = uiOptions
                }
            }
        }
        // Also marks the window itself fullscreen, in addition to the decor view flags.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }


    /**
     * Colours are read from the current theme on each call, so calling this again after a theme
     * change recolours the title, the close icon and the panel.
     */
    private fun refreshViewColors() {
        val theme = ReaderSettings.getInstance().readTheme
        binding.tvTitle.setTextColor(ColorUtils.getColor(theme.fontColor))
        binding.ivClose.setColorFilter(ColorUtils.getColor(theme.fontColor))
        binding.clBase.setBackgroundColor(ColorUtils.getColor(theme.dialogBgColor))
    }


    private fun initRecyclerView() {
        binding.rvBackgroundList.layoutManager = LinearLayoutManager(context)
        binding.rvBackgroundList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as SelectBackgroundListBean
            item.main_color?.let {
                val colorInt = ColorUtils.string2Int(it)
                // Colours are compared as ints, e.g. main_color "#1A2B3C" parses to 0xFF1A2B3C. An
                // item whose colour equals the current theme's font colour does nothing when
                // tapped.
                if (colorInt != ColorUtils.getColor(ReaderSettings.getInstance().readTheme.fontColor)) {
                            // Local items apply the theme directly. They also cancel any pending
                            // backgroundRunnable of ReadActivity on the main handler and call
                            // localBackgroundCallback with an empty string.
                            if (item.isLocal) {
                                applyBackgroundTheme(colorInt)
                                (activity as? ReadActivity)?.backgroundRunnable?.let {
                                    ThreadUtils.getMainHandler().removeCallbacks(it)
                                }
                                localBackgroundCallback?.invoke("")
                            } else {
                                // A remote item goes on only if its type is 1 or 2 or is_vip is 1.
                                // It passes true as the update flag, so the theme changes only
                                // after the server accepts the choice.
                                if ((item.type == 1 || item.type == 2) || (item.is_vip == 1)) {
                                    checkPermissionAndDownload(activity,item.imgs,item.id,colorInt,true)
                                }
                                else {
                                    ToastUtils2.showToast("背景暂不可用")
                                }
                            }

                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
        // The flag is cleared before dismiss so that onDismiss skips showBottomSetting; the reader
        // menu is toggled instead.
        binding.topView.setOnClickListener {
            showBottomSettingOnDismiss = false
            dismiss()
            (activity as? ReadActivity)?.toggleMenu()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    /**
     * Maps each of the six known colours to its theme. Any other value leaves the theme unchanged,
     * yet the adapter is still refreshed, the views are recoloured and event 4130 is still sent.
     */
    private fun applyBackgroundTheme(i:Int){
        if (i == ColorUtils.getColor(R.color.nb_read_font_4)) {
            ReaderSettings.getInstance().readTheme = ReadTheme.BG_3
        } else if (i == ColorUtils.getColor(R.color.nb_read_font_5)) {
            ReaderSettings.getInstance().readTheme = ReadTheme.BG_4
        } else if (i == ColorUtils.getColor(R.color.nb_read_font_6)) {
            ReaderSettings.getInstance().readTheme = ReadTheme.BG_5
        } else if (i == ColorUtils.getColor(R.color.nb_read_font_7)) {
            ReaderSettings.getInstance().readTheme = ReadTheme.BG_6
        } else if (i == ColorUtils.getColor(R.color.nb_read_font_8)) {
            ReaderSettings.getInstance().readTheme = ReadTheme.BG_7
        } else if (i == ColorUtils.getColor(R.color.nb_read_font_9)) {
            ReaderSettings.getInstance().readTheme = ReadTheme.BG_8
        }
        adapter.notifyDataSetChanged()
        refreshViewColors()
        EventBus.getInstance().sendEvent(4130)
    }

    private fun loadBackgroundImage(
        activity: FragmentActivity?,
        imgs: Imgs?,
        id:Int?,
        color: Int,
        isUpdate:Boolean
    ) {
        // Both a non-empty background_url and a non-null id are required; otherwise the failure is
        // shown as a toast and passed to errorCallback.
        if (StringUtils.isNotEmpty(imgs?.background_url) && id != null) {
            val url = imgs?.background_url
            val cacheDir = ResourceCache.getBackgroundCacheDir(activity)
            // The cache file name is built from the id, e.g. id 12 gives "12big.png" in the
            // background cache directory.
            val cacheName = id.toString() + "big.png"
            // When FileUtils.isFileExists holds for the cached path, the file download is skipped and the server
            // call is made directly.
            if (FileUtils.isFileExists(cacheDir + File.separator + cacheName)) {
                downloadBackground(activity, id, color, isUpdate)

            } else {
                // The loading dialog is shown only for a network download and is dismissed on both
                // success and error.
                LoadingDialog.showDialog(activity, "下载中...")
                AppHttpClient.getInstance()
                    .downloadFile(url, object : FileCallback(cacheDir, cacheName) {
                        override fun onSuccess(response: Response<File>?) {
                            LoadingDialog.dismissDialog()
                            downloadBackground(activity,id, color, isUpdate)
                        }

                        // A failed download only shows a toast; errorCallback is not invoked on
                        // this path.
                        override fun onError(response: Response<File>?) {
                            LoadingDialog.dismissDialog()
                            ToastUtils2.showToast("资源文件下载失败，请稍后再试。")
                        }
                    })
            }
        } else {
            ToastUtils2.showToast("下载失败，资源文件获取失败。")
            errorCallback?.invoke("下载失败，资源文件获取失败。")
        }
    }

    private fun downloadBackground(
        activity: FragmentActivity?,
        id:Int,
        color: Int,
        isUpdate:Boolean
    ) {
        // Sends the setBackground request for the id, after the image is already on disk.
        ReaderApi.getInstance().setBackground(id, object : JsonResponseCallback() {
            override fun onResult(
                dataStr: String?,
                status: Int,
                message: String?,
                cacheMode: Int,
                isCache: Boolean
            ): Boolean {
                if (HttpURLConnection.HTTP_OK == status && StringUtils.isNotEmpty(dataStr)) {
                    val bean = JsonParser.fromJson(dataStr, SetReadConfigBean::class.java)
                    // With isUpdate true the theme is switched only here, after a successful
                    // response, not at tap time.
                    if(isUpdate){
                        applyBackgroundTheme(color)
                    }
                    // The font_7 and font_8 colours are reported through localBackgroundCallback
                    // with an empty string; all other colours go to onBackgroundSelectedListener.
                    if (color == ColorUtils.getColor(R.color.nb_read_font_7) || color == ColorUtils.getColor(R.color.nb_read_font_8)){
                        localBackgroundCallback?.invoke("")
                    }
                    else {
                        onBackgroundSelectedListener?.invoke(activity, color)
                    }
                    // Runs after either callback branch, using the parsed response.
                    showVipExperience(activity,bean)
                } else {
                    ToastUtils2.showToast(message)
                    errorCallback?.invoke(message)
                }
                return false
            }
        })
    }

    private fun addDefaultBackgrounds() {
        // Masking with 0xFFFFFF drops the alpha before formatting, e.g. 0xFF1A2B3C becomes
        // "#1A2B3C", matching the "#RRGGBB" form parsed on click.
        backgroundList.add(
            SelectBackgroundListBean(
                String.format("#%06X", 0xFFFFFF and  ColorUtils.getColor(R.color.nb_read_font_4)),
                "浅蓝",
                true
            )
        )
        backgroundList.add(
            SelectBackgroundListBean(
                String.format("#%06X", 0xFFFFFF and ColorUtils.getColor(R.color.nb_read_font_5)),
                "纯黑",
                true
            )
        )
        // Passes the combined list, server items first and then the two built-in entries, to the
        // adapter.
        adapter.setList(backgroundList)
    }

    /**
     * The built-in entries are added only after a non-empty server list; an empty or failed
     * response leaves the current list and adapter as they were.
     */
    private fun loadBackgroundList() {

        ReaderApi.getInstance().fetchBackgroundList(object : JsonResponseCallback() {
            override fun onResult(
                dataStr: String?,
                status: Int,
                message: String?,
                cacheMode: Int,
                isCache: Boolean
            ): Boolean {
                if (HttpURLConnection.HTTP_OK == status && StringUtils.isNotEmpty(dataStr)) {
                    val list =
                        JsonParser.fromJsonList(
                            dataStr,
                            SelectBackgroundListBean::class.java
                        )
                    if (list != null && list.size > 0) {
                        // Clearing first keeps repeated onStart calls from piling up duplicate
                        // entries.
                        backgroundList.clear()
                        backgroundList.addAll(list)
                        addDefaultBackgrounds()
                    } else {
                        ToastUtils2.showToast("暂时没有获取到背景。")
                    }
                } else {
                    ToastUtils2.showToast(message)
                }
                return false
            }
        })
    }

    /**
     * Public entry point. With the default isUpdateUI of false, only the host callbacks run after
     * the server call, and the theme is not switched.
     */
    fun checkPermissionAndDownload(
        activity: FragmentActivity?,
        imgs: Imgs?,
        id: Int?,
        color: Int,
        isUpdateUI:Boolean = false
    ) {
        PermissionUtil.requestPermission(
            activity, PermissionNames.StoragePermissions.PERMISSIONS,
            object : BaseListener() {

                // The listener's onStart reports the permission failure as a toast and through
                // errorCallback.
                override fun onStart() {
                    ToastUtils2.showToast("下载失败，权限未授予。")
                    errorCallback?.invoke("下载失败，权限未授予。")
                }

                // onFinish continues to the image check and download with the same arguments.
                override fun onFinish() {
                    loadBackgroundImage(activity, imgs, id,color, isUpdate = isUpdateUI)
                }
            })
    }


    /**
     * This override and the four after it call super first, then forward view creation,
     * visibility, hidden and pause/resume changes to FragmentTrackHelper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    companion object {

        const val TAG = "ReadSelectBackgroundDialog"

        fun newInstance(): ReadSelectBackgroundDialog {
            return ReadSelectBackgroundDialog()
        }

        /**
         * Does nothing if either argument is null, and resets showBottomSettingOnDismiss to true
         * on every call.
         */
        fun show(manager: FragmentManager?, dialog: ReadSelectBackgroundDialog?) {
            if (manager == null || dialog == null) return
            dialog.showBottomSettingOnDismiss = true
            val beginTransaction = manager.beginTransaction()
            val prev = manager.findFragmentByTag(TAG)
            // Removes any fragment already registered under TAG in the same transaction, so only
            // one copy stays attached.
            if (prev != null) {
                beginTransaction.remove(prev)
            }
            beginTransaction.addToBackStack(null)
            try {
                // When the instance is already added, this call closes it instead of showing it;
                // exceptions from either path are only logged.
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(beginTransaction, TAG)
                }
            } catch (e: Exception) {
                Logger.log(TAG, e.localizedMessage)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reopens the activity's bottom setting panel unless the top-area tap cleared the flag
        // first.
        if (showBottomSettingOnDismiss) {
            (activity as? ReadActivity)?.showBottomSetting()
        }
    }

    private fun showVipExperience(activity: FragmentActivity?,bean: SetReadConfigBean){
        // Only a behavior_type of 1 opens the experience dialog with the response's title and
        // desc; null or any other value does nothing.
        bean.behavior_type?.let {
            if (it == 1){
                ReadVipExperienceStartDialog.show(activity?.supportFragmentManager,1,bean.title,bean.desc)
            }
        }
    }

}
