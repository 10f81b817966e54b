/*
 * Wraps the ThinkingAnalytics SDK behind one process-wide instance. getInstance creates it from
 * the application context, init builds the SDK with an app ID and server and turns on automatic
 * tracking, and the trackAction overloads send custom events. Every custom event is sent under the
 * fixed name ActionKeys.ACTION, with the caller's action name in the ActionKeys.ACTION_NAME
 * property and up to four extra key/value pairs beside it. analyticsSdk is the shared state and
 * stays null until init runs. The tracking and property methods do nothing before then, but the
 * login, distinct-ID and view-ID methods need init first.
 */
package app.analytics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.aldano.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.statusbar.JsonParser;

/**
 * Desc: ThinkingData埋点管理类
 */
public class AnalyticsManager {

    public static final String TAG = "AnalyticsManager";

    /**
     * Held as the application context so the singleton does not keep the caller's Activity or
     * other component alive.
     */
    public final Context appContext;

    /**
     * Null until init runs. The trackAction and property methods check it; the methods after them
     * do not.
     */
    public ThinkingAnalyticsSDK analyticsSdk; // ta获取器（动态初始化与获取）

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * before the constructor has finished.
     */
    public static volatile AnalyticsManager instance;


    public AnalyticsManager(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    /**
     * 获取实例方法
     */
    public static AnalyticsManager getInstance(Context ctx) {

        // Only the first call's context is used; later calls return the same instance and ignore
        // ctx. The second null check inside the lock stops two threads that both saw null from
        // each building an instance.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化方法
     *
     * @param appID    应用ID
     * @param server   服务地址
     * @param isOpenDb 是否开启调试模式
     */
    public void init(String appID, String server, Boolean isOpenDb) {
        // The config for this app ID and server is fetched first, so debug mode is set on it
        // before sharedInstance obtains the SDK.
        TDConfig config = TDConfig.getInstance(appContext, appID, server);

        // isOpenDb is unboxed here, so a null argument throws NullPointerException.
        if (isOpenDb) {
            config.setMode(TDConfig.ModeEnum.DEBUG);
            ThinkingAnalyticsSDK.enableTrackLog(true);
        }

        analyticsSdk = ThinkingAnalyticsSDK.sharedInstance(appContext, appID, server);

        // Must come after sharedInstance, because enableAutoTrack uses analyticsSdk without a null
        // check.
        enableAutoTrack();
    }


    /**
     * 自动上报事件：安装、启动、关闭、页面浏览、点击、崩溃，
     * 并启用Fragment的页面浏览事件
     */
    public final void enableAutoTrack() {

        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();

        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);

        // Calling this before init, while analyticsSdk is null, throws NullPointerException. init
        // already calls it.
        analyticsSdk.enableAutoTrack(eventTypeList);
        analyticsSdk.trackFragmentAppViewScreen();
    }

    /**
     * 设置公共属性
     */
    public void setSuperProperties() {
        if (analyticsSdk == null) return;

        JSONObject superJson = new JSONObject();
        analyticsSdk.setSuperProperties(superJson);
    }

    /**
     * 设置用户属性
     */
    public void setUserProperties() {
        if (analyticsSdk == null) return;

        JSONObject userJson = new JSONObject();

        analyticsSdk.user_set(userJson);
    }

    /**
     * 上报一个Action事件，无参
     */
    public void trackAction(String action_name) {
        // Calls made before init are dropped silently, with nothing logged.
        if (analyticsSdk == null) return;

        try {
            JSONObject properties = new JSONObject();

            // Example: trackAction(ActionKeys.ENTER_READER) sends event "action" with properties
            // {"action_name":"进入阅读器"}.
            properties.put(ActionKeys.ACTION_NAME, action_name);

            analyticsSdk.track(ActionKeys.ACTION, properties);

            // Logged only after track returns. A JSONException from put skips both the send and
            // this line, and only the catch log runs.
            Logger.log(TAG, " 上报一个Action事件 无参 ===" + JsonParser.toJson(properties));

        } catch (JSONException e) {
            Logger.log(TAG, " 上报一个Action事件 无参 Error ===" + e.getLocalizedMessage());
        }
    }

    /**
     * 上报一个Action事件，一个参数
     */
    public void trackAction(String action_name, String key1, Object value1) {
        if (analyticsSdk == null) return;

        try {
            JSONObject properties = new JSONObject();

            properties.put(ActionKeys.ACTION_NAME, action_name);
            // A null value1 leaves key1 out, because JSONObject.put removes the mapping for a null
            // value. A key1 equal to ACTION_NAME replaces the action name. Example:
            // trackAction(ENTER_BOOK_DETAIL, BOOK_ID, 42) sends
            // {"action_name":"进入书籍详情页","book_id":42}.
            properties.put(key1, value1);

            analyticsSdk.track(ActionKeys.ACTION, properties);

            Logger.log(TAG, " 上报一个Action事件 一个参数 ===" + JsonParser.toJson(properties));

        } catch (JSONException e) {
            Logger.log(TAG, " 上报一个Action事件 一个参数 Error ===" + e.getLocalizedMessage());
        }
    }

    /**
     * 上报一个Action事件，两个参数
     */
    public void trackAction(String action_name, String key1, Object value1, String key2, Object value2) {
        if (analyticsSdk == null) return;

        try {
            JSONObject properties = new JSONObject();

            properties.put(ActionKeys.ACTION_NAME, action_name);
            properties.put(key1, value1);
            // On duplicate keys the later put wins: if key2 equals key1, only value2 is sent.
            properties.put(key2, value2);

            analyticsSdk.track(ActionKeys.ACTION, properties);

            Logger.log(TAG, " 上报一个Action事件 两个参数 ===" + JsonParser.toJson(properties));

        } catch (JSONException e) {
            Logger.log(TAG, " 上报一个Action事件 两个参数 Error ===" + e.getLocalizedMessage());
        }
    }

    /**
     * 上报一个Action事件，三个参数
     */
    public void trackAction(String action_name, String key1, Object value1, String key2, Object value2, String key3, Object value3) {
        if (analyticsSdk == null) return;

        try {
            JSONObject properties = new JSONObject();

            properties.put(ActionKeys.ACTION_NAME, action_name);
            properties.put(key1, value1);
            properties.put(key2, value2);
            properties.put(key3, value3);

            analyticsSdk.track(ActionKeys.ACTION, properties);

            Logger.log(TAG, " 上报一个Action事件 三个参数 ===" + JsonParser.toJson(properties));

        } catch (JSONException e) {
            Logger.log(TAG, " 上报一个Action事件 三个参数 Error ===" + e.getLocalizedMessage());
        }
    }

    /**
     * 上报一个Action事件，四个参数
     */
    public void trackAction(String action_name, String key1, Object value1, String key2, Object value2, String key3, Object value3, String key4, Object value4) {
        if (analyticsSdk == null) return;

        try {
            JSONObject properties = new JSONObject();

            properties.put(ActionKeys.ACTION_NAME, action_name);
            properties.put(key1, value1);
            properties.put(key2, value2);
            properties.put(key3, value3);
            properties.put(key4, value4);

            analyticsSdk.track(ActionKeys.ACTION, properties);

            Logger.log(TAG, " 上报一个Action事件 四个参数 ===" + JsonParser.toJson(properties));

        } catch (JSONException e) {
            Logger.log(TAG, " 上报一个Action事件 四个参数 Error ===" + e.getLocalizedMessage());
        }
    }

    /**
     * 获取当前DistinctId
     *
     * @return DistinctId
     */
    public String getDistinctId() {
        // No null check here, so calling before init throws NullPointerException.
        return analyticsSdk.getDistinctId();
    }

    /**
     * 用户登陆（设置DistinctId）
     *
     * @param accountId 账户ID
     */
    public void login(String accountId) {
        // Requires init first, like getDistinctId.
        analyticsSdk.login(accountId);
    }

    /**
     * 设置View的ID，设置后View及其子View在进行可视化全埋点时会取此ID为该控件的ID进行上传
     */
    public void setViewId(Dialog dialog, String viewId) {
        analyticsSdk.setViewID(dialog, viewId);
    }

    /**
     * Same as the Dialog overload, applied to a single View and its children.
     */
    public void setViewId(View view, String viewId) {
        analyticsSdk.setViewID(view, viewId);
    }
}
