// Stand-in for the QaMob ad SDK (not served here): a plain ad titled "Ad" with no picture;
// binding its views reports the exposure, and its click views report clicks.
package com.qamob.api.core.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qamob.api.comm.QaAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Media listener, sound, resume and destroy calls do nothing here, and every size getter gives 0,
 * so no video callback ever fires, unlike the real SDK, which drives NativeMediaListener while a
 * video ad plays.
 */
public class QaNativeUnifiedAd {
    public interface NativeMediaListener {
        void onVideoInit();

        void onVideoLoading();

        void onVideoReady();

        void onVideoLoaded(int videoDuration);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(String message);

        void onVideoStop();

        void onVideoClicked();
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADClicked();

        void onADError(String message);

        void onADStatusChanged(boolean isStart, int videoStart, int videoDuration);
    }

    private AdInteractionListener eventListener;

    public void bindView(ViewGroup layout, QaNativeAdBaseView container, FrameLayout videoContainer, List<View> creativeViews, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) if (v != null) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onADClicked(); });
        }
        QaAdSdk.MAIN.post(() -> { if (eventListener != null) eventListener.onADExposed(); });
    }

    public void setADEventListener(AdInteractionListener listener) {
        eventListener = listener;
    }

    public void setADMediaListener(NativeMediaListener listener) {
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public int getAdPatternType() {
        return 3;
    }

    public int getAdVideoW() {
        return 0;
    }

    public int getAdVideoH() {
        return 0;
    }

    public int getAdImgW() {
        return 0;
    }

    public int getAdImgH() {
        return 0;
    }

    public List<String> getImgs() {
        return new ArrayList<>();
    }

    public String getAdTitle() {
        return "Ad";
    }

    public String getAdInfo() {
        return "";
    }

    public String getIocImg() {
        return null;
    }

    public String getAdSource() {
        return "Ad";
    }

    public String getAdSourceLogo() {
        return null;
    }

    public void adResume() {
    }

    public void adDestroy() {
    }
}
