/*
 * Animates one target's offset in two phases timed from the wall clock. First it rises quickly
 * from the current offset to a ratio of the target's size chosen by speed, then it falls back to a
 * floor. startWithSpeed arms the animation, and each update computes the offset for the elapsed
 * time, with running and accelerating selecting the phase.
 */
package reader.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

import target.AnimationTarget;

/**
 * Raises the target's offset quickly to a speed-dependent ratio of its size,
 * then lets it fall back slowly to twice its minimum offset.
 */
public class ElasticAnimation implements PageAnimation {
    public static final float LOW_SPEED_THRESHOLD = 2.0F;
    public static final float HIGH_SPEED_THRESHOLD = 5.5F;
    public static final long ACCEL_DURATION = 130L;
    public static final long DECEL_DURATION = 500L;
    public final AnimationTarget target;
    public float startRatio;
    public float targetRatio;
    public long startTime;
    public boolean running;
    public boolean accelerating;

    public ElasticAnimation(AnimationTarget target) {
        this.target = target;
    }

    @Override
    public void update() {
        if (this.running) {
            this.step();
        }
    }

    /**
     * Falls from the peak to twice the minimum offset over 500 ms, and DecelerateInterpolator
     * makes the drop fastest at the start. Offsets above the current one are skipped, so the
     * target never moves back up, and reaching the floor hands over to settle. Example: peak 600
     * and floor 40 at 250 ms give (600 - 40) * 0.25 + 40 = 180.
     */
    public final void decelerateStep(long elapsed) {
        int minOffset = 2 * this.target.getMinOffset();
        int maxOffset = (int) ((float) this.target.getSize() * this.targetRatio);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        int offset = (int)( (float) (maxOffset - minOffset) * (1.0F - interpolator.getInterpolation(Math.min(1.0F, (float) elapsed / (float) DECEL_DURATION))) ) + minOffset;
        if (offset <= this.target.getOffset()) {
            if (offset <= minOffset) {
                this.settle();
            } else {
                this.target.setOffset(offset);
                this.target.invalidate();
            }
        }

    }

    /**
     * Elapsed time is not clamped here, so once 130 ms have passed the computed offset overshoots
     * and the peak itself is applied, which ends the phase. Example: size 1000, start ratio 0.1
     * and target ratio 0.6 at 65 ms give a quadratic progress of 0.25 and an offset of 100 + 500 *
     * 0.25 = 225.
     */
    public final void accelerateStep(long elapsed) {
        int minOffset = (int) ((float) this.target.getSize() * this.startRatio);
        int maxOffset = (int) ((float) this.target.getSize() * this.targetRatio);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        int offset = (int)((float) (maxOffset - minOffset) * interpolator.getInterpolation((float) elapsed / (float) ACCEL_DURATION) ) + minOffset;
        if (offset >= this.target.getOffset()) {
            boolean finished;
            if (offset >= maxOffset) {
                finished = true;
            } else {
                finished = false;
                maxOffset = offset;
            }

            this.target.setOffset(maxOffset);
            this.target.invalidate();
            if (finished) {
                this.accelerating = false;
                // Restarting the clock lets decelerateStep measure its 500 ms from the moment the
                // peak was reached.
                this.startTime = System.currentTimeMillis();
            }
        }

    }

    public final void settle() {
        this.target.setOffset(2 * this.target.getMinOffset());
        this.target.invalidate();
        this.running = false;
    }

    /**
     * Below speed 2 the ratio is 0.2. From 2 to 5.5 a random value in [0.3, 1.3) is capped at 0.6,
     * and above 5.5 a value in [0.7, 1.7) is capped at 1.0, so each cap is hit 70 percent of the
     * time. The launch is ignored when the current offset already exceeds the chosen ratio.
     */
    public void startWithSpeed(float speed) {
        float targetRatio;
        if (speed < LOW_SPEED_THRESHOLD) {
            targetRatio = 0.2F;
        } else if (speed >= LOW_SPEED_THRESHOLD && speed <= HIGH_SPEED_THRESHOLD) {
            targetRatio = new Random().nextFloat() + 0.3F;
            if (targetRatio > 0.6F) {
                targetRatio = 0.6F;
            }
        } else {
            targetRatio = new Random().nextFloat() + 0.7F;
            if (targetRatio > 1.0F) {
                targetRatio = 1.0F;
            }
        }

        if (!this.isBeyond(targetRatio)) {
            this.startRatio = (float) this.target.getOffset() / (float) this.target.getSize();
            this.targetRatio = targetRatio;
            this.startTime = System.currentTimeMillis();
            this.accelerating = true;
            this.running = true;
        }

    }

    public final void step() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (this.accelerating) {
            this.accelerateStep(elapsed);
        } else {
            this.decelerateStep(elapsed);
        }

    }

    public final boolean isBeyond(float ratio) {
        float currentRatio = (float) this.target.getOffset() / (float) this.target.getSize();
        return currentRatio > ratio;
    }

    @Override
    public void start() {
        this.running = true;
    }

    @Override
    public void stop() {
        running = false;
    }
}
