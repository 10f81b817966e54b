/*
 * Handles the dislike dialog of a rendered express ad for the owning ToutiaoNativeExpressListener.
 * Choosing a reason calls the placement's onADClose, then reports the close stat with that
 * listener's channel and uniqid code. Showing or cancelling the dialog is only logged.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.aldano.library.log.Logger;

import api.StatApi;

public class ToutiaoDislikeListener implements TTAdDislike.DislikeInteractionCallback {   //穿山甲模版
    final ToutiaoNativeExpressListener listener;

    ToutiaoDislikeListener(ToutiaoNativeExpressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow() {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setDislikeCallback----onShow");
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setDislikeCallback----onSelected");
        listener.callback.onADClose();
        StatApi.getInstance().reportConversion(7, listener.adItem.getCode_id(), listener.adItem.getPosition_id(), listener.uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功，选择原因后的事件");
    }

    @Override
    public void onCancel() {
        Logger.log(AdBannerLoader.TAG, "loadCSJAD setDislikeCallback----onCancel");
    }
}
