/*
 * Base for layers that wrap a page view: drawing and both size values come straight from the
 * wrapped page, so subclasses only add their own state.
 */
package com.zalratec.core.ui.layer;

import android.graphics.Canvas;

import layer.BaseLayer;

import reader.page.BasePageView;

public abstract class PageLayer extends BaseLayer<BasePageView> {
    @Override
    public void onDraw(Canvas canvas,BasePageView data) {
        data.draw(canvas);
    }

    public PageLayer(BasePageView data) {
        super(data);
    }

    @Override
    public int getHeight() {
        return getData().getHeight();
    }

    @Override
    public int getWidth() {
        return getData().getWidth();
    }
}
