/*
 * Loads one in-reader ad for a book chapter by trying an ordered list of ad-slot configurations
 * one entry at a time and handing the finished views to an AdLoadCallback. loadFromAdList takes
 * the head of the list and routes it by company id to one of six loader methods. Each loader
 * reports its events through StatApi and sends failures to notifyLoadError. The listener from
 * notifyLoadError re-enters loadFromAdList with the shortened list. When the list runs out,
 * loadOrFallback asks fetchChapterAd for a fresh configuration, unless the failure counter has
 * marked the codes as exhausted. Successful loads append View-to-configuration maps to the shared
 * adViews list, which each new round clears.
 */
package app.ad;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.solritec.fqyd.read.bean.ADErrorBean;
import com.solritec.fqyd.read.bean.ChapterADBean;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.aldano.library.log.Logger;
import com.qamob.api.comm.QaAdSdk;
import com.qamob.api.core.QaAdNative;
import com.qamob.api.core.nativead.QaNativeAdBaseView;
import com.qamob.api.core.nativead.QaNativeUnifiedAd;
import com.qq.e.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import api.AdApi;
import api.StatApi;

import config.AdCompanyChecker;
import config.AppConfig;
import app.http.JsonResponseCallback;
import app.support.DensityUtils;
import app.statusbar.JsonParser;
import app.statusbar.StringUtils;
import app.storage.ConstraintLayoutHelper;
import app.support.GlideImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阅读器内页广告加载工具
 *
 * <p>支持的广告厂商（adCompanyId）：
 * <ul>
 *   <li>"1" 广点通模板渲染（GDT Express）</li>
 *   <li>"2" 穿山甲模板渲染（CSJ）</li>
 *   <li>"3" 快手原生广告（KS）</li>
 *   <li>"4" Qa 自渲染</li>
 *   <li>"5" 广点通自渲染（GDT Unified）</li>
 *   <li>"6" 百度自渲染（Baidu）</li>
 *   <li>"7" 穿山甲模板渲染（CSJ，仅按屏宽限定尺寸）</li>
 * </ul>
 */
public class AdLoader {

    /**
     * Log tag used by the Logger calls inside the SDK callbacks below.
     */
    public static final String TAG = "IReaderAdUtils";

    /**
     * Volatile so that the double-checked locking in getInstance gives a fully constructed object
     * to threads that skip the synchronized block.
     */
    public static volatile AdLoader instance;

    /**
     * Counts consecutive load failures since the last success. notifyLoadError increments it, and
     * each success path resets it to 0. Once it reaches codeList.size(), the next failure wraps it
     * to 0 and sets exhausted.
     */
    public int failIndex;
    /**
     * True after failures have run past the configured code list. loadOrFallback reads it to
     * decide whether an empty remaining list starts another fetchChapterAd or ends the round with
     * an empty result.
     */
    public boolean exhausted;
    /**
     * Code list from the latest chapter configuration, set in fetchChapterAd. While it is null,
     * notifyLoadError never marks the list exhausted and only counts failures.
     */
    public ArrayList<NewAdSubstituteAll> codeList;

    /**
     * Message passed to notifyLoadError when an SDK answers successfully but returns no ad
     * objects.
     */
    public final String emptyMessage = "物料为空";
    /**
     * Shared result list handed to AdLoadCallback.onAdsLoaded. Each entry is a one-key map from a
     * ready ad view to the configuration it was loaded with. It is cleared at the start of every
     * loadFromAdList call and on fetch failures, so a caller that keeps this reference sees its
     * contents change on the next load.
     */
    public final ArrayList<HashMap<View, NewAdSubstituteAll>> adViews = new ArrayList<>();

    public AdLoader() {
    }

    // -------------------------------------------------------------------------
    // 单例
    // -------------------------------------------------------------------------

    public static AdLoader getInstance() {
        // The unsynchronized check avoids taking the lock once the singleton exists. The second
        // check inside the lock stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    // -------------------------------------------------------------------------
    // 广告列表加载
    // -------------------------------------------------------------------------

    /**
     * 从广告列表中按顺序尝试加载第一条广告，失败时递归加载下一条。
     */
    public final void loadFromAdList(final Activity activity, final String bookId, final int chapterId,
                                     final AdLoadCallback callback, ArrayList<NewAdSubstituteAll> list,
                                     int isShowAd, final String uniqidCode) {

        // Clearing first means that both the early exit below and any later success deliver only
        // views from this attempt, with nothing left over from a previous chapter.
        adViews.clear();

        // A null or empty list, or isShowAd equal to 0, ends the chain with an empty list rather
        // than an error, so the callback still fires once for this branch.
        if (list == null || list.size() == 0 || isShowAd == 0) {
            callback.onAdsLoaded(adViews);
            return;
        }

        // Only the head entry is tried per call. Later entries are reached through the retry
        // listener after this one fails.
        final NewAdSubstituteAll ad = list.get(0);
        final String adCompanyId = ad.getAd_company_id();
        // Removes the entry from the caller's list in place, so the same list object shrinks by
        // one on each attempt and the retry listener below sees only untried entries. With three
        // entries, three failures leave it empty and loadOrFallback decides what happens next.
        list.remove(ad);

        // Each failure that goes through notifyLoadError ends at this listener. It re-enters
        // loadFromAdList with the same shortened list or falls back to a fresh fetch. The error
        // bean is passed along but plays no part in that decision.
        final AdErrorListener retryListener = error ->
                loadOrFallback(list, activity, bookId, chapterId, callback, isShowAd, uniqidCode, error);

        // An entry whose company id this build cannot handle counts as a failed load with code 0,
        // so the chain moves on without touching any SDK.
        if (!AdCompanyChecker.isSupported(ad.getAd_company_id())) {
            notifyLoadError(retryListener, ad, 0, "版本过低");
            return;
        }

        // Company ids are compared as strings. "2" and "7" share loadCsjAd and differ only in the
        // isSelfRender flag, which picks the requested slot size. Any other id goes to the error
        // branch with code 999.
        if (TextUtils.equals("1", adCompanyId)) {
            loadGdtExpressAd(activity, ad, callback, retryListener, uniqidCode);
        } else if (TextUtils.equals("2", adCompanyId)) {
            loadCsjAd(activity, ad, callback, retryListener, uniqidCode, false);
        } else if (TextUtils.equals("3", adCompanyId)) {
            loadKuaishouAd(activity, ad, callback, retryListener, uniqidCode);
        } else if (TextUtils.equals("4", adCompanyId)) {
            loadQaAd(activity, ad, callback, retryListener, uniqidCode);
        } else if (TextUtils.equals("5", adCompanyId)) {
            loadGdtUnifiedAd(activity, ad, callback, retryListener, uniqidCode);
        } else if (TextUtils.equals("6", adCompanyId)) {
            loadBaiduAd(activity, ad, callback, retryListener, uniqidCode);
        } else if (TextUtils.equals("7", adCompanyId)) {
            loadCsjAd(activity, ad, callback, retryListener, uniqidCode, true);
        } else {
            // 未知厂商，当作加载失败处理，继续下一条
            notifyLoadError(retryListener, ad, 999, "adCompanyId：" + adCompanyId + " 未定义");
        }
    }

    // =========================================================================
    // 各厂商广告加载实现
    // =========================================================================

    /**
     * 百度自渲染广告（companyId = "6"）
     */
    public final void loadBaiduAd(final Activity activity, final NewAdSubstituteAll ad,
                                  final AdLoadCallback callback, final AdErrorListener retryListener,
                                  final String uniqidCode) {
        // The request is reported before the code id is checked, so an entry with an empty code id
        // still counts as a request in the statistics.
        StatApi.getInstance().reportAd(1, ad.getCode_id(), ad.getPosition_id());
        StatApi.getInstance()
                .reportConversion(1, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:0");

        String codeId = ad.getCode_id();
        // An empty code id fails at once, before any BaiduNativeManager is created, and the chain
        // moves to the next entry.
        if (StringUtils.isEmpty(codeId)) {
            notifyLoadError(retryListener, ad, 0, "codeId为空");
            return;
        }

        // The listener methods run after loadFeedAd returns. Only onNativeFail, onNativeLoad and
        // onNoAd affect the chain; the others are left empty.
        BaiduNativeManager manager = new BaiduNativeManager(activity, codeId);
        BaiduNativeManager.FeedAdListener feedListener = new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error is raised before the statistics row is written, so the retry chain
                // starts before this fill result is logged.
                notifyLoadError(retryListener, ad, errorCode, message);
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                0, "code:" + errorCode + "===msg:" + message);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                // A successful callback with no responses still counts as a failure for the chain
                // and reports a fill of 0.
                if (responses == null || responses.isEmpty()) {
                    notifyLoadError(retryListener, ad, 0, emptyMessage);
                    StatApi.getInstance()
                            .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                    0, "code:0===没有物料");
                    return;
                }
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                responses.size(), "code:0===有物料");
                StatApi.getInstance().reportAd(4, ad.getCode_id(), ad.getPosition_id());

