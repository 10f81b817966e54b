// Stand-in for the Kuaishou ad SDK (not served here): no ad network is reached; loads answer on
// the main thread, and ad views are a plain placeholder showing the word "Ad".
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class KsAdSDK {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final long SPLASH_MS = 2000;

    /**
     * Always reports success; the Kuaishou init returns false when it fails.
     */
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager() {
            @Override
            public void loadNativeAd(KsScene scene, NativeAdListener listener) {
                MAIN.post(() -> {
                    List<KsNativeAd> ads = new ArrayList<>();
                    for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new KsNativeAd());
                    listener.onNativeAdLoad(ads);
                });
            }

            @Override
            public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
                MAIN.post(() -> {
                    List<KsRewardVideoAd> ads = new ArrayList<>();
                    ads.add(new KsRewardVideoAd());
                    // Both fire at once with one ad whatever adNum says; the SDK calls the second
                    // only after caching.
                    listener.onRewardVideoResult(ads);
                    listener.onRewardVideoAdLoad(ads);
                });
            }

            @Override
            public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
                MAIN.post(() -> {
                    listener.onRequestResult(1);
                    listener.onSplashScreenAdLoad(new KsSplashScreenAd());
                });
            }
        };
    }

    static TextView placeholder(Context context) {
        return com.qq.e.comm.util.AdPlaceholder.create(context);
    }
}
