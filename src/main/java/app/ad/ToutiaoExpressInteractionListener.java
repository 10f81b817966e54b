/*
 * Receives display and render events for one express ad and turns them into waterfall outcomes and
 * stats. A render success pairs the ad's express view with the channel, appends it to the loader's
 * shared adViews, resets listIndex and calls onAdsLoaded, so the placement gets its ad only after
 * rendering. A render failure calls the loader's failAd, which moves the waterfall to the next
 * channel. Shows and clicks only report stats.
 */
package app.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.aldano.library.log.Logger;

import api.StatApi;

import java.util.HashMap;

public class ToutiaoExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {  //穿山甲模版
    final ToutiaoNativeExpressListener listener;
    final TTNativeExpressAd ad;

    ToutiaoExpressInteractionListener(ToutiaoNativeExpressListener listener, TTNativeExpressAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setExpressInteractionListener----onAdClicked");
        StatApi.getInstance().reportAd(2, listener.adItem.getCode_id(), listener.adItem.getPosition_id());
        StatApi.getInstance().reportConversion(6, listener.adItem.getCode_id(), listener.adItem.getPosition_id(), listener.uniqidCode, "code:" + 0 + "===点击回调成功");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setExpressInteractionListener----onAdShow");
        StatApi.getInstance().reportAd(3, listener.adItem.getCode_id(), listener.adItem.getPosition_id());
        StatApi.getInstance().reportConversion(5, listener.adItem.getCode_id(), listener.adItem.getPosition_id(), listener.uniqidCode, "code:" + 0 + "===曝光成功");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setExpressInteractionListener----onRenderFail");
        // failAd runs before the render-failure stat, so the next channel's request starts first.
        // failAd gets code 0, while the stat message carries 101.
        AdBannerLoader.failAd(listener.loader, listener.errorListener, listener.adItem, 0, "渲染失败");
        StatApi.getInstance().reportConversion(4, listener.adItem.getCode_id(), listener.adItem.getPosition_id(), listener.uniqidCode, "code:" + 101 + "===渲染失败");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setExpressInteractionListener----onRenderSuccess");
        HashMap<View, NewAdSubstituteAll> map = new HashMap<>();
        // The delivered view is the ad's own express view, taken from ad rather than from the view
        // parameter.
        map.put(ad.getExpressAdView(), listener.adItem);
        AdBannerLoader.getAdViews(listener.loader).add(map);
        AdBannerLoader.setListIndex(listener.loader,0);
        listener.callback.onAdsLoaded(AdBannerLoader.getAdViews(listener.loader), listener.uniqidCode);
        StatApi.getInstance().reportConversion(4, listener.adItem.getCode_id(), listener.adItem.getPosition_id(), listener.uniqidCode, "code:" + 0 + "===渲染成功");
    }
}
