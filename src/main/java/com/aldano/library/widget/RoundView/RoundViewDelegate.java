package com.aldano.library.widget.RoundView;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Background of a round view: a GradientDrawable with a fill colour, a stroke and four corner
 * radii. The view's own background is kept until a setter is called.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornerRadius;
    private float topLeft, topRight, bottomLeft, bottomRight;

    public RoundViewDelegate(View view) {
        this.view = view;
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

    /** Stroke width in dp. */
    public void setStrokeWidth(float dp) {
        this.strokeWidth = (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
        apply();
    }

    /** One radius (px) for all four corners. */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        apply();
    }

    public void setUpperCornerRadius(float radius) {
        topLeft = topRight = radius;
        apply();
    }

    public void setLowerCornerRadius(float radius) {
        bottomLeft = bottomRight = radius;
        apply();
    }

    /** Drops the per-corner radii, so the common corner radius applies again. */
    public void resetCorners() {
        topLeft = topRight = bottomLeft = bottomRight = 0;
        apply();
    }

    private void apply() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setStroke(strokeWidth, strokeColor);
        if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        view.setBackground(drawable);
    }
}
