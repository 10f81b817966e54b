// Stand-in for the Kuaishou ad SDK (not served here): a plain image ad named "Ad" with no picture;
// registering its views reports the exposure, and its click views report clicks.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews, AdInteractionListener listener) {
        // The map's click-type values are dropped; only its keys get click listeners.
        registerViewForInteraction(activity, container, new ArrayList<>(clickViews.keySet()), listener);
    }

    public void registerViewForInteraction(Context context, ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            if (v != null) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        }
        // Exposure fires at once, even if the container is never shown.
        KsAdSDK.MAIN.post(() -> listener.onAdShow(this));
    }

    public int getMaterialType() {
        return 2;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /**
     * Gives null instead of a player view.
     */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return 2;
    }

    public String getAppName() {
        return "Ad";
    }

    public String getProductName() {
        return "Ad";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAdSource() {
        return "Ad";
    }

    public String getAdSourceLogoUrl(int type) {
        return null;
    }
}
