/*
 * Starts Alipay and WeChat payments and logins, and reports Alipay payment outcomes.
 * payInBackground saves the activity and runs payAlipay on the shared pool. payAlipay waits for
 * the Alipay SDK, stores the order key and posts the result map to payHandler, which checks it
 * against that key and shows a dialog or toast. This state lives in static fields, so a second
 * payment started before the first result is handled replaces it. Login methods report through
 * LoginCallback.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.aldano.library.log.Logger;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.solritec.fqyd.read.bean.CreateOrderData;
import com.solritec.fqyd.read.ui.dialog.VipOpenOkDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import app.pay.OrderVerifier;
import pay.PayManager;
import app.pay.PayResult;

public class PaymentLoginHelper {
    public static Activity currentActivity;
    public static String orderKey = "";

    public static final int REQUEST_PAY = 2;

    @SuppressLint("HandlerLeak")
    public static final Handler payHandler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == REQUEST_PAY){
                try {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String ali_result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Uses the key stored by payAlipay just before it posted this message. A return of
                // 1 is the only case treated as a tampered order.
                final int validRetCode =
                        new OrderVerifier(ali_result).verify(getOrderKey());
                    if (validRetCode == 1) {
                        ToastUtils2.showMessage("验证失败！你的订单信息可能已被非法篡改。");
                    } else {
                        // The status is checked only when verification passes. "9000" opens
                        // VipOpenOkDialog on the activity saved by payInBackground, "6001" and
                        // "5000" get their own toasts, and any other status falls to the generic
                        // failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            new VipOpenOkDialog(getCurrentActivity()).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils2.showMessage("支付取消");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastUtils2.showMessage("重复请求，请稍后再试");
                        } else {
                            ToastUtils2.showMessage("支付失败.");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the handling above, such as a failed cast of msg.obj, is
                    // only logged.
                    Logger.error("e", e.getMessage() + "");
                }
            }
        }
    };

    /**
     * Reports only the WeChat branch, as type 1 with the access token as code plus the openid. The
     * QQ callback does nothing, and a cancel just shows its message.
     */
    public static void loginWechat(Activity context, UMShareAPI umShareAPI, LoginCallback callback) {
        ThirdPartyLogin.instance.login(umShareAPI, context, SHARE_MEDIA.WEIXIN, new ThirdLoginCallback() {
            @Override
            public void qqCallBack(String accessToken, String openid,
                                   String expires, String platform_type, String gender,
                                   String nickname, String constellation) {

            }

            @Override
            public void wxLoginCallBack(String openid, String accessToken, String nickname, String sex, String headimgurl, String expires) {
                callback.onResult(1, accessToken, openid);
            }

            @Override
            public void onCancel(String msg) {
                ToastUtils2.showMessage(msg);
            }
        });
    }

    /**
     * The activity is saved before the task is queued so the handler can open its dialog later.
     * payV2 blocks, so it runs on a pool thread, and a task rejected by a full pool throws here.
     */
    public static void payInBackground(Activity activity, CreateOrderData data) {
        currentActivity = activity;
        Runnable payRunnable = () -> payAlipay(activity, data);
        ThreadPoolManager.getInstance().execute(payRunnable);
    }

    public static void loginAlipay(Activity context, LoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        String ALI_LOGIN_ID = "YOUR_ALIPAY_APP_ID";
        String param =
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&" +
                        "app_id=" + ALI_LOGIN_ID + "&" +
                        "scope=auth_user&" +
                        "state=init";
        params.put("url", param);
        WeakReference<Activity> wr = new WeakReference<>(context);
        // The WeakReference lets the callback skip reporting once the activity is gone. Only
        // result code 9000 reaches the callback, as type 2 with the auth code and "0" in place of
        // an openId.
        new OpenAuthTask(context).execute("ali_login", OpenAuthTask.BizType.AccountAuth, params,
                (i, s, bundle) -> {
                    if (wr.get() != null && i == 9000) {
                        callback.onResult(2, bundle.getString("auth_code"), "0");
                    }
                }, true);
    }

    /**
     * Must run off the main thread because payV2 waits for the user. orderKey is written after
     * payV2 returns but before sendMessage, so the handler reads this order's key.
     */
    public static void payAlipay(Activity activity, CreateOrderData data) {
        String orderInfo = data.getSign();
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        orderKey = data.getKey();
        Message msg = new Message();
        msg.what = REQUEST_PAY;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    public static String getOrderKey() {
        return orderKey;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public interface LoginCallback {
        void onResult(int type, String code, String openId);
    }

    public static void payWechat(Activity activity, CreateOrderData data, PayManager.WxPayCallback callback) {
        // AppConfig.appId keeps its old value when the order has no appid, but PayManager.init and
        // wxPay still receive the order's appid as it is.
        if (!TextUtils.isEmpty(data.getAppid())) {
            AppConfig.appId = data.getAppid();
        }
        PayManager.init(activity, data.getAppid());
        PayManager.getInstance().wxPay(data.getAppid(), data.getPartnerid(), data.getPrepayid(),
                data.getPackageX(), data.getNoncestr(),
                data.getTimestamp(), data.getSign(), callback);

    }

}
