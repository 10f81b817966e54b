// Stand-in for the GDT (Tencent Ads) SDK (not served here): shows the "Ad" placeholder in the
// container for a moment, then reports it dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdPlaceholder.MAIN.post(() -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            View view = AdPlaceholder.create(context);
            view.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(AdPlaceholder.SPLASH_MS);
            AdPlaceholder.MAIN.postDelayed(listener::onADDismissed, AdPlaceholder.SPLASH_MS);
        });
    }
}
