package app.support;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class IoUtils {
    /** Closes closeable, ignoring null and a failing close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do: the stream is done with
            }
        }
    }
}
