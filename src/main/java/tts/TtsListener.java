package tts;

/** Progress of one utterance. */
public interface TtsListener {
    void onStart();

    void onFinish();

    void onError();
}
