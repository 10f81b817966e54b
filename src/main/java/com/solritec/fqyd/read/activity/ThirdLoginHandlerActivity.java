/*
 * Runs a third-party sign-in with no screen of its own and closes itself once a result is in. The
 * launcher's login_type picks the route: 1 and 2 pass to ThirdPartyLogin for QQ or WeChat, 3 posts
 * the passed token straight to the server, and anything else shows an error. WeChat results come
 * back through wxLoginCallBack, which calls the server. Both server paths, on code 200, store uid
 * and token in UserManager, post an event when launched as "new_sign", and close the login flow
 * through LoginHelper. initView reads the fields that getIntentData fills, and onActivityResult
 * forwards to the UMShareAPI instance that initView creates.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;

import app.support.ToastUtils2;
import app.support.ThirdLoginCallback;
import app.support.ThirdPartyLogin;

import org.jetbrains.annotations.NotNull;

import event.EventBus;

import app.statusbar.JsonParser;

public class ThirdLoginHandlerActivity extends BaseActivity implements ThirdLoginCallback{

    private static final String TAG = "ThirdLoginHandler";
    private int login_type;
    private String login_token;

    private UMShareAPI shareApi;

    /**
     * Launch without a token, for routes 1 and 2, which get their credentials from the SDK. The
     * from value is stored as jump_type.
     */
    public static void start(Context context, int type, String from) {
        Intent intent = new Intent(context, ThirdLoginHandlerActivity.class);
        intent.putExtra("login_type", type);
        intent.putExtra("type", from);
        context.startActivity(intent);
    }

    /**
     * Launch for route 3: loginToken goes to the server as accesstoken, and from is stored as
     * jump_type.
     */
    public static void start(Context context, int type,String loginToken,String from) {
        Intent intent = new Intent(context, ThirdLoginHandlerActivity.class);
        intent.putExtra("login_type", type);
        intent.putExtra("login_token", loginToken);
        intent.putExtra("type", from);
        context.startActivity(intent);
    }

    /**
     * Shared failure exit. It shows msg as a toast and closes this screen, and onCancel routes
     * here.
     */
    public void fail(String msg) {
        ToastUtils2.showMessage(msg);
        finish();
    }

    /**
     * Origin tag from the "type" extra. Only "new_sign" changes behaviour, by posting an extra
     * event after a successful login. It is null if the extra is missing, which TextUtils.equals
     * treats as no match.
     */
    private String jump_type = "";

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        if(intent != null) {
            // A missing login_type defaults to 0, which falls into the error branch of initView.
            login_type = intent.getIntExtra("login_type",0);
            login_token = intent.getStringExtra("login_token");

            jump_type = intent.getStringExtra("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_null;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Created before any route runs, so onActivityResult always has an instance to forward SDK
        // results to.
        shareApi = UMShareAPI.get(this);
        // Routing by login_type. For example, 2 starts WeChat sign-in and leaves this screen open,
        // so wxLoginCallBack can finish the login.
        if (login_type == 1) {
            ThirdPartyLogin.INSTANCE.login(shareApi, this, SHARE_MEDIA.QQ,this);
            finish();
        } else if (login_type == 2) {
            ThirdPartyLogin.INSTANCE.login(shareApi, this, SHARE_MEDIA.WEIXIN,this);
        } else if (login_type == 3) {
            // Route 3 needs no SDK step: the launcher's token goes straight to login_by_jg, with
            // source set to mobilequick.
            HashMap<String, Object> params = new HashMap<>();
            params.put("accesstoken", login_token);
            params.put("source","mobilequick");
            ApiService.getInstance().loginThirdAlt("login_by_jg", params, new JsonResponseCallback() {
                @Override
                public boolean onResult(String jsonStr, int code, String message, int reqType, boolean interrupted) {
                    // Only code 200 is parsed. Any other code shows the server message and closes
                    // this screen.
                    if (code == 200) {
                        LoginByCodeBean data = JsonParser.fromJson(jsonStr, LoginByCodeBean.class);
                        String uid = data.getUid();
                        String token = data.getToken();
                        // The session is stored before the event is posted and before the login
                        // flow is closed.
                        UserManager.getInstance().onLoginSuccess(uid, token);

                        // Only launches tagged "new_sign" post event 8194 with zero arguments.
                        // Every other origin skips it.
                        if (TextUtils.equals("new_sign", jump_type)) {
                            EventBus.getDefault().post(8194, 0, 0, null);
                        }
                        LoginHelper.logoutAndCloseLogin(ThirdLoginHandlerActivity.this);
                    } else {
                        ToastUtils2.showMessage(message);
                        finish();
                    }
                    return false;
                }
            });
        } else {
            // Any other login_type, including the default 0, shows a fixed error toast and closes
            // through LoginHelper.
            ToastUtils2.showMessage("登录出现异常");
            LoginHelper.logoutAndCloseLogin(this);
        }
    }

    @Override
    public void onCancel(@org.jetbrains.annotations.Nullable String msg) {
        // A cancellation from the sign-in SDK ends this screen with its message.
        fail(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG,"onActivityResult---");
        // Every result is handed to UMShareAPI so the SDK can finish the authorisation and report
        // back through this class's ThirdLoginCallback methods.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void qqCallBack(@NotNull String uid, String accesstoken, @org.jetbrains.annotations.Nullable String expires_in, @org.jetbrains.annotations.Nullable String scope, @org.jetbrains.annotations.Nullable String unionGender, @org.jetbrains.annotations.Nullable String unionid, @org.jetbrains.annotations.Nullable String nickname) {
    }

    @Override
    public void wxLoginCallBack(@NotNull String unionId,@org.jetbrains.annotations.Nullable String openid,@org.jetbrains.annotations.Nullable String nickname,@org.jetbrains.annotations.Nullable String headimgurl,@org.jetbrains.annotations.Nullable String sex,@org.jetbrains.annotations.Nullable String city) {
        // Exchanges the WeChat identity for an app session. unionId and openid go to loginThird as
        // unionid and accesstoken, with source set to wechat. The response is handled the same way
        // as route 3 in initView.
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "wechat");
        params.put("unionid", unionId);
        params.put("accesstoken", openid);
        ApiService.getInstance().loginThird("loginThird", params, new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonStr, int code, String errMsg, int errType, boolean abnormal) {
                if (code == 200) {
                    LoginByCodeBean data = JsonParser.fromJson(jsonStr, LoginByCodeBean.class);
                    String uid = data.getUid();
                    String token = data.getToken();
                    UserManager.getInstance().onLoginSuccess(uid, token);

                    if (TextUtils.equals("new_sign", jump_type)) {
                        EventBus.getDefault().post(8194, 0, 0, null);
                    }
                    LoginHelper.logoutAndCloseLogin(ThirdLoginHandlerActivity.this);
                } else {
                    ToastUtils2.showMessage(errMsg);
                    finish();
                }
                return false;
            }
        });

    }
}
