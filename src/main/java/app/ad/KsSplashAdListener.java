package app.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;

import api.StatApi;

/**
 * Load callback for one loadKsAd request. It holds everything needed either to show the ad or to
 * advance to the next list entry.
 */
public class KsSplashAdListener implements KsLoadManager.SplashScreenAdListener {

    public final AdSplashUtils this$0;
    public final AdErrorListener val$errorListener;
    public final NewAdSubstituteAll val$adItem;
    public final String val$uniqidCode;
    public final Activity val$activity;
    public final AdSplashUtils.SplashAdCallback val$callback;
    public final ViewGroup val$container;

    public KsSplashAdListener(AdSplashUtils adSplashUtils, AdErrorListener adErrorListener, NewAdSubstituteAll adItem, String uniqidCode, Activity activity, AdSplashUtils.SplashAdCallback splashAdCallback, ViewGroup viewGroup) {
        this.this$0 = adSplashUtils;
        this.val$errorListener = adErrorListener;
        this.val$adItem = adItem;
        this.val$uniqidCode = uniqidCode;
        this.val$activity = activity;
        this.val$callback = splashAdCallback;
        this.val$container = viewGroup;
    }

    @Override
    public void onError(int i, String str) {
        // Advances the chain before the no-fill stat is sent.
        AdSplashUtils.notifyErrorFrom(this.this$0, this.val$errorListener, this.val$adItem, i, str);
        StatApi.getInstance().reportConversionWithSize(2, this.val$adItem.getCode_id(), this.val$adItem.getPosition_id(), this.val$uniqidCode, 0, "code:" + i + "===msg:" + str);
    }

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd) {
        // Checked despite @NonNull, because the annotation is not enforced at runtime. A null ad
        // counts as empty and moves on to the next entry.
        if (splashScreenAd == null) {
            AdSplashUtils.notifyErrorFrom(this.this$0, this.val$errorListener, this.val$adItem, 0, "物料为空");
            return;
        }
        StatApi.getInstance().reportAd(4, this.val$adItem.getCode_id(), this.val$adItem.getPosition_id());
        StatApi.getInstance().reportConversionWithSize(2, this.val$adItem.getCode_id(), this.val$adItem.getPosition_id(), this.val$uniqidCode, 1, "code:0===有物料");
        View view = splashScreenAd.getView(this.val$activity, new KsSplashInteractionListener(this));
        boolean canShow = false;
        // Shows only when there is a view, a container and an activity that is not finishing.
        // Otherwise this entry fails and the next one is tried.
        if (view != null && this.val$container != null && !this.val$activity.isFinishing()) {
            canShow = true;
        }
        if (canShow) {
            this.val$container.removeAllViews();
            // -1, -1 is MATCH_PARENT on both axes, so the splash fills the container.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            this.val$container.addView(view);
            StatApi.getInstance().reportConversion(3, this.val$adItem.getCode_id(), this.val$adItem.getPosition_id(), this.val$uniqidCode, "code:0===界面展示成功");
        } else {
            AdSplashUtils.notifyErrorFrom(this.this$0, this.val$errorListener, this.val$adItem, 0, "没有获取开屏广告view");
            StatApi.getInstance().reportConversionWithSize(2, this.val$adItem.getCode_id(), this.val$adItem.getPosition_id(), this.val$uniqidCode, 0, "code:101 ===msg:没有获取开屏广告view");
        }
    }
}
