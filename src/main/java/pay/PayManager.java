package pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay through the WeChat SDK. One payment is pending at a time; WXPayEntryActivity hands
 * its result back through handlePayResult, which reports it to the caller's callback once.
 */
public class PayManager {
    private static PayManager instance;
    private final IWXAPI wxApi;
    private WxPayCallback callback;

    /**
     * onError codes: 1 WeChat missing or too old, 2 bad order parameters, 3 payment failed.
     */
    public interface WxPayCallback {
        void onSuccess();

        void onError(int code);

        void onCancel();
    }

    private PayManager(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        wxApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        instance = new PayManager(context, appId);
    }

    /** Null until init has run. */
    public static PayManager getInstance() {
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void wxPay(String appId, String partnerId, String prepayId, String packageValue,
                      String nonceStr, String timeStamp, String sign, WxPayCallback callback) {
        this.callback = callback;
        if (!wxApi.isWXAppInstalled() || wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            report(1);
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(nonceStr)
                || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            report(2);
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
        if (!wxApi.sendReq(req)) {
            report(3);
        }
    }

    /** WeChat's errCode: 0 paid, -2 cancelled, anything else failed. */
    public void handlePayResult(int errCode) {
        if (errCode == 0) {
            WxPayCallback cb = callback;
            callback = null;
            if (cb != null) {
                cb.onSuccess();
            }
        } else if (errCode == -2) {
            WxPayCallback cb = callback;
            callback = null;
            if (cb != null) {
                cb.onCancel();
            }
        } else {
            report(3);
        }
    }

    private void report(int code) {
        WxPayCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onError(code);
        }
    }
}
