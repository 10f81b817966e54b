// Stand-in for the Baidu Mobads SDK (not served here): a plain image ad titled "Ad" with no
// picture; registering its views reports the exposure, and its click views report clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeResponse {
    public enum MaterialType { NORMAL, VIDEO, HTML }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public void registerViewForInteraction(View container, List<View> creativeViews, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) if (v != null) v.setOnClickListener(x -> listener.onAdClick());
        }
        SplashAd.MAIN.post(listener::onADExposed);
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public int getMainPicWidth() {
        return 0;
    }

    public int getMainPicHeight() {
        return 0;
    }

    public String getImageUrl() {
        return null;
    }

    public boolean isAdAvailable(Context context) {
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

    public String getBaiduLogoUrl() {
        return null;
    }
}
