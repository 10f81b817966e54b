/*
 * A page layer that also holds an x and y offset, both starting at 0.
 */
package com.zalratec.core.ui.layer;

import reader.page.BasePageView;

public class OffsetLayer extends PageLayer {

    private float offsetX;
    private float offsetY;

    public OffsetLayer(BasePageView data) {
        super(data);
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * The delta setters add to the stored value, so two calls with 5 leave 10; setOffsetX and
     * setOffsetY replace the value instead.
     */
    public void setDeltaOffsetX(float deltaX) {
        offsetX += deltaX;
    }

    public void setDeltaOffsetY(float deltaY) {
        offsetY += deltaY;
    }

    public void setOffsetX(float value) {
        offsetX = value;
    }

    public void setOffsetY(float value) {
        offsetY = value;
    }
}
