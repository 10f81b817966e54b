// Stand-in for the QaMob ad SDK (not served here): every load answers with an ad on the main
// thread.
package com.qamob.api.core;

import com.qamob.api.comm.QaAdSdk;
import com.qamob.api.core.nativead.QaNativeUnifiedAd;
import com.qamob.api.core.reward.QaRewardVideoAd;
import com.qamob.api.core.splash.QaSplashAd;

/**
 * All three loads ignore codeId and never call onError, which the real SDK calls when a load
 * fails.
 */
public class QaAdNative {
    public interface SplashAdListener {
        void onError(String message);

        void onSplashAdLoad(QaSplashAd ad);
    }

    public interface NativeUnifiedAdListener {
        void onError(String message);

        void onNativeUnifiedAdLoad(QaNativeUnifiedAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(String message);

        void onRewardVideoAdLoad(QaRewardVideoAd ad);
    }

    public void loadSplashAd(String codeId, SplashAdListener listener) {
        QaAdSdk.MAIN.post(() -> listener.onSplashAdLoad(new QaSplashAd()));
    }

    public void loadNativeUnifiedAd(String codeId, NativeUnifiedAdListener listener) {
        QaAdSdk.MAIN.post(() -> listener.onNativeUnifiedAdLoad(new QaNativeUnifiedAd()));
    }

    public void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        QaAdSdk.MAIN.post(() -> listener.onRewardVideoAdLoad(new QaRewardVideoAd()));
    }
}
