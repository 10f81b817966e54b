/*
 * Loads one banner-sized ad view for a placement by walking a server-supplied list of ad channels
 * and asking each channel's SDK in turn until one returns material. fetchAdConfig requests the
 * placement config. dispatchAdLoad pops the next channel and routes it by ad_company_id to one
 * loader method. Each loader either renders a view into the shared adViews list and calls
 * AdLoadCallback.onAdsLoaded, or calls failAd. The onFail listener that failAd invokes then tries
 * the next channel or fetches the config again. The Toutiao listener classes in this package reach
 * the loader's private state through the package-level static accessors.
 */
package app.ad;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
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
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.solritec.fqyd.read.bean.ADErrorBean;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.solritec.fqyd.read.bean.TvADEntry;
import com.solritec.fqyd.read.constant.ADTableType;
import com.aldano.library.log.Logger;
import com.qamob.api.comm.QaAdSdk;
import com.qamob.api.core.QaAdNative;
import com.qamob.api.core.nativead.QaNativeAdBaseView;
import com.qamob.api.core.nativead.QaNativeUnifiedAd;
import com.qq.e.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zalratec.core.util.ScreenUtils;

import api.AdApi;
import api.StatApi;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import app.support.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AdCompanyChecker;
import config.AppConfig;

/**
 * Loads one banner-sized ad for a placement by trying the configured channels in order until one
 * fills. All placements share the singleton, so adList, listIndex, isFail, refreshInterval and
 * adViews are shared by every caller.
 */
public class AdBannerLoader {

    /**
     * Set on the first getInstance call and returned by every later one.
     */
    private static AdBannerLoader adBannerLoader;
    /**
     * Log tag shared with the Toutiao listener classes, which pass it to Logger.
     */
    public final static String TAG = "ADBannerUtils";
    /**
     * Holds the UnifiedBannerView created by the latest loadGdtBanner call, and each call replaces
     * it. onADReceive reads this field rather than a local variable, so it checks whichever banner
     * was created last.
     */
    private UnifiedBannerView bv;
    /**
     * Replaced by the config's code_list on every parsed fetch. failAd compares listIndex against
     * its size. dispatchAdLoad works on a copy from copyAdList, so removing channels there leaves
     * this list intact.
     */
    private ArrayList<NewAdSubstituteAll> adList;   //广告代码ID
    /**
     * Counts failures since the last success. failAd increments it and wraps it to 0 once it
     * reaches adList's size, setting isFail at that point. Every successful load resets it to 0.
     */
    private int listIndex = 0;  //广告ID序列索引
    /**
     * Read by the onFail listener in dispatchAdLoad. When the working list has run out and this is
     * false, the config is fetched again. When it is true, the empty result is delivered instead.
     */
    private boolean isFail = false; //广告序列是否已轮完
    /**
     * The list handed to AdLoadCallback.onAdsLoaded, where each entry maps one rendered ad view to
     * the channel that filled it. The same list object is returned every time, and dispatchAdLoad
     * clears it before each channel attempt, so its contents change under a caller that keeps it.
     */
    private ArrayList<HashMap<View, NewAdSubstituteAll>> adViews = new ArrayList<>();
    /**
     * Refresh period in seconds, set per placement by fetchAdConfig: 0 for READER_BOTTOM, 30 for
     * BOOK_DETAIL. Other placements keep whatever value the previous fetch left. loadGdtBanner
     * passes it to setRefresh, and ToutiaoNativeExpressListener multiplies it by 1000 for
     * setSlideIntervalTime.
     */
    private int refreshInterval = 0;  //  moren  0
    /**
     * Message passed to failAd when an SDK reports no material. ToutiaoNativeExpressListener
     * repeats the same literal.
     */
    private final String emptyMessage = "物料为空";



    /**
     * These static accessors take the loader explicitly so the Toutiao listener classes can read
     * and change its private fields.
     */
    public static int getRefreshInterval(AdBannerLoader loader) {
        return loader.refreshInterval;
    }

    public static void setRefreshInterval(AdBannerLoader loader, int refreshInterval) {
        loader.refreshInterval = refreshInterval;
    }

    /**
     * Returns the live list rather than a copy, so anything added to it shows up in what
     * onAdsLoaded delivers.
     */
    static ArrayList<HashMap<View, NewAdSubstituteAll>> getAdViews(AdBannerLoader loader) {
        return loader.adViews;
    }

    static void setListIndex(AdBannerLoader loader, int listIndex) {
        loader.listIndex = listIndex;
    }

    /**
     * Lazily creates the shared instance. The null check and the assignment are not synchronized.
     */
    public static AdBannerLoader getInstance() {
        if (adBannerLoader == null) {
            adBannerLoader = new AdBannerLoader();
        }
        return adBannerLoader;
    }


