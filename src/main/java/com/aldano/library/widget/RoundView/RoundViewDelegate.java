package com.aldano.library.widget.RoundView;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Background of a round view: a GradientDrawable with a fill colour, a stroke and four corner
 * radii (px). The view's own background is kept until a setter is called.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private float topLeft, topRight, bottomLeft, bottomRight;

    public RoundViewDelegate(View view) {
        this.view = view;
        this.strokeWidth = dp(1f);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    /** Stroke width in dp (1 until set). */
    public void setStrokeWidth(float dp) {
        this.strokeWidth = dp(dp);
        apply();
    }

    private int dp(float dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setUpperCornerRadius(float radius) {
        topLeft = topRight = radius;
        apply();
    }

    public void setLowerCornerRadius(float radius) {
        bottomLeft = bottomRight = radius;
        apply();
    }

    /** Square corners again. */
    public void resetCorners() {
        topLeft = topRight = bottomLeft = bottomRight = 0;
        apply();
    }

    private void apply() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(drawable);
    }
}
