/*
 * Stores a float score clamped to 0..10 and fills each star in proportion, so a score of 5 shows
 * two full stars and half of the third. A touch always picks whole stars, so touch scores are
 * even. setRating alone can store odd or fractional values. After a touch, the listener is told by
 * a post that runs after the finger lifts; setRatingAndListener tells it at once.
 */
package com.aldano.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row for a score of 0 to 10, two points a star. A tap or drag sets the score to
 * the star under the finger (whole stars); the listener hears of it intervalTime ms after the
 * finger lifts, so the filled stars show first.
 */
public class CustomRatingBar extends View {
    private static final int STARS = 5;
    private static final int POINTS_PER_STAR = 2;

    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar ratingBar);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starGap;
    private float rating;
    private boolean touchAble = true;
    private int intervalTime;
    private OnStarChangeListener listener;
    private final Runnable notifyChange = () -> {
        if (listener != null) {
            listener.onStarChange(this);
        }
    };

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (24 * density);
        starGap = (int) (8 * density);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFE0E0E0);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamps the score, so setRating(12) stores 10 and setRating(-1) stores 0.
        this.rating = Math.max(0, Math.min(STARS * POINTS_PER_STAR, rating));
        invalidate();
    }

    /** Sets the score and tells the listener at once, as a touch would. */
    public void setRatingAndListener(int rating) {
        setRating(rating);
        notifyChange.run();
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public void setInterval_time(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 the stars need 5*24 + 4*8 = 152 px plus padding; resolveSize lets the
        // parent's spec cap or override that.
        int width = STARS * starSize + (STARS - 1) * starGap + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchAble) {
            return false;
        }
        // Finds the star under the finger, counting from 1. At density 1 a star and its gap span
        // 32 px, so x = 40 past the padding gives ceil(1.25) = 2, a score of 4. An x at or left of
        // the padding gives 0 or less, which the clamp raises to one star.
        int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starGap));
        setRating(Math.max(1, Math.min(STARS, count)) * POINTS_PER_STAR);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Removing any pending notice first means quick repeated taps report only once, after
            // the last lift.
            removeCallbacks(notifyChange);
            postDelayed(notifyChange, intervalTime);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2f;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + i * (starSize + starGap) + r;
            float cy = getPaddingTop() + r;
            buildStar(cx, cy, r);
            canvas.drawPath(star, emptyPaint);
            // Gives how much of star i is lit, from 0 to 1. A score of 5 gives 2.5 - i, so star 2
            // is half filled and stars 3 and 4 stay empty.
            float filled = Math.max(0, Math.min(1, rating / POINTS_PER_STAR - i));
            if (filled > 0) {
                int save = canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + starSize * filled, cy + r);
                canvas.drawPath(star, fillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int p = 0; p < 10; p++) {
            // Ten corners 36 degrees apart alternate between the full radius and 0.4 of it. At p =
            // 0 the angle is 90 degrees, and the minus in y puts that corner straight above the
            // centre.
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float radius = p % 2 == 0 ? r : r * 0.4f;
            float x = cx - (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
