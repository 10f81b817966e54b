// Stand-in for the JVerification one-key login SDK (not served here): no carrier is asked. There
// is no auth page: loginAuth goes straight to the app's login-button listener (its own privacy
// dialog), and its login() answers 6000 with a stable per-install token kept in the app's
// SharedPreferences.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class JVerificationInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(7000, "preLogin success", "CM", ""));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        uiConfig = portrait;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        JVerifyLoginBtClickCallback login = () -> MAIN.post(() -> listener.onResult(6000, token(context), "CM"));
        MAIN.post(() -> {
            if (uiConfig != null && uiConfig.loginActionListener != null) {
                Activity activity = context instanceof Activity ? (Activity) context : null;
                uiConfig.loginActionListener.onClicked(context, activity, uiConfig.privacyList, login);
            } else {
                login.login();
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void clearPreLoginCache() {
        Log.d("JVerification", "pre-login cache cleared");
    }

    private static String token(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jverification", Context.MODE_PRIVATE);
        String id = sp.getString("install_token", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("install_token", id).apply();
        }
        return id;
    }
}
