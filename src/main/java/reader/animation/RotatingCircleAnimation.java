/*
 * Spins targets around a center, two full turns every 2000 ms. Each position is computed from the
 * start position captured in the constructor, so no rounding builds up between frames. The first
 * item leads, and the others are offset by multiples of 40 degrees that open over the first second
 * and close over the next, so the group spreads out and gathers again each cycle.
 */
package reader.animation;

import android.graphics.Point;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import target.AnimationTarget;

public class RotatingCircleAnimation implements PageAnimation {
    public static final long ROTATION_PERIOD = 2000L;
    public static final long ZOOM_DELAY = 1000L;
    public static final long ZOOM_DURATION = 1000L;
    public static final float ROTATION_DEGREES = 720.0F;
    public static final float STEP_DEGREES = 40.0F;
    public final int centerX;
    public final int centerY;
    public final List<AnimationTarget> items;
    public final List<Point> origins;
    public long startTime;
    public boolean running;

    public RotatingCircleAnimation(List<AnimationTarget> items, int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.items = items;
        this.origins = new ArrayList<>();

        for (AnimationTarget target : items) {
            Point point = new Point(target.getStartX(), target.getStartY());
            this.origins.add(point);
        }

    }

    @Override
    public void update() {
        if (this.running) {
            long currentTime = System.currentTimeMillis();
            // Advancing the start by one period keeps elapsed inside the current cycle. At 2000 ms
            // the base rotation is 720 degrees, the same as 0, and the offsets are back to zero,
            // so the wrap is seamless.
            if (currentTime - this.startTime > 2000L) {
                this.startTime += ROTATION_PERIOD;
            }

            long elapsed = currentTime - this.startTime;
            float baseRotation = (float) elapsed / (float) ROTATION_PERIOD * 720.0F;
            int index1 = 0;

            // Trailing items first fall behind the leader, then catch up again.
            for (AnimationTarget target : this.items) {
                float angle;
                if (index1 > 0 && elapsed > ZOOM_DELAY) {
                    // Example with five items: the item at index 1 gets factor 4, so at 1000 ms
                    // its angle is 160 degrees past the base, and at 1500 ms it is half of that,
                    // 80.
                    angle = baseRotation + this.spreadOffset(elapsed, this.items.size() - index1);
                } else if (index1 > 0) {
                    angle = baseRotation + this.zoomOffset(elapsed, this.items.size() - index1);
                } else {
                    angle = baseRotation;
                }

                this.rotatePoint(target, angle, this.origins.get(index1));
                ++index1;
            }
        }

    }

    public final float zoomOffset(long elapsed, int index) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        float progress = interpolator.getInterpolation((float) elapsed / (float) ZOOM_DURATION);
        return (float) index * STEP_DEGREES * progress;
    }

    /**
     * Returns the spread times one minus the eased progress over the second second, shrinking it
     * from the full spread to zero.
     */
    public final float spreadOffset(long elapsed, int index) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        float progress = -interpolator.getInterpolation((float) (elapsed - ZOOM_DELAY) / (float) ZOOM_DURATION);
        float spread = (float) index * STEP_DEGREES;
        return spread + spread * progress;
    }

    public final void rotatePoint(AnimationTarget target, double degrees, Point origin) {
        double radians = Math.toRadians(degrees);
        int rotatedX = this.centerX + (int) (((double) ((float) (origin.x - this.centerX)) * Math.cos(radians) - (double) ((float) (origin.y - this.centerY)) * Math.sin(radians)));
        int rotatedY = this.centerY + (int) (((double) ((float) (origin.x - this.centerX)) * Math.sin(radians) + (double) ((float) (origin.y - this.centerY)) * Math.cos(radians)));
        target.setX(rotatedX);
        target.setY(rotatedY);
        target.invalidate();
    }

    @Override
    public void start() {
        this.running = true;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        this.running = false;
    }
}
