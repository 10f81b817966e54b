/*
 * Shows a non-cancelable listen-status dialog whose layout and buttons depend on `type`: an image,
 * a countdown, a reward-ad button and either a VIP or a start-listening button. Watching a reward
 * ad calls `setListen`. A 200 reply with a body replaces this dialog with a new one of type 3 or
 * 4, built from the parsed bean. That new dialog is handed the same `listen` callback and
 * `endTimeRunnable`, so the ad chain can repeat while sharing one end callback. Starting to listen
 * dismisses the dialog and posts `endTimeRunnable` on the main handler for the remaining
 * `bean.expire` seconds.
 */
package com.solritec.fqyd.ireader.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.DialogSpeechStatusBinding
import com.solritec.fqyd.ireader.bookBean.ListenStatusBean
import com.solritec.fqyd.read.activity.VipActivity
import com.solritec.fqyd.read.constant.ADTableType
import api.ReaderApi
import app.ad.AdIncentiveUtils
import app.http.JsonResponseCallback
import app.statusbar.JsonParser
import app.statusbar.StringUtils
import app.support.GlideImageLoader
import app.support.ToastUtils2
import app.support.setThrottledClickListener
import speech.ListenCallback
import java.util.concurrent.TimeUnit

/**
 * `type` selects a branch in `initView`: 1, 2, 3 or 4. `playAD` itself creates dialogs of type 3
 * and 4. For any other value, only the close icon gets a listener.
 */
