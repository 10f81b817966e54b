/*
 * Wraps a float ObjectAnimator so that each start() also schedules a cancel on the main looper
 * once the animator's duration has passed, while cancel() and end() drop that scheduled cancel.
 * Listener and duration calls pass straight through, and every method tolerates a null animator.
 */
package page.flip;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

/**
 * Wraps an ObjectAnimator and, once started, cancels it on the main thread
 * after its duration has passed.
 */
public class DelayedAnimator {

    /**
     * Bound to the main looper, so the delayed cancel runs on the main thread whichever thread
     * called start().
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public final ObjectAnimator animator;

    /**
     * Posted by start(). cancel() and end() remove it, so a pending cancel from an earlier run
     * cannot cut short a run started later.
     */
    public Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            animator.cancel();
        }
    };

    public DelayedAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static DelayedAnimator create(Object target, String propertyName, float... values) {
        return new DelayedAnimator(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public void addListener(Animator.AnimatorListener listener) {
        if (animator != null) {
            animator.addListener(listener);
        }
    }

    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        if (animator != null) {
            animator.addUpdateListener(listener);
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            handler.removeCallbacks(cancelRunnable);
        }
    }

    public void end() {
        if (animator != null) {
            animator.end();
            handler.removeCallbacks(cancelRunnable);
        }
    }

    public long getDuration() {
        if (animator != null) {
            return animator.getDuration();
        }
        // Sentinel for a missing animator; start() only posts a cancel for durations above zero,
        // so -1 never schedules one.
        return -1;
    }

    public ValueAnimator setDuration(long duration) {
        if (animator != null) {
            animator.setDuration(duration);
        }
        return animator;
    }

    public void start() {
        if (animator != null) {
            // Read before start(): with a 300 ms duration the cancel runs 300 ms after start, and
            // a zero duration posts nothing.
            final long duration = getDuration();

            animator.start();
            if (duration > 0) {
                handler.postDelayed(cancelRunnable, duration);
            }
        }
    }

}
