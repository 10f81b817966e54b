// Stand-in for the Pangle (CSJ) ad SDK (not served here): the express view is the "Ad"
// placeholder; render() reports success and the show on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = TTAdSdk.placeholder(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 2); });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void render() {
        TTAdSdk.MAIN.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, -1, -2);
            listener.onAdShow(view, 2);
        });
    }

    public void destroy() {
    }
}
