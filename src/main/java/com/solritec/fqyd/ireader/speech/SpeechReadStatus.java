/*
 * Names the speech engine's states, each with a readable message; the listening dialog tests for
 * WORKING to choose between pausing and resuming.
 */
package com.solritec.fqyd.ireader.speech;

/** State of the listening (text-to-speech) engine. */
public enum SpeechReadStatus {
    DISABLED("speech engine not available"),
    READY("speech engine ready"),
    WORKING("speaking"),
    LEISURE("idle"),
    FAIL("speaking failed");

    public final String message;

    SpeechReadStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
