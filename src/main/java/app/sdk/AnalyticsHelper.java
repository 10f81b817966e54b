package app.sdk;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;

/** Umeng analytics calls of the start. */
public class AnalyticsHelper {
    public static void onEvent(String eventId, String label) {
        Map<String, String> map = new HashMap<>();
        map.put("label", label);
        MobclickAgent.onEvent(AppConfig.getContext(), eventId, map);
    }

    /** Tells the analytics SDK whether the user accepted the privacy policy. */
    public static void submitPolicyGrant(boolean granted) {
        UMConfigure.submitPolicyGrantResult(AppConfig.getContext(), granted);
    }
}
