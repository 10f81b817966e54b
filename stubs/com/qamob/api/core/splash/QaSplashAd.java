// Stand-in for the QaMob ad SDK (not served here): shows the "Ad" placeholder in the container
// for a moment, then reports it dismissed.
package com.qamob.api.core.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qamob.api.comm.QaAdSdk;

public class QaSplashAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();
    }

    public void showSplashAd(Activity activity, ViewGroup container, AdInteractionListener listener) {
        View view = QaAdSdk.placeholder(activity);
        view.setOnClickListener(v -> listener.onAdClicked());
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        QaAdSdk.MAIN.post(() -> {
            listener.onAdShow();
            QaAdSdk.MAIN.postDelayed(listener::onAdDismissed, 2000);
        });
    }
}
