/*
 * Wraps the WeChat SDK for app payment. init builds one shared instance registered under the app
 * id, and wxPay validates an order, sends it and keeps the caller's callback. handlePayResult
 * later maps WeChat's code onto that callback and forgets it. Only one callback is held at a time,
 * so a new wxPay replaces the previous one.
 */
package pay;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: sends the order the server created to WeChat and hands WeChat's answer (through
 * WXPayEntryActivity) to the caller's callback. getInstance() is null until init.
 */
public class PayManager {
    private static PayManager instance;
    private final IWXAPI wxApi;
    private WxPayCallback callback;

    private PayManager(Activity activity, String appId) {
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
        wxApi.registerApp(appId);
    }

    /**
     * Each call replaces the shared instance, and getInstance returns null before the first call.
     */
    public static void init(Activity activity, String appId) {
        instance = new PayManager(activity, appId);
    }

    public static PayManager getInstance() {
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /** Errors: 1 WeChat missing or too old, 2 bad order parameters, 3 payment failed. */
    public void wxPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                      String timeStamp, String sign, WxPayCallback callback) {
        // The callback is stored before any check, so handlePayResult can route WeChat's later
        // answer here.
        this.callback = callback;
        if (!wxApi.isWXAppInstalled()) {
            callback.onError(1);
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp)
                || TextUtils.isEmpty(sign)) {
            callback.onError(2);
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // sendReq returning false means the request never reached WeChat. That is reported as
        // error 3, the same code as a failed payment.
        if (!wxApi.sendReq(req)) {
            callback.onError(3);
        }
    }

    /** WeChat's answer: 0 paid, -2 cancelled, anything else failed. */
    public void handlePayResult(int errCode) {
        // Taking and clearing the callback first means each stored callback hears at most one
        // answer. An answer arriving with no pending payment is ignored.
        WxPayCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (errCode == 0) {
            cb.onSuccess();
        } else if (errCode == -2) {
            cb.onCancel();
        } else {
            cb.onError(3);
        }
    }

    public interface WxPayCallback {
        void onSuccess();

        void onError(int code);

        void onCancel();
    }
}
