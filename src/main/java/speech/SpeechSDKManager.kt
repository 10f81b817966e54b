/*
 * Wraps the shared TtsEngine behind one process-wide status so callers can speak, pause, resume,
 * tune voice, rate and pitch, and release the engine. The status starts DISABLED, and only the
 * init listener reporting SUCCESS moves it to READY, so init must come first. While disabled, each
 * operation logs and returns nothing, an empty list or null. During speech, the engine's listener
 * events update the status and are forwarded to the caller's play callback. Pause is a stop plus a
 * flag, and resume replays the whole last text from its beginning.
 */
package speech

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import com.solritec.fqyd.ireader.speech.SpeechReadStatus
import com.aldano.library.log.Logger
import config.AppConfig
import app.support.ToastUtils2
import tts.TtsEngine
import tts.TtsListener

object SpeechSDKManager {

    const val TAG = "SpeechSDKManager"

    private var initCallback: SpeechInitCallback? = null

    private var readCallback: SpeechPlayCallback? = null

    private var status = SpeechReadStatus.DISABLED

    /**
     * Passed to TtsEngine.init; routes the engine's init result code into onTtsInit.
     */
    val initListener = TextToSpeech.OnInitListener { onTtsInit(it) }

    /**
     * Any code other than SUCCESS, ERROR included, leaves the manager DISABLED and reports
     * failure.
     */
    private fun onTtsInit(status: Int) {
        when (status) {
            TextToSpeech.ERROR -> {
                this.status = SpeechReadStatus.DISABLED
                Logger.log(TAG, this.status.message)
                initCallback?.onFailure()
            }
            TextToSpeech.SUCCESS -> {
                this.status = SpeechReadStatus.READY
                Logger.log(TAG, this.status.message)
                initCallback?.onSuccess()
            }
            else -> {
                this.status = SpeechReadStatus.DISABLED
                Logger.log(TAG, this.status.message)
                initCallback?.onFailure()
            }
        }
    }


    @JvmStatic
    fun init(callback: SpeechInitCallback? = null) {
        // The callback is stored before the engine starts, so it is already in place whenever the
        // init listener runs.
        this.initCallback = callback
        TtsEngine.init(
            AppConfig.getContext(),
            AppConfig.getContext().packageName,
            initListener
        )
    }

    @JvmStatic
    fun speak(str: String?, callback: SpeechPlayCallback? = null) {
        // Callback, text and the cleared pause flag are recorded even if speaking is refused
        // below, so a later resume uses this text.
        readCallback = callback
        lastText = str
        paused = false
        // A null text or a DISABLED status falls through to the log and the failure toast.
        if (isAvailable() && str != null) {
            TtsEngine.getInstance().speak(str.trim(), object : TtsListener {
                override fun onFinish() {
                    status = SpeechReadStatus.LEISURE
                    Logger.log(TAG, status.message)
                    readCallback?.onFinish()
                }

                override fun onError() {
                    status = SpeechReadStatus.FAIL
                    Logger.log(TAG, status.message)
                    readCallback?.onError()
                }

                override fun onStart() {
                    status = SpeechReadStatus.WORKING
                    Logger.log(TAG, status.message)
                    readCallback?.onStart()
                }

            })
            return
        }
        Logger.log(TAG, status.message)
        ToastUtils2.showMessage("听书插件加载失败")
    }

    @JvmStatic
    fun stop() {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return
        }
        TtsEngine.getInstance().stop()
        // LEISURE is set directly here, without waiting for an engine finish event.
        status = SpeechReadStatus.LEISURE
        Logger.log(TAG, status.message)
    }

    private var lastText: String? = null
    private var paused = false

    /** Stops speaking and keeps the text, so resume says it again. */
    @JvmStatic
    fun pause() {
        stop()
        // The flag is set even when stop returned early because the engine was unavailable; resume
        // then ends in speak's failure toast.
        paused = true
    }

    @JvmStatic
    fun resume() {
        if (paused) {
            paused = false
            // The last play callback is reused, so the original caller keeps getting events, and
            // speech restarts from the text's beginning.
            speak(lastText, readCallback)
        }
    }

    @JvmStatic
    fun isPaused(): Boolean = paused

    @JvmStatic
    fun setVoice(voice: Voice) {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return
        }
        TtsEngine.getInstance().setVoice(voice)

    }

    @JvmStatic
    fun setSpeechRate(speed: Float) {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return
        }
        TtsEngine.getInstance().speechRate = speed
    }

    @JvmStatic
    fun setPitch(pitch: Float) {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return
        }
        TtsEngine.getInstance().pitch = pitch
    }

    /**
     * Returns an empty list rather than null when the engine is unavailable.
     */
    @JvmStatic
    fun getVoices(): List<Voice> {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return listOf()
        }
        return TtsEngine.getInstance().supportedTextToSpeechVoices
    }

    @JvmStatic
    fun getSpeechRate(): Float? {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return null
        }
        return TtsEngine.getInstance().speechRate
    }

    @JvmStatic
    fun getPitch(): Float? {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return null
        }
        return TtsEngine.getInstance().pitch
    }

    @JvmStatic
    fun getVolume(): Float? {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return null
        }
        return TtsEngine.getInstance().volume
    }

    @JvmStatic
    fun getVoice(): Voice? {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return null
        }
        return TtsEngine.getInstance().voice
    }

    @JvmStatic
    fun release() {
        if (!isAvailable()) {
            Logger.log(TAG, status.message)
            return
        }
        // DISABLED is set before shutdown, so every later call is refused until init succeeds
        // again.
        status = SpeechReadStatus.DISABLED
        TtsEngine.getInstance().shutdown()
    }

    @JvmStatic
    fun getReadStatus(): SpeechReadStatus {
        return status
    }

    @JvmStatic
    fun isAvailable(): Boolean {
        // FAIL, LEISURE, READY and WORKING all count as available; only DISABLED blocks calls.
        return status != SpeechReadStatus.DISABLED
    }
}
