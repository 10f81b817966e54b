/*
 * Moves up to five targets over 300 ms from where they stand to five points spaced evenly on a
 * circle around a center, then reports completion. start records the start time and computes the
 * points. update moves each target toward the point with the same index, and stop, reached when
 * the time runs out, calls the listener if one is set.
 */
package reader.animation;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import target.AnimationTarget;

public class ExpandAnimation implements PageAnimation {

    @Override
    public void update() {
        if (!this.running) {
            return;
        }

        long elapsed = System.currentTimeMillis() - this.startTime;
        if (elapsed > DURATION) {
            elapsed = DURATION;
        }

        // Each frame moves a target by the progress fraction of its remaining distance rather than
        // its original one; at 300 ms the progress is 1 and the target lands exactly on its point.
        for (int index = 0; index < this.items.size(); index++) {
            AnimationTarget target = this.items.get(index);
            int startX = target.getX();
            float dx = this.targets.get(index).x - target.getX();
            int startY = target.getY();
            float dy = this.targets.get(index).y - target.getY();
            float progress = (float) elapsed / DURATION;
            int currentY = startY + (int) (dy * progress);
            target.setX(startX + (int) (dx * progress));
            target.setY(currentY);
            target.invalidate();
        }

        // Elapsed is clamped above, so this equality holds on the first frame at or after 300 ms
        // and stops the animation there.
        if (elapsed == (long) DURATION) {
            this.stop();
        }
    }

    // Five points on a circle of the given radius around the center, 72 degrees apart.
    public final void computeTargets() {
        Point point = new Point();
        point.x = this.centerX;
        point.y = this.centerY - this.radius;

        for (int index = 0; index < 5; index++) {
            Point targetPoint = new Point(point);
            this.rotatePoint((double) (index * 72), targetPoint);
            this.targets.add(targetPoint);
        }
    }

    /**
     * Standard 2D rotation about the center; because screen y points down, positive angles run
     * clockwise. Example: with radius 100, the top point rotated 72 degrees becomes about (centerX
     * + 95, centerY - 30) after truncation.
     */
    public final void rotatePoint(double angle, Point point) {
        double radians = Math.toRadians(angle);
        int rotatedX = this.centerX + (int) (((double) ((float) (point.x - this.centerX)) * Math.cos(radians) - (double) ((float) (point.y - this.centerY)) * Math.sin(radians)));
        int rotatedY = this.centerY + (int) (((double) ((float) (point.x - this.centerX)) * Math.sin(radians) + (double) ((float) (point.y - this.centerY)) * Math.cos(radians)));
        point.set(rotatedX, rotatedY);
    }

    @Override
    public void start() {
        this.running = true;
        this.startTime = System.currentTimeMillis();
        this.computeTargets();
    }

    @Override
    public void stop() {
        this.running = false;
        if (this.listener != null) {
            this.listener.onFinished();
        }

    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {

        void onFinished();
    }

    public static final long DURATION = 300L;
    public final List<AnimationTarget> items;
    public final int radius;
    public final List<Point> targets = new ArrayList<>();
    public long startTime;
    public boolean running;
    public final int centerX;
    public final int centerY;
    public OnFinishListener listener;

    public ExpandAnimation(List<AnimationTarget> items, int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.items = items;
        this.radius = radius;
    }
}
