/*
 * Animates a fling on a WheelView as a timer task, one step per run: the wheel's total scroll
 * offset moves by a velocity that shrinks by 20 each run, and a non-looping wheel bounces back at
 * its ends. Every visual update is posted to the wheel's handler as WHAT_INVALIDATE; once the
 * speed is 20 or less the task cancels itself through cancelFuture and posts WHAT_FLING.
 */
package app.wheel;

import com.zalratec.pickview.wheelview.view.WheelView;

import java.util.TimerTask;

public final class ScrollFlingTask extends TimerTask {
    public final WheelView wheelView;
    public float currentVelocity;
    public final float initialVelocity;

    public ScrollFlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks the velocity as not yet taken from initialVelocity; the first
        // run replaces it.
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // Speed is capped at 2000 either way, e.g. -3500 becomes -2000, so one step moves at
            // most 20 px.
            if (Math.abs(initialVelocity) > 2000F) {
                currentVelocity = initialVelocity > 0 ? 2000F : -2000F;
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0F
                && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.WHAT_FLING);
            return;
        }
        // Each run moves by a hundredth of the velocity, truncated: 1980 gives 19 px; a positive
        // velocity lowers the offset.
        int dy = (int) (currentVelocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that end is moved to the offset before this step,
            // so the check below puts the wheel back where it was.
            if ((double) wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + dy;
            } else if ((double) wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + dy;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // Hitting an end sets a rebound velocity of 40 away from it; after the decay below
                // it is 20, so the next run ends the fling.
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40F;
            }
        }
        // Velocity moves 20 toward zero per run, so a capped 2000 takes 99 runs to reach 20.
        if (currentVelocity < 0.0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.getHandler().sendEmptyMessage(WheelHandler.WHAT_INVALIDATE);
    }
}
