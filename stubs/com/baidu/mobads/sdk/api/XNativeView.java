// Stand-in for the Baidu Mobads SDK (not served here).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    public XNativeView(Context context) {
        super(context);
    }

    public XNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeItem(NativeResponse response) {
    }

    public void setUseDownloadFrame(boolean use) {
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
    }

    /**
     * The setters and render do nothing here, so the view stays an empty frame.
     */
    public void render() {
    }
}
