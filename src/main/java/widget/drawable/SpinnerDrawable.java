/*
 * A loading spinner that draws twelve spokes of rising alpha around the centre of its bounds and
 * turns them in 30 degree steps. A repeating ValueAnimator drives the turn through
 * onAnimationUpdate, which stores the angle and invalidates. draw rebuilds the spoke path only
 * when the size changes.
 */
package widget.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;
    public Path spokePath = new Path();

    public SpinnerDrawable() {
        super();
        // Runs from 30 to 3600 linearly (a null interpolator means linear) over 10 s and restarts
        // forever, which gives about a dozen 30 degree steps per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();

        int w = bounds.width();
        int h = bounds.height();
        // A width of 88 gives a radius of 4: the spoke is a bar from x 68 to 84 capped by circles,
        // so it spans x 64 to 88 on the horizontal centre line.
        float dotRadius = Math.max(1, w / 22f);
        if (lastWidth != w || lastHeight != h) {
            spokePath.reset();
            spokePath.addCircle(w - dotRadius, h / 2f, dotRadius, Path.Direction.CW);
            spokePath.addRect(w - dotRadius * 5, h / 2f - dotRadius, w - dotRadius, h / 2f + dotRadius, Path.Direction.CW);
            spokePath.addCircle(w - dotRadius * 5, h / 2f, dotRadius, Path.Direction.CW);
            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(rotationAngle, w / 2f, h / 2f);
        // Draws 12 spokes 30° apart. Alpha grows by 17 per spoke, from 68 to 255, scaled by the
        // paint alpha.
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(17 * (i + 4) * baseAlpha / 255);
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(spokePath, paint);
        }
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) {
        int value = (Integer) a.getAnimatedValue();
        // Snaps to multiples of 30, so 95 becomes 90; steps of 30 match the spoke spacing.
        rotationAngle = 30 * (value / 30);
        invalidateSelf();
    }

    @Override
    public void start() {
        // Only adds the listener when not running, so repeated start calls don't register it
        // twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }


    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }


    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
