package app.pay;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks Alipay's result against the order the server created: the paid order number
 * (alipay_trade_app_pay_response.out_trade_no) must be the order's key.
 */
public class OrderVerifier {
    private final String result;

    public OrderVerifier(String result) {
        this.result = result;
    }

    /** 0 when the result is empty (nothing was paid) or names the order; 1 when it does not. */
    public int verify(String orderKey) {
        if (TextUtils.isEmpty(result)) {
            return 0;
        }
        try {
            JSONObject response = new JSONObject(result).optJSONObject("alipay_trade_app_pay_response");
            String paidOrder = response == null ? "" : response.optString("out_trade_no");
            return !TextUtils.isEmpty(orderKey) && orderKey.equals(paidOrder) ? 0 : 1;
        } catch (JSONException e) {
            return 1;
        }
    }
}
