/*
 * Holds one immutable log entry: a numeric code, a severity level and a message text, all set once
 * in the constructor and only read afterwards through the getters.
 */
package com.zalratec.core.reader;

/** A numbered engine log message with its level. */
public class MiduReaderLogMsg {
    public enum Level {
        LV_Info, LV_WARN, LV_ERROR, LV_FATAL
    }

    private final long code;
    private final Level level;
    private final String message;

    public MiduReaderLogMsg(long code, Level level, String message) {
        this.code = code;
        this.level = level;
        this.message = message;
    }

    public long getCode() {
        return code;
    }

    public Level getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