                // Only the first response becomes a view, although the reported fill count is the
                // full list size.
                HashMap<View, NewAdSubstituteAll> item = new HashMap<>();
                // The uniqid code is written onto the shared configuration object itself. The
                // express paths instead stamp a serialized copy for each view.
                ad.setUniqidCode(uniqidCode);
                View adView = buildBaiduView(activity, responses.get(0), ad, callback, uniqidCode);
                item.put(adView, ad);
                adViews.add(item);
                // A success resets the failure counter, so the next failure is counted from zero.
                failIndex = 0;
                callback.onAdsLoaded(adViews);
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // The chain receives the fixed empty-material message, while the SDK's own message
                // goes only into the statistics row.
                notifyLoadError(retryListener, ad, errorCode, emptyMessage);
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                0, "code:" + errorCode + "===msg:" + message);
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        };

        // Default request parameters; nothing is customized for the feed request.
        RequestParameters params = new RequestParameters.Builder().build();
        manager.loadFeedAd(params, feedListener);
    }

    /**
     * 穿山甲模板渲染广告（companyId = "2" / companyId = "7"）
     *
     * @param isSelfRender true 时宽度按屏宽减 40、高度不限（7），false 时按屏幕比例计算宽高（2）
     */
    public final void loadCsjAd(final Activity activity, final NewAdSubstituteAll ad,
                                final AdLoadCallback callback, final AdErrorListener retryListener,
                                final String uniqidCode, final boolean isSelfRender) {
        // Same request reporting as the other loaders: one request event plus a conversion row
        // keyed by uniqidCode.
        StatApi.getInstance().reportAd(1, ad.getCode_id(), ad.getPosition_id());
        StatApi.getInstance()
                .reportConversion(1, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:0");

        String codeId = ad.getCode_id();
        // Screen size is read in pixels and converted to dp below, because
        // setExpressViewAcceptedSize is given the slot size in dp.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        float expressWidth;
        float expressHeight;

        // For id "7" the width is the screen width in dp minus 40 and the height is 0. A screen
        // 360 dp wide therefore requests a slot 320 wide with height 0.
        if (isSelfRender) {
            expressWidth = DensityUtils.px2dp(activity, screenWidth) - 40;
            expressHeight = 0;
        } else {
            // For id "2" the slot keeps a 375:667 width-to-height ratio and is fitted to the
            // screen: by height on wide screens, by width on tall ones.
            expressWidth = screenWidth;
            expressHeight = screenHeight;
            // Wide-screen example: 1080 by 1920 px gives a ratio of 0.5625, which is above the
            // threshold. Height becomes 1920 × 0.65 = 1248 px and width 375 × 1248 / 667 ≈ 701.6
            // px, and both are then converted to dp.
            if ((expressWidth / expressHeight) > 0.4736) {
                expressHeight = expressHeight * 0.65f;
                expressWidth = 375 * expressHeight / 667;
                expressWidth = DensityUtils.px2dp(activity, expressWidth);
                expressHeight = DensityUtils.px2dp(activity, expressHeight);
            } else {
                // Tall-screen example: 1080 by 2340 px gives 0.4615, so this branch runs. Width
                // becomes 864 px and height 667 × 864 / 375 ≈ 1536.8 px, and both are then
                // converted to dp.
                expressWidth = expressWidth * 0.8f;
                expressHeight = 667 * expressWidth / 375;
                expressWidth = DensityUtils.px2dp(activity, expressWidth);
                expressHeight = DensityUtils.px2dp(activity, expressHeight);
            }
        }

        // One ad per request. The preload load type and the deep-link flag from AppConfig are
        // passed through unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(AppConfig.supportDeepLink)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                // A load error gives the SDK code and message to the chain and writes the same
                // pair into the statistics row.
                notifyLoadError(retryListener, ad, errorCode, message);
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                0, "code:" + errorCode + "===msg:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failure with code 0.
                if (ads == null || ads.size() == 0) {
                    notifyLoadError(retryListener, ad, 0, emptyMessage);
                    StatApi.getInstance()
                            .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                    0, "code:0===size:0===没有物料");
                    return;
                }
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                ads.size(), "code:0===size:" + ads.size() + "===有物料");
                StatApi.getInstance().reportAd(4, ad.getCode_id(), ad.getPosition_id());

                // Views are not added here. Each ad first gets its listener and is then rendered;
                // only its onRenderSuccess in bindCsjExpressListener appends it to adViews and
                // calls onAdsLoaded. Binding before render means no render result arrives before a
                // listener is in place.
                for (int i = 0; i < ads.size(); i++) {
                    TTNativeExpressAd nativeAd = ads.get(i);
                    // Each ad gets its own uniqid suffix from its index, such as code_0, so
                    // exposure and click reports for different ads stay apart.
                    bindCsjExpressListener(activity, ad, nativeAd, callback, retryListener, uniqidCode + "_" + i);
                    nativeAd.render();
                }
            }
        });
    }

    /**
     * Qa 自渲染广告（companyId = "4"）
     */
    public final void loadQaAd(final Activity activity, final NewAdSubstituteAll ad,
                               final AdLoadCallback callback, final AdErrorListener retryListener,
                               final String uniqidCode) {
        StatApi.getInstance().reportAd(1, ad.getCode_id(), ad.getPosition_id());
        StatApi.getInstance()
                .reportConversion(1, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:0");

        // This SDK delivers a single ad object rather than a list, so the fill reported on success
        // is fixed at 1.
        QaAdSdk.getAdManager().createAdNative(activity)
                .loadNativeUnifiedAd(ad.getCode_id(), new QaAdNative.NativeUnifiedAdListener() {
                    @Override
                    public void onError(String message) {
                        // The error carries no numeric code, so the chain receives code 0 while
                        // the statistics row uses a fixed 101.
                        notifyLoadError(retryListener, ad, 0, message);
                        StatApi.getInstance()
                                .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                        0, "code:101===msg:" + message);
                    }

                    @Override
                    public void onNativeUnifiedAdLoad(QaNativeUnifiedAd qaAd) {
                        // A null ad is treated as an empty fill and moves the chain on.
                        if (qaAd == null) {
                            notifyLoadError(retryListener, ad, 0, emptyMessage);
                            StatApi.getInstance()
                                    .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(),
                                            uniqidCode, 0, "code:0===没有物料");
                            return;
                        }
                        StatApi.getInstance()
                                .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, 1, "code:0===有物料");
                        StatApi.getInstance().reportAd(4, ad.getCode_id(), ad.getPosition_id());

                        HashMap<View, NewAdSubstituteAll> item = new HashMap<>();
                        ad.setUniqidCode(uniqidCode);
                        View adView = buildQaView(activity, qaAd, callback, ad, uniqidCode);
                        item.put(adView, ad);
                        adViews.add(item);
                        failIndex = 0;
                        // onAdsLoaded fires before the mute setting and the media, event and
                        // lifecycle listeners below are attached. Those are set on the ad after
                        // the caller already has its view.
                        callback.onAdsLoaded(adViews);

                        // Video sound is turned off for this ad. The media listener attached next
                        // leaves every callback empty.
                        qaAd.setVideoSoundEnable(false);
                        qaAd.setADMediaListener(new QaNativeUnifiedAd.NativeMediaListener() {
                            @Override
                            public void onVideoInit() {
                            }

                            @Override
                            public void onVideoLoading() {
                            }

                            @Override
                            public void onVideoReady() {
                            }

                            @Override
                            public void onVideoLoaded(int videoDuration) {
                            }

                            @Override
                            public void onVideoStart() {
                            }

                            @Override
                            public void onVideoPause() {
                            }

                            @Override
                            public void onVideoResume() {
                            }

                            @Override
                            public void onVideoStop() {
                            }

                            @Override
                            public void onVideoCompleted() {
                            }

                            @Override
                            public void onVideoError(String message) {
                            }

                            @Override
                            public void onVideoClicked() {
                            }
                        });

                        // Exposure and click are reported from this listener. Errors after loading
                        // only write a statistics row with code 100 and do not touch the retry
                        // chain.
                        qaAd.setADEventListener(new QaNativeUnifiedAd.AdInteractionListener() {
                            @Override
                            public void onADExposed() {
                                StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                                StatApi.getInstance()
                                        .reportConversion(5, ad.getCode_id(), ad.getPosition_id(),
                                                uniqidCode, "code:0===曝光成功");
                            }

                            @Override
                            public void onADStatusChanged(boolean finished, int status, int errCode) {
                            }

                            @Override
                            public void onADError(String message) {
                                StatApi.getInstance()
                                        .reportConversion(100, ad.getCode_id(), ad.getPosition_id(),
                                                uniqidCode, "code:101===msg:" + message);
                            }

                            @Override
                            public void onADClicked() {
                                StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                                StatApi.getInstance()
                                        .reportConversion(6, ad.getCode_id(), ad.getPosition_id(),
                                                uniqidCode, "code:0===广告点击回调成功");
                            }
                        });

                        // The cast requires the activity to be a FragmentActivity. Any other
                        // Activity throws ClassCastException here, after onAdsLoaded has already
                        // run.
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // This ties the ad to the host lifecycle: ON_RESUME resumes it and
                        // ON_DESTROY destroys it.
                        fragmentActivity.getLifecycle().addObserver(new GenericLifecycleObserver() {
                            @Override
                            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                                // Events are matched by enum name. ON_RESUME resumes the ad and
                                // ON_DESTROY releases it.
                                if (Lifecycle.Event.ON_RESUME.name().equals(event.name())) {
                                    if (qaAd != null) {
                                        qaAd.adResume();
                                    }
                                } else if (Lifecycle.Event.ON_DESTROY.name().equals(event.name())) {
                                    if (qaAd != null) {
                                        qaAd.adDestroy();
                                    }
                                    // The observer unregisters itself after destroying the ad, so
                                    // the destroy handling runs once for this observer.
                                    source.getLifecycle().removeObserver(this);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 广点通模板渲染广告（companyId = "1"）
     */
    public final void loadGdtExpressAd(final Activity activity, final NewAdSubstituteAll ad,
                                       final AdLoadCallback callback, final AdErrorListener retryListener,
                                       final String uniqidCode) {
        StatApi.getInstance().reportAd(1, ad.getCode_id(), ad.getPosition_id());
        StatApi.getInstance()
                .reportConversion(1, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:0");

        String codeId = ad.getCode_id();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Slot width is 80 percent of the screen width, converted to dp; for 1080 px that is 864
        // px before conversion. The height argument is passed through as -2 unchanged.
        ADSize adSize = new ADSize(DensityUtils.px2dp(activity, dm.widthPixels * 0.8f), -2);

        // One listener serves every view this NativeExpressAD returns. A render failure, exposure
        // or close on any of them is reported against the same configuration and the unsuffixed
        // uniqidCode.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, codeId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        // No-fill and request errors forward the SDK's error code and message to
                        // the chain.
                        notifyLoadError(retryListener, ad, error.getErrorCode(), error.getErrorMsg());
                        StatApi.getInstance()
                                .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, 0, "code:" + error.getErrorCode() + "===msg:" + error.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> views) {
                        if (views == null || views.size() == 0) {
                            notifyLoadError(retryListener, ad, 0, emptyMessage);
                            StatApi.getInstance()
                                    .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(),
                                            uniqidCode, 0, "code:0===size:0===没有物料");
                            return;
                        }
                        StatApi.getInstance()
                                .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, views.size(), "code:0===size:" + views.size() + "===有物料");
                        StatApi.getInstance().reportAd(4, ad.getCode_id(), ad.getPosition_id());

                        // Each valid view is kept, and each invalid one only writes a statistics
                        // row. Valid views are stored before they finish rendering, so adViews can
                        // hold views whose onRenderSuccess has not fired yet.
                        for (int i = 0; i < views.size(); i++) {
                            NativeExpressADView adView = views.get(i);
                            if (adView.isValid()) {
                                HashMap<View, NewAdSubstituteAll> item = new HashMap<>();
                                try {
                                    // A serialized deep copy gives each view its own configuration
                                    // object, so setting the suffixed uniqid code on one changes
                                    // neither the shared entry nor the other view's copy. With two
                                    // views the codes become code_0 and code_1.
                                    NewAdSubstituteAll copiedAd = (NewAdSubstituteAll) cloneBySerialization(ad);
                                    copiedAd.setUniqidCode(uniqidCode + "_" + i);
                                    item.put(adView, copiedAd);
                                    adViews.add(item);
                                    failIndex = 0;
                                    // render is called after the view is stored. Its outcome
                                    // arrives later in onRenderSuccess or onRenderFail.
                                    adView.render();
                                } catch (IOException e) {
                                    // If copying fails, the view is neither stored nor rendered,
                                    // and no error reaches the retry chain for it.
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                StatApi.getInstance()
                                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(),
                                                uniqidCode, 0, "code:101===广告无效");
                                // The chain is told to move on only when the last view is invalid
                                // and nothing has been kept. For example, with two views where the
                                // first is valid and the second invalid, one view is kept and the
                                // code falls through to onAdsLoaded.
                                if (i == views.size() - 1 && adViews.isEmpty()) {
                                    notifyLoadError(retryListener, ad, 0, "广告无效");
                                    return;
                                }
                            }
                        }
                        // This is called once after the loop unless the retry chain took over, so
                        // the list here may be empty.
                        callback.onAdsLoaded(adViews);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        // A render failure of any single view sends an error into the chain, which
                        // starts loading the next entry.
                        notifyLoadError(retryListener, ad, 0, "渲染失败");
                        StatApi.getInstance()
                                .reportConversion(4, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, "code:101===渲染失败");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        StatApi.getInstance()
                                .reportConversion(4, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, "code:0===渲染成功");
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        StatApi.getInstance()
                                .reportConversion(7, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, "code:0===广告关闭按钮点击回调成功");
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        Logger.log(TAG, "loadGDTAD NativeExpressADListener ----onADLeftApplication");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                        StatApi.getInstance()
                                .reportConversion(5, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, "code:0===曝光成功");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                        StatApi.getInstance()
                                .reportConversion(6, ad.getCode_id(), ad.getPosition_id(),
                                        uniqidCode, "code:0===点击回调成功");
                    }
                });
        // Requests up to two ads; onADLoaded decides how many are kept.
        nativeExpressAD.loadAD(2);
    }

    /**
     * 广点通自渲染广告（companyId = "5"）
     */
    public final void loadGdtUnifiedAd(final Activity activity, final NewAdSubstituteAll ad,
                                       final AdLoadCallback callback, final AdErrorListener retryListener,
                                       final String uniqidCode) {
        StatApi.getInstance().reportAd(1, ad.getCode_id(), ad.getPosition_id());
        StatApi.getInstance()
                .reportConversion(1, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:0");

        String codeId = ad.getCode_id();
        // The loaded data is drawn by buildGdtView into the shared read_insert_ad layout rather
        // than by the SDK.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(activity, codeId, new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError error) {
                notifyLoadError(retryListener, ad, error.getErrorCode(), error.getErrorMsg());
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                0, "code:" + error.getErrorCode() + "===msg:" + error.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> dataList) {
                // Empty data counts as a failure. On success only the first item becomes a view,
                // which matches the single ad requested by loadData(1).
                if (dataList == null || dataList.isEmpty()) {
                    notifyLoadError(retryListener, ad, 0, emptyMessage);
                    StatApi.getInstance()
                            .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                    0, "code:0===没有物料");
                    return;
                }
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                dataList.size(), "code:0===有物料");
                StatApi.getInstance().reportAd(4, ad.getCode_id(), ad.getPosition_id());

                HashMap<View, NewAdSubstituteAll> item = new HashMap<>();
                ad.setUniqidCode(uniqidCode);
                View adView = buildGdtView(activity, dataList.get(0), ad, callback, uniqidCode);
                item.put(adView, ad);
                adViews.add(item);
                failIndex = 0;
                callback.onAdsLoaded(adViews);
            }
        });
        nativeUnifiedAD.loadData(1);
    }

    /**
     * 快手原生广告（companyId = "3"）
     */
    public final void loadKuaishouAd(final Activity activity, final NewAdSubstituteAll ad,
                                     final AdLoadCallback callback, final AdErrorListener retryListener,
                                     final String uniqidCode) {
        StatApi.getInstance().reportAd(1, ad.getCode_id(), ad.getPosition_id());
        StatApi.getInstance()
                .reportConversion(1, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:0");

        String codeId = ad.getCode_id();
        // An empty code id fails before the SDK is configured, so a bad entry costs no SDK work.
        if (StringUtils.isEmpty(codeId)) {
            notifyLoadError(retryListener, ad, 0, "codeId为空");
            return;
        }

        // The SDK is configured and initialized on every call, right before each load. The debug
        // flag follows AppConfig.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName(activity.getString(R.string.app_name))
                .showNotification(true)
                .debug(AppConfig.debug)
                .build();
        KsAdSDK.init(activity, sdkConfig);

        // The code id must be a decimal number that fits in a long, or Long.valueOf throws
        // NumberFormatException, which does not go through notifyLoadError. One ad is requested
        // for the scene.
        KsScene scene = new KsScene.Builder(Long.valueOf(codeId))
                .adNum(1)
                .build();
        // The load is split into its own method that takes the built scene together with the same
        // configuration, callback and retry listener.
        loadKsNativeAd(activity, scene, ad, callback, retryListener, uniqidCode);
    }

    public final void loadKsNativeAd(final Activity activity, final KsScene scene, final NewAdSubstituteAll ad,
                                     final AdLoadCallback callback, final AdErrorListener retryListener,
                                     final String uniqidCode) {
        // Same fill handling as the other self-rendered loaders: errors and empty lists go to the
        // chain, and only the first ad becomes a view.
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                notifyLoadError(retryListener, ad, errorCode, message);
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                0, "code:" + errorCode + "===msg:" + message);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    notifyLoadError(retryListener, ad, 0, emptyMessage);
                    StatApi.getInstance()
                            .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                    0, "code:0===没有物料");
                    return;
                }
                StatApi.getInstance()
                        .reportConversionWithSize(2, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                adList.size(), "code:0===有物料");
                StatApi.getInstance().reportAd(4, ad.getCode_id(), ad.getPosition_id());

                HashMap<View, NewAdSubstituteAll> item = new HashMap<>();
                ad.setUniqidCode(uniqidCode);
                View adView = buildKsView(activity, adList.get(0), ad, callback, uniqidCode);
                item.put(adView, ad);
                adViews.add(item);
                failIndex = 0;
                callback.onAdsLoaded(adViews);
            }
        });
    }

    // =========================================================================
    // View 构建方法
    // =========================================================================

    /** 百度自渲染 View 构建 */
    public final View buildBaiduView(Activity activity, NativeResponse response, NewAdSubstituteAll ad,
                                     AdLoadCallback callback, String uniqidCode) {
        // Inflated without a parent, so the root element's layout attributes are not applied until
        // the caller adds the view to a container.
        View adView = LayoutInflater.from(activity).inflate(com.solritec.fqts.R.layout.read_insert_ad, null, false);

        XNativeView nativeVideo = adView.findViewById(com.solritec.fqts.R.id.baiduVideoContainer);
        ImageView imgPoster = adView.findViewById(com.solritec.fqts.R.id.imgPoster);
        TextView tvTitle = adView.findViewById(com.solritec.fqts.R.id.tvTitle);
        ImageView imgLogo = adView.findViewById(com.solritec.fqts.R.id.imgLogo);
        TextView tvAdInfo = adView.findViewById(com.solritec.fqts.R.id.tvAdInfo);
        TextView btCloseAd = adView.findViewById(com.solritec.fqts.R.id.btCloseAd);
        TextView adTextTag = adView.findViewById(com.solritec.fqts.R.id.adTextTag);
        ImageView adIconTag = adView.findViewById(com.solritec.fqts.R.id.adIconTag);
        TextView btAd = adView.findViewById(com.solritec.fqts.R.id.btAd);
        QaNativeAdBaseView nativeAdContainer = adView.findViewById(com.solritec.fqts.R.id.nativeAdContainer);
        ConstraintLayout customContainer = adView.findViewById(com.solritec.fqts.R.id.customContainer);

        // Only the action button is registered as a click view; the whole inflated view is the
        // creative view.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(btAd);
        creativeViews.add(adView);

        // Exposure and click are reported from this listener. Status changes, exposure failures
        // and union clicks are ignored.
        response.registerViewForInteraction(nativeAdContainer, creativeViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance()
                        .reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===曝光成功");
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onADExposureFailed(int reason) {
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onAdClick() {
                StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance()
                        .reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===点击回调成功");
            }
        });

        ConstraintLayoutHelper helper = new ConstraintLayoutHelper(customContainer);
        ConstraintLayoutHelper.Builder builder = helper.getBuilder();

        // Video material shows the video view and hides the poster, and normal material does the
        // reverse. Other material types leave both views as the layout defines them. The title,
        // description and icon below are filled for every type.
        NativeResponse.MaterialType materialType = response.getMaterialType();
        if (materialType == NativeResponse.MaterialType.VIDEO) {
            nativeVideo.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);

            // Landscape media is pinned to the top, left and right of customContainer, with
            // guideline1 moved to 0 and an aspect ratio taken from the media size. Portrait media
            // keeps the layout's own constraints.
            if (response.getMainPicWidth() > response.getMainPicHeight()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainVideoContainer);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                // The ratio is width over height as a float string; 1280 by 720 gives "1.7777778".
                // Widening to Float avoids integer division, which would give 1.
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainVideoContainer,
                        String.valueOf(Float.valueOf(response.getMainPicWidth()) / response.getMainPicHeight())).apply();
            }

            nativeVideo.setNativeItem(response);
            nativeVideo.setUseDownloadFrame(true);
            // Posting defers render to the view's message queue instead of running it during
            // construction of the layout.
            nativeVideo.post(() -> nativeVideo.render());

            nativeVideo.setNativeVideoListener(new INativeVideoListener() {
                @Override
                public void onRenderingStart() {
                }

                @Override
                public void onCompletion() {
                }

                @Override
                public void onError() {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onResume() {
                    // The video is rendered again whenever playback resumes.
                    nativeVideo.render();
                }
            });
        } else if (materialType == NativeResponse.MaterialType.NORMAL) {
            nativeVideo.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);

            String imgUrl = response.getImageUrl();
            if (response.getMainPicWidth() > response.getMainPicHeight()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainImgPoster);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainImgPoster,
                        String.valueOf(Float.valueOf(response.getMainPicWidth()) / response.getMainPicHeight())).apply();
            } else {
                // Portrait or square images keep the layout constraints and are letterboxed with
                // fit-center scaling on a black background.
                imgPoster.setBackgroundColor(Color.BLACK);
                imgPoster.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // The poster is loaded only when there is a URL and the response reports itself
            // available for this activity.
            if (imgUrl != null && response.isAdAvailable(activity)) {
                GlideImageLoader.getInstance().loadImage(activity, imgUrl, imgPoster);
            }
        }

        tvTitle.setText(response.getTitle());
        tvAdInfo.setText(response.getDesc());
        // Without an icon URL the logo view is hidden. The other builders leave it visible in that
        // case.
        if (!TextUtils.isEmpty(response.getIconUrl())) {
            GlideImageLoader.getInstance().loadImage(activity, response.getIconUrl(), imgLogo);
        } else {
            imgLogo.setVisibility(View.GONE);
        }
        adTextTag.setText("广告");
        // A local drawable is shown when the response carries a logo URL; the URL itself is not
        // loaded.
        if (!TextUtils.isEmpty(response.getBaiduLogoUrl())) {
            adIconTag.setImageResource(com.solritec.fqts.R.drawable.icon_ad_baidu);
        }
        // A close click reports the close and tells the callback; the view is not removed here.
        btCloseAd.setOnClickListener(v -> reportCloseClickSecond(ad, uniqidCode, callback, v));
        return adView;
    }

    /** Qa 自渲染 View 构建 */
    public final View buildQaView(Activity activity, QaNativeUnifiedAd qaAd, AdLoadCallback callback,
                                  NewAdSubstituteAll ad, String uniqidCode) {
        // Same layout as the other builders. This path plays video through the FrameLayout
        // videoContainer.
        View adView = LayoutInflater.from(activity).inflate(com.solritec.fqts.R.layout.read_insert_ad, null, false);

        FrameLayout videoContainer = adView.findViewById(com.solritec.fqts.R.id.videoContainer);
        ImageView imgPoster = adView.findViewById(com.solritec.fqts.R.id.imgPoster);
        TextView tvTitle = adView.findViewById(com.solritec.fqts.R.id.tvTitle);
        ImageView imgLogo = adView.findViewById(com.solritec.fqts.R.id.imgLogo);
        TextView tvAdInfo = adView.findViewById(com.solritec.fqts.R.id.tvAdInfo);
        TextView btCloseAd = adView.findViewById(com.solritec.fqts.R.id.btCloseAd);
        TextView adTextTag = adView.findViewById(com.solritec.fqts.R.id.adTextTag);
        ImageView adIconTag = adView.findViewById(com.solritec.fqts.R.id.adIconTag);
        TextView btAd = adView.findViewById(com.solritec.fqts.R.id.btAd);
        QaNativeAdBaseView nativeAdContainer = adView.findViewById(com.solritec.fqts.R.id.nativeAdContainer);
        ConstraintLayout customContainer = adView.findViewById(com.solritec.fqts.R.id.customContainer);

        // The poster, logo, description and title are creative views, and the action button is the
        // only click view.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(btAd);
        creativeViews.add(imgPoster);
        creativeViews.add(imgLogo);
        creativeViews.add(tvAdInfo);
        creativeViews.add(tvTitle);

        // bindView receives the custom container, the ad container and the video container
        // together with both view lists.
        qaAd.bindView(customContainer, nativeAdContainer, videoContainer, creativeViews, clickViews);

        ConstraintLayoutHelper helper = new ConstraintLayoutHelper(customContainer);
        ConstraintLayoutHelper.Builder builder = helper.getBuilder();

        // Pattern 1 takes the video layout, and 2 takes the image layout with a loaded poster.
        // Pattern 3 only makes the poster visible without loading an image. Any other pattern
        // leaves the layout as inflated.
        int patternType = qaAd.getAdPatternType();
        if (patternType == 1) {
            videoContainer.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);

            if (qaAd.getAdVideoW() > qaAd.getAdVideoH()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainVideoContainer);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainVideoContainer,
                        String.valueOf(Float.valueOf(qaAd.getAdVideoW()) / qaAd.getAdVideoH())).apply();
            }
        } else if (patternType == 2) {
            videoContainer.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);

            if (qaAd.getAdImgW() > qaAd.getAdImgH()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainImgPoster);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainImgPoster,
                        String.valueOf(Float.valueOf(qaAd.getAdImgW()) / qaAd.getAdImgH())).apply();
            } else {
                imgPoster.setBackgroundColor(Color.BLACK);
                imgPoster.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Pattern 2 needs at least one image URL in getImgs(); the first one is loaded into
            // the poster.
            GlideImageLoader.getInstance().loadImage(activity, qaAd.getImgs().get(0), imgPoster);
        } else if (patternType == 3) {
            imgPoster.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(qaAd.getAdTitle());
        tvAdInfo.setText(qaAd.getAdInfo());
        if (!TextUtils.isEmpty(qaAd.getIocImg())) {
            GlideImageLoader.getInstance().loadImage(activity, qaAd.getIocImg(), imgLogo);
        }
        // The SDK's ad-source name replaces the tag text. A local drawable is shown only when the
        // SDK reports a source logo.
        adTextTag.setText(qaAd.getAdSource());
        if (!TextUtils.isEmpty(qaAd.getAdSourceLogo())) {
            adIconTag.setImageResource(com.solritec.fqts.R.drawable.icon_ad_honglu);
        }
        // Same close handling as the other builders, through its own static reporter.
        btCloseAd.setOnClickListener(v -> reportCloseClickThird(ad, uniqidCode, callback, v));
        return adView;
    }

    /** 广点通自渲染 View 构建 */
    public final View buildGdtView(Activity activity, NativeUnifiedADData gdtAd, NewAdSubstituteAll ad,
                                   AdLoadCallback callback, String uniqidCode) {
        // This builder fills no ad tag or ad-source icon, unlike buildBaiduView, buildQaView and
        // buildKsView.
        View adView = LayoutInflater.from(activity).inflate(com.solritec.fqts.R.layout.read_insert_ad, null, false);

        MediaView mediaView = adView.findViewById(com.solritec.fqts.R.id.gdtVideoContainer);
        ImageView imgPoster = adView.findViewById(com.solritec.fqts.R.id.imgPoster);
        TextView tvTitle = adView.findViewById(com.solritec.fqts.R.id.tvTitle);
        ImageView imgLogo = adView.findViewById(com.solritec.fqts.R.id.imgLogo);
        TextView tvAdInfo = adView.findViewById(com.solritec.fqts.R.id.tvAdInfo);
        TextView btCloseAd = adView.findViewById(com.solritec.fqts.R.id.btCloseAd);
        TextView btAd = adView.findViewById(com.solritec.fqts.R.id.btAd);
        QaNativeAdBaseView nativeAdContainer = adView.findViewById(com.solritec.fqts.R.id.nativeAdContainer);
        ConstraintLayout customContainer = adView.findViewById(com.solritec.fqts.R.id.customContainer);

        // Besides the poster, logo, description and title, the whole customContainer is registered
        // as a creative view.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(btAd);
        creativeViews.add(imgPoster);
        creativeViews.add(imgLogo);
        creativeViews.add(tvAdInfo);
        creativeViews.add(tvTitle);
        creativeViews.add(customContainer);

        // The third argument is passed as null. Click and creative views are registered here, and
        // events arrive through the listener set next.
        gdtAd.bindAdToView(activity, nativeAdContainer, null, creativeViews, clickViews);
        gdtAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance()
                        .reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===曝光成功");
            }

            @Override
            public void onADClicked() {
                StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance()
                        .reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===点击回调成功");
            }

            // Errors after loading only write a statistics row with code 100.
            @Override
            public void onADError(AdError error) {
                StatApi.getInstance()
                        .reportConversion(100, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:" + error.getErrorCode() + "===msg:" + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
            }
        });

        ConstraintLayoutHelper helper = new ConstraintLayoutHelper(customContainer);
        ConstraintLayoutHelper.Builder builder = helper.getBuilder();

        // Pattern 2 goes to the MediaView branch, and patterns 4, 1 and 3 go to the image branch.
        // Any other pattern leaves both views as inflated.
        int patternType = gdtAd.getAdPatternType();
        if (patternType == 2) {
            mediaView.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);

            if (gdtAd.getPictureWidth() > gdtAd.getPictureHeight()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainVideoContainer);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainVideoContainer,
                        String.valueOf(Float.valueOf(gdtAd.getPictureWidth()) / gdtAd.getPictureHeight())).apply();
            }
            // The video is bound to the MediaView with default video options, and every media
            // callback is left empty.
            gdtAd.bindMediaView(mediaView, new VideoOption.Builder().build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoLoaded(int totalDuration) {
                }

                @Override
                public void onVideoError(AdError error) {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoClicked() {
                }
            });
        } else if (patternType == 4
                || patternType == 1
                || patternType == 3) {
            mediaView.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);

            if (gdtAd.getPictureWidth() > gdtAd.getPictureHeight()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainImgPoster);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainImgPoster,
                        String.valueOf(Float.valueOf(gdtAd.getPictureWidth()) / gdtAd.getPictureHeight())).apply();
            } else {
                imgPoster.setBackgroundColor(Color.BLACK);
                imgPoster.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // The poster URL is loaded only when it is present and the ad data still reports
            // itself valid.
            String imgUrl = gdtAd.getImgUrl();
            if (imgUrl != null && gdtAd.isValid()) {
                GlideImageLoader.getInstance().loadImage(activity, imgUrl, imgPoster);
            }
        }

        tvTitle.setText(gdtAd.getTitle());
        tvAdInfo.setText(gdtAd.getDesc());
        if (!TextUtils.isEmpty(gdtAd.getIconUrl())) {
            GlideImageLoader.getInstance().loadImage(activity, gdtAd.getIconUrl(), imgLogo);
        }
        // Same close handling as the other builders, through reportCloseClick.
        btCloseAd.setOnClickListener(v -> reportCloseClick(ad, uniqidCode, callback, v));
        return adView;
    }

    /** 快手原生广告 View 构建 */
    public final View buildKsView(Activity activity, KsNativeAd ksAd, NewAdSubstituteAll ad,
                                  AdLoadCallback callback, String uniqidCode) {
        // Uses the same layout as the other builders and plays video through the FrameLayout
        // videoContainer.
        View adView = LayoutInflater.from(activity).inflate(com.solritec.fqts.R.layout.read_insert_ad, null, false);

        FrameLayout videoContainer = adView.findViewById(com.solritec.fqts.R.id.videoContainer);
        ImageView imgPoster = adView.findViewById(com.solritec.fqts.R.id.imgPoster);
        TextView tvTitle = adView.findViewById(com.solritec.fqts.R.id.tvTitle);
        ImageView imgLogo = adView.findViewById(com.solritec.fqts.R.id.imgLogo);
        TextView tvAdInfo = adView.findViewById(com.solritec.fqts.R.id.tvAdInfo);
        TextView btCloseAd = adView.findViewById(com.solritec.fqts.R.id.btCloseAd);
        TextView adTextTag = adView.findViewById(com.solritec.fqts.R.id.adTextTag);
        ImageView adIconTag = adView.findViewById(com.solritec.fqts.R.id.adIconTag);
        TextView btAd = adView.findViewById(com.solritec.fqts.R.id.btAd);
        QaNativeAdBaseView nativeAdContainer = adView.findViewById(com.solritec.fqts.R.id.nativeAdContainer);
        ConstraintLayout customContainer = adView.findViewById(com.solritec.fqts.R.id.customContainer);

        // The container and action button get value 1 in the click map, and the poster, logo,
        // description and title get value 2. The SDK receives the map together with the container.
        Map<View, Integer> clickViewMap = new HashMap<>();
        clickViewMap.put(nativeAdContainer, 1);
        clickViewMap.put(btAd, 1);
        clickViewMap.put(imgPoster, 2);
        clickViewMap.put(imgLogo, 2);
        clickViewMap.put(tvAdInfo, 2);
        clickViewMap.put(tvTitle, 2);

        // Exposure and click are reported from this listener. The download-tips dialog callbacks
        // do nothing.
        ksAd.registerViewForInteraction(activity, nativeAdContainer, clickViewMap,
                new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View clickedView, KsNativeAd nativeAd) {
                        StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                        StatApi.getInstance()
                                .reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                        "code:0===点击回调成功");
                    }

                    @Override
                    public void onAdShow(KsNativeAd nativeAd) {
                        StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                        StatApi.getInstance()
                                .reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                        "code:0===曝光成功");
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
                        return false;
                    }
                });

        ConstraintLayoutHelper helper = new ConstraintLayoutHelper(customContainer);
        ConstraintLayoutHelper.Builder builder = helper.getBuilder();

        // Material types 1 and 8 take the video layout, 2 takes the image layout, and 3 only shows
        // the poster. Other types leave the layout as inflated.
        int materialType = ksAd.getMaterialType();
        if (materialType == 1 || materialType == 8) {
            videoContainer.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);

            if (ksAd.getVideoWidth() > ksAd.getVideoHeight()) {
                builder.clearConstraints(com.solritec.fqts.R.id.mainVideoContainer);
                builder.connectTopToTop(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectLeftToLeft(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.connectRightToRight(com.solritec.fqts.R.id.mainVideoContainer, com.solritec.fqts.R.id.customContainer);
                builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                builder.setDimensionRatio2(com.solritec.fqts.R.id.mainVideoContainer,
                        String.valueOf(Float.valueOf(ksAd.getVideoWidth()) / ksAd.getVideoHeight())).apply();
            }

            // Playback settings for the SDK video view are passed through unchanged.
            KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                    .dataFlowAutoStart(true)
                    .videoAutoPlayType(2)
                    .build();
            View ksVideoView = ksAd.getVideoView(activity, config);
            // A view can have only one parent, so the SDK's view is added only when it is not
            // already attached elsewhere. A null view leaves the container empty.
            if (ksVideoView != null && ksVideoView.getParent() == null) {
                videoContainer.removeAllViews();
                videoContainer.addView(ksVideoView);
            }
        } else if (materialType == 2) {
            videoContainer.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);

            // The image layout uses the first image, and only when the list is non-empty. A
            // missing or empty list leaves the poster blank.
            if (ksAd.getImageList() != null && !ksAd.getImageList().isEmpty()) {
                KsImage image = ksAd.getImageList().get(0);
                if (image.getWidth() > image.getHeight()) {
                    builder.clearConstraints(com.solritec.fqts.R.id.mainImgPoster);
                    builder.connectTopToTop(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                    builder.connectLeftToLeft(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                    builder.connectRightToRight(com.solritec.fqts.R.id.mainImgPoster, com.solritec.fqts.R.id.customContainer);
                    builder.setGuidelinePercent2(com.solritec.fqts.R.id.guideline1, 0f);
                    builder.setDimensionRatio2(com.solritec.fqts.R.id.mainImgPoster,
                            String.valueOf(Float.valueOf(image.getWidth()) / image.getHeight())).apply();
                } else {
                    imgPoster.setBackgroundColor(Color.BLACK);
                    imgPoster.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // The image URL is loaded only for an image that the SDK marks valid.
                if (image.isValid()) {
                    GlideImageLoader.getInstance().loadImage(activity, image.getImageUrl(), imgPoster);
                }
            }
        } else if (materialType == 3) {
            imgPoster.setVisibility(View.VISIBLE);
        }

        // Interaction type 1 titles the ad with the app name; every other type uses the product
        // name.
        if (ksAd.getInteractionType() == 1) {
            tvTitle.setText(ksAd.getAppName());
        } else {
            tvTitle.setText(ksAd.getProductName());
        }
        tvAdInfo.setText(ksAd.getAdDescription());
        if (!TextUtils.isEmpty(ksAd.getAppIconUrl())) {
            GlideImageLoader.getInstance().loadImage(activity, ksAd.getAppIconUrl(), imgLogo);
        }
        adTextTag.setText(ksAd.getAdSource());
        // The source logo at index 0 is loaded from its URL into the tag icon. buildBaiduView and
        // buildQaView use local drawables instead.
        String sourceLogoUrl = ksAd.getAdSourceLogoUrl(0);
        if (!TextUtils.isEmpty(sourceLogoUrl)) {
            GlideImageLoader.getInstance().loadImage(activity, sourceLogoUrl, adIconTag);
        }
        btCloseAd.setOnClickListener(v -> reportCloseClickAlt(ad, uniqidCode, callback, v));
        return adView;
    }

    // =========================================================================
    // CSJ ExpressListener 绑定
    // =========================================================================

    public final void bindCsjExpressListener(final Activity activity, final NewAdSubstituteAll ad,
                                             TTNativeExpressAd csjAd, final AdLoadCallback callback,
                                             final AdErrorListener retryListener, final String uniqidCode) {
        // Unlike the other loaders, an express ad here is published only after it renders:
        // onRenderSuccess adds it and calls onAdsLoaded. With several ads, the callback runs once
        // per rendered ad, each time with the growing list.
        csjAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View adView, int type) {
                StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance()
                        .reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===点击回调成功");
            }

            @Override
            public void onAdShow(View adView, int type) {
                Logger.log(TAG, "bindCSJAdListener setExpressInteractionListener----onAdShow");
                StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance()
                        .reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===曝光成功");
            }

            @Override
            public void onRenderFail(View view, String message, int errorCode) {
                // A render failure sends code 0 to the chain, while the SDK code and message go
                // into the statistics row.
                notifyLoadError(retryListener, ad, 0, "渲染失败");
                StatApi.getInstance()
                        .reportConversion(4, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:" + errorCode + "===msg:" + message + "===渲染失败");
            }

            @Override
            public void onRenderSuccess(View adView, float width, float height) {
                StatApi.getInstance()
                        .reportConversion(4, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===渲染成功");
                HashMap<View, NewAdSubstituteAll> item = new HashMap<>();
                try {
                    // The rendered view supplied by the SDK is stored with a serialized copy of
                    // the configuration that carries this ad's suffixed uniqid code.
                    NewAdSubstituteAll copiedAd = (NewAdSubstituteAll) cloneBySerialization(ad);
                    copiedAd.setUniqidCode(uniqidCode);
                    item.put(adView, copiedAd);
                    adViews.add(item);
                    failIndex = 0;
                    callback.onAdsLoaded(adViews);
                } catch (IOException e) {
                    // A failed copy drops the view, and onAdsLoaded is not called for it.
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        csjAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean isCustomizedDislike) {
                // Choosing a dislike reason closes the ad through the callback before the close is
                // reported. Cancelling only logs.
                callback.onADClose();
                StatApi.getInstance()
                        .reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                                "code:0===广告关闭按钮点击回调成功，选择原因后的事件");
            }

            @Override
            public void onCancel() {
                Logger.log(TAG, "bindCSJAdListener setDislikeCallback----onCancel");
            }

            @Override
            public void onShow() {
                Logger.log(TAG, "bindCSJAdListener setDislikeCallback----onShow");
            }
        });
    }

    // =========================================================================
    // 工具方法
    // =========================================================================

    /**
     * 通过序列化实现对象的深拷贝
     */
    public Object cloneBySerialization(Object obj) throws IOException, ClassNotFoundException {
        // Writes obj into an in-memory byte array and reads it back, producing a new object graph.
        // obj and everything it references must be Serializable; otherwise writeObject throws
        // NotSerializableException, which is an IOException.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
        objOut.writeObject(obj);
        objOut.flush();
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        // The streams are backed only by byte arrays, and the copy is read straight from the
        // written bytes.
        return new ObjectInputStream(byteIn).readObject();
    }

    /**
     * 复制广告列表，每条广告添加一次
     */
    public ArrayList<NewAdSubstituteAll> copyAdList(ArrayList<NewAdSubstituteAll> original) {
        // Returns a new list holding the same element references in the same order. Removing from
        // the result leaves the original untouched, but setUniqidCode on an element changes it in
        // both lists.
        ArrayList<NewAdSubstituteAll> result = new ArrayList<>();
        if (original == null || original.size() == 0) {
            return result;
        }
        for (int i = 0; i < original.size(); i++) {
            // The inner loop runs once, so each element appears exactly once; three entries give a
            // list of three.
            for (int j = 0; j < 1; j++) {
                result.add(original.get(i));
            }
        }
        return result;
    }

    // 广告关闭点击上报（百度）
    public static void reportCloseClickSecond(NewAdSubstituteAll ad, String uniqidCode,
                                              AdLoadCallback callback, View view) {
        // Reports the close with conversion code 7, then notifies the callback, and finally
        // records the click through ThinkingDataAutoTrackHelper.
        StatApi.getInstance()
                .reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                        "code:0===广告关闭按钮点击回调成功");
        callback.onADClose();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 广告关闭点击上报（Qa）
    public static void reportCloseClickThird(NewAdSubstituteAll ad, String uniqidCode,
                                             AdLoadCallback callback, View view) {
        StatApi.getInstance()
                .reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                        "code:0===广告关闭按钮点击回调成功");
        // The callback is notified before the click is tracked, the same order as in the other
        // three close reporters.
        callback.onADClose();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 广告关闭点击上报（GDT）
    public static void reportCloseClick(NewAdSubstituteAll ad, String uniqidCode,
                                        AdLoadCallback callback, View view) {
        StatApi.getInstance()
                .reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                        "code:0===广告关闭按钮点击回调成功");
        // Identical steps to reportCloseClickSecond; only the builder that wires it differs.
        callback.onADClose();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 广告关闭点击上报（快手）
    public static void reportCloseClickAlt(NewAdSubstituteAll ad, String uniqidCode,
                                           AdLoadCallback callback, View view) {
        StatApi.getInstance()
                .reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode,
                        "code:0===广告关闭按钮点击回调成功");
        // Identical steps to the other close reporters; wired by buildKsView.
        callback.onADClose();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    // =========================================================================
    // 内部辅助方法
    // =========================================================================

    /**
     * 剩余列表为空且未耗尽时重新拉取章节广告配置，否则继续加载剩余列表。
     */
    private void loadOrFallback(ArrayList<NewAdSubstituteAll> remaining, Activity activity,
                                String bookId, int chapterId, AdLoadCallback callback,
                                int isShowAd, String uniqidCode, ADErrorBean error) {
        // Refetches only when the list is empty and the failures have not run past the code list.
        // Example: with codeList of size 2 and failIndex at 2, a failure that empties the list
        // resets failIndex to 0 and sets exhausted. The empty list then goes to loadFromAdList,
        // which delivers an empty result instead of fetching again.
        if (remaining.size() == 0 && !exhausted) {
            // fetchChapterAd receives the empty list, so it loads a fresh copy of the returned
            // code list.
            fetchChapterAd(activity, bookId, chapterId, callback, remaining);
        } else {
            // When entries remain, the chain continues on the same list. Once exhausted, an empty
            // list ends in onAdsLoaded with no views.
            loadFromAdList(activity, bookId, chapterId, callback, remaining, isShowAd, uniqidCode);
        }
    }

    /**
     * 通知当前广告加载失败并递增 failIndex，更新 exhausted 标志。
     */
    public final void notifyLoadError(AdErrorListener listener, NewAdSubstituteAll ad,
                                      int errorCode, String message) {
        // Worked example with three codes: failures raise failIndex from 0 to 1, 2 and 3. The next
        // failure sees 3 >= 3, resets it to 0 and sets exhausted. Any later failure clears
        // exhausted again.
        if (codeList != null && failIndex >= codeList.size()) {
            failIndex = 0;
            exhausted = true;
        } else {
            exhausted = false;
            failIndex++;
        }
        // The counters are updated before the listener runs, because the listener decides at once,
        // through loadOrFallback, whether to refetch. The statistics report runs after the
        // listener returns.
        listener.onAdError(new ADErrorBean(errorCode, message));
        StatApi.getInstance()
                .reportAdWithMessage(5, ad.getCode_id(), ad.getPosition_id(), errorCode, message);
    }

    /**
     * 从服务器获取章节广告配置，成功回调后触发广告列表加载。
     */
    public void fetchChapterAd(final Activity activity, final String bookId, final int chapterId,
                               final AdLoadCallback callback, ArrayList<NewAdSubstituteAll> remaining) {
        // Requests the chapter's ad configuration for bookId and chapterId. Every outcome ends
        // either in loadFromAdList or in onAdsLoaded with an empty list.
        AdApi.getInstance().reportChapter(bookId, chapterId, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseStr, int code, String msg, int ts, boolean cache) {
                // Only code 200 with a body is parsed; any other response ends the round with an
                // empty result.
                if (code == 200 && responseStr != null) {
                    ChapterADBean chapterAdBean = JsonParser.fromJson(responseStr, ChapterADBean.class);
                    if (chapterAdBean != null) {
                        // The parsed configuration is passed to the caller before any ad loads,
                        // even when it carries no ad data.
                        callback.onChapterAd(chapterAdBean);
                        if (chapterAdBean.getAd_data() != null) {
                            // codeList is replaced by the fresh configuration, which changes the
                            // limit used by notifyLoadError; failIndex itself is not reset here.
                            codeList = chapterAdBean.getAd_data().getCode_list();
                            // If remaining is empty, a copy of the fresh code list is used, so the
                            // entries loadFromAdList removes leave codeList intact. That keeps the
                            // limit notifyLoadError compares failIndex against.
                            ArrayList<NewAdSubstituteAll> adList = (remaining != null && remaining.size() != 0)
                                    ? remaining
                                    : copyAdList(chapterAdBean.getAd_data().getCode_list());
                            // isShowAd and the uniqid code come from the fresh configuration, so
                            // an isShowAd of 0 ends the round with no views.
                            loadFromAdList(activity, bookId, chapterId, callback, adList,
                                    chapterAdBean.getIs_show_ad(), chapterAdBean.getUniqid_code());
                        } else {
                            // Missing ad data, an unparsable body and a failed request each clear
                            // adViews and report an empty list.
                            adViews.clear();
                            callback.onAdsLoaded(adViews);
                        }
                    } else {
                        adViews.clear();
                        callback.onAdsLoaded(adViews);
                    }
                } else {
                    adViews.clear();
                    callback.onAdsLoaded(adViews);
                }
                return false;
            }
        });
    }

    // =========================================================================
    // 回调接口
    // =========================================================================

    /**
     * 广告加载流程中的所有回调。
     */
    public interface AdLoadCallback {
        /** 广告列表加载完成，可以开始展示 */
        void onAdsLoaded(ArrayList<HashMap<View, NewAdSubstituteAll>> adViews);

        /** 章节广告配置获取成功 */
        void onChapterAd(ChapterADBean chapterAdBean);

        /** 用户关闭了广告 */
        void onADClose();
    }
}
