package com.solritec.fqyd.ireader.speech

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the app's process in the started state while a book is read aloud; the speech itself runs
 * in SpeechSDKManager. The reader starts it with the listening and stops it on exit.
 */
class TTSService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        super.onDestroy()
    }
}
