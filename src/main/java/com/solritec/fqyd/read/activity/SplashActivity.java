/*
 * Controls app startup: it gets privacy consent, then loads remote config, reports device
 * activation and shows a splash ad before opening MainActivity. Consent is stored under the
 * "user_privacy" preference. When that flag is already true the flow starts at once. Otherwise a
 * dialog runs the same flow on confirm and finishes the activity on cancel. Most failures along
 * the chain (bad config response, parse exception, failed activation) fall through to toMain, so
 * the user still reaches the main screen. The data URI of the launching intent is kept and handed
 * to MainActivity.
 */
package com.solritec.fqyd.read.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.bean.ConfigBean;
import com.solritec.fqyd.read.bean.IReaderConfig;
import com.solritec.fqyd.read.bean.LogActiveBean;
import com.aldano.library.log.Logger;

import app.ad.AdSplashUtils;
import app.analytics.AnalyticsManager;
import app.dialog.PrivacyDialogHelper;
import app.http.JsonResponseCallback;
import app.sdk.AnalyticsHelper;
import app.statusbar.JsonParser;
import app.support.AppPrefs;
import app.support.ConfirmDialogs;

import api.ConfigApi;
import api.StatApi;

import host.ApiHosts;
import config.AppConfig;

public class SplashActivity extends FragmentActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Set only in onADClose; onResume checks it together with isAddPrivacy.
     */
    private boolean isAded = false;
    /**
     * Data URI of the latest intent (from onCreate or onNewIntent), forwarded to
     * MainActivity.start; null when the intent carried no data.
     */
    private Uri intent_uri;
    private ViewGroup rl_ad;
    /**
     * Becomes true only when consent is granted through the dialog in this session; it stays false
     * when consent was already stored, so onResume never calls toMain on that path.
     */
    private boolean isAddPrivacy = false;
    /**
     * Kept as a field so the confirm callback can dismiss the dialog it belongs to.
     */
    private AlertDialog alertDialog1;

    /**
     * Starts through an implicit VIEW intent on a custom-scheme URI, resolved by intent filter
     * rather than by class; NEW_TASK lets callers pass a non-Activity context.
     */
    public static void start(Context context) {
        Logger.log(TAG, "start SplashActivity");
        Uri uri = Uri.parse("fqandroid://com.solritec.fqyd/SplashActivity");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void start(Context context, String book_id) {
        Logger.log(TAG, "start SplashActivity book_id =="+book_id);
        // book_id is concatenated without encoding, so book_id "42" yields
        // "...?intent_name=ReadActivity&book_id=42", which later reaches MainActivity via
        // intent_uri.
        Uri uri = Uri.parse("fqandroid://com.solritec.fqyd/SplashActivity?intent_name=ReadActivity&book_id="+book_id);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs before initView so intent_uri is already set before any path can reach toMain.
        getIntentData(getIntent());
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored URI; the startup flow is not restarted, so the new URI is used
        // by whichever toMain call happens next.
        getIntentData(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isAddPrivacy&&isAded) {
            toMain();
        }
    }

    public void initView() {
        rl_ad=findViewById(R.id.rl_ad);
        if(SPUtils.getInstance().getBoolean("user_privacy", false)){
            AppConfig.getInstance().init(getApplication());
            initViewDate();
        }else {
            alertDialog1 = PrivacyDialogHelper.showPrivacyDialog(this, false, new ConfirmDialogs.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AnalyticsHelper.submitPolicyGrant(true);
                    // Consent is persisted and AppConfig initialised before initActiveSDK and the
                    // config fetch run.
                    AppConfig.getInstance().init(getApplication());
                    isAddPrivacy=true;
                    SPUtils.getInstance().put("user_privacy",true);
                    if (alertDialog1 != null && alertDialog1.isShowing()) {
                        alertDialog1.dismiss();
                    }

                    ReadApplication.ins().initActiveSDK();
                    initViewDate();
                }

                @Override
                public void cancel() {
                    // The isFinishing guard keeps a repeated cancel from reporting the refusal
                    // twice.
                    if (!isFinishing()) {
                        AnalyticsHelper.submitPolicyGrant(false);
                        finish();
                    }
                }
            });
            // Non-cancelable, so back or an outside tap cannot close the dialog without a choice.
            alertDialog1.setCancelable(false);
        }
    }

    private void getConfig() {
        ConfigApi.getInstance().fetchConfig(new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String message, int cmd, boolean fromCache) {
                // Only a 200 response with a non-empty body is parsed; every other outcome opens
                // the main screen directly.
                if (!TextUtils.isEmpty(data) && code == 200) {
                    try {
                        Gson gson = new Gson();
                        ConfigBean entry = gson.fromJson(data, ConfigBean.class);
                        if (entry != null) {
                            if (entry.getHost() != null) {
                                // A non-empty api host is the validity test; without it no config
                                // value is applied.
                                if(!TextUtils.isEmpty(entry.getHost().getApi())){
                                    // welfareFlag and isShowWelfare2 are both filled from the same
                                    // is_show_welfare field.
                                    AppConfig.welfareFlag= entry.getIs_show_welfare();
                                    AppConfig.isShowRecharge= entry.getIs_show_recharge();
                                    AppConfig.rankListFlag= entry.getIs_show_rank_list();
                                    AppConfig.isShowWelfare2= entry.getIs_show_welfare();
                                    AppConfig.appUseInterval=entry.getApp_use_interval();
                                    AppConfig.appRestartTime=entry.getApp_restart_time();
                                    IReaderConfig book_interval=entry.getBook_interval();
                                    // book_interval is optional. Without it the reader's reading and
                                    // report windows keep their current values.
                                    if(book_interval!=null){
                                        AppConfig.validReadSeconds=book_interval.getChapter_is_valid_time();
                                        AppConfig.readTimeMin=book_interval.getRead_min();
                                        AppConfig.readTimeMax=book_interval.getRead_max();
                                        AppConfig.readTimeLowerSeconds=book_interval.getCoin_min();
                                        AppConfig.readTimeUpperSeconds=book_interval.getCoin_max();
                                    }
                                    // Hosts are applied before the activation report is started.
                                    ApiHosts.setHosts(entry.getHost().getApi(), entry.getHost().getLogin(), entry.getHost().getPay(), entry.getHost().getH5(), entry.getHost().getStat());
                                    updateLogActive();
                                }else {
                                    toMain();
                                }
                            }else {
                                toMain();
                            }
                        } else {
                            toMain();
                        }
                    } catch (Exception e) {
                        toMain();
                    }

                } else {
                    toMain();
                }
                return false;
            }
        });
    }
    //处理intent参数
    private void getIntentData(Intent intent) {
        intent_uri=intent.getData();
    }



    private void initViewDate() {

        getConfig();
    }
    private void updateLogActive() {
        StatApi.getInstance().reportActive(new JsonResponseCallback() {
            private void activate(LogActiveBean bean) {
                AnalyticsHelper.onEvent("Activate_Channel", bean.getChannel());
                AnalyticsManager.getInstance(AppConfig.getContext()).login(AppPrefs.INSTANCE.getServiceDeviceId());
                StatApi.getInstance().reportBehavior(1);
                loadAD();
            }

            @Override
            public boolean onResult(String data, int code, String msg, int cmd, boolean fromCache) {
                if (200 == code && !TextUtils.isEmpty(data)) {
                    LogActiveBean bean = JsonParser.fromJson(data, LogActiveBean.class);
                    // 在此保存设备id
                    AppPrefs.INSTANCE.setServiceDeviceId(bean.getMid());
                    AppPrefs.INSTANCE.setServiceChannel(bean.getChannel());

                    // activate runs on the main-thread handler after 200 ms, once the device id
                    // and channel have been saved.
                    ThreadUtils.getMainHandler().postDelayed(() -> {
                        activate(bean);
                    }, 200);
                } else {
                    toMain();
                }
                return false;
            }
        });
    }
    private void startPostAppUseReport(){
        // Clamps the interval to at least 10 s; for example 3 becomes 10, while 10 or more is left
        // unchanged. Runs on every toMain call.
        if(AppConfig.appUseInterval<10){
            Logger.log(TAG,"\u540c\u610f\u534f\u8bae\u540e \u95f4\u9694\u65f6\u95f4\u4e0a\u62a5\u4f7f\u7528\u65f6\u957f\u4e3a\uff1a"+AppConfig.appUseInterval+"s\uff0c\u5c0f\u4e8e 10s \u515c\u5e95 \u5f3a\u5236\u4fee\u6539\u503c\u4e3a10s");
            AppConfig.appUseInterval=10;
        }
        ReadApplication.postAppUseReport();
    }
    private void toMain() {
        startPostAppUseReport();
        // After starting MainActivity with the saved URI, every other activity is finished,
        // including this splash.
        MainActivity.start(this, intent_uri);
        ActivityUtils.finishOtherActivities(MainActivity.class);

    }



    /**
     * 加载闪屏广告
     */
    private void loadAD(){

        // Both outcomes go to the main screen, but only a closed ad sets isAded.
        AdSplashUtils.getInstance().requestSplashAd(this, rl_ad, new AdSplashUtils.SplashAdCallback() {
            @Override
            public void onADClose() {
                isAded=true;
                toMain();
            }

            @Override
            public void onNoAd() {
                toMain();
            }
        });

    }

}
