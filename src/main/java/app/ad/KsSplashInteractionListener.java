/*
 * Forwards the show-time events of a KsAdSDK splash to StatApi and to the host callback. It reads
 * the item, uniqid code and callback from the KsSplashAdListener that created it.
 */
package app.ad;

import com.kwad.sdk.api.KsSplashScreenAd;

import api.StatApi;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final KsSplashAdListener loadListener;

    public KsSplashInteractionListener(KsSplashAdListener ksSplashAdListener) {
        this.loadListener = ksSplashAdListener;
    }

    @Override
    public void onAdClicked() {
        StatApi.getInstance().reportAd(2, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id());
        StatApi.getInstance().reportConversion(6, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id(), this.loadListener.uniqidCode, "code:0===广告点击回调成功");
    }

    /**
     * The end of display here, and a skip below, both hand control back through onADClose.
     */
    @Override
    public void onAdShowEnd() {
        this.loadListener.callback.onADClose();
        StatApi.getInstance().reportConversion(7, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id(), this.loadListener.uniqidCode, "code:0===广告关闭按钮点击回调成功");
    }

    @Override
    public void onAdShowError(int i, String str) {
        // A display error goes through notifyErrorFrom, so the flow tries the next list item even
        // after loading has succeeded.
        AdSplashUtils.notifyErrorFrom(this.loadListener.splashUtils, this.loadListener.errorListener, this.loadListener.adItem, i, str);
        // Counted under conversion 5, the same number used for exposure in onAdShowStart, and set
        // apart only by its message.
        StatApi.getInstance().reportConversion(5, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id(), this.loadListener.uniqidCode, "code:" + i + "===msg:" + str);
    }

    @Override
    public void onAdShowStart() {
        StatApi.getInstance().reportAd(3, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id());
        StatApi.getInstance().reportConversion(5, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id(), this.loadListener.uniqidCode, "code:0===曝光成功");
    }

    /**
     * The download-tips dialog callbacks need no action.
     */
    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onSkippedAd() {
        this.loadListener.callback.onADClose();
        StatApi.getInstance().reportConversion(7, this.loadListener.adItem.getCode_id(), this.loadListener.adItem.getPosition_id(), this.loadListener.uniqidCode, "code:0===广告关闭按钮点击回调成功");
    }
}
