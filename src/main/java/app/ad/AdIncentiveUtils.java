/*
 * Runs a rewarded-video ad flow for one placement and turns its outcome into coin draws.
 * requestAdPlaque asks the ad API for the placement's list of ad sources. loadAdList then tries
 * those sources one at a time, sending each to a per-network loader chosen by its company id. Each
 * loader reports stats, shows the ad once the network has it ready, and calls the shared
 * AdFlowCallback: onReady when the network confirms the reward and onADClose when the ad is
 * closed. A network error goes through reportFailure, whose listener restarts loadAdList with the
 * remaining sources, so onFailed is reached only when the config request fails, ads are switched
 * off, or the list runs out. Three of the public request methods wrap this flow with a loading
 * dialog, ask the server for coins on reward, and post an event once both the server reply and the
 * ad close have happened.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.solritec.fqyd.read.bean.ADErrorBean;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.solritec.fqyd.read.bean.TvADEntry;
import com.solritec.fqyd.read.bean.VideoDrawCoinBean;
import com.aldano.library.dialog.LoadingDialog;
import com.aldano.library.log.Logger;
import com.qamob.api.comm.QaAdSdk;
import com.qamob.api.core.QaAdNative;
import com.qamob.api.core.reward.QaRewardVideoAd;
import com.qq.e.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import api.AdApi;
import api.ApiService;
import api.StatApi;

import config.AdCompanyChecker;
import config.AppConfig;
import event.EventBus;
import app.http.JsonResponseCallback;
import app.statusbar.JsonParser;
import app.support.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdIncentiveUtils {
    public static final String LOG_TAG = "ADIncentiveUtils";
    /**
     * Written only by getInstance; it is a plain unsynchronized static.
     */
    public static AdIncentiveUtils instance;
    /**
     * Holds the ad created by the latest loadGdtAd call. showOrLoadGdtAd reads this field to
     * decide whether to show or reload, so a new GDT load replaces the object an earlier flow was
     * using.
     */
    public RewardVideoAD gdtRewardAd;
    /**
     * Holds the ad created by the latest loadBaiduAd call. Its listener reads this field, not a
     * local, when the video download finishes.
     */
    public RewardVideoAd baiduRewardAd;

    /**
     * Created on the first call and kept for the process, so gdtRewardAd and baiduRewardAd carry
     * over from one flow to the next.
     */
    public static AdIncentiveUtils getInstance() {
        if (instance == null) {
            instance = new AdIncentiveUtils();
        }
        return instance;
    }

    /**
     * Notifies the listener first and sends the stat afterwards. The listeners built in loadAdList
     * start the next ad source at once, so that next load begins before this failure's stat is
     * sent. Codes come from the network as they are, or are 0 or 999 for the local cases.
     */
    public final void reportFailure(AdErrorListener listener, NewAdSubstituteAll all, int errorCode, String message) {
        listener.onAdError(new ADErrorBean(errorCode, message));
        StatApi.getInstance().reportAdWithMessage(5, all.getCode_id(),
                all.getPosition_id(), errorCode, message);
    }

    /**
     * 请求章节领取书币的广告
     *
     * @param isFirst     是否第一次领取
     * @param chapterHash 章节hash
     */
    public void requestChapterDrawCoin(Activity activity, int isFirst, String chapterHash, int positionId, DrawCoinCallback callback) {
        // Dismissed by whichever of onReady, onFailed or onADClose runs first.
        LoadingDialog.showDialog(activity);
        // Each call gets a fresh anonymous callback, so the three fields below belong to this one
        // ad flow and are not shared with other requests.
        getInstance().requestAdPlaque(activity, positionId, new AdFlowCallback() {
            // True from the moment the reward is confirmed until the server answers. While it is
            // set, onADClose leaves the event posting to the reply.
            private boolean drawPending;
            // Set when the ad is closed, so a reply arriving later knows it must post the event
            // itself.
            private boolean closed;
            private String drawError;

            @Override
            public void onReady() {
                LoadingDialog.dismissDialog();
                // Set before the request so that a close arriving while it is in flight defers the
                // event. Example: reward at t=0, close at t=1, reply at t=2. onADClose sees
                // drawPending and skips, then the reply sees closed and posts once.
                drawPending = true;
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("is_first", isFirst);
                params.put("chapter_hash", chapterHash);
                ApiService.getInstance().drawChapterEndCoin(params, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String resultData, int resultCode, String msg, int id, boolean isCache) {
                        // Parses only when the code is 200 and the body is non-empty. Any other
                        // reply, including 200 with an empty body, counts as a failed draw, and
                        // its msg is kept for the event.
                        if (200 == resultCode && !TextUtils.isEmpty(resultData)) {
                            VideoDrawCoinBean videoDrawCoinBean = new Gson().fromJson(resultData, VideoDrawCoinBean.class);
                            int videoAward = videoDrawCoinBean.getVideo_award();
                            // Reached on the success path only. After a failed draw the caller
                            // gets no callback, only the event carrying the server message.
                            callback.onDrawCoinResult(videoAward, videoDrawCoinBean.getIs_can_draw(), videoDrawCoinBean.getTitle());
                            // drawError is cleared on success and set to the server message
                            // otherwise; the event is posted once both this reply and the close
                            // have arrived.
                            drawError = null;
                            ToastUtils2.showMessage("奖励发放");
                        } else {
                            drawError = msg;
                        }
                        drawPending = false;
                        if (closed) {
                            EventBus.getInstance().post(4128, drawError);
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onFailed() {
                LoadingDialog.dismissDialog();
                ToastUtils2.showMessage("加载失败，请重试");
            }

            @Override
            public void onADClose() {
                LoadingDialog.dismissDialog();
                // The event carries null after a successful draw, or this flow's server message after
                // a failed one.
                closed = true;
                // If the reply has already come back, nothing will post later, so the close posts
                // here. Closing without a confirmed reward also posts here, with drawError still
                // null.
                if (!drawPending) {
                    EventBus.getInstance().post(4128, drawError);
                }
            }
        });
    }

    /**
     * Receives the parsed award fields after a successful chapter draw. isCanDraw is passed
     * through as the server's int.
     */
    public interface DrawCoinCallback {
        void onDrawCoinResult(int videoAward, int isCanDraw, String title);
    }

    /**
     * 根据 positionId 走广告流程，成功后在 RewardSuccessCallback 中获得回调
     */
    public void showRewardAd(Activity activity, int positionId, RewardSuccessCallback callback) {
        // Unlike the draw methods, this asks the server for nothing and posts no event; the
        // caller's onSuccess is the only result.
        LoadingDialog.showDialog(activity);
        getInstance().requestAdPlaque(activity, positionId, new AdFlowCallback() {
            @Override
            public void onReady() {
                LoadingDialog.dismissDialog();
                // Runs on the network's reward confirmation, which can come before the ad is
                // closed.
                callback.onSuccess();
            }

            @Override
            public void onFailed() {
                LoadingDialog.dismissDialog();
                ToastUtils2.showMessage("加载失败，请重试");
            }

            @Override
            public void onADClose() {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Has no failure method; a failed load only shows a toast.
     */
    public interface RewardSuccessCallback {
        void onSuccess();
    }

    /**
     * 领取秒数广告的书币
     */
    public void requestDrawCoinBySecond(Activity activity, String videoType, int positionId, String second, int day, RewardToastCallback callback) {
        // Same flow as requestChapterDrawCoin, but it uses the draw_coin endpoint with a body
        // built from the seconds and day values.
        LoadingDialog.showDialog(activity);
        getInstance().requestAdPlaque(activity, positionId, new AdFlowCallback() {
            private boolean drawPending;
            private boolean closed;
            private String drawError;

            @Override
            public void onReady() {
                LoadingDialog.dismissDialog();
                // Same deferral rule as in requestChapterDrawCoin: whichever of the reply or the
                // close comes last posts the event.
                drawPending = true;
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put("video_type", videoType);
                requestMap.put("second", second);
                requestMap.put("day", day);
                // position_id is sent as a string, so 12 becomes "12", while day stays an int in
                // the map.
                requestMap.put("position_id", positionId + "");
                ApiService.getInstance().drawVideoCoin("draw_coin", requestMap, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String resultData, int resultCode, String msg, int id, boolean isCache) {
                        if (200 == resultCode && !TextUtils.isEmpty(resultData)) {
                            VideoDrawCoinBean videoDrawCoinBean = new Gson().fromJson(resultData, VideoDrawCoinBean.class);
                            int videoAward = videoDrawCoinBean.getVideo_award();
                            String toast = videoDrawCoinBean.getToast();
                            // Receives the award and the server's own toast text; the fixed toast
                            // below is shown as well.
                            callback.onRewardGranted(videoAward, toast);
                            drawError = null;
                            ToastUtils2.showMessage("奖励发放");
                        } else {
                            drawError = msg;
                        }
                        drawPending = false;
                        if (closed) {
                            EventBus.getInstance().post(4128, drawError);
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onFailed() {
                LoadingDialog.dismissDialog();
                ToastUtils2.showMessage("加载失败，请重试");
            }

            @Override
            public void onADClose() {
                LoadingDialog.dismissDialog();
                // Closing without a reward posts at once with drawError null, because drawPending
                // was never set.
                closed = true;
                if (!drawPending) {
                    EventBus.getInstance().post(4128, drawError);
                }
            }
        });
    }

    /**
     * 一餐观看视频领取书币
     */
    public void requestDrawCoinByMeal(Activity activity, String videoType, int positionId, int mealBenefitsId, RewardToastCallback callback) {
        // Differs from requestDrawCoinBySecond only in the body: meal_benefits_id replaces second
        // and day.
        LoadingDialog.showDialog(activity);
        getInstance().requestAdPlaque(activity, positionId, new AdFlowCallback() {
            private boolean drawPending;
            private boolean closed;
            private String drawError;

            @Override
            public void onReady() {
                LoadingDialog.dismissDialog();
                drawPending = true;
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put("video_type", videoType);
                // mealBenefitsId goes in as an int, while position_id is turned into a string.
                requestMap.put("meal_benefits_id", mealBenefitsId);
                requestMap.put("position_id", positionId + "");
                ApiService.getInstance().drawVideoCoin("draw_coin", requestMap, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String resultData, int resultCode, String msg, int id, boolean isCache) {
                        if (200 == resultCode && !TextUtils.isEmpty(resultData)) {
                            VideoDrawCoinBean videoDrawCoinBean = new Gson().fromJson(resultData, VideoDrawCoinBean.class);
                            int videoAward = videoDrawCoinBean.getVideo_award();
                            String toast = videoDrawCoinBean.getToast();
                            callback.onRewardGranted(videoAward, toast);
                            drawError = null;
                            ToastUtils2.showMessage("奖励发放");
                        } else {
                            drawError = msg;
                        }
                        drawPending = false;
                        if (closed) {
                            EventBus.getInstance().post(4128, drawError);
                        }
                        return false;
                    }
                });

            }

            @Override
            public void onFailed() {
                LoadingDialog.dismissDialog();
                ToastUtils2.showMessage("加载失败，请重试");
            }

            @Override
            public void onADClose() {
                LoadingDialog.dismissDialog();
                closed = true;
                if (!drawPending) {
                    EventBus.getInstance().post(4128, drawError);
                }
            }
        });
    }

    /**
     * Shared by the seconds and meal draws, and called only after a 200 reply with a non-empty
     * body.
     */
    public interface RewardToastCallback {
        void onRewardGranted(int videoAward, String toast);
    }

    public final void requestAdPlaque(Activity activity, int positionId, AdFlowCallback callback) {
        // Asks the ad API for the placement's configuration first; nothing is loaded until it
        // answers.
        AdApi.getInstance().reportOther(positionId, new JsonResponseCallback() {
            @Override
            public boolean onResult(String resultData, int resultCode, String msg, int id, boolean isCache) {
                // A null body or any non-200 code ends the flow with onFailed; nothing is retried
                // here.
                if (resultCode == 200 && resultData != null) {
                    TvADEntry.TablePlaque tablePlaque = JsonParser.fromJson(resultData, TvADEntry.TablePlaque.class);
                    // The parsed code list is handed over as it is, and loadAdList consumes it
                    // from the front.
                    loadAdList(activity, positionId, callback, tablePlaque.getCode_list(), tablePlaque.getIs_show_ad(), tablePlaque.getUniqid_code());
                } else {
                    callback.onFailed();
                }
                return false;
            }
        });
    }

    public final void loadAdList(Activity activity, int positionId, AdFlowCallback callback, ArrayList<NewAdSubstituteAll> codeList, int isShowAd, String uniqidCode) {
        // This is where the fallback chain ends. A missing list, an empty list or an isShowAd of 0
        // all end in onFailed. Example: three sources that all error lead to a fourth call with an
        // empty list, which fails the flow.
        if (codeList == null || codeList.size() == 0 || isShowAd == 0) {
            callback.onFailed();
            return;
        }

        // Always takes the head of the list. The remove below shrinks the same list the next retry
        // sees, so each entry is tried at most once per flow.
        NewAdSubstituteAll all = codeList.get(0);
        String adCompanyId = all.getAd_company_id();
        String adCodeID = all.getCode_id();
        codeList.remove(all);
        Logger.d(LOG_TAG, "loadAdList adType == " + positionId);
        Logger.d(LOG_TAG, "loadAdList adCompanyId ==" + adCompanyId);
        Logger.d(LOG_TAG, "loadAdList adCodeID ==" + adCodeID);
        // 当前广告源失败时，继续尝试列表中剩余的广告源
        AdErrorListener listener = (adInfo) -> {
            loadAdList(activity, positionId, callback, codeList, isShowAd, uniqidCode);
        };
        // An unsupported company is skipped like a network error, with code 0, so the next entry
        // is tried.
        if (!AdCompanyChecker.isSupported(all.getAd_company_id())) {
            String errorMessage = "版本过低";
            reportFailure(listener, all, 0, errorMessage);
            return;
        }
        // Company ids are matched as strings; for example, "2" goes to loadTouTiaoAd. Any id not
        // listed here falls to the last branch and is skipped with code 999.
        if (TextUtils.equals("1", adCompanyId)) {
            loadGdtAd(activity, all, callback, listener, uniqidCode);
        } else if (TextUtils.equals("2", adCompanyId)) {
            loadTouTiaoAd(activity, all, callback, listener, uniqidCode);
        } else if (TextUtils.equals("3", adCompanyId)) {
            loadKuaiShouAd(activity, all, callback, listener, uniqidCode);
        } else if (TextUtils.equals("4", adCompanyId)) {
            loadQaAd(activity, all, callback, listener, uniqidCode);
        } else if (TextUtils.equals("6", adCompanyId)) {
            loadBaiduAd(activity, all, callback, listener, uniqidCode);
        } else {
            String msg = "adCompanyId：" + adCompanyId + " 未定义";
            reportFailure(listener, all, 999, msg);
        }
    }

    public final void loadBaiduAd(Activity activity, NewAdSubstituteAll all, AdFlowCallback callback, AdErrorListener listener, String uniqidCode) {
        // The request stats are sent before the ad object is created or loaded.
        StatApi.getInstance().reportAd(1, all.getCode_id(), all.getPosition_id());
        StatApi.getInstance().reportConversion(1, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0);
        String adCodeID = all.getCode_id();
        // Replaces any earlier ad in the field. The listener refers back to the field, so a newer
        // loadBaiduAd call made while this one is pending would change which object it checks.
        baiduRewardAd = new RewardVideoAd(activity, adCodeID, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                StatApi.getInstance().reportAd(3, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversion(5, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
            }

            @Override
            public void onAdClick() {
                StatApi.getInstance().reportAd(2, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversion(6, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告点击回调成功");
            }

            @Override
            public void onAdClose(float v) {
                // The close is forwarded before its stat, so the caller's close handling runs
                // first.
                callback.onADClose();
                StatApi.getInstance().reportConversion(7, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            }

            @Override
            public void onAdFailed(String s) {
                // Failures here always carry code 0; only the SDK message tells them apart.
                reportFailure(listener, all, 0, s);
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, 0, "code:" + 101 + "===msg:" + s);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Shows the ad only if the stored object is still ready. Otherwise this is handled
                // as a failure and the next source is tried.
                if (baiduRewardAd == null || !baiduRewardAd.isReady()) {
                    reportFailure(listener, all, 0, "视频已展示或者已过期");
                } else {
                    baiduRewardAd.show();
                }
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onAdSkip(float v) {

            }

            @Override
            public void onAdLoaded() {
                StatApi.getInstance().reportAd(4, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, 1, "code:" + 0 + "===有物料");
            }

            @Override
            public void onRewardVerify(boolean result) {
                // Only a positive verification grants the reward. False is ignored, and the flow
                // waits for the close.
                if (result) {
                    callback.onReady();
                }
            }
        });
        // The load starts after the listener is attached; the ad is shown from
        // onVideoDownloadSuccess, not here.
        baiduRewardAd.load();
    }

    public final void loadTouTiaoAd(Activity activity, NewAdSubstituteAll all, AdFlowCallback callback, AdErrorListener listener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, all.getCode_id(), all.getPosition_id());
        StatApi.getInstance().reportConversion(1, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:");
        String adCodeID = all.getCode_id();
        // Load results go to TtRewardLoadListener, which carries this flow's callback and fallback
        // listener and shows the ad once it is cached.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                new AdSlot.Builder().setCodeId(adCodeID)
                        .setSupportDeepLink(AppConfig.supportDeepLink)
                        .setImageAcceptedSize(1080, 1920)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(),
                new TtRewardLoadListener(this, listener, all, uniqidCode, callback, activity));

    }

    public final void loadQaAd(Activity activity, NewAdSubstituteAll all, AdFlowCallback callback, AdErrorListener listener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, all.getCode_id(), all.getPosition_id());
        StatApi.getInstance().reportConversion(1, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0);
        // The code id is passed straight to the SDK; errors go through reportFailure to the next
        // source.
        QaAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(all.getCode_id(), new QaAdNative.RewardVideoAdListener() {
            @Override
            public void onError(String message) {
                reportFailure(listener, all, 0, message);
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, 0, "code:" + 101 + "===msg:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(QaRewardVideoAd rewardVideoAd) {
                StatApi.getInstance().reportAd(4, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, 1, "code:" + 0 + "===有物料");
                // Set before showRewardVideoAd below. Here onRewardVerify maps to onReady and
                // onAdClose maps to onADClose.
                rewardVideoAd.setRewardAdInteractionListener(new QaRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StatApi.getInstance().reportAd(3, all.getCode_id(), all.getPosition_id());
                        StatApi.getInstance().reportConversion(5, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
                    }

                    @Override
                    public void onAdVideoClick() {
                        StatApi.getInstance().reportAd(2, all.getCode_id(), all.getPosition_id());
                        StatApi.getInstance().reportConversion(6, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告点击回调成功");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError(String error) {
                        // Video errors are only reported as stats. They do not call reportFailure,
                        // so no fallback starts from here.
                        StatApi.getInstance().reportConversion(100, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 101 + "===msg:" + error);
                    }

                    @Override
                    public void onRewardVerify() {
                        callback.onReady();
                    }

                    @Override
                    public void onAdClose() {
                        callback.onADClose();
                        StatApi.getInstance().reportConversion(7, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
                    }
                });
                StatApi.getInstance().reportConversion(3, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===界面展示成功");
                // The ad is shown as soon as it loads, with no readiness check.
                rewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }

    public final void loadGdtAd(Activity activity, NewAdSubstituteAll all, AdFlowCallback callback, AdErrorListener listener, String uniqidCode) {

        StatApi.getInstance().reportAd(1, all.getCode_id(), all.getPosition_id());
        StatApi.getInstance().reportConversion(1, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0);
        String adCodeID = all.getCode_id();
        // Stored in the field because showOrLoadGdtAd, called from onADLoad, reads gdtRewardAd
        // rather than a local.
        gdtRewardAd = new RewardVideoAD(activity, adCodeID, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onADLoad");
                StatApi.getInstance().reportAd(4, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, 1, "code:" + 0 + "===有物料");
                // A loaded ad is shown through showOrLoadGdtAd, which starts a fresh load instead
                // if this one has already been shown or is no longer valid.
                showOrLoadGdtAd(activity, all, callback, listener, uniqidCode);
            }


            @Override
            public void onVideoCached() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onVideoCached");
            }

            @Override
            public void onADShow() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onADShow");
                StatApi.getInstance().reportConversion(4, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===渲染成功");
            }

            @Override
            public void onADExpose() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onADExpose");
                StatApi.getInstance().reportAd(3, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversion(5, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onReward");
                // The reward map is ignored; any onReward counts as the reward for this flow.
                callback.onReady();
            }

            @Override
            public void onADClick() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onADClick");
                StatApi.getInstance().reportAd(2, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversion(6, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===点击回调成功");
            }

            @Override
            public void onVideoComplete() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onVideoComplete");
            }

            @Override
            public void onADClose() {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onADClose");
                callback.onADClose();
                StatApi.getInstance().reportConversion(7, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            }


            @Override
            public void onError(AdError adError) {
                Logger.d(LOG_TAG, "loadGDTAD RewardVideoADListener ----onError");
                // Passes on the SDK's own error code and message, then moves to the next source
                // through the listener.
                reportFailure(listener, all, adError.getErrorCode(), adError.getErrorMsg());
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(),
                        all.getPosition_id(), uniqidCode, 0, "code:" + adError.getErrorCode() + "====msg:" + adError.getErrorMsg());
            }
        });
        // This stat is sent before loadAD has even started.
        StatApi.getInstance().reportConversion(3, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===界面展示成功");
        gdtRewardAd.loadAD();
    }

    /**
     * Shows gdtRewardAd only if it exists, has not been shown and is still valid. In every other
     * case, including a null field, it starts a new loadGdtAd with the same flow arguments, which
     * sends the request stats again.
     */
    public final void showOrLoadGdtAd(Activity activity, NewAdSubstituteAll all, AdFlowCallback callback, AdErrorListener listener, String uniqidCode) {
        if (gdtRewardAd != null) {
            if (!gdtRewardAd.hasShown()
                    && gdtRewardAd.isValid()) {
                gdtRewardAd.showAD();
                return;
            }
        }
        loadGdtAd(activity, all, callback, listener, uniqidCode);
    }

    public final void loadKuaiShouAd(Activity activity, NewAdSubstituteAll all, AdFlowCallback callback, AdErrorListener listener, String uniqidCode) {
        StatApi.getInstance().reportAd(1, all.getCode_id(), all.getPosition_id());
        StatApi.getInstance().reportConversion(1, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0);
        String adCodeID = all.getCode_id();
        // KsAdSDK is initialised on every call to this loader, before the scene is built.
        KsAdSDK.init(activity, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName(activity.getString(R.string.app_name))
                .showNotification(true)
                .debug(AppConfig.debug)
                .build());
        // The code id must parse as a decimal long, such as "123". For anything else Long.valueOf
        // throws NumberFormatException, and that exception is not routed to reportFailure.
        KsScene scene = new KsScene.Builder(Long.valueOf(adCodeID)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                reportFailure(listener, all, code, msg);
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, 0, "code:" + code + "===msg" + msg);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> ksRewardVideoAds) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                StatApi.getInstance().reportAd(4, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversionWithSize(2, all.getCode_id(), all.getPosition_id(), uniqidCode, list.size(), "code:" + 0 + "===有物料");
                // Only the first ad in the list is bound and shown; any others are ignored.
                bindKsAdListeners(list.get(0), all, callback, uniqidCode);
                KsVideoPlayConfig Config = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                list.get(0).showRewardVideoAd(activity, Config);
                StatApi.getInstance().reportConversion(3, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===界面展示成功");
            }
        });
    }

    public final void bindKsAdListeners(@NonNull KsRewardVideoAd mRewardVideoAd, NewAdSubstituteAll all, AdFlowCallback callback, String uniqidCode) {
        // Inner-ad clicks are ignored; only inner-ad shows are reported.
        mRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {

            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                StatApi.getInstance().reportAd(3, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversion(5, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===曝光成功");
            }
        });
        // onRewardStepVerify, not onRewardVerify, triggers onReady here; onRewardVerify is left
        // empty.
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                callback.onReady();
            }

            @Override
            public void onPageDismiss() {
                callback.onADClose();
                StatApi.getInstance().reportConversion(7, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告关闭按钮点击回调成功");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {

            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onAdClicked() {
                StatApi.getInstance().reportAd(2, all.getCode_id(), all.getPosition_id());
                StatApi.getInstance().reportConversion(6, all.getCode_id(), all.getPosition_id(), uniqidCode, "code:" + 0 + "===广告点击回调成功");
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onVideoSkipToEnd(long skipOffSetMillis) {

            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {

            }
        });
    }

    /**
     * Outcome of one ad flow. onReady fires when a network confirms the reward, and onADClose
     * fires when the ad is closed. onFailed fires only when no source could be started or every
     * source has been tried. Errors from individual networks never reach this interface directly.
     */
    public interface AdFlowCallback {
        void onReady();

        void onFailed();

        void onADClose();
    }
}
