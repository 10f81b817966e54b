/*
 * Callback contract for a reader operation: start, error message, completion, and progress given
 * as current out of total.
 */
package app.support;

public interface ReaderCallback {
    void onStart();
    void onError(String error);
    void onComplete();
    void onProgress(int current, int total);
}
