/*
 * Eases the wheel's scroll offset by a set distance as a timer task, applying a tenth of what is
 * left each run and posting WHAT_INVALIDATE to redraw. It cancels itself and posts
 * WHAT_SMOOTH_STOP once the remainder is 1 or less, or when a non-looping wheel reaches an end, in
 * which case that last step is undone first.
 */
package app.wheel;

import com.zalratec.pickview.wheelview.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public int initialVelocity;
    /**
     * Holds the offset still to apply, not a speed; Integer.MAX_VALUE marks it as not yet copied
     * from initialVelocity.
     */
    public int velocity;
    public int step;

    public SmoothScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        velocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }
        // A tenth of the remainder, truncated, but at least one pixel in its direction: remainder
        // 50 steps 5, then 45 steps 4, and remainder 7 steps 1.
        step = (int) (0.1F * (float) velocity);
        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.WHAT_SMOOTH_STOP);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Reaching either end undoes this step, keeping the offset inside the item range, then
            // ends the scroll as though it had finished.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(WheelHandler.WHAT_SMOOTH_STOP);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(WheelHandler.WHAT_INVALIDATE);
        // The remainder shrinks by exactly the step just applied.
        velocity -= step;
    }
}