    /**
     * Fetches the placement's config and starts the waterfall. A non-200 code or null json
     * delivers an empty list. A 200 whose body does not parse also delivers an empty list.
     */
    public void fetchAdConfig(Activity owner, int tableType, float aspectRatio, AdLoadCallback cb, ArrayList<NewAdSubstituteAll> substituteList) {
        // The placement's tableType goes to reportOther, and the answer arrives in onResult. Every
        // branch either starts the waterfall or delivers an empty adViews with a null uniqid code.
        AdApi.getInstance().reportOther(tableType, new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int code, String msg, int preCode, boolean isCache) {
                // Only code 200 with a non-null body is parsed. Any other result clears adViews
                // and reports no ads.
                if (code == 200 && json != null) {
                    TvADEntry.TablePlaque tablePlaque = JsonParser.fromJson(json, TvADEntry.TablePlaque.class);
                    if (tablePlaque != null) {
                        cb.onPlaqueLoaded(tablePlaque);
                        // The interval is set before dispatch, so loadGdtBanner and the express
                        // listener read the value for this placement.
                        if (tableType == ADTableType.READER_BOTTOM.type) {
                            refreshInterval = 0;
                        } else if (tableType == ADTableType.BOOK_DETAIL.type) {
                            refreshInterval = 30;
                        }
                        // adList always takes the freshly fetched code_list, even when a
                        // substitute list continues a waterfall, because failAd measures listIndex
                        // against it.
                        adList = tablePlaque.getCode_list();
                        // A null or empty substituteList starts over from a copy of code_list.
                        // That covers the first call and the onFail refetch, which always passes
                        // the exhausted list. A non-empty list is used as given. For example,
                        // code_list [A, B] gives a working list [A, B] whose removals leave adList
                        // at two entries.
                        dispatchAdLoad(owner, tableType, aspectRatio, cb, (substituteList == null || substituteList.size() == 0) ? copyAdList(adList) : substituteList, tablePlaque.getIs_show_ad(), tablePlaque.getUniqid_code());
                    } else {
                        // Clearing before the callback means an unparsable body reports no ads,
                        // rather than handing back views from an earlier load.
                        adViews.clear();
                        cb.onAdsLoaded(adViews, null);
                    }
                } else {
                    adViews.clear();
                    cb.onAdsLoaded(adViews, null);
                }
                return false;
            }
        });
    }

    /**
     * Callback to the placement's UI. onPlaqueLoaded gets the parsed config before any channel is
     * tried. onAdsLoaded gets either the filled adViews and the config's uniqid code, or an empty
     * list and null. onADClose comes from the close buttons, the banner's close event or the
     * dislike selection.
     */
    public interface AdLoadCallback {
        void onPlaqueLoaded(TvADEntry.TablePlaque tablePlaque);

        void onAdsLoaded(ArrayList<HashMap<View, NewAdSubstituteAll>> list, String uniqidCode);

        void onADClose();
    }

    /**
     * Pops the first channel from the working list and starts the matching SDK loader. The onFail
     * listener built here is the only way to reach the next channel, so every SDK failure callback
     * has to end in failAd.
     */
    private void dispatchAdLoad(Activity owner, int tableType, float aspectRatio, AdLoadCallback cb, ArrayList<NewAdSubstituteAll> list, int is_show_ad, String uniqidCode) {
        // Cleared per attempt so the delivered list holds only the channel that finally fills.
        adViews.clear();
        // is_show_ad 0 switches the placement off: the callback gets an empty list and null, and
        // no channel is tried.
        if (list == null || list.size() == 0 || is_show_ad == 0) {
            cb.onAdsLoaded(adViews, null);
            return;
        }
        NewAdSubstituteAll channel = list.get(0);
        String adCompanyId = channel.getAd_company_id();
        // Removing the channel before loading shrinks the list the onFail closure holds, so a
        // retry continues with the next entry.
        list.remove(channel);
        // failAd calls this after updating listIndex and isFail. Example, starting at listIndex 0
        // with two channels that always fail. Pass one ends with listIndex 2 and isFail false, so
        // the config is refetched. In pass two, the first failure wraps listIndex to 0 with isFail
        // true and the second sets it to 1 with isFail false, so it refetches again. In pass
        // three, the last failure wraps with isFail true, and the empty list is delivered.
        AdErrorListener onFail = error -> {
            if (list.size() == 0 && !isFail) {
                fetchAdConfig(owner, tableType, aspectRatio, cb, list);
            } else {
                dispatchAdLoad(owner, tableType, aspectRatio, cb, list, is_show_ad, uniqidCode);
            }
        };


        // A company id rejected by AdCompanyChecker fails at once with code 0, before the request
        // stats or any SDK call, and the waterfall moves on.
        if(!AdCompanyChecker.isSupported(adCompanyId)) {
            failAd(onFail, channel, 0, "版本过低");
            return;
        }

        // Ids are matched as exact strings, and ids "1" to "6" each select one loader method.
        if (TextUtils.equals("1", adCompanyId)) {
            loadGdtBanner(owner, channel, aspectRatio, cb, onFail, uniqidCode);
        } else if (TextUtils.equals("2", adCompanyId)) {
            loadToutiaoBanner(owner, channel, aspectRatio, cb, onFail, uniqidCode);
        } else if (TextUtils.equals("3", adCompanyId)) {
            loadKuaishouNative(owner, channel, aspectRatio, cb, onFail, uniqidCode);
        } else if (TextUtils.equals("4", adCompanyId)) {
            loadQaNative(owner, channel, aspectRatio, cb, onFail, uniqidCode);
        } else if (TextUtils.equals("5", adCompanyId)) {
            loadGdtNativeFeed(owner, channel, aspectRatio, cb, onFail, uniqidCode);
        } else if (TextUtils.equals("6", adCompanyId)) {
            loadBaiduFeed(owner, channel, aspectRatio, cb, onFail, uniqidCode);
        } else {
            // Any other id fails with code 999, with the id included in the message.
            failAd(onFail, channel, 999, "adCompanyId：" + adCompanyId + " 未定义");
        }
    }


    /**
     * Advances the failure counter, then lets the listener pick the next step. With adList of size
     * 2, listIndex 0 becomes 1 and 1 becomes 2, each with isFail false, while 2 wraps to 0 with
     * isFail true. A null adList always takes the increment branch.
     */
    private void failAd(AdErrorListener listener, NewAdSubstituteAll channel, int resultCode, String resultMsg) {
        if (adList != null && listIndex >= adList.size()) {
            listIndex = 0;
            isFail = true;
        } else {
            isFail = false;
            listIndex++;
        }
        // The failure is reported to stats only after onAdError returns, so that report comes after
        // the next channel's request has started.
        listener.onAdError(new ADErrorBean(resultCode, resultMsg));

        StatApi.getInstance().reportAdWithMessage(5, channel.getCode_id(), channel.getPosition_id(), resultCode, resultMsg);
    }

    /**
     * Package-level bridge that lets the Toutiao listener classes fail a channel on a given
     * loader.
     */
    static void failAd(AdBannerLoader loader, AdErrorListener listener, NewAdSubstituteAll channel, int resultCode, String resultMsg) {
        loader.failAd(listener, channel, resultCode, resultMsg);
    }


    /**
     * 百度Feed流广告
     *
     * @param owner       Activity
     * @param channel     广告渠道信息
     * @param aspectRatio 宽高比(宽度 / 高度)
     * @param cb          加载回调
     * @param onFail      加载失败回调
     * @param uniqidCode  广告唯一标识码
     */
    private void loadBaiduFeed(Activity owner, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        // The request stats are sent before the code_id check, so a channel that fails at once
        // still records them.
        StatApi.getInstance().reportAd(1, channel.getCode_id(), channel.getPosition_id());
        StatApi.getInstance().reportConversion(1, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0);

        String code_id = channel.getCode_id();
        // An empty code id ends the call after the request stats are sent, reporting the failure
        // through failAd so the next channel is tried.
        if (StringUtils.isEmpty(code_id)) {
            failAd(onFail, channel, 0, "codeId为空");
            return;
        }
        // A new manager is built per load from the channel's code id. Its listener is the only
        // route back into the waterfall.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(owner, code_id);
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                // Inside this listener, adList is the SDK's result parameter, which hides the
                // field of the same name.
                if (adList == null || adList.isEmpty()) {
                    // An empty result uses emptyMessage as the message passed to failAd, while
                    // stats get the SDK's own text.
                    failAd(onFail, channel, 0, emptyMessage);
                    StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + 0 + "===没有物料");
                    return;
                }
                // Only the first response is rendered, while the stats report how many came back.
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, adList.size(), "code:" + 0 + "===有物料");
                StatApi.getInstance().reportAd(4, channel.getCode_id(), channel.getPosition_id());
                HashMap<View, NewAdSubstituteAll> map = new HashMap<>();
                // The uniqid code is stored on the channel object itself, and that object is
                // shared between the working list and adList.
                channel.setUniqidCode(uniqidCode);
                View view = createBaiduView(owner, adList.get(0), channel, cb, uniqidCode);
                Point size = new Point();
                owner.getWindowManager().getDefaultDisplay().getSize(size);
                // The height follows the width / height ratio. For example, 1080 px wide with
                // aspectRatio 6.4 gives round(168.75) = 169 px. aspectRatio must be positive: 0
                // yields Infinity, which Math.round clamps to Integer.MAX_VALUE.
                view.setLayoutParams(new FrameLayout.LayoutParams(size.x, Math.round(size.x / aspectRatio)));
                // The view is added to the shared adViews and listIndex is reset before the
                // callback, so the caller sees the filled list and the failure count starts again
                // from zero.
                map.put(view, channel);
                adViews.add(map);
                listIndex = 0;
                cb.onAdsLoaded(adViews, uniqidCode);
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // failAd runs first, so the next channel's request is already started when this
                // stat is sent.
                failAd(onFail, channel, errorCode, message);
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + errorCode + "===msg:" + message);
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // onNoAd passes emptyMessage to failAd and the SDK message only to stats.
                failAd(onFail, channel, errorCode, emptyMessage);
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + errorCode + "===msg:" + message);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onLpClosed() {
            }
        };
        // Loading is asynchronous, and the outcome arrives only through feedAdListener.
        baiduNativeManager.loadFeedAd(requestParameters, feedAdListener);
    }

    /**
     * 渲染 百度 信息流
     */
    private View createBaiduView(Activity context, NativeResponse materialData, NewAdSubstituteAll ad, AdLoadCallback cb, String uniqidCode) {
        //适用于百度信息流广告
        View view = LayoutInflater.from(context).inflate(com.solritec.fqts.R.layout.read_banner_ad, null, false);
        // The inflated view has no parent and no layout params; loadBaiduFeed sets its size after
        // this returns. Only baiduVideoContainer and imgPoster have their visibility switched
        // here.
        XNativeView nativeVideoView = view.findViewById(com.solritec.fqts.R.id.baiduVideoContainer);
        ImageView imgPoster = view.findViewById(com.solritec.fqts.R.id.imgPoster);  //广告创意图
        TextView tvTitle = view.findViewById(com.solritec.fqts.R.id.tvTitle);       //标题
        TextView tvAdInfo = view.findViewById(com.solritec.fqts.R.id.tvAdInfo);     //广告文案
        ImageView btCloseAd = view.findViewById(com.solritec.fqts.R.id.btCloseAd);  //关闭广告
        TextView adTextTag = view.findViewById(com.solritec.fqts.R.id.adTextTag);   //广告标识
        ImageView adIconTag = view.findViewById(com.solritec.fqts.R.id.adIconTag);  //图标标识
        TextView btAd = view.findViewById(com.solritec.fqts.R.id.btAd);             //详情按钮或跳转按钮
        QaNativeAdBaseView nativeAdContainer = view.findViewById(com.solritec.fqts.R.id.nativeAdContainer);   //最外层容器
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        // btAd is the only click view, and the whole inflated view is registered as the creative
        // view.
        clickViews.add(btAd);
        creativeViews.add(view);
        materialData.registerViewForInteraction(nativeAdContainer, creativeViews, clickViews,
                new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                        StatApi.getInstance().reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
                    }

                    @Override
                    public void onAdClick() {
                        StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                        StatApi.getInstance().reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===点击回调成功");
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                    }

                    @Override
                    public void onAdUnionClick() {
                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
        NativeResponse.MaterialType materialType = materialData.getMaterialType();
        // VIDEO shows the XNativeView and hides the poster. render is posted to the view's message
        // queue, so it runs after the current UI work instead of during construction. NORMAL shows
        // the poster instead. Other material types keep the visibility set by the layout.
        if (materialType == NativeResponse.MaterialType.VIDEO) {
            nativeVideoView.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);
            nativeVideoView.setNativeItem(materialData);
            nativeVideoView.setUseDownloadFrame(true);
            nativeVideoView.post(nativeVideoView::render);
        } else if (materialType == NativeResponse.MaterialType.NORMAL) {
            nativeVideoView.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);
            String imgUrl = materialData.getImageUrl();
            // The image loads only for a non-null URL and when isAdAvailable returns true;
            // otherwise the poster stays empty.
            if (imgUrl != null && materialData.isAdAvailable(context)) {
                GlideImageLoader.getInstance().loadImage(context, imgUrl, imgPoster);
            }
        }
        //--------------赋值内容:
        tvTitle.setText(materialData.getTitle());
        tvAdInfo.setText(materialData.getDesc());
        adTextTag.setText("广告");
        // The logo URL is only tested for presence, and a bundled drawable is shown instead of
        // loading it.
        if (!TextUtils.isEmpty(materialData.getBaiduLogoUrl())) {//百度logo
            adIconTag.setImageResource(com.solritec.fqts.R.drawable.icon_ad_baidu);
        }
        //---------------赋值结束
        btCloseAd.setOnClickListener(v -> {
            // The close button reports the close stat and then calls onADClose. This method does
            // not remove the view; that is left to the placement.
            StatApi.getInstance().reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            cb.onADClose();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    /**
     * 快手信息流广告
     *
     * @param owner       Activity
     * @param channel     广告渠道信息
     * @param aspectRatio 宽高比(宽度 / 高度)
     * @param cb          加载回调
     * @param onFail      加载失败回调
     * @param uniqidCode  广告唯一标识码
     */
    private void loadKuaishouNative(Activity owner, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        StatApi.getInstance().reportAd(1, channel.getCode_id(), channel.getPosition_id());
        StatApi.getInstance().reportConversion(1, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0);

        String code_id = channel.getCode_id();
        // An empty code_id fails the channel after the request stats, the same check loadBaiduFeed
        // makes.
        if (StringUtils.isEmpty(code_id)) {
            failAd(onFail, channel, 0, "codeId为空");
            return;
        }
        // The SDK config is rebuilt and KsAdSDK.init is called on every load, before the scene is
        // built.
        SdkConfig config = new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName(owner.getString(R.string.app_name))
                .showNotification(true) // 是否显示通知栏
                .debug(AppConfig.isDebug)
                .build();
        KsAdSDK.init(owner, config);
        // code_id must be a decimal number. Otherwise Long.valueOf throws NumberFormatException,
        // which does not pass through failAd. adNum asks for a single ad.
        KsScene scene = new KsScene.Builder(Long.valueOf(code_id))
                .adNum(1) // 请求广告数量
                .build();
        requestKsNative(owner, scene, channel, aspectRatio, cb, onFail, uniqidCode);
    }

    private void requestKsNative(Activity owner, KsScene scene, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        // An error or an empty list fails the channel. A non-empty list renders only its first ad.
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                failAd(onFail, channel, code, msg);
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + code + "===msg:" + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    failAd(onFail, channel, 0, emptyMessage);
                    StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + 0 + "===没有物料");
                } else {
                    StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, list.size(), "code:" + 0 + "===有物料");
                    StatApi.getInstance().reportAd(4, channel.getCode_id(), channel.getPosition_id());
                    // Sizing matches the other loaders: full display width, with height equal to
                    // width / aspectRatio rounded.
                    View view = createKsView(owner, list.get(0), channel, cb, uniqidCode);
                    Point size = new Point();
                    owner.getWindowManager().getDefaultDisplay().getSize(size);
                    view.setLayoutParams(new FrameLayout.LayoutParams(size.x, Math.round(size.x / aspectRatio)));
                    HashMap<View, NewAdSubstituteAll> map = new HashMap<>();
                    map.put(view, channel);
                    adViews.add(map);
                    listIndex = 0;
                    cb.onAdsLoaded(adViews, uniqidCode);
                }
            }
        });
    }


    /**
     * 渲染快手信息流广告
     */
    private View createKsView(Activity context, KsNativeAd materialData, NewAdSubstituteAll ad, AdLoadCallback cb, String uniqidCode) {
        //适用于快手信息流广告
        View view = LayoutInflater.from(context).inflate(com.solritec.fqts.R.layout.read_banner_ad, null, false);
        FrameLayout nativeVideoView = view.findViewById(com.solritec.fqts.R.id.videoContainer);
        ImageView imgPoster = view.findViewById(com.solritec.fqts.R.id.imgPoster);  //广告创意图
        TextView tvTitle = view.findViewById(com.solritec.fqts.R.id.tvTitle);       //标题
        TextView tvAdInfo = view.findViewById(com.solritec.fqts.R.id.tvAdInfo);     //广告文案
        ImageView btCloseAd = view.findViewById(com.solritec.fqts.R.id.btCloseAd);  //关闭广告
        TextView adTextTag = view.findViewById(com.solritec.fqts.R.id.adTextTag);   //广告标识
        ImageView adIconTag = view.findViewById(com.solritec.fqts.R.id.adIconTag);  //图标标识
        TextView btAd = view.findViewById(com.solritec.fqts.R.id.btAd);             //详情按钮或跳转按钮
        QaNativeAdBaseView nativeAdContainer = view.findViewById(com.solritec.fqts.R.id.nativeAdContainer);   //最外层容器

        // Each view is registered with an integer value: 1 for the outer container and btAd, 2 for
        // the poster and both texts. registerViewForInteraction receives this map.
        Map<View, Integer> clickViewList = new HashMap<View, Integer>();
        clickViewList.put(nativeAdContainer, 1);
        clickViewList.put(btAd, 1);
        clickViewList.put(imgPoster, 2);
        clickViewList.put(tvAdInfo, 2);
        clickViewList.put(tvTitle, 2);
        materialData.registerViewForInteraction(context, nativeAdContainer, clickViewList, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onAdClicked(View clickedView, KsNativeAd nativeAd) {
                StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance().reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===点击回调成功");
            }

            @Override
            public void onAdShow(KsNativeAd nativeAd) {
                StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance().reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });
        // Types 1 and 8 show the video container, and type 2 shows the poster with the first valid
        // image. Type 3 only makes the poster visible and loads nothing into it. Any other type
        // keeps the layout's visibility.
        int materialType = materialData.getMaterialType();
        if (materialType == 1 || materialType == 8) {
            nativeVideoView.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);
            KsAdVideoPlayConfig videoPlayerConfig = new KsAdVideoPlayConfig.Builder()
                    .dataFlowAutoStart(true) // 非WIFI环境下是否自动播放
                    .videoAutoPlayType(2) // 视频自动播放方式
                    .build();
            View ksVideoView = materialData.getVideoView(context, videoPlayerConfig);
            // A view can have only one parent, so the SDK's video view is added only while it is
            // unattached, after the container is emptied.
            if (ksVideoView != null && ksVideoView.getParent() == null) {    //快手的视频如果不为空，就要添加进布局
                nativeVideoView.removeAllViews();
                nativeVideoView.addView(ksVideoView);
            }
        } else if (materialType == 2) {
            nativeVideoView.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);
            if (materialData.getImageList() != null && !materialData.getImageList().isEmpty()) {
                KsImage image = (KsImage) materialData.getImageList().get(0);
                if (image != null && image.isValid()) {
                    GlideImageLoader.getInstance().loadImage(context, image.getImageUrl(), imgPoster);
                }
            }
        } else if (materialType == 3) {
            imgPoster.setVisibility(View.VISIBLE);
        }
        //--------------赋值内容:
        if (materialData.getInteractionType() == 1) {
            tvTitle.setText(materialData.getAppName());
        } else {
            tvTitle.setText(materialData.getProductName());
        }
        tvAdInfo.setText(materialData.getAdDescription());
        String adSource = materialData.getAdSource();  //广告标识
        // The logo at index 0 is loaded into the icon only when its URL is non-empty. The adSource
        // text is set either way, and a null value shows as empty text.
        String adSourceLogoUrl = materialData.getAdSourceLogoUrl(0);    //图标标识
        adTextTag.setText(adSource);
        if (!TextUtils.isEmpty(adSourceLogoUrl)) {
            GlideImageLoader.getInstance().loadImage(context, adSourceLogoUrl, adIconTag);
        }
        //---------------赋值结束
        btCloseAd.setOnClickListener(v -> {
            // Reports the close stat and then calls onADClose. The view stays in place until the
            // placement acts.
            StatApi.getInstance().reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            cb.onADClose();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    /**
     * 广点通信息流广告
     *
     * @param owner       Activity
     * @param channel     广告渠道信息
     * @param aspectRatio 宽高比(宽度 / 高度)
     * @param cb          加载回调
     * @param onFail      加载失败回调
     * @param uniqidCode  广告唯一标识码
     */
    private void loadGdtNativeFeed(Activity owner, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        StatApi.getInstance().reportAd(1, channel.getCode_id(), channel.getPosition_id());
        StatApi.getInstance().reportConversion(1, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0);

        String code_id = channel.getCode_id();
        // The listener given to the constructor receives the result of loadData below.
        NativeUnifiedAD adManager = new NativeUnifiedAD(owner, code_id, new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                // No-ad fails the channel with the SDK's own code and message, then reports the
                // same to stats.
                failAd(onFail, channel, adError.getErrorCode(), adError.getErrorMsg());
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + adError.getErrorCode() + "===msg:" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adDataList) {
                if (adDataList == null || adDataList.isEmpty()) {
                    failAd(onFail, channel, 0, emptyMessage);
                    StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + 0 + "===没有物料");
                    return;
                }
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, adDataList.size(), "code:" + 0 + "===有物料");
                StatApi.getInstance().reportAd(4, channel.getCode_id(), channel.getPosition_id());
                HashMap<View, NewAdSubstituteAll> map = new HashMap<>();
                channel.setUniqidCode(uniqidCode);
                View view = createGdtView(owner, adDataList.get(0), channel, cb, uniqidCode);
                Point size = new Point();
                owner.getWindowManager().getDefaultDisplay().getSize(size);
                view.setLayoutParams(new FrameLayout.LayoutParams(size.x, Math.round(size.x / aspectRatio)));
                map.put(view, channel);
                adViews.add(map);
                listIndex = 0;
                cb.onAdsLoaded(adViews, uniqidCode);
            }
        });
        // Requests a single ad. Loading starts only here, after the listener is in place.
        adManager.loadData(1);
    }

    /**
     * 渲染 广点通 信息流
     */
    private View createGdtView(Activity context, NativeUnifiedADData materialData, NewAdSubstituteAll ad, AdLoadCallback cb, String uniqidCode) {
        //适用于广点通信息流广告
        View view = LayoutInflater.from(context).inflate(com.solritec.fqts.R.layout.read_banner_ad, null, false);
        MediaView nativeVideoView = view.findViewById(com.solritec.fqts.R.id.gdtVideoContainer);
        ImageView imgPoster = view.findViewById(com.solritec.fqts.R.id.imgPoster);  //广告创意图
        TextView tvTitle = view.findViewById(com.solritec.fqts.R.id.tvTitle);       //标题
        TextView tvAdInfo = view.findViewById(com.solritec.fqts.R.id.tvAdInfo);     //广告文案
        ImageView btCloseAd = view.findViewById(com.solritec.fqts.R.id.btCloseAd);  //关闭广告
        TextView btAd = view.findViewById(com.solritec.fqts.R.id.btAd);             //详情按钮或跳转按钮
        QaNativeAdBaseView nativeAdContainer = view.findViewById(com.solritec.fqts.R.id.nativeAdContainer);   //最外层容器
        // customContainer is passed as a creative view, so it counts toward the ad's interaction
        // area.
        ConstraintLayout layoutContainer = view.findViewById(com.solritec.fqts.R.id.customContainer);

        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(btAd);
        creativeViews.add(imgPoster);
        creativeViews.add(tvAdInfo);
        creativeViews.add(tvTitle);
        creativeViews.add(layoutContainer);
        // Binds with null layout params, the poster, texts and custom container as creative views,
        // and btAd as the only click view. The event listener is attached right after.
        materialData.bindAdToView(context, nativeAdContainer, null, creativeViews, clickViews);
        materialData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                StatApi.getInstance().reportAd(3, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance().reportConversion(5, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");

            }

            @Override
            public void onADClicked() {
                StatApi.getInstance().reportAd(2, ad.getCode_id(), ad.getPosition_id());
                StatApi.getInstance().reportConversion(6, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===点击回调成功");
            }

            @Override
            public void onADError(AdError adError) {
                // Errors after binding are reported to stats with code 100. They do not call
                // failAd, because this channel has already been delivered.
                StatApi.getInstance().reportConversion(100, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + adError.getErrorCode() + "===msg:" + adError.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
            }
        });

        int adPatternType = materialData.getAdPatternType();
        // Pattern 2 binds the MediaView for video and hides the poster. Patterns 1, 3 and 4 show
        // the poster, loading the image when its URL is non-null and isValid is true. Any other
        // pattern keeps the layout's visibility. The ad tag and icon views are left untouched in
        // this builder.
        if (adPatternType == 2) {
            nativeVideoView.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);
            materialData.bindMediaView(nativeVideoView, new VideoOption.Builder().build(), new NativeADMediaListener() {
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
                public void onVideoLoaded(int i) {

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
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        } else if (adPatternType == 4 || adPatternType == 1 || adPatternType == 3) {
            nativeVideoView.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);
            String imgUrl = materialData.getImgUrl();
            if (imgUrl != null && materialData.isValid()) {
                GlideImageLoader.getInstance().loadImage(context, imgUrl, imgPoster);
            }
        }
        //--------------赋值内容:
        tvTitle.setText(materialData.getTitle());
        tvAdInfo.setText(materialData.getDesc());
        //---------------赋值结束
        btCloseAd.setOnClickListener(v -> {
            StatApi.getInstance().reportConversion(7, ad.getCode_id(), ad.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            cb.onADClose();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    /**
     * 紅鲈信息流
     *
     * @param owner       Activity
     * @param channel     广告渠道信息
     * @param aspectRatio 宽高比(宽度 / 高度)
     * @param cb          加载回调
     * @param onFail      加载失败回调
     * @param uniqidCode  广告唯一标识码
     */
    private void loadQaNative(Activity owner, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        StatApi.getInstance().reportAd(1, channel.getCode_id(), channel.getPosition_id());
        StatApi.getInstance().reportConversion(1, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0);

        String code_id = channel.getCode_id();
        // A new QaAdNative is created per load from the SDK's manager.
        QaAdNative mQaAdNative = QaAdSdk.getAdManager().createAdNative(owner);
        mQaAdNative.loadNativeUnifiedAd(code_id, new QaAdNative.NativeUnifiedAdListener() {
            @Override
            public void onNativeUnifiedAdLoad(QaNativeUnifiedAd ad) {
                // A null ad counts as empty material. On success the reported material size is
                // fixed at 1.
                if (ad == null) {
                    failAd(onFail, channel, 0, emptyMessage);
                    StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + 0 + "===没有物料");
                } else {
                    StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 1, "code:" + 0 + "===有物料");
                    StatApi.getInstance().reportAd(4, channel.getCode_id(), channel.getPosition_id());
                    View view = createQaView(owner, ad, cb, channel, uniqidCode);
                    Point size = new Point();
                    owner.getWindowManager().getDefaultDisplay().getSize(size);
                    view.setLayoutParams(new FrameLayout.LayoutParams(size.x, Math.round(size.x / aspectRatio)));
                    HashMap<View, NewAdSubstituteAll> map = new HashMap<>();
                    map.put(view, channel);
                    adViews.add(map);
                    listIndex = 0;
                    // onAdsLoaded runs before the sound setting and the listeners below are
                    // applied, so the caller already holds the view when they are attached.
                    cb.onAdsLoaded(adViews, uniqidCode);

                    ad.setVideoSoundEnable(false);  //是否开启视频声音
                    ad.setADMediaListener(new QaNativeUnifiedAd.NativeMediaListener() {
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
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoCompleted() {

                        }

                        @Override
                        public void onVideoStop() {

                        }

                        @Override
                        public void onVideoError(String msg) {

                        }

                        @Override
                        public void onVideoLoaded(int videoDuration) {

                        }

                        @Override
                        public void onVideoClicked() {

                        }
                    });
                    ad.setADEventListener(new QaNativeUnifiedAd.AdInteractionListener() {

                        @Override
                        public void onADExposed() {   //广告展示
                            // Exposure and click stats use the channel passed to this load.
                            StatApi.getInstance().reportAd(3, channel.getCode_id(), channel.getPosition_id());
                            StatApi.getInstance().reportConversion(5, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
                        }

                        @Override
                        public void onADStatusChanged(boolean isStart, int videoStart, int videoDuration) {
                        }

                        @Override
                        public void onADError(String message) {  //展示异常
                            // Display errors go only to stats, with code 100 and 101 in the
                            // message; the channel is already delivered.
                            StatApi.getInstance().reportConversion(100, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 101 + "===msg:" + message);
                        }

                        @Override
                        public void onADClicked() {  //广告被点击
                            StatApi.getInstance().reportAd(2, channel.getCode_id(), channel.getPosition_id());
                            StatApi.getInstance().reportConversion(6, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0 + "===点击回调成功");
                        }
                    });

                    // 当展示广告时设置监听
                    ((FragmentActivity) owner).getLifecycle().addObserver(new GenericLifecycleObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            // Events are compared by name. ON_RESUME resumes the ad; ON_DESTROY
                            // destroys it and removes this observer, so it is not called again.
                            // owner must be a FragmentActivity, or the cast above throws
                            // ClassCastException.
                            if (Lifecycle.Event.ON_RESUME.name().equals(event.name())) {
                                if (ad != null) {
                                    ad.adResume();
                                }
                            } else if (Lifecycle.Event.ON_DESTROY.name().equals(event.name())) {
                                if (ad != null) {
                                    ad.adDestroy();
                                }
                                source.getLifecycle().removeObserver(this);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // This error carries no numeric code, so failAd gets 0 while the stats message
                // uses 101.
                failAd(onFail, channel, 0, msg);
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + 101 + "===msg:" + msg);
            }
        });
    }

    private View createQaView(Activity context, QaNativeUnifiedAd ad, AdLoadCallback cb, NewAdSubstituteAll channel, String uniqidCode) {
        //适用于紅鲈信息流广告
        View view = LayoutInflater.from(context).inflate(com.solritec.fqts.R.layout.read_banner_ad, null, false);
        // videoContainer goes to bindView, so the SDK renders video into it.
        FrameLayout videoContainer = view.findViewById(com.solritec.fqts.R.id.videoContainer);  //视频容器
        ImageView imgPoster = view.findViewById(com.solritec.fqts.R.id.imgPoster);  //广告创意图
        TextView tvTitle = view.findViewById(com.solritec.fqts.R.id.tvTitle);       //标题
        TextView tvAdInfo = view.findViewById(com.solritec.fqts.R.id.tvAdInfo);     //广告文案
        ImageView btCloseAd = view.findViewById(com.solritec.fqts.R.id.btCloseAd);  //关闭广告
        TextView adTextTag = view.findViewById(com.solritec.fqts.R.id.adTextTag);   //广告标识
        ImageView adIconTag = view.findViewById(com.solritec.fqts.R.id.adIconTag);  //图标标识
        TextView btAd = view.findViewById(com.solritec.fqts.R.id.btAd);             //详情按钮或跳转按钮
        QaNativeAdBaseView nativeAdContainer = view.findViewById(com.solritec.fqts.R.id.nativeAdContainer);   //最外层容器
        ConstraintLayout layoutContainer = view.findViewById(com.solritec.fqts.R.id.customContainer);

        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        // btAd is the only click view, and the poster and both texts are creative views. bindView
        // also receives the custom, outer and video containers.
        clickViews.add(btAd);
        creativeViews.add(imgPoster);
        creativeViews.add(tvAdInfo);
        creativeViews.add(tvTitle);

        // 绑定广告视图
        ad.bindView(layoutContainer, nativeAdContainer, videoContainer, creativeViews, clickViews);

        // 根据广告样式切换视图
        int patternType = ad.getAdPatternType();
        // Pattern 1 shows the video container. Pattern 2 shows the poster and loads
        // getImgs().get(0), which needs a non-empty image list whose first entry is a String.
        // Pattern 3 only shows the poster.
        if (patternType == 1) {  //视频广告
            videoContainer.setVisibility(View.VISIBLE);
            imgPoster.setVisibility(View.GONE);
        } else if (patternType == 2) {  //图片广告
            videoContainer.setVisibility(View.GONE);
            imgPoster.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadImage(context, (String) ad.getImgs().get(0), imgPoster);
        } else if (patternType == 3) {
            imgPoster.setVisibility(View.VISIBLE);
        }

        //--------------赋值内容:
        tvTitle.setText(ad.getAdTitle());
        tvAdInfo.setText(ad.getAdInfo());
        String adSource = ad.getAdSource();  //广告标识
        String adSourceLogoUrl = ad.getAdSourceLogo();    //图标标识
        adTextTag.setText(adSource);
        // A non-empty logo URL only switches the icon to a bundled drawable; the URL itself is not
        // loaded.
        if (!TextUtils.isEmpty(adSourceLogoUrl)) {
            adIconTag.setImageResource(com.solritec.fqts.R.drawable.icon_ad_honglu);
        }
        //---------------赋值结束
        btCloseAd.setOnClickListener(v -> {
            // Reports the close stat with this channel and then calls onADClose.
            StatApi.getInstance().reportConversion(7, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            cb.onADClose();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    /**
     * 穿山甲Banner
     *
     * @param owner       Activity
     * @param channel     广告渠道信息
     * @param aspectRatio 宽高比(宽度 / 高度)
     * @param cb          加载回调
     * @param onFail      加载失败回调
     * @param uniqidCode  广告唯一标识码
     */
    private void loadToutiaoBanner(Activity owner, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        StatApi.getInstance().reportAd(1, channel.getCode_id(), channel.getPosition_id());
        StatApi.getInstance().reportConversion(1, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0);

        String code_id = channel.getCode_id();
        // A TTAdNative is created per load from the SDK's manager.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(owner);
        // Both sizes go through SizeUtils.px2dp. The height is width / aspectRatio.
        float expressViewWidth = SizeUtils.px2dp(AppConfig.getScreenWidth());
        // Example at density 3, with a screen width of 1080 px and aspectRatio 6.4: 1080 / 3 gives
        // 360 dp wide, and 168.75 / 3 = 56.25, which px2dp rounds to 56 dp high.
        float expressViewHeight = SizeUtils.px2dp(AppConfig.getScreenWidth() / aspectRatio);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // All results go through ToutiaoNativeExpressListener, which carries this loader, onFail,
        // the channel, the uniqid code, the callback and the activity. The ad view is delivered
        // later, from onRenderSuccess.
        mTTAdNative.loadBannerExpressAd(adSlot, new ToutiaoNativeExpressListener(this, onFail, channel, uniqidCode, cb, owner));
    }


    /**
     * Loads a UnifiedBannerView for the channel and delivers the banner view itself as the ad. The
     * view is kept in the bv field so onADReceive can size and hand it over.
     */
    private void loadGdtBanner(Activity owner, NewAdSubstituteAll channel, float aspectRatio, AdLoadCallback cb, AdErrorListener onFail, String uniqidCode) {
        StatApi.getInstance().reportAd(1, channel.getCode_id(), channel.getPosition_id());
        StatApi.getInstance().reportConversion(1, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0);

        String code_id = channel.getCode_id();
        // The listener passed here receives every load and display event for this banner.
        bv = new UnifiedBannerView(owner, code_id, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                failAd(onFail, channel, adError.getErrorCode(), adError.getErrorMsg());
                StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + adError.getErrorCode() + "===msg:" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {  //广告拉取成功
                // The validity check, sizing and delivery are posted with runOnUiThread, so the
                // view is handled on the UI thread.
                owner.runOnUiThread(() -> {
                    // A missing or invalid banner reports code 101 to stats first, then fails the
                    // channel with code 0. That is the reverse of the other loaders' order.
                    if (bv == null || !bv.isValid()) { //广告是否有效
                        StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 0, "code:" + 101 + "===广告无效");
                        failAd(onFail, channel, 0, "广告无效");
                    } else {
                        // listIndex is reset and the callback runs before the success stats are
                        // sent; the feed loaders send theirs before the callback.
                        listIndex = 0;
                        Point size = new Point();
                        owner.getWindowManager().getDefaultDisplay().getSize(size);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size.x, Math.round(size.x / aspectRatio));
                        bv.setLayoutParams(layoutParams);
                        bv.setBackgroundColor(Color.WHITE);
                        HashMap<View, NewAdSubstituteAll> map = new HashMap<>();
                        map.put(bv, channel);
                        adViews.add(map);
                        cb.onAdsLoaded(adViews, uniqidCode);
                        StatApi.getInstance().reportAd(4, channel.getCode_id(), channel.getPosition_id());
                        StatApi.getInstance().reportConversionWithSize(2, channel.getCode_id(), channel.getPosition_id(), uniqidCode, 1, "code:" + 0 + "===有物料");
                    }
                });
            }

            @Override
            public void onADExposure() {  //广告展示
                StatApi.getInstance().reportAd(3, channel.getCode_id(), channel.getPosition_id());
                StatApi.getInstance().reportConversion(5, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
            }

            @Override
            public void onADClosed() {  //广告关闭
                // The SDK's own close event drives onADClose; no close button is wired in this
                // path.
                cb.onADClose();
                StatApi.getInstance().reportConversion(7, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0 + "===关闭广告按钮回调成功");
            }

            @Override
            public void onADClicked() {
                StatApi.getInstance().reportAd(2, channel.getCode_id(), channel.getPosition_id());
                StatApi.getInstance().reportConversion(6, channel.getCode_id(), channel.getPosition_id(), uniqidCode, "code:" + 0 + "===广告点击回调成功");
            }

            @Override
            public void onADLeftApplication() {  //点击后 进入应用
                Logger.log(TAG, "loadGDTAD UnifiedBannerADListener----onADLeftApplication");
            }
        });
        // setRefresh is applied after loadAD with the placement's refreshInterval: 0 for
        // READER_BOTTOM, 30 for BOOK_DETAIL.
        bv.loadAD();
        bv.setRefresh(refreshInterval);
    }

    /**
     * 翻页效果
     *
     * @param view 广告
     */
    public void slideInView(final View view) {
        // Animates translationX from the full screen width to 0 over 500 ms at a constant rate, so
        // the view slides in from the right edge. Every call starts again from off-screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(view.getContext()), 0);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Returns a new list holding the same channel objects in order. Null or empty input gives an
     * empty list. Removing from the copy leaves the source intact, but setUniqidCode on an element
     * changes it in both.
     */
    public ArrayList<NewAdSubstituteAll> copyAdList(ArrayList<NewAdSubstituteAll> list) {
        ArrayList<NewAdSubstituteAll> chanel = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return chanel;
        }
        for (int i = 0; i < list.size(); i++) {
            int threeTimes = 1;
            // The inner loop adds each channel threeTimes times, which is once at 1. A larger
            // value would make dispatchAdLoad try each channel that many times in a row.
            for (int j = 0; j < threeTimes; j++) {
                NewAdSubstituteAll adChanel = list.get(i);
                chanel.add(adChanel);
            }
        }
        return chanel;
    }

}
