// Stand-in for the Kuaishou ad SDK (not served here): the splash view is the "Ad" placeholder; it
// reports the show start, then the show end after a moment.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = KsAdSDK.placeholder(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        KsAdSDK.MAIN.post(() -> {
            listener.onAdShowStart();
            KsAdSDK.MAIN.postDelayed(listener::onAdShowEnd, KsAdSDK.SPLASH_MS);
        });
        return view;
    }
}
