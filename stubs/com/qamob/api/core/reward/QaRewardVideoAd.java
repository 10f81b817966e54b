// Stand-in for the QaMob ad SDK (not served here): showing plays no video and reports shown,
// reward verified, complete and closed.
package com.qamob.api.core.reward;

import android.app.Activity;

import com.qamob.api.comm.QaAdSdk;

public class QaRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoClick();

        void onVideoComplete();

        void onVideoError(String message);

        void onRewardVerify();

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        QaAdSdk.MAIN.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
