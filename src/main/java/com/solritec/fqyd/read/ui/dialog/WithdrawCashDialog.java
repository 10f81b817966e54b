/*
 * Lets the user pick Alipay or WeChat as the payout channel for a cash withdrawal of a preset
 * amount, then submits the order. On construction it requests the user's coin data, and the reply
 * hides channels the server disables and records whether each account is bound. Tapping a bound
 * channel selects it. Tapping an unbound one starts the platform login, sends the result to the
 * bind endpoint, and reloads the data after a successful bind. The confirm button sends the order
 * with a type code taken from the selection, shows the server message and closes.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.support.DensityUtils;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogWithdrawCashBinding;
import com.solritec.fqyd.read.bean.UpUserCoinBean;
import com.umeng.socialize.UMShareAPI;

import api.ApiService;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;
import app.support.PaymentLoginHelper;
import app.support.ToastUtils2;

public class WithdrawCashDialog extends Dialog {
    private final Activity mActivity;
    private final UMShareAPI shareApi;
    private final int id;
    private final String money;
    private final DialogWithdrawCashBinding vb;
    /**
     * A value of 1 means bound and is set from the coin data reply; until that reply arrives both
     * fields stay 0, so any row tap starts a login.
     */
    private int is_ali_account;
    private int is_wechat_account;
    private final int state = 0;
    /**
     * 0 means nothing chosen, 1 Alipay and 2 WeChat; it changes only when a bound row is tapped.
     */
    private int selectId = 0;


    public WithdrawCashDialog(Activity activity, UMShareAPI shareApi, int id, String money) {
        super(activity, R.style.NormalDialog);
        this.mActivity = activity;
        this.shareApi = shareApi;
        this.id = id;
        this.money = money;
        // Outside taps are ignored, so the dialog ends only through the close button or an order
        // reply.
        setCanceledOnTouchOutside(false);
        vb = DialogWithdrawCashBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        setUpWindow();
        intiData();
    }

    /**
     * Sends the order only when money is non-empty, otherwise it asks the user to choose an
     * amount. Any reply code closes the dialog after its message is toasted.
     */
    private void createOrder(int type) {
        if (!TextUtils.isEmpty(money)) {
            ApiService.getInstance().createCashOrder("cash_create_order", type, money, 2, id, new JsonResponseCallback() {
                @Override
                public boolean onResult(String data, int code, String msg, int id, boolean isCache) {
                    ToastUtils2.showMessage(msg);
                    WithdrawCashDialog.this.dismiss();
                    return false;
                }
            });
        } else {
            ToastUtils2.showMessage("请选择提现金额");

        }

    }

    private void initView() {
        ClickUtils.setThrottledClick(vb.tvOk, v -> {
            // The selection maps to the order type in reverse: Alipay (selectId 1) sends type 2,
            // and WeChat (selectId 2) sends type 1.
            if (selectId == 1) {
                createOrder(2);
            } else if (selectId == 2) {
                createOrder(1);
            } else {
                ToastUtils2.showMessage("请选择提现方式");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.llAli.setOnClickListener(v -> {
            // Only a bound account can be selected, and checking one box unchecks the other, so at
            // most one stays checked.
            if (is_ali_account==1){
                selectId = 1;
                vb.ckWx.setChecked(false);
                vb.ckAli.setChecked(true);
            } else {
                // The login result goes to the bind request without selecting the row, so after
                // the reload marks the account bound the user taps again to select it.
                PaymentLoginHelper.loginAlipay((Activity) getContext(), (paytype, realname, auth_code) -> getBindData(paytype, realname, auth_code));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.llWx.setOnClickListener(v -> {
            if (is_wechat_account==1) {
                selectId = 2;
                vb.ckWx.setChecked(true);
                vb.ckAli.setChecked(false);
            } else {
                PaymentLoginHelper.loginWechat((Activity) getContext(), shareApi, (paytype, realname, auth_code) -> getBindData(paytype, realname, auth_code));

            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtils.dp2px(getContext(), 296f);
        layoutParams.height = DensityUtils.dp2px(getContext(), 325f);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }


    /**
     * Only a 200 reply reloads the account data to refresh labels and bound flags; any other code
     * leaves the dialog unchanged and shows nothing.
     */
    private void getBindData(int paytype, String openid, String realname_auth_code) {
        ApiService.getInstance().bindPayAccount("pay_bind_bind", paytype, openid, realname_auth_code, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int id, boolean isCache) {
                if (200 == code) {
                    WithdrawCashDialog.this.intiData();
                }
                return false;
            }
        });
    }


    /**
     * The reply is parsed only for code 200 with non-empty data. A withdrawal way value of 0 hides
     * that channel's row, and any other value shows it.
     */
    private void intiData() {
        ApiService.getInstance().getUserCoin(new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int id, boolean isCache) {
                if (200 == code) {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        UpUserCoinBean values = gson.fromJson(data, UpUserCoinBean.class);
                        UpUserCoinBean.UserDataBean userData = values.getUser_data();
                        UpUserCoinBean.WithdrawalWayBean withdrawalWay = values.getWithdrawal_way();
                        int alipay = withdrawalWay.getAlipay();
                        int wechatpay = withdrawalWay.getWechatpay();
                        if (alipay == 0) {
                            vb.clAli.setVisibility(View.GONE);
                        } else {
                            vb.clAli.setVisibility(View.VISIBLE);
                        }
                        if (wechatpay == 0) {
                            vb.clWx.setVisibility(View.GONE);
                        } else {
                            vb.clWx.setVisibility(View.VISIBLE);
                        }
                        // These flags decide in initView whether a row tap selects the channel or
                        // starts a login.
                        is_ali_account = userData.getIs_ali_account();
                        is_wechat_account = userData.getIs_wechat_account();
                        if (is_ali_account == 1) {
                            vb.tvZfb.setText("已绑定");
                        } else {
                            vb.tvZfb.setText("绑定后提现");
                        }
                        if (is_wechat_account == 1) {
                            vb.tvWx.setText("已绑定");
                        } else {
                            vb.tvWx.setText("绑定后提现");
                        }
                    }
                }
                return false;
            }
        });
    }


}
