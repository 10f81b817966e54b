/*
 * Wraps one TextLine as a drawable layer. Drawing is handed to the line itself and the width is
 * fixed by the constructor. A top/bottom span starts at 0 and the line's height, and
 * offsetLineTopAndBottom shifts both ends together, so its length never changes.
 */
package com.zalratec.core.ui.layer;

import android.graphics.Canvas;

import app.reader.layout.TextLine;

import layer.BaseLayer;

public class LineLayer extends BaseLayer<TextLine> {

    private int width;
    //特殊 偏移
    private float top;
    private float bottom;

    public LineLayer(TextLine data,int width) {
        super(data);
        this.width = width;
        top = 0;
        bottom = data.getHeight();
    }

    public void offsetLineTopAndBottom(float delta) {
        top += delta;
        bottom += delta;
    }

    @Override
    public void onDraw(Canvas canvas, TextLine data) {
        data.draw(canvas);
    }

    public float getBottom() {
        return bottom;
    }

    @Override
    public int getHeight() {
        // Adds 1 before truncating, so a height of 20.4 gives 21 and exactly 20 also gives 21.
        return (int) (getData().getHeight() + 1f);
    }

    public float getTop() {
        return top;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
