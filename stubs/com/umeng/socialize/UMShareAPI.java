// Stand-in for the Umeng share/auth SDK (not served here): no WeChat or QQ app is reached; a
// sign-in completes with a stable per-install identity kept in the app's SharedPreferences.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * Stored but never read, so isNeedAuthOnGetUserInfo has no effect here, unlike in the SDK.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            String id = installId(context) + "-" + platform.name().toLowerCase();
            Map<String, String> data = new HashMap<>();
            data.put("uid", id);
            data.put("openid", id);
            data.put("unionid", id);
            data.put("accessToken", "token-" + id);
            data.put("name", platform.name().toLowerCase() + "-" + id.substring(0, 8));
            data.put("iconurl", "");
            data.put("gender", "");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /**
     * Empty here, whereas in the SDK this delivers a third-party app's sign-in or share result to
     * its listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static String installId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String id = sp.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("install_id", id).apply();
        }
        return id;
    }
}
