package com.zalratec.core.ui.paragraph;

import android.graphics.drawable.Drawable;

/** Look of a selection handle: a bar drawable of the line's height with a ball at one end. */
public class CursorStyle {
    public enum CursorPosition {
        START, END
    }

    public Drawable drawable;
    public int size = 16;
    public int color = 0xFF1E90FF;
    public CursorPosition position = CursorPosition.START;

    public CursorStyle setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /** Diameter of the ball; the bar is a quarter of it wide. */
    public CursorStyle setSize(int size) {
        this.size = size;
        return this;
    }

    public CursorStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public CursorStyle setPosition(CursorPosition position) {
        this.position = position;
        return this;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public CursorPosition getCursorPosition() {
        return position;
    }

    public int getWidth() {
        return Math.max(1, size / 4);
    }

    public int getRadius() {
        return size / 2;
    }

    public int getColor() {
        return color;
    }
}
