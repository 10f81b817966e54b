// Stand-in for the Baidu Mobads SDK (not served here): no ad network is reached; shows a plain
// placeholder with the word "Ad" in the container for a moment, then reports it dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        MAIN.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            TextView view = placeholder(context);
            view.setOnClickListener(v -> listener.onAdClick());
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.onAdPresent();
            MAIN.postDelayed(listener::onAdDismissed, 2000);
        });
    }

    static TextView placeholder(Context context) {
        return com.qq.e.comm.util.AdPlaceholder.create(context);
    }
}
