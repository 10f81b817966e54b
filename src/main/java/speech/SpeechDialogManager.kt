/*
 * Fetches the listening quota from the reader API and drives a ListenCallback from the reply. When
 * the quota has seconds left, it starts listening and posts a main-thread timeout for that many
 * seconds. Otherwise it reports failure and then either opens a status dialog, if continuing is
 * allowed, or shows a toast. When the timeout fires, it stops listening and fetches the status
 * again, so listening runs in quota-sized slices. The activity's destroy event cancels the pending
 * timeout and drops the listener, so nothing fires after the activity ends.
 */
package speech

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import api.ReaderApi
import com.blankj.utilcode.util.ThreadUtils
import com.solritec.fqyd.ireader.bookBean.ListenStatusBean
import com.solritec.fqyd.ireader.dialog.SpeechStatusDialog
import com.aldano.library.log.Logger
import app.http.JsonResponseCallback
import app.support.ToastUtils2
import app.statusbar.JsonParser
import app.statusbar.StringUtils

class SpeechDialogManager(private val mActivity: FragmentActivity) {
    private val tag = "SpeechDialogManager"

    private var listener: ListenCallback? = null

    private var listenStatus: ListenStatusBean? = null

    init {
        mActivity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            onLifecycleChanged(source, event)
        })
    }

    /**
     * One shared instance, so removeCallbacks can cancel exactly the runnable that was posted; it
     * is also handed to the dialog.
     */
    val timeoutTask = Runnable { onTimeout() }

    private fun onLifecycleChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY.name == event.name) {
            ThreadUtils.getMainHandler().removeCallbacks(timeoutTask)
            listener = null
        }
    }

    private fun onTimeout() {
        listener?.onListenStop()
        // Re-fetching after the stop lets a renewed quota restart listening with the same
        // callback.
        listener?.let { fetchListenStatus(it) }
    }

    fun fetchListenStatus(listen: ListenCallback) {
        // Stored so the timeout and destroy handling reach the latest caller; a new call replaces
        // the previous listener.
        this.listener = listen
        ReaderApi.getInstance().fetchListenConfig(object : JsonResponseCallback() {
            override fun onResult(
                result: String?,
                errCode: Int,
                errMsg: String?,
                id: Int,
                formCache: Boolean,
            ): Boolean {
                var listenStatus: ListenStatusBean? = null
                if (200 == errCode && StringUtils.isNotEmpty(result)) {
                    listenStatus = JsonParser.fromJson<ListenStatusBean>(
                        result,
                        ListenStatusBean::class.java
                    )
                    this@SpeechDialogManager.listenStatus = listenStatus
                    // A body that parses to null ends with no callback, dialog or message.
                    if (listenStatus != null) {
                        if (listenStatus.expire > 0) {
                            //有听书可用，直接播放
                            Logger.log(
                                tag,
                                "有免费听书时长 直接开始使用"
                            )
                            listen.onListenStart()

                            // Any earlier timeout is cancelled first so only one is pending;
                            // expire is in seconds, so 30 posts a 30000 ms delay.
                            ThreadUtils.getMainHandler().removeCallbacks(timeoutTask)
                            ThreadUtils.getMainHandler().postDelayed(timeoutTask, listenStatus.expire * 1000L)
                            return false
                        } else listener?.onListenFailed()
                        //播放失败
                        if (listenStatus.is_can_continue == 1) {
                            // The dialog opens only while a listener is set; after destroy it is
                            // null and nothing is shown.
                            listener?.let {
                                SpeechStatusDialog(mActivity,
                                    listenStatus.is_first,
                                    listenStatus,
                                    it,
                                    timeoutTask
                                ).show()
                                Logger.log(
                                    tag,
                                    "没有免费听书时长，可以看广告赚取使用时长"
                                )
                            }
                        } else {
                            //没有免费听书权限
                            ToastUtils2.showMessage("暂无听书权限")
                            Logger.log(
                                tag,
                                "没有免费听书时长，不可以看广告赚取使用时长"
                            )
                        }
                    }
                } else {
                    // A non-200 code or an empty body reports failure and shows the server's error
                    // message.
                    listener?.onListenFailed()
                    ToastUtils2.showMessage(errMsg)
                }
                return false
            }
        })
    }


}
