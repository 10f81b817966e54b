/*
 * Receives the load result of an express banner request and prepares the first ad for rendering.
 * Its fields hold the loader, the onFail listener, the channel, the uniqid code, the callback and
 * the activity, which the interaction and dislike listeners read back. An error or an empty result
 * fails the channel through the loader's failAd.
 */
package app.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;

import api.StatApi;

import java.util.List;

public class ToutiaoNativeExpressListener implements TTAdNative.NativeExpressAdListener {
    final AdBannerLoader loader;
    final AdErrorListener errorListener;
    final NewAdSubstituteAll adItem;
    final String uniqidCode;
    final AdBannerLoader.AdLoadCallback callback;
    final Activity activity;

    ToutiaoNativeExpressListener(AdBannerLoader loader, AdErrorListener errorListener, NewAdSubstituteAll adItem, String uniqidCode, AdBannerLoader.AdLoadCallback callback, Activity activity) {
        this.loader = loader;
        this.errorListener = errorListener;
        this.adItem = adItem;
        this.uniqidCode = uniqidCode;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // failAd runs before the stat, so the next channel's request is already started when this
        // error is reported.
        AdBannerLoader.failAd(loader, errorListener, adItem, code, message);
        StatApi.getInstance().reportConversionWithSize(2, adItem.getCode_id(), adItem.getPosition_id(), uniqidCode, 0, "code:" + code + "===msg：" + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty result fails this channel with the same message as AdBannerLoader's
        // emptyMessage.
        if (ads == null || ads.size() == 0) {
            AdBannerLoader.failAd(loader, errorListener, adItem, 0, "物料为空");
            StatApi.getInstance().reportConversionWithSize(2, adItem.getCode_id(), adItem.getPosition_id(), uniqidCode, 0, "code:" + 0 + "===size:" + 0 + "===没有物料");
            return;
        }
        StatApi.getInstance().reportConversionWithSize(2, adItem.getCode_id(), adItem.getPosition_id(), uniqidCode, ads.size(), "code:" + 0 + "===size:" + ads.size() + "===有物料");
        StatApi.getInstance().reportAd(4, adItem.getCode_id(), adItem.getPosition_id());
        TTNativeExpressAd ad = ads.get(0);
        // refreshInterval is in seconds and the SDK receives milliseconds: 30 becomes 30000, and 0
        // stays 0.
        ad.setSlideIntervalTime(AdBannerLoader.getRefreshInterval(loader) * 1000);
        // The interaction listener is set before render, so the render result reaches it. The
        // dislike callback is attached after render is requested.
        ad.setExpressInteractionListener(new ToutiaoExpressInteractionListener(this, ad));
        ad.render();
        ad.setDislikeCallback(activity, new ToutiaoDislikeListener(this));
    }
}
