package com.solritec.fqyd.ireader.speech;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import speech.SpeechSDKManager;

/**
 * Keeps the app alive while a book is read aloud (the reader starts the speech engine itself), and
 * stops the speaking when it is stopped.
 */
public class TTSService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        SpeechSDKManager.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