class SpeechStatusDialog(
    private val activity: Activity,
    private val type: Int, // 1首次打开
    private var bean: ListenStatusBean,
    private val listen: ListenCallback,
    private val endTimeRunnable: Runnable
) : Dialog(activity, R.style.NormalDialog) {

    /**
     * The first access inflates the layout and installs it as the content view. That first access
     * is `initView` during `onCreate`, so `setContentView` runs exactly once.
     */
    private val binding: DialogSpeechStatusBinding by lazy {
        DialogSpeechStatusBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * This is created only by the type 3 and 4 branches; `dismiss` cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Reads `bean.expire` after the countdown has been decrementing it. For example, 600 seconds
     * minus 30 ticks leaves 570, so the end callback fires 570000 ms after the tap.
     */
    private fun onStartSpeech() {
        if (bean.expire > 0) {
            dismiss()
            listen.onListenStart()
            // Removing first keeps at most one pending `endTimeRunnable` on the main handler, even
            // if listening is started again from a later dialog.
            ThreadUtils.getMainHandler().removeCallbacks(endTimeRunnable)
            ThreadUtils.getMainHandler().postDelayed(endTimeRunnable, bean.expire * 1000L)
        } else {
            ToastUtils2.showMessage("暂无可用听书时长。")
        }
    }

    /**
     * Cancelling here stops ticks from updating a dismissed dialog. It also means `onFinish`, and
     * with it `listen.onListenStop`, runs only if the dialog is still open when the countdown
     * reaches zero.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
    }

    private fun startCountDownTimer() {
        //倒计时
        val millisInFuture = (bean.expire) * 1000L
        // Ticks arrive every 1000 ms, and each tick subtracts one second from `bean.expire`,
        // keeping it roughly in step with the displayed time.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bean.expire--
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                // Hours are not wrapped, while minutes and seconds are taken modulo 60. For
                // example, 3725000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 =
                // 5, displayed as 01:02:05.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val timeDisplay = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                binding.tvTopContentAD.text = "听书有效时长：$timeDisplay"
            }

            // This is reached only when the full countdown elapses without `dismiss` being called.
            override fun onFinish() {
                listen.onListenStop()
            }
        }.also {
            it.start()
        }
    }

    /**
     * Shows a reward ad of the start-listen type, and the lambda passed to it runs the `setListen`
     * request.
     */
    private fun playAD() {
        AdIncentiveUtils.getInstance().showRewardAd(
            activity,
            ADTableType.INCENTIVE_START_LISTEN_BOOK.type
        ) {
            ReaderApi.getInstance()
                .setListen(object : JsonResponseCallback() {
                    override fun onResult(
                        result: String?,
                        errCode: Int,
                        errMsg: String?,
                        id: Int,
                        formCache: Boolean
                    ): Boolean {
                        // Both conditions are required: a 200 code and a non-empty result.
                        // Otherwise only `errMsg` is toasted, and this dialog stays open.
                        if (200 == errCode && StringUtils.isNotEmpty(result)) {
                            dismiss()

                            // The parsed bean replaces this dialog's field and is passed on to the
                            // replacement dialog.
                            bean = JsonParser.json2Bean(result, ListenStatusBean::class.java)
                            // A value of 1 yields type 3, which keeps the ad button active. Any
                            // other value yields type 4, which dims and disables the ad button.
                            if (bean.is_can_continue == 1) {
                                SpeechStatusDialog(
                                    activity,
                                    3,
                                    bean,
                                    listen,
                                    endTimeRunnable
                                ).show()
                            } else {
                                SpeechStatusDialog(
                                    activity,
                                    4,
                                    bean,
                                    listen,
                                    endTimeRunnable
                                ).show()
                            }

                        } else {
                            ToastUtils2.showMessage(errMsg)
                        }
                        return false
                    }
                })
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back-press cannot close the dialog. Only the close icon, the start-listening action or a
        // successful ad flow dismisses it.
        setCancelable(false)
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
        // Each branch sets every top image and text visibility itself, so the layout's defaults
        // matter only for `tvBtn2`'s visibility in types 3 and 4.
        when (type) {
            1 -> {
                binding.tvTopContentAD.visibility = View.GONE
                binding.tvTopContentEnd.visibility = View.GONE
                binding.ivTopContentAD.visibility = View.GONE
                binding.ivTopContentEnd.visibility = View.GONE
                binding.ivTopContentFirst.visibility = View.VISIBLE
                GlideImageLoader.getInstance()
                    .loadImage(context, bean.tip_pic, binding.ivTopContentFirst)
                binding.tvBtn1.alpha = 1f
                binding.tvBtn1.isEnabled = true
                // `btn_text` replaces the layout's button label only when it is non-empty; the
                // other branches follow the same rule.
                if (StringUtils.isNotEmpty(bean.btn_text)) {
                    binding.tvBtn1.text = bean.btn_text
                }
                binding.tvBtn2.visibility = View.VISIBLE
                binding.tvBtn2.text = "开通VIP 尊享听书免广告"
                binding.tvBtn1.setThrottledClickListener {
                    playAD()
                }
                binding.tvBtn2.setThrottledClickListener {
                    VipActivity.start(context,"听书状态弹窗-首次打开-开通VIP")
                }
            }

            4 -> {
                binding.tvTopContentAD.visibility = View.VISIBLE
                binding.tvTopContentEnd.visibility = View.GONE
                binding.ivTopContentAD.visibility = View.VISIBLE
                binding.ivTopContentEnd.visibility = View.GONE
                binding.ivTopContentFirst.visibility = View.GONE
                GlideImageLoader.getInstance()
                    .loadImage(context, bean.tip_pic, binding.ivTopContentAD)
                // The countdown starts as soon as the dialog is built, before the user acts.
                startCountDownTimer()
                // In type 4 the ad button is shown at 30% opacity and disabled, so only the
                // start-listening button can be used.
                binding.tvBtn1.alpha = 0.3f
                binding.tvBtn1.isEnabled = false
                if (StringUtils.isNotEmpty(bean.btn_text)) {
                    binding.tvBtn1.text = bean.btn_text
                }
                binding.tvBtn2.text = "立即听书"
                binding.tvBtn2.setThrottledClickListener {
                    onStartSpeech()
                }
            }

            3 -> {
                binding.tvTopContentAD.visibility = View.VISIBLE
                binding.tvTopContentEnd.visibility = View.GONE
                binding.ivTopContentAD.visibility = View.VISIBLE
                binding.ivTopContentEnd.visibility = View.GONE
                binding.ivTopContentFirst.visibility = View.GONE
                GlideImageLoader.getInstance()
                    .loadImage(context, bean.tip_pic, binding.ivTopContentAD)
                startCountDownTimer()
                binding.tvBtn1.alpha = 1f
                binding.tvBtn1.isEnabled = true
                if (StringUtils.isNotEmpty(bean.btn_text)) {
                    binding.tvBtn1.text = bean.btn_text
                }
                binding.tvBtn2.text = "立即听书"
                binding.tvBtn1.setThrottledClickListener {
                    playAD()
                }
                binding.tvBtn2.setThrottledClickListener {
                    onStartSpeech()
                }
            }

            2 -> {
                binding.tvTopContentAD.visibility = View.GONE
                binding.tvTopContentEnd.visibility = View.VISIBLE
                binding.ivTopContentAD.visibility = View.GONE
                binding.ivTopContentEnd.visibility = View.VISIBLE
                binding.ivTopContentFirst.visibility = View.GONE
                GlideImageLoader.getInstance()
                    .loadImage(context, bean.tip_pic, binding.ivTopContentEnd)
                binding.tvBtn1.alpha = 1f
                binding.tvBtn1.isEnabled = true
                // Type 2 alone shows `time_txt`, and only when it is non-empty.
                if (StringUtils.isNotEmpty(bean.time_txt)) {
                    binding.tvTopContentEnd.text = bean.time_txt
                }
                if (StringUtils.isNotEmpty(bean.btn_text)) {
                    binding.tvBtn1.text = bean.btn_text
                }
                binding.tvBtn2.visibility = View.VISIBLE
                binding.tvBtn2.text = "开通VIP 尊享听书免广告"
                binding.tvBtn1.setThrottledClickListener {
                    playAD()
                }
                binding.tvBtn2.setThrottledClickListener {
                    VipActivity.start(context,"听书状态弹窗-时间已用完-开通VIP")
                }
            }
        }
    }
}
