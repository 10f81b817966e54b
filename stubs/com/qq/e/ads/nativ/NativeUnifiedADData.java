// Stand-in for the GDT (Tencent Ads) SDK (not served here): a plain image ad titled "Ad" with no
// picture; binding it reports the exposure, and its click views report clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdPlaceholder;

import java.util.List;

public class NativeUnifiedADData {
    private NativeADEventListener eventListener;

    public void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> customClickViews) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onADClicked(); });
        }
        if (customClickViews != null) {
            for (View v : customClickViews) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onADClicked(); });
        }
        // Exposure is posted right after binding, on screen or not, whereas GDT reports it once
        // the ad is visible.
        AdPlaceholder.MAIN.post(() -> { if (eventListener != null) eventListener.onADExposed(); });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * Empty body: no video plays and the media listener is never called.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public int getAdPatternType() {
        return 1;
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public String getImgUrl() {
        return null;
    }

    public boolean isValid() {
        return true;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }
}
