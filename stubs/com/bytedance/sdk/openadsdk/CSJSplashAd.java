// Stand-in for the Pangle (CSJ) ad SDK (not served here): the splash view is the "Ad"
// placeholder; once a listener is set it reports the show, then the close after a moment.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = TTAdSdk.placeholder(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        TTAdSdk.MAIN.post(() -> {
            listener.onSplashAdShow(this);
            TTAdSdk.MAIN.postDelayed(() -> listener.onSplashAdClose(this, 3), TTAdSdk.SPLASH_MS);
        });
    }
}
