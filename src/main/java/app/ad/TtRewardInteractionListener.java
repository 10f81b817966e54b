/*
 * Receives a rewarded video's interaction events for the TtRewardLoadListener that created it. It
 * reads that listener's fields for the placement, uniqidCode, flow callback and fallback listener.
 * Shows and bar clicks only send stats, and onAdClose calls the flow's onADClose. onRewardArrived
 * with a true flag calls onReady, and onVideoError goes through reportFailure so the next ad
 * source is tried.
 */
package app.ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.aldano.library.log.Logger;

import api.StatApi;

public class TtRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Holds no copy of the flow data, only this reference to the load listener.
     */
    public final TtRewardLoadListener loadListener;

    public TtRewardInteractionListener(TtRewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        Logger.d("ADIncentiveUtils", "setRewardAdInteractionListener----onAdShow");
        StatApi.getInstance().reportAd(3, loadListener.all.getCode_id(), loadListener.all.getPosition_id());
        StatApi.getInstance().reportConversion(5, loadListener.all.getCode_id(), loadListener.all.getPosition_id(),
                loadListener.uniqidCode, "code:" + 0 + "===曝光成功");
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.d("ADIncentiveUtils", "setRewardAdInteractionListener----onAdVideoBarClick");
        StatApi.getInstance().reportAd(2, loadListener.all.getCode_id(), loadListener.all.getPosition_id());
        StatApi.getInstance().reportConversion(6, loadListener.all.getCode_id(), loadListener.all.getPosition_id(),
                loadListener.uniqidCode, "code:" + 0 + "===广告点击回调成功");
    }

    @Override
    public void onAdClose() {
        Logger.d("ADIncentiveUtils", "setRewardAdInteractionListener----onAdClose");
        loadListener.callback.onADClose();
        StatApi.getInstance().reportConversion(7, loadListener.all.getCode_id(), loadListener.all.getPosition_id(),
                loadListener.uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
    }

    @Override
    public void onVideoComplete() {
        Logger.d("ADIncentiveUtils", "setRewardAdInteractionListener----onVideoComplete");
    }

    @Override
    public void onVideoError() {
        // A render error is routed like a load error: the fallback listener starts the next source
        // in the list.
        loadListener.owner.reportFailure(loadListener.listener,
                loadListener.all, 0, "渲染失败");
        StatApi.getInstance().reportConversion(4, loadListener.all.getCode_id(), loadListener.all.getPosition_id(),
                loadListener.uniqidCode, "code:" + 101 + "===渲染失败");
    }

    /**
     * Left empty; the reward comes from onRewardArrived instead.
     */
    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

    }

    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {
        Logger.d("ADIncentiveUtils", "setRewardAdInteractionListener----onRewardArrived");
        // A false flag grants nothing, and the flow then ends at the close with no onReady.
        if (b) {
            loadListener.callback.onReady();
        }
    }

    @Override
    public void onSkippedVideo() {
        Logger.d("ADIncentiveUtils", "setRewardAdInteractionListener----onSkippedVideo");
    }
}
