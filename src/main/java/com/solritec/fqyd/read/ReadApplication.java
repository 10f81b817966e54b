/*
 * Keeps a static handle to the application and tracks the activity in front through lifecycle
 * callbacks. onCreate sets up the utility library and the default pull-to-refresh header and
 * footer, and starts the consent-gated SDKs only when the stored user_privacy flag is true;
 * otherwise initActiveSDK is a public method for other code to call. postAppUseReport starts one
 * repeating main-thread task that reports use time on each tick while an activity is tracked.
 */
package com.solritec.fqyd.read;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.StatApi;
import app.analytics.AnalyticsManager;
import app.support.AdControllerFactory;
import app.support.CrashReporter;
import app.support.OneKeyLoginHelper;
import config.AppConfig;
import host.ApiHosts;

/** The application: the app-wide context and the activity in front. */
public class ReadApplication extends Application {
    /**
     * Set in onCreate, so it is null only before the application has been created.
     */
    public static ReadApplication instance;
    /**
     * Null while no activity is tracked; appUseReport reads it to count only time with an activity
     * shown.
     */
    private Activity currentActivity;
    /**
     * Bound to the main looper, so the report runs on the UI thread, the same thread on which the
     * lifecycle callbacks write currentActivity.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean appUseReportStarted;
    /** Reports AppConfig.appUseInterval seconds of use while an activity is shown, and again after as long. */
    private static final Runnable appUseReport = new Runnable() {
        @Override
        public void run() {
            // Ticks with no activity report nothing but still reschedule, so reporting resumes
            // once an activity is shown; with appUseInterval 60, each report is for 60 seconds.
            if (instance != null && instance.currentActivity != null) {
                StatApi.getInstance().reportUseTime(AppConfig.appUseInterval);
            }
            // Rescheduling without a condition means that, once started, the loop runs for the
            // rest of the process.
            mainHandler.postDelayed(this, AppConfig.appUseInterval * 1000L);
        }
    };

    public static ReadApplication ins() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Set on create as well as resume, so a new activity is tracked before it reaches the
            // front.
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) {
                // Only the tracked activity clears the field: when A opens B, B resumes before A
                // stops, so A's stop must leave B in place.
                if (currentActivity == activity) currentActivity = null;
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
        // After the first launch's consent, the SDKs start with the app.
        Utils.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // The flag reads false until consent is stored, so a first launch starts none of the SDKs
        // below.
        if (SPUtils.getInstance().getBoolean("user_privacy", false)) {
            initActiveSDK();
        }
    }

    /** Starts what may run only after privacy consent: crash reports, analytics, one-key login, the ad SDK. */
    public void initActiveSDK() {
        CrashReporter.Companion.init();
        AnalyticsManager analytics = AnalyticsManager.getInstance(this);
        analytics.init("TA_APP_ID", ApiHosts.STAT_BASE_URL, AppConfig.debug);
        analytics.enableAutoTrack();
        OneKeyLoginHelper.initJVerification(this);
        TTAdSdk.init(this, new TTAdConfig.Builder().appId("YOUR_TT_APP_ID")
                .customController(new AdControllerFactory(this).createCustomController()).build());
    }

    /** Starts the periodic app-use report (once per process). */
    public static void postAppUseReport() {
        // Keeps a second call from posting another copy of the task, which would double every
        // report.
        if (appUseReportStarted) {
            return;
        }
        appUseReportStarted = true;
        // The first report comes one interval after this call, not at once.
        mainHandler.postDelayed(appUseReport, AppConfig.appUseInterval * 1000L);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
