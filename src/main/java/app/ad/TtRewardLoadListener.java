/*
 * Handles the result of one rewarded-video load started by loadTouTiaoAd and keeps the flow's data
 * in public final fields that TtRewardInteractionListener reads. Errors go to the owner's
 * reportFailure, which moves on to the next ad source. A loaded ad is only counted; it is shown
 * once cached, after its interaction listener is attached.
 */
package app.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.aldano.library.log.Logger;

import api.StatApi;

public class TtRewardLoadListener implements TTAdNative.RewardVideoAdListener {
    /**
     * The owner supplies reportFailure, and listener is the fallback that restarts loadAdList with
     * the remaining sources.
     */
    public final AdIncentiveUtils owner;
    public final AdErrorListener listener;
    public final NewAdSubstituteAll all;
    public final String uniqidCode;
    public final AdIncentiveUtils.AdFlowCallback callback;
    public final Activity activity;

    public TtRewardLoadListener(AdIncentiveUtils owner, AdErrorListener listener,
                                NewAdSubstituteAll all, String uniqidCode,
                                AdIncentiveUtils.AdFlowCallback callback, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.all = all;
        this.uniqidCode = uniqidCode;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        owner.reportFailure(listener, all, code, message);
        StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(),
                all.getPosition_id(), uniqidCode, 0, "code:" + code + "===msg:" + message);
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // Loading alone shows nothing; the ad is shown from the cached callback below.
        Logger.d("ADIncentiveUtils", "loadRewardVideoAd----onRewardVideoAdLoad");
        StatApi.getInstance().reportAd(4, all.getCode_id(), all.getPosition_id());
        StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(),
                uniqidCode, 1, "code:" + 0 + "===有物料");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        Logger.d("ADIncentiveUtils", "loadRewardVideoAd----onRewardVideoCached");
        StatApi.getInstance().reportConversion(4, all.getCode_id(), all.getPosition_id(),
                uniqidCode, "code:" + 0 + "===渲染成功");
        // Passes this object so the interaction listener can reach the same callback, placement
        // and uniqidCode.
        ttRewardVideoAd.setRewardAdInteractionListener(new TtRewardInteractionListener(this));
        StatApi.getInstance().reportConversion(3, all.getCode_id(), all.getPosition_id(),
                uniqidCode, "code:" + 0 + "===界面展示成功");
        ttRewardVideoAd.showRewardVideoAd(activity);
    }
}
