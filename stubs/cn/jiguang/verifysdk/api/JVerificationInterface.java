// Stand-in for the JVerification one-key login SDK (not served here): no carrier is asked. loginAuth
// shows a plain auth page holding the one-key button and the app's custom views (their listeners as
// given); the button goes to the app's login-button listener (its own privacy dialog), and its
// login() answers 6000 with a stable per-install token kept in the app's SharedPreferences.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.UUID;

public class JVerificationInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig uiConfig;
    private static Dialog authPage;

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
        // The landscape config is dropped, so the same page is shown in either orientation.
        uiConfig = portrait;
    }

    /**
     * autoFinish and eventListener are ignored here: no page events are ever reported, and the
     * page stays open after login until dismissLoginAuthActivity is called, unlike the real SDK.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        // No carrier is asked: the login always answers 6000 with a random UUID kept in the
        // "jverification" preferences, so repeat logins on one install get the same token.
        JVerifyLoginBtClickCallback login = () -> MAIN.post(() -> listener.onResult(6000, token(context), "CM"));
        MAIN.post(() -> {
            RelativeLayout page = new RelativeLayout(context);
            page.setBackgroundColor(Color.WHITE);
            Button button = new Button(context);
            button.setText(uiConfig != null ? uiConfig.logBtnText : "本机号码一键登录");
            button.setOnClickListener(v -> {
                if (uiConfig != null && uiConfig.loginActionListener != null) {
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    uiConfig.loginActionListener.onClicked(context, activity, uiConfig.privacyList, login);
                } else {
                    login.login();
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            page.addView(button, params);
            if (uiConfig != null) {
                for (View view : uiConfig.customViews) {
                    if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                    page.addView(view);
                }
            }
            dismissLoginAuthActivity();
            authPage = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
            authPage.setContentView(page);
            authPage.show();
        });
    }

    public static void dismissLoginAuthActivity() {
        if (authPage != null) authPage.dismiss();
        authPage = null;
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
