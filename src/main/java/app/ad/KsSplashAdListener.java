/*
 * Receives the KsAdSDK load result for one list item started by loadKsAd. It either mounts the
 * splash view into the container or reports failure through AdSplashUtils.notifyErrorFrom, which
 * tries the next item. Its final fields hold that item's context, which
 * KsSplashInteractionListener reads after display.
 */
package app.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;

import api.StatApi;

public class KsSplashAdListener implements KsLoadManager.SplashScreenAdListener {

    public final AdSplashUtils splashUtils;
    public final AdErrorListener errorListener;
    public final NewAdSubstituteAll adItem;
    public final String uniqidCode;
    public final Activity activity;
    public final AdSplashUtils.SplashAdCallback callback;
    public final ViewGroup container;

    public KsSplashAdListener(AdSplashUtils adSplashUtils, AdErrorListener adErrorListener, NewAdSubstituteAll adItem, String uniqidCode, Activity activity, AdSplashUtils.SplashAdCallback splashAdCallback, ViewGroup viewGroup) {
        this.splashUtils = adSplashUtils;
        this.errorListener = adErrorListener;
        this.adItem = adItem;
        this.uniqidCode = uniqidCode;
        this.activity = activity;
        this.callback = splashAdCallback;
        this.container = viewGroup;
    }

    @Override
    public void onError(int code, String message) {
        // Load errors keep the SDK's code and message, both in the error report and in the
        // conversion text.
        AdSplashUtils.notifyErrorFrom(this.splashUtils, this.errorListener, this.adItem, code, message);
        StatApi.getInstance().reportConversionWithSize(2, this.adItem.getCode_id(), this.adItem.getPosition_id(), this.uniqidCode, 0, "code:" + code + "===msg:" + message);
    }

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd) {
        // Null is still checked despite @NonNull; a null ad is treated as empty material and moves
        // the flow to the next item.
        if (splashScreenAd == null) {
            AdSplashUtils.notifyErrorFrom(this.splashUtils, this.errorListener, this.adItem, 0, this.splashUtils.emptyMessage);
            return;
        }
        StatApi.getInstance().reportAd(4, this.adItem.getCode_id(), this.adItem.getPosition_id());
        StatApi.getInstance().reportConversionWithSize(2, this.adItem.getCode_id(), this.adItem.getPosition_id(), this.uniqidCode, 1, "code:0===有物料");
        // The interaction listener gets this object so it can reach the item, callback and
        // utilities after display.
        View view = splashScreenAd.getView(this.activity, new KsSplashInteractionListener(this));
        boolean canShow = false;
        // Showing needs a view, a container and an activity that is not finishing; if any is
        // missing, a failure is reported instead.
        if (view != null && this.container != null && !this.activity.isFinishing()) {
            canShow = true;
        }
        if (canShow) {
            this.container.removeAllViews();
            // MATCH_PARENT on both axes, so the splash fills the container.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.container.addView(view);
            StatApi.getInstance().reportConversion(3, this.adItem.getCode_id(), this.adItem.getPosition_id(), this.uniqidCode, "code:0===界面展示成功");
        } else {
            // This failure sends both the error report and conversion 2 with size 0, the same pair
            // an SDK load error produces.
            AdSplashUtils.notifyErrorFrom(this.splashUtils, this.errorListener, this.adItem, 0, "没有获取开屏广告view");
            StatApi.getInstance().reportConversionWithSize(2, this.adItem.getCode_id(), this.adItem.getPosition_id(), this.uniqidCode, 0, "code:101 ===msg:没有获取开屏广告view");
        }
    }
}
