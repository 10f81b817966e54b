// Stand-in for the GDT (Tencent Ads) SDK (not served here): the ad view is the "Ad" placeholder.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdPlaceholder.create(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getChildAt(0).setOnClickListener(v -> listener.onADClicked(this));
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Render success and exposure are always reported here; GDT may call onRenderFail instead.
     */
    public void render() {
        AdPlaceholder.MAIN.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
    }
}
