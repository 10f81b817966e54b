/*
 * Counts down in fixed steps on a Handler, calling onTick with the time left after each interval
 * and onFinish when the time runs out. The timer can be paused, resumed and cancelled. The public
 * control methods and the handler's tick share the timer's monitor, so the flags and remaining
 * time change under one lock.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public abstract class CountDownTimer2 {

    public final long millisInFuture;
    public final long countDownInterval;

    public static final int MSG_TICK = 1;
    public boolean cancelled = false;
    public boolean paused = false;
    public long remainingMillis;
    public long pausedMillis;


    /**
     * The no-argument Handler posts to the looper of the thread that creates the timer, so onTick
     * and onFinish run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer2.this) {
                if (cancelled || paused) {
                    return;
                }
                // Example: 3000 ms with a 1000 ms interval. The first tick comes 1000 ms after
                // start and reports 2000, the next reports 1000, and onFinish comes 3000 ms after
                // start.
                final long millisLeft = remainingMillis - countDownInterval;
                // A time that is not a whole number of intervals finishes late: 2500 ms with 1000
                // ms ticks reports 1500 and then 500, and finishes at 3000 ms.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    onTick(millisLeft);
                    remainingMillis = millisLeft;
                    sendMessageDelayed(obtainMessage(MSG_TICK), countDownInterval);
                }
            }
        }
    };

    /**
     * Renders hours, minutes and seconds with two-digit padding, so 3725000 ms gives 01:02:05.
     * Hours do not wrap, so 100 hours or more shows three digits.
     */
    public static String formatTime(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void pause() {
        if (cancelled) {
            return;
        }

        paused = true;
        pausedMillis = remainingMillis;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Restarts from the time saved by pause, so the first tick after a resume comes a full
     * interval later.
     */
    public final synchronized void resume() {
        if (cancelled || !paused) {
            return;
        }

        paused = false;
        startFrom(pausedMillis);
    }

    public final synchronized CountDownTimer2 startFrom(long startFrom) {
        // Clears an earlier cancel or pause. A zero or negative start calls onFinish at once, with no tick.
        cancelled = false;
        paused = false;
        if (startFrom <= 0) {
            onFinish();
            return this;
        }
        remainingMillis = startFrom;
        handler.removeMessages(MSG_TICK);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), countDownInterval);
        return this;
    }

    public final synchronized void start() {
        startFrom(millisInFuture);
    }


    /**
     * Stops pending ticks. A later start or startFrom clears the flag and runs the timer again.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
