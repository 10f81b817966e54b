// Stand-in for the ThinkingData analytics SDK (not served here): events are logged, never sent.
package cn.thinkingdata.android;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingData";
    private static boolean trackLog;
    private static ThinkingAnalyticsSDK instance;

    /**
     * A new random id is made for each process and is never stored, so it changes on every launch,
     * unlike the real SDK's lasting distinct id.
     */
    private final String distinctId = UUID.randomUUID().toString();
    private String accountId;

    public enum AutoTrackEventType { APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH, APP_INSTALL }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (instance == null) instance = new ThinkingAnalyticsSDK();
        return instance;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        log("auto track " + eventTypeList);
    }

    public void trackFragmentAppViewScreen() {
        log("fragment view screen tracking on");
    }

    /**
     * Events are only logged, and only after enableTrackLog(true); nothing is queued or uploaded.
     */
    public void track(String eventName, JSONObject properties) {
        log("track " + eventName + " " + properties);
    }

    public void user_set(JSONObject properties) {
        log("user_set " + properties);
    }

    public void setSuperProperties(JSONObject properties) {
        log("super properties " + properties);
    }

    public void login(String accountId) {
        this.accountId = accountId;
        log("login " + accountId);
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void setViewID(View view, String viewId) {
        log("view id " + viewId);
    }

    public void setViewID(Dialog dialog, String viewId) {
        log("dialog view id " + viewId);
    }

    private static void log(String msg) {
        if (trackLog) Log.d(TAG, msg);
    }
}
