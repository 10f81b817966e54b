/*
 * Starts listening mode. It marks the chapter on screen as the one being heard, starts the TTS
 * service and initializes the speech engine. On success the engine applies the saved speed and
 * speaks the current listen book from the saved paragraph. The interface switches to the playing
 * state at once, before the engine reports back, with the pause icon, the book cover and its
 * rotation.
 */
package com.solritec.fqyd.ireader

import android.content.Intent
import android.view.View
import com.solritec.fqyd.R
import com.solritec.fqyd.ireader.speech.TTSService
import app.storage.PreferencesHelper
import app.support.GlideImageLoader
import app.support.ToastUtils2
import speech.SpeechInitCallback
import speech.SpeechSDKManager

class StartTtsAction(private val activity: ReadActivity) : () -> Unit {
    override fun invoke() {
        activity.currentListenChapterNo = activity.mCurChapterNo
        activity.startService(Intent(activity, TTSService::class.java))
        // The engine is made again here and speaks once it reports ready.
        SpeechSDKManager.init(object : SpeechInitCallback {
            override fun onSuccess() {
                // The speed comes from the TTSSpeed preference and is 50 when none is saved.
                activity.setTTSListenBookRate(PreferencesHelper.getInt("TTSSpeed", 50))
                activity.handleTTS(activity.currentListenMDBook, activity.currentListenParagraphIndex)
            }

            override fun onFailure() {
                ToastUtils2.showMessage("听书插件加载失败")
            }
        })
        // With the menu open, show the TTS panel in place of the floating book icon
        if (activity.isShowMenu) {
            activity.mViewBinding.readTtsView.rootView.visibility = View.VISIBLE
            activity.mViewBinding.readTtsView.rootView.animate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(activity.ANIM_DURATION_BAR).setListener(null).start()
            activity.mViewBinding.ivTTSBook.visibility = View.GONE
        }
        // These flags are set without waiting for the engine, so they read as playing even while
        // initialization is still pending.
        activity.isStartTts = true
        activity.isTtsPause = false
        activity.mViewBinding.readTtsView.btOnOff.setImageResource(R.drawable.icon_read_tts_pause)
        GlideImageLoader.getInstance().loadImageWithPlaceholder(
            activity,
            activity.bookDetailBean?.ver_pic,
            R.drawable.book_shelf_bg,
            activity.mViewBinding.readTtsView.bookCover
        )
        activity.ttsRoundedImageRotate()
    }
}
