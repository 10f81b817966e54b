/*
 * Chooses and shows one splash ad from a server-supplied list of ad slots, trying providers in
 * list order until one works. requestSplashAd fetches the open-page config and hands its code list
 * to loadAdList, which takes the head item and dispatches on its company id to one of five
 * provider loaders. Every loader reports the same StatApi event numbers at matching points of the
 * ad's life. On any failure a loader calls reportError, whose AdErrorListener re-enters loadAdList
 * with the now shorter list. The chain ends when a shown ad is closed, through
 * SplashAdCallback.onADClose, or when the list is used up, through onNoAd; the list is consumed in
 * place, so each attempt sees only the items not yet tried.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.solritec.fqyd.read.bean.ADErrorBean;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.solritec.fqyd.read.bean.TvADEntry;
import com.solritec.fqyd.read.constant.ADTableType;
import com.aldano.library.log.Logger;
import com.qamob.api.comm.QaAdSdk;
import com.qamob.api.core.QaAdNative;
import com.qamob.api.core.splash.QaSplashAd;
import com.qq.e.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import api.AdApi;
import api.StatApi;

import config.AdCompanyChecker;
import config.AppConfig;
import app.http.JsonResponseCallback;
import app.statusbar.JsonParser;

import java.util.ArrayList;

public class AdSplashUtils {

    public static final String TAG = "ADSplashUtils";
    /**
     * Lazily created by getInstance; nothing else in this class assigns it.
     */
    public static AdSplashUtils instance;
    /**
     * Holds the SplashAd built by the most recent loadBaiduAd call; each call replaces it.
     */
    public SplashAd splashAd;
    /**
     * Error text passed to reportError when a provider hands back no usable ad; KsSplashAdListener
     * reads it as well.
     */
    public final String emptyMessage = "物料为空";
    /**
     * Milliseconds handed to the loadSplashAd call in loadCsjAd; loadGdtAd passes its own literal
     * 5000, so changing this field leaves that path unchanged.
     */
    public final int timeout = 5000;

    /**
     * Returns the shared instance, creating it on the first call; every later call returns that
     * same object.
     */
    public static AdSplashUtils getInstance() {
        if (instance == null) {
            instance = new AdSplashUtils();
        }
        return instance;
    }

    /**
     * Starts the whole splash flow. On a 200 result with a body, it parses the body as TvADEntry
     * and copies its download-dialog flag into AdCompanyChecker's static field. It then loads from
     * the entry's open code list using its show flag and uniqid code. Any other result code, or a
     * null body, goes straight to onNoAd.
     */
    public void requestSplashAd(Activity activity, ViewGroup viewGroup, SplashAdCallback splashAdCallback) {
        AdApi.getInstance().fetchOpenData(new JsonResponseCallback(){

            @Override
            public boolean onResult(String response, int resultCode, String msg, int id, boolean noConnect) {
                if (resultCode == 200 && response != null) {
                    TvADEntry tvADEntry = JsonParser.fromJson(response, TvADEntry.class);
                    AdCompanyChecker.showAdDownDialog = tvADEntry.getIs_show_ad_down_dialog();
                    // Goes through the static bridge startLoadAdList; the list returned by
                    // getCode_list is the very object that loadAdList will shrink.
                    AdSplashUtils.startLoadAdList(AdSplashUtils.this, activity, viewGroup, splashAdCallback, tvADEntry.getOpen().getCode_list(), tvADEntry.getIs_show_ad(), tvADEntry.getUniqid_code());
                } else {
                    splashAdCallback.onNoAd();
                }
                return false;
            }
        });
    }

    /**
     * Tries the head of the list and arranges for the rest to be tried on failure. Example: with
     * items A (company "2") and B (company "1") and isShowAd 1, A is removed and loadCsjAd runs.
     * If A fails, the error listener calls back in with [B], so B is removed and loadGdtAd runs.
     * If that fails too, the next call sees an empty list and ends with onNoAd.
     */
    public final void loadAdList(Activity activity, ViewGroup viewGroup, SplashAdCallback splashAdCallback, ArrayList<NewAdSubstituteAll> arrayList, int isShowAd, String uniqidCode) {
        // A null or empty list, or an isShowAd of 0, ends the chain at once; this is also how the
        // recursion stops once every item has failed.
        if (arrayList == null || arrayList.size() == 0 || isShowAd == 0) {
            splashAdCallback.onNoAd();
            return;
        }
        NewAdSubstituteAll newAdSubstituteAll = arrayList.get(0);
        String ad_company_id = newAdSubstituteAll.getAd_company_id();
        String code_id = newAdSubstituteAll.getCode_id();
        // remove(Object) drops the first element equal to this head, so the caller's list loses
        // its first item; the list passed in must be mutable and is never restored.
        arrayList.remove(newAdSubstituteAll);
        Logger.log(TAG, "loadAdList adType == " + ADTableType.START_PAGE.type);
        Logger.log(TAG, "loadAdList adCompanyId ==" + ad_company_id);
        Logger.log(TAG, "loadAdList adCodeID ==" + code_id);
        // on failure, go on with the rest of the list
        AdErrorListener errorListener = new AdErrorListener() {

            @Override
            public void onAdError(ADErrorBean aDErrorBean) {
                // The same list object, now one item shorter, is passed on, so each failure
                // advances exactly one position; the retry runs from whichever provider callback
                // reports the failure.
                AdSplashUtils.this.loadAdList(activity, viewGroup, splashAdCallback, arrayList, isShowAd, uniqidCode);
            }
        };
        // Only company ids that AdCompanyChecker accepts reach the dispatch; any other id is
        // reported with code 0 below and skipped, so an unsupported provider does not stop the
        // list.
        if (AdCompanyChecker.isCompanySupported(newAdSubstituteAll.getAd_company_id())) {
            // Company ids are compared as strings: "1" goes to loadGdtAd, "2" to loadCsjAd, "3" to
            // loadKsAd, "4" to loadQaAd and "6" to loadBaiduAd.
            if (TextUtils.equals("1", ad_company_id)) {
                loadGdtAd(activity, newAdSubstituteAll, viewGroup, splashAdCallback, errorListener, uniqidCode);
                return;
            }
            if (TextUtils.equals("2", ad_company_id)) {
                loadCsjAd(activity, newAdSubstituteAll, viewGroup, splashAdCallback, errorListener, uniqidCode);
                return;
            }
            if (TextUtils.equals("3", ad_company_id)) {
                loadKsAd(activity, newAdSubstituteAll, viewGroup, splashAdCallback, errorListener, uniqidCode);
                return;
            }
            if (TextUtils.equals("4", ad_company_id)) {
                loadQaAd(activity, newAdSubstituteAll, viewGroup, splashAdCallback, errorListener, uniqidCode);
                return;
            } else if (TextUtils.equals("6", ad_company_id)) {
                loadBaiduAd(activity, newAdSubstituteAll, viewGroup, splashAdCallback, errorListener, uniqidCode);
                return;
            } else {
                // A supported id outside that set is reported with code 999, and the chain moves
                // on just as it does for a provider failure.
                reportError(errorListener, newAdSubstituteAll, 999, "adCompanyId" + "：" + ad_company_id + " 未定义");
                return;
            }
        }
        reportError(errorListener, newAdSubstituteAll, 0, "版本过低");
    }

    /**
     * Turns a failure into an ADErrorBean and hands it to the listener before sending the stat
     * report. The listeners built in loadAdList start the next item synchronously, so the next
     * provider's first reports go out before this item's error report.
     */
    public final void reportError(AdErrorListener adErrorListener, NewAdSubstituteAll newAdSubstituteAll, int code, String msg) {
        ADErrorBean aDErrorBean = new ADErrorBean(code, msg);
        adErrorListener.onAdError(aDErrorBean);
        // Stat event 5 carries the item's code and position ids plus the numeric code and message
        // given here.
        StatApi.getInstance().reportAdWithMessage(5, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), code, msg);
    }

    /**
     * Shows an ad through the com.qq.e SplashAD. Like every loader, it first sends reportAd 1 and
     * conversion 1 for the item; load, click, exposure and dismissal then map to the same event
     * numbers the other loaders use.
     */
    public final void loadGdtAd(Activity activity, NewAdSubstituteAll newAdSubstituteAll, ViewGroup viewGroup, SplashAdCallback splashAdCallback, AdErrorListener adErrorListener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
        StatApi.getInstance().reportConversion(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0");
        SplashADListener splashADListener = new SplashADListener(){

            @Override
            public void onADClicked() {
                Logger.log(AdSplashUtils.TAG, "loadGDTAD SplashADListener ----onADClicked");
                StatApi.getInstance().reportAd(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                StatApi.getInstance().reportConversion(6, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告点击回调成功");
            }

            @Override
            public void onADDismissed() {
                // Dismissal hands control back to the host through onADClose; the list is not
                // touched again.
                splashAdCallback.onADClose();
                StatApi.getInstance().reportConversion(7, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告关闭按钮点击回调成功");
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-fill or load error goes through reportError, which starts the next item,
                // and keeps the SDK's own error code and message.
                AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, adError.getErrorCode(), adError.getErrorMsg());
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 0, "code:" + adError.getErrorCode() + "===msg:" + adError.getErrorMsg());
            }

            @Override
            public void onADExposure() {
                StatApi.getInstance().reportAd(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                StatApi.getInstance().reportConversion(5, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===曝光成功");
            }

            @Override
            public void onADLoaded(long j) {
                Logger.log(AdSplashUtils.TAG, "loadGDTAD SplashADListener ----onADLoaded");
                StatApi.getInstance().reportAd(4, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                // Conversion 2 is sent with size 1 here and with size 0 on every failure path, so
                // the size argument separates filled requests from unfilled ones.
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 1, "code:0===有物料");
            }

            @Override
            public void onADPresent() {
                Logger.log(AdSplashUtils.TAG, "loadGDTAD SplashADListener ----onADPresent");
            }

            @Override
            public void onADTick(long j) {
                Logger.log(AdSplashUtils.TAG, "loadGDTAD SplashADListener ----onADTick");
            }

        };
        // The last argument is a fetch timeout in milliseconds; fetchAndShowIn is then given
        // viewGroup as the place to show the ad.
        SplashAD splashAD = new SplashAD(activity, newAdSubstituteAll.getCode_id(), splashADListener, 5000);
        // Conversion 3 is sent once the SplashAD exists, before fetchAndShowIn is called.
        StatApi.getInstance().reportConversion(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===界面展示成功");
        splashAD.fetchAndShowIn(viewGroup);
    }

    /**
     * Loads through TTAdSdk, asking for a 1080 by 1920 image with deep-link support taken from
     * AppConfig and a wait of this.timeout. A load failure and a render failure both go to
     * reportError, so either one moves the list on.
     */
    public void loadCsjAd(Activity activity, NewAdSubstituteAll newAdSubstituteAll, ViewGroup viewGroup, SplashAdCallback splashAdCallback, AdErrorListener adErrorListener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
        StatApi.getInstance().reportConversion(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0");
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId(newAdSubstituteAll.getCode_id()).setSupportDeepLink(AppConfig.supportDeepLink).setImageAcceptedSize(1080, 1920).setAdLoadType(TTAdLoadType.LOAD).build(),
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess() {
                        Logger.log(AdSplashUtils.TAG, "loadSplashAd----onSplashLoadSuccess");
                        StatApi.getInstance().reportAd(4, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                        StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 1, "code:0===有物料");
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError cSJAdError) {
                        AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, cSJAdError.getCode(), cSJAdError.getMsg());
                        StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 0, "code:" + cSJAdError.getCode() + "===msg:" + cSJAdError.getMsg());
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
                        // A render failure is counted under conversion 4, the same number the
                        // success path below uses, and differs only by its message.
                        AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, cSJAdError.getCode(), cSJAdError.getMsg());
                        StatApi.getInstance().reportConversion(4, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:" + cSJAdError.getCode() + "===msg:" + cSJAdError.getMsg() + "===渲染失败");
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
                        Logger.log(AdSplashUtils.TAG, "loadSplashAd----onSplashRenderSuccess");
                        StatApi.getInstance().reportConversion(4, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===渲染成功");
                        // A null ad or a null splash view counts as empty material and falls
                        // through to reportError with emptyMessage, which tries the next item.
                        if (cSJSplashAd != null && cSJSplashAd.getSplashView() != null) {
                            View splashView = cSJSplashAd.getSplashView();
                            if (splashView != null && viewGroup != null && !activity.isFinishing()) {
                                // Clearing the container first keeps only the new splash view in
                                // it.
                                viewGroup.removeAllViews();
                                viewGroup.addView(splashView);
                                StatApi.getInstance().reportConversion(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===界面展示成功");
                                // Click, show and close events are wired only once the view has
                                // been added to the container.
                                cSJSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                                    @Override
                                    public void onSplashAdClick(CSJSplashAd cSJSplashAd) {
                                        Logger.log(AdSplashUtils.TAG, "setSplashAdListener----onSplashAdClick");
                                        StatApi.getInstance().reportAd(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                                        StatApi.getInstance().reportConversion(6, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告点击回调成功");
                                    }

                                    @Override
                                    public void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
                                        Logger.log(AdSplashUtils.TAG, "setSplashAdListener----onSplashAdClose");
                                        // Closing hands control back to the host through
                                        // onADClose.
                                        splashAdCallback.onADClose();
                                        StatApi.getInstance().reportConversion(7, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告关闭按钮点击回调成功");
                                    }

                                    @Override
                                    public void onSplashAdShow(CSJSplashAd cSJSplashAd) {
                                        Logger.log(AdSplashUtils.TAG, "setSplashAdListener----onSplashAdShow");
                                        StatApi.getInstance().reportAd(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                                        StatApi.getInstance().reportConversion(5, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===曝光成功");
                                    }
                                });
                                return;
                            }
                            return;
                        }
                        AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, 0, emptyMessage);
                    }
                }, this.timeout);
    }

    /**
     * Loads through QaAdSdk and shows the ad inside the load callback itself. Errors carry only a
     * string, so reportError gets code 0 while the conversion message uses the text code:101.
     */
    public final void loadQaAd(Activity activity, NewAdSubstituteAll newAdSubstituteAll, ViewGroup viewGroup, SplashAdCallback splashAdCallback, AdErrorListener adErrorListener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
        StatApi.getInstance().reportConversion(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0");
        QaAdSdk.getAdManager().createAdNative(activity).loadSplashAd(newAdSubstituteAll.getCode_id(), new QaAdNative.SplashAdListener() {


            @Override
            public void onError(String str) {
                AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, 0, str);
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 0, "code:101===msg:" + str);
            }

            @Override
            public void onSplashAdLoad(QaSplashAd qaSplashAd) {
                StatApi.getInstance().reportAd(4, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 1, "code:0===有物料");
                // showSplashAd is given the activity, the container and a listener for click, show
                // and dismiss events.
                qaSplashAd.showSplashAd(activity, viewGroup, new QaSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        StatApi.getInstance().reportAd(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                        StatApi.getInstance().reportConversion(6, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告点击回调成功");
                    }

                    @Override
                    public void onAdDismissed() {
                        splashAdCallback.onADClose();
                        StatApi.getInstance().reportConversion(7, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告关闭按钮点击回调成功");
                    }

                    @Override
                    public void onAdShow() {
                        StatApi.getInstance().reportAd(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                        StatApi.getInstance().reportConversion(5, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===曝光成功");
                    }
                });
                // Conversion 3 follows the showSplashAd call inside the load callback, so it is
                // sent only for a loaded ad.
                StatApi.getInstance().reportConversion(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===界面展示成功");
            }

        });
    }

    /**
     * Loads and shows through the com.baidu.mobads SplashAd, requesting a 1080 wide by 2310 high
     * ad. The new ad is stored in splashAd in the same expression that calls loadAndShow on it.
     */
    public final void loadBaiduAd(Activity activity, NewAdSubstituteAll newAdSubstituteAll, ViewGroup viewGroup, SplashAdCallback splashAdCallback, AdErrorListener adErrorListener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
        StatApi.getInstance().reportConversion(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0");
        RequestParameters.Builder builder = new RequestParameters.Builder().setHeight(2310).setWidth(1080);
        (this.splashAd = new SplashAd(activity, newAdSubstituteAll.getCode_id(), builder.build(), new SplashInteractionListener() {

            @Override
            public void onADLoaded() {
                StatApi.getInstance().reportAd(4, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 1, "code:0===有物料");
            }

            // A cache failure counts as a failed item, just as onAdFailed does: reportError moves
            // on with code 0, and the conversion text uses code:101.
            @Override
            public void onAdCacheFailed() {
                AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, 0, "缓存失败");
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 0, "code:101===msg:缓存失败");
            }

            @Override
            public void onAdClick() {
                StatApi.getInstance().reportAd(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                StatApi.getInstance().reportConversion(6, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告点击回调成功");
            }

            @Override
            public void onAdDismissed() {
                splashAdCallback.onADClose();
                StatApi.getInstance().reportConversion(7, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===广告关闭按钮点击回调成功");
            }

            @Override
            public void onAdFailed(String str) {
                AdSplashUtils.this.reportError(adErrorListener, newAdSubstituteAll, 0, str);
                StatApi.getInstance().reportConversionWithSize(2, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, 0, "code:101===msg:" + str);
            }

            @Override
            public void onAdPresent() {
                StatApi.getInstance().reportAd(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
                StatApi.getInstance().reportConversion(5, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===曝光成功");
            }

            // Cache success and landing-page close need no action here.
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onLpClosed() {
            }
        })).loadAndShow(viewGroup);
        // Conversion 3 is sent right after loadAndShow returns, from this method rather than from
        // a callback.
        StatApi.getInstance().reportConversion(3, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0===界面展示成功");
    }

    /**
     * Initializes KsAdSDK on every call, with the app name from resources and the debug setting
     * from AppConfig. It then requests a splash with shake disabled and sends the result to a
     * KsSplashAdListener that carries this item's context.
     */
    public final void loadKsAd(Activity activity, NewAdSubstituteAll newAdSubstituteAll, ViewGroup viewGroup, SplashAdCallback splashAdCallback, AdErrorListener adErrorListener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id());
        StatApi.getInstance().reportConversion(1, newAdSubstituteAll.getCode_id(), newAdSubstituteAll.getPosition_id(), uniqidCode, "code:0");
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("YOUR_KS_APP_ID").appName(activity.getString(R.string.app_name)).showNotification(true).debug(AppConfig.debug).build());
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        splashAdExtraData.setDisableShakeStatus(true);
        // code_id must be a decimal number. Otherwise Long.valueOf throws NumberFormatException,
        // and that exception leaves loadAdList instead of reaching errorListener.
        KsScene build = new KsScene.Builder((Long.valueOf(newAdSubstituteAll.getCode_id())).longValue()).setSplashExtraData(splashAdExtraData).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(build, new KsSplashAdListener(this, adErrorListener, newAdSubstituteAll, uniqidCode, activity, splashAdCallback, viewGroup));
    }

    /**
     * Static bridge to reportError, used by the KS listener classes.
     */
    public static void notifyErrorFrom(AdSplashUtils adSplashUtils, AdErrorListener adErrorListener, NewAdSubstituteAll newAdSubstituteAll, int i, String str) {
        adSplashUtils.reportError(adErrorListener, newAdSubstituteAll, i, str);
    }

    /**
     * Static bridge used by requestSplashAd's callback; it takes a raw ArrayList, so the element
     * type is not checked here.
     */
    public static void startLoadAdList(AdSplashUtils adSplashUtils, Activity activity, ViewGroup viewGroup, SplashAdCallback splashAdCallback, ArrayList arrayList, int i, String str) {
        adSplashUtils.loadAdList(activity, viewGroup, splashAdCallback, arrayList, i, str);
    }

    /**
     * Host-side outcome of the flow: onNoAd when nothing can be shown, and onADClose when a shown
     * ad is dismissed, closed or skipped.
     */
    public interface SplashAdCallback {
        void onNoAd();

        void onADClose();
    }
}
