/*
 * Shows the listening controls as a bottom sheet and passes the user's choices to the speech
 * engine and the reading screen. The speed bar stores its value under SPEED_KEY and turns it into
 * an engine rate with speechRate. Pause/play reads the engine's status and redraws its icon from
 * isPaused. Chapter moves are not handled here: the companion callbacks, set by the reading
 * screen, are shared by every dialog instance and are called with this dialog's buttons, and exit
 * stops the engine and the keep-alive service before closing.
 */
package com.solritec.fqyd.ireader.dialog

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.storage.PreferencesHelper
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.DialogTtsSettingBinding
import com.solritec.fqyd.ireader.speech.SpeechReadStatus
import com.solritec.fqyd.ireader.speech.TTSService
import speech.SpeechSDKManager

/**
 * Listening settings at the bottom of the reading screen: speed, pause/play, previous and next
 * chapter, and leaving listening. The reading screen sets the chapter callbacks once; every dialog
 * shown uses them.
 */
class TTSSettingDialog : DialogFragment() {

    /**
     * Held only between onCreateView and onDestroyView, so it does not keep a destroyed view
     * alive.
     */
    private var binding: DialogTtsSettingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = DialogTtsSettingBinding.inflate(inflater, container, false)
        binding = bind
        bind.readListenSpeed.max = 100
        // With no stored speed the bar starts at 50, its middle, which speechRate turns into a
        // rate of 1.0.
        bind.readListenSpeed.progress = PreferencesHelper.getInt(SPEED_KEY, 50)
        bind.readListenSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Saving and applying only when the finger lifts sends one rate change per drag rather
            // than one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                PreferencesHelper.putInt(SPEED_KEY, seekBar.progress)
                SpeechSDKManager.setSpeechRate(speechRate(seekBar.progress))
            }
        })
        // If the reading screen has not set a callback, the tap does nothing.
        bind.btPerChapter.setOnClickListener { perChapterCallback?.invoke(bind.btPerChapter) }
        bind.btNextChapter.setOnClickListener { nextChapterCallback?.invoke(bind.btNextChapter) }
        bind.btPauseOrPlay.setOnClickListener {
            // Any status other than WORKING, such as READY, LEISURE or FAIL, leads to resume; the
            // icon is then drawn from isPaused, not from the status read here.
            if (SpeechSDKManager.getReadStatus() == SpeechReadStatus.WORKING) {
                SpeechSDKManager.pause()
            } else {
                SpeechSDKManager.resume()
            }
            showPlayState(bind)
        }
        bind.exitListenBook.setOnClickListener {
            SpeechSDKManager.stop()
            // TTSService also calls stop in its own onDestroy, so the engine is told to stop from
            // both places.
            requireContext().stopService(Intent(requireContext(), TTSService::class.java))
            dismiss()
        }
        // Hands both chapter buttons to the reading screen each time the view is built, so they
        // are drawn for the current chapter before the dialog shows.
        chapterButtonsCallback?.invoke(bind.btPerChapter, bind.btNextChapter)
        showPlayState(bind)
        return bind.root
    }

    private fun showPlayState(bind: DialogTtsSettingBinding) {
        bind.btPauseOrPlay.setImageResource(
            if (SpeechSDKManager.isPaused()) R.drawable.icon_read_tts_start else R.drawable.icon_read_tts_pause
        )
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window once the dialog exists: full width, its own content height, pinned to
        // the bottom, with a transparent background so only the layout's own drawing shows.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "TTSSettingDialog"
        const val SPEED_KEY = "TTSSpeed"

        /**
         * Static, so they outlive any one dialog and keep whatever the reading screen captured in
         * its lambdas until replaced.
         */
        private var chapterButtonsCallback: ((ImageView?, ImageView?) -> Unit)? = null
        private var perChapterCallback: ((ImageView?) -> Unit)? = null
        private var nextChapterCallback: ((ImageView?) -> Unit)? = null

        /** The engine's rate for a stored speed: 50 is normal speed; the bar spans a tenth of it up to twice it. */
        @JvmStatic
        fun speechRate(speed: Int): Float = Math.max(0.1f, speed / 50f)

        @JvmStatic
        fun show(manager: FragmentManager, dialog: TTSSettingDialog) {
            // TAG is the fragment tag, so the shown dialog can be found again by it in the
            // manager.
            dialog.show(manager, TAG)
        }

        /** Shows the dialog over the activity the view belongs to. */
        @JvmStatic
        fun openDialog(view: View) {
            var context: Context? = view.context
            // A view's context may be a wrapper around the activity; following baseContext until a
            // FragmentActivity appears finds it. If the chain ends without one, nothing is shown.
            while (context is ContextWrapper && context !is FragmentActivity) {
                context = context.baseContext
            }
            if (context is FragmentActivity) {
                show(context.supportFragmentManager, TTSSettingDialog())
            }
        }

        /** Draws the previous/next chapter buttons for the chapter being listened to. */
        @JvmStatic
        fun setChapterButtonsCallback(callback: (ImageView?, ImageView?) -> Unit) {
            // Replaces any earlier callback; it runs in the next dialog's onCreateView, not in a
            // dialog already open.
            chapterButtonsCallback = callback
        }

        @JvmStatic
        fun setPerChapterCallback(callback: (ImageView?) -> Unit) {
            perChapterCallback = callback
        }

        @JvmStatic
        fun setNextChapterCallback(callback: (ImageView?) -> Unit) {
            nextChapterCallback = callback
        }
    }
}
