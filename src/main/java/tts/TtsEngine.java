/*
 * Wraps one Android TextToSpeech behind a static instance that init creates or replaces, and
 * getInstance returns null until init has run. speak tags each request with a fresh utterance id
 * and records that id with its listener. The progress callbacks pass an event on only while its id
 * is still the current one, so events from a replaced or stopped utterance are dropped. Rate,
 * pitch and volume are plain fields applied at each speak call, so changing them affects the next
 * utterance, not the one already playing.
 */
package tts;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's one text-to-speech engine, on Android's TextToSpeech. Rate, pitch and volume are kept
 * here and applied to each utterance; each utterance reports to its own listener.
 */
public class TtsEngine {
    private static TtsEngine instance;

    private final TextToSpeech textToSpeech;
    /**
     * Source of utterance ids; incrementAndGet gives concurrent speak calls different numbers.
     */
    private final AtomicInteger utteranceIds = new AtomicInteger();
    /**
     * Both fields are volatile because speak and stop write them on the caller's thread, while the
     * progress listener reads them on the engine's callback thread.
     */
    private volatile TtsListener listener;
    private volatile String currentUtterance;
    private float speechRate = 1.0f;
    private float pitch = 1.0f;
    private float volume = 1.0f;

    private TtsEngine(Context context, String enginePackage, TextToSpeech.OnInitListener onInit) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), onInit, enginePackage);
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                TtsListener l = listenerFor(utteranceId);
                if (l != null) {
                    l.onStart();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                TtsListener l = listenerFor(utteranceId);
                if (l != null) {
                    l.onFinish();
                }
            }

            @Override
            public void onError(String utteranceId) {
                TtsListener l = listenerFor(utteranceId);
                if (l != null) {
                    l.onError();
                }
            }
        });
    }

    private TtsListener listenerFor(String utteranceId) {
        // Example: speak gives id "utterance-1", then a second speak sets "utterance-2". Any late
        // callback carrying "utterance-1" no longer matches, returns null here and reaches no
        // listener.
        return utteranceId != null && utteranceId.equals(currentUtterance) ? listener : null;
    }

    /** Makes the engine (again, after a shutdown); onInit hears whether it is ready. */
    public static synchronized void init(Context context, String enginePackage, TextToSpeech.OnInitListener onInit) {
        // The previous engine is shut down before it is replaced, so its TextToSpeech resources
        // are released.
        if (instance != null) {
            instance.textToSpeech.shutdown();
        }
        instance = new TtsEngine(context, enginePackage, onInit);
    }

    public static synchronized TtsEngine getInstance() {
        return instance;
    }

    /** Speaks the text, replacing whatever was being spoken. */
    public void speak(String text, TtsListener listener) {
        String id = "utterance-" + utteranceIds.incrementAndGet();
        this.listener = listener;
        this.currentUtterance = id;
        Bundle params = new Bundle();
        // Volume travels in the per-utterance params bundle. Rate and pitch are set on the engine
        // itself just before queueing.
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        textToSpeech.setSpeechRate(speechRate);
        textToSpeech.setPitch(pitch);
        // When queueing fails, no progress callback will come, so the listener hears onError right
        // here on the caller's thread.
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, id) != TextToSpeech.SUCCESS
                && listener != null) {
            listener.onError();
        }
    }

    public void stop() {
        // The id is cleared first, so any callback for the stopped utterance is ignored and the
        // listener gets no onFinish or onError after stop.
        currentUtterance = null;
        textToSpeech.stop();
    }

    public void shutdown() {
        currentUtterance = null;
        // getInstance keeps returning this shut-down object; only a new init call makes a working
        // engine.
        textToSpeech.shutdown();
    }

    public void setVoice(Voice voice) {
        textToSpeech.setVoice(voice);
    }

    public Voice getVoice() {
        return textToSpeech.getVoice();
    }

    public List<Voice> getSupportedTextToSpeechVoices() {
        Set<Voice> voices = textToSpeech.getVoices();
        // A null set from getVoices becomes an empty list. Either way the caller gets a new list.
        return voices == null ? new ArrayList<Voice>() : new ArrayList<>(voices);
    }

    public float getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(float speechRate) {
        this.speechRate = speechRate;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
