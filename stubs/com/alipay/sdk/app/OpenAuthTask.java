// Stand-in for the Alipay SDK (not served here): no Alipay app is reached; an account auth
// completes (9000) with a stable per-install auth code kept in the app's SharedPreferences.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {
    public static final int OK = 9000;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        SharedPreferences sp = activity.getSharedPreferences("alipay_auth", Activity.MODE_PRIVATE);
        String code = sp.getString("auth_code", null);
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("auth_code", code).apply();
        }
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", code);
        bundle.putString("result_code", "SUCCESS");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(OK, "success", bundle));
    }
}
