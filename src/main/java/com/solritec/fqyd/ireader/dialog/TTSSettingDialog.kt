package com.solritec.fqyd.ireader.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solritec.fqyd.databinding.DialogTtsSettingBinding
import com.solritec.fqyd.ireader.ReadActivity
import speech.SpeechSDKManager

/** Listening controls: speed, pause/play, previous/next chapter, leave listening. */
class TTSSettingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogTtsSettingBinding.inflate(inflater, container, false)
        val reader = activity as? ReadActivity
        // Speech rate 1.0 sits at 50 on the 0..100 bar.
        binding.readListenSpeed.progress = ((SpeechSDKManager.getSpeechRate() ?: 1f) * 50).toInt()
        binding.readListenSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SpeechSDKManager.setSpeechRate(maxOf(seekBar.progress, 5) / 50f)
            }
        })
        binding.btPauseOrPlay.setOnClickListener {
            if (reader?.isTtsPause == true) reader.listenBookPlay() else reader?.listenBookPause()
        }
        binding.btPerChapter.setOnClickListener { reader?.listenChapter(-1) }
        binding.btNextChapter.setOnClickListener { reader?.listenChapter(1) }
        binding.exitListenBook.setOnClickListener {
            reader?.exitListenBook()
            dismiss()
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, dialog: TTSSettingDialog) {
            dialog.show(fm, "TTSSettingDialog")
        }
    }
}
