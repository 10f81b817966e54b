package reader.log;

import android.util.Log;

/** Log of the reading engine's notable events (failed page turns, timeouts). */
public class ReaderLogger {
    private static final ReaderLogger INSTANCE = new ReaderLogger();

    public static ReaderLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
