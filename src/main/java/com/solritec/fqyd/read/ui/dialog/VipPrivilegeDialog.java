/*
 * A bottom-sheet dialog for buying a VIP membership. onCreate inflates the layout, sizes the
 * window, builds the clickable agreement text and a default benefit list, then calls initDatas.
 * initDatas loads the user's VIP state, the allowed payment methods and the price tiers, and fills
 * the two lists. Tapping a price tier sets pay_money and payId, and tapping a payment row sets
 * isCheckType; the pay button reads all three and calls setCreateOther to create an order and
 * start payment. VipPrivilegeListener tells the caller when a free-ad video has finished or when
 * the close button is tapped.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogVipPrivilegeBinding;
import com.solritec.fqyd.read.activity.JubaoADActivity;
import com.solritec.fqyd.read.activity.MyVideoPlayActivity;
import com.solritec.fqyd.read.adapter.VipPayMoneyDiaAdapter;
import com.solritec.fqyd.read.adapter.VipPrivilegeDescriptionDiaAdapter;
import com.solritec.fqyd.read.bean.CreateOrderData;
import com.solritec.fqyd.read.bean.UserVipData;
import com.solritec.fqyd.read.bean.VipRulesDataEntity;
import com.solritec.fqyd.read.constant.ADTableType;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;
import app.support.PaymentLoginHelper;
import app.support.ToastUtils2;

import app.analytics.AnalyticsManager;

import config.AppConfig;

import pay.PayManager;

import app.ad.AdIncentiveUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the selection state as plain fields. The network callbacks and the click lambdas all read
 * and write these fields, and every one of them runs inside this dialog instance.
 */
public class VipPrivilegeDialog extends Dialog {
    /**
     * The dialog passes this Activity to screen launches, the payment helpers, the login helper
     * and the ad request.
     */
    private final Activity context;
    private DialogVipPrivilegeBinding mViewBinding;
    private ArrayList<VipRulesDataEntity> vipRulesDataEntities;
    /**
     * 0 means no payment method is chosen yet, 1 means the WeChat row is selected and 2 means the
     * other row (rlPayAliVip) is selected. The pay button refuses to proceed while this is still
     * 0.
     */
    private int isCheckType = 0;
    /**
     * This stays empty until the server's default amount matches a tier or the user taps a tier;
     * the pay button shows a toast instead of paying while it is empty.
     */
    private String pay_money = "";
    /**
     * This is the id of the selected price tier. setCreateOther sends it as vipConfigId, so it
     * must be set together with pay_money.
     */
    private int payId = 0;
    /**
     * The server's default amount, used only to preselect the tier whose pay_money equals it.
     */
    private String selectPayMoney = "";
    /**
     * This value is placed into the text of the fourth benefit. The list built in onCreate uses
     * the initial "0.0", and the server value replaces it only when initDatas rebuilds the list.
     */
    private String read_multiple = "0.0";
    /**
     * When this is 1, onCreate shows the free-ad video entry and its divider; any other value
     * hides them.
     */
    private final int mShowFreeAdType;
    /**
     * This may be null. Each click handler copies it into a local variable and checks it for null
     * before calling it.
     */
    private VipPrivilegeListener mOnClickListener;

    /**
     * VIP弹窗按钮点击回调
     */
    public interface VipPrivilegeListener {
        /**
         * Called after the rewarded-ad request reports back, whatever error code it carries.
         */
        void onFreeAdWatched();

        /**
         * Called only from the explicit close button, not when the dialog is dismissed in other
         * ways.
         */
        void onCloseClicked();
    }

    /**
     * The open event is logged with the caller's location name as soon as the dialog is
     * constructed, before it is shown.
     */
    public VipPrivilegeDialog(Activity context, int mShowFreeAdType, String LocationName) {
        super(context, R.style.NormalDialog);
        this.context = context;
        this.mShowFreeAdType = mShowFreeAdType;
        AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("进入VIP弹窗页面", "location_name", LocationName);
    }

    /**
     * Returns the agreement title as a link for tvVipPolicyDia. A ClickableSpan covers the whole
     * string, and the underline covers only the inner text.
     */
    private SpannableString buildSpannableString() {
        SpannableString ss = new SpannableString("《会员特权服务协议》");

        // 高亮部分（点击事件）
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page in the in-app web screen, using the URL that ApiService
                // provides.
                MyVideoPlayActivity.startVideoWebView(context, "会员特权服务协议", ApiService.getInstance().getVipAgreementUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Without this override, the link would take the TextView's default link color and
                // underline. The override gives it a custom color and turns the underline off, so
                // only the separate UnderlineSpan draws one.
                ds.setColor(Color.parseColor("#FFE7B86F")); // 高亮色
                ds.setUnderlineText(false); // 去掉系统下划线
            }
        }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 仅给书名号内的文字加下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The title is 10 characters, so the range 1 to 9 underlines the 8 characters between the
        // brackets and leaves the brackets themselves bare.
        ss.setSpan(underlineSpan, 1, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Makes one request for VIP data and configures the UI when it arrives. Each section (user
     * info, payment methods, price tiers, extra fields) is applied only when it is non-null, so a
     * partial response still updates what it can.
     */
    private void initDatas() {
        HashMap<String, Object> userMap = new HashMap<>();
        ApiService.getInstance().getUserVip(userMap, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int responseId, String errorMessage, int errorType, boolean cancel) {
                // Any response other than 200, or an empty body, leaves the UI in the state
                // onCreate set up.
                if (responseId == 200) {
                    if (responseBody != null) {
                        UserVipData mUserData = new Gson().fromJson(responseBody, UserVipData.class);
                        if (mUserData != null) {
                            if (mUserData.getUserInfo() != null) {
                                // Before updating the button label, this stores the VIP flag in
                                // UserManager so that other screens see it; 1 means the user is
                                // already VIP.
                                int is_vip = mUserData.getUserInfo().getIs_vip();
                                UserManager.getInstance().setVipType(is_vip);
                                if (is_vip == 1) {
                                    mViewBinding.tvGoldDeductible.setText("立即续费");
                                } else {
                                    mViewBinding.tvGoldDeductible.setText("立即开通");
                                }
                            }

                            if (mUserData.getPayMethod() != null) {
                                int wechat_pay = mUserData.getPayMethod().getWechat_pay();
                                int alipay = mUserData.getPayMethod().getAlipay();
                                int default_type = mUserData.getPayMethod().getDefault_type();
                                selectPayMoney = mUserData.getPayMethod().getPay_money();
                                // A default_type of 1 preselects WeChat and 2 preselects the other
                                // row. Any other value leaves isCheckType unchanged, so the user
                                // must tap a row before paying.
                                if (default_type == 1) {
                                    mViewBinding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
                                    mViewBinding.rlPayAliVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
                                    mViewBinding.imgWechatCheck.setVisibility(View.VISIBLE);
                                    mViewBinding.imgAliCheck.setVisibility(View.GONE);
                                    isCheckType = 1;
                                } else if (default_type == 2) {
                                    mViewBinding.rlPayAliVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
                                    mViewBinding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
                                    mViewBinding.imgAliCheck.setVisibility(View.VISIBLE);
                                    mViewBinding.imgWechatCheck.setVisibility(View.GONE);
                                    isCheckType = 2;
                                }

                                // These visibility checks run after the preselection, so a
                                // preselected method can still be hidden. In that case isCheckType
                                // keeps pointing at the hidden row.
                                if (wechat_pay == 1) {
                                    mViewBinding.rlPayWechatVip.setVisibility(View.VISIBLE);
                                } else {
                                    mViewBinding.rlPayWechatVip.setVisibility(View.GONE);
                                }

                                if (alipay == 1) {
                                    mViewBinding.rlPayAliVip.setVisibility(View.VISIBLE);
                                } else {
                                    mViewBinding.rlPayAliVip.setVisibility(View.GONE);
                                }
                            }

                            if (mUserData.getPayData() != null) {
                                if (mUserData.getPayData().getDefaultX() != null) {
                                    // Every tier whose amount equals selectPayMoney is marked as
                                    // clicked, and the last match sets pay_money and payId. For
                                    // example, with tiers 18, 30 and 68 and a default of 30, only
                                    // the middle tier is marked. If nothing matches, pay_money
                                    // stays empty.
                                    for (int i = 0; i < mUserData.getPayData().getDefaultX().size(); i++) {
                                        if (TextUtils.equals(mUserData.getPayData().getDefaultX().get(i).getPay_money(), selectPayMoney)) {
                                            mUserData.getPayData().getDefaultX().get(i).setClick(true);
                                            pay_money = mUserData.getPayData().getDefaultX().get(i).getPay_money();
                                            payId = mUserData.getPayData().getDefaultX().get(i).getId();
                                            mViewBinding.tvMoneyVipBuy.setText(pay_money);
                                        }
                                    }

                                    // The price tiers scroll horizontally. The adapter receives
                                    // the same list that selectPayItem later changes in place.
                                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                                    mViewBinding.recyMoneyDia.setLayoutManager(mLinearLayoutManager);
                                    VipPayMoneyDiaAdapter mAdapter = new VipPayMoneyDiaAdapter(context, mUserData.getPayData().getDefaultX());
                                    // A tier tap runs selectPayItem with this response's data and
                                    // adapter.
                                    mAdapter.setListener(position -> selectPayItem(mUserData, mAdapter, position));
                                    mViewBinding.recyMoneyDia.setAdapter(mAdapter);
                                }
                            }

                            // The benefit list is rebuilt here only so the fourth entry can show
                            // the server's read_multiple. Without extra fields, the list from
                            // onCreate is used.
                            if (mUserData.getExtFiled() != null) {
                                read_multiple = mUserData.getExtFiled().getRead_multiple();
                                vipRulesDataEntities = new ArrayList<>();
                                vipRulesDataEntities.add(new VipRulesDataEntity(
                                        R.mipmap.icon_vip1, R.mipmap.icon_dia_vip1,
                                        "阅读无广告",
                                        "开通VIP会员即可享受阅读无广告，畅享纯净阅读。"));
                                vipRulesDataEntities.add(new VipRulesDataEntity(
                                        R.mipmap.icon_vip2, R.mipmap.icon_dia_vip2,
                                        "免费下载",
                                        "开通VIP会员即可无广告下载书籍内容，全场内容不限次，一键完成全本下载。"));
                                vipRulesDataEntities.add(new VipRulesDataEntity(
                                        R.mipmap.icon_vip3, R.mipmap.icon_dia_vip3,
                                        "尊贵标识",
                                        "开通VIP会员即可点亮尊贵标识，即刻彰显与众不同身份。"));
                                vipRulesDataEntities.add(new VipRulesDataEntity(
                                        R.mipmap.icon_vip4, R.mipmap.icon_dia_vip4,
                                        "阅读金币翻倍",
                                        "开通VIP会员阅读时间奖励翻" + read_multiple + "倍。"));
                                vipRulesDataEntities.add(new VipRulesDataEntity(
                                        R.mipmap.icon_vip_right, R.mipmap.icon_dia_vip_more,
                                        "更多权益",
                                        "更多权益正在孵化中，敬请期待！"));
                            }

                            // The benefit adapter is replaced on every successful response, even
                            // if the list was not rebuilt.
                            VipPrivilegeDescriptionDiaAdapter mAdapter = new VipPrivilegeDescriptionDiaAdapter(context, vipRulesDataEntities);
                            mViewBinding.recyDescriptionVipDia.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            mViewBinding.recyDescriptionVipDia.setAdapter(mAdapter);
                        }
                    }
                }
                return false;
            }

            // Makes the tapped tier the only one marked as clicked, copies its amount and id into
            // pay_money and payId, and shows the amount on the buy button.
            private void selectPayItem(UserVipData mUserData, VipPayMoneyDiaAdapter mAdapter, int position) {
                for (int k = 0; k < mUserData.getPayData().getDefaultX().size(); k++) {
                    if (k == position) {
                        mUserData.getPayData().getDefaultX().get(position).setClick(true);
                        pay_money = mUserData.getPayData().getDefaultX().get(position).getPay_money();
                        payId = mUserData.getPayData().getDefaultX().get(position).getId();
                        mViewBinding.tvMoneyVipBuy.setText(pay_money);
                    } else {
                        mUserData.getPayData().getDefaultX().get(k).setClick(false);
                    }
                }
                // A full refresh is needed because both the old and the new selection change
                // appearance.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates a server order for the chosen tier and hands it to the matching payment flow.
     * payType follows the isCheckType encoding, with 1 for WeChat and 2 for the other method.
     */
    private void setCreateOther(int payType) {
        HashMap mContentParams = new HashMap<>();
        // Both values are sent as strings. payId must already hold the selected tier, because the
        // pay button checks only that pay_money is set.
        mContentParams.put("type", payType + "");
        mContentParams.put("vipConfigId", payId + "");
        ApiService.getInstance().createPayOrder(mContentParams, new JsonResponseCallback() {
            @Override
            public boolean onResult(String responseBody, int responseId, String errorMessage, int errorType, boolean cancel) {
                if (responseId == 200) {
                    if (responseBody != null) {
                        CreateOrderData mOrderData = new Gson().fromJson(responseBody, CreateOrderData.class);
                        // Only the WeChat path gets mWXPayCallBack; payType 2 goes to
                        // payInBackground without a callback from this dialog.
                        if (payType == 2) {
                            PaymentLoginHelper.payInBackground(context, mOrderData);
                        } else if (payType == 1) {
                            PaymentLoginHelper.payWechat(context, mOrderData, mWXPayCallBack);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Handles the WeChat payment result. Only success closes this dialog; errors and cancel just
     * show a toast and keep it open so the user can try again.
     */
    private final PayManager.WxPayCallback mWXPayCallBack = new PayManager.WxPayCallback() {

        @Override
        public void onSuccess() {
            // Dismissing first means only the confirmation dialog stays on screen after payment.
            VipPrivilegeDialog.this.dismiss();
            new VipOpenOkDialog(context).show();
        }

        @Override
        public void onError(int i) {
            // The toasts map error codes 1, 2 and 3 to "WeChat not installed or too old", "bad
            // parameters" and "payment failed". Other codes show nothing.
            if (i == 1) {
                ToastUtils2.showMessage("未安装微信或微信版本过低");
            } else if (i == 2) {
                ToastUtils2.showMessage("参数错误");
            } else if (i == 3) {
                ToastUtils2.showMessage("支付失败");
            }
        }

        @Override
        public void onCancel() {
            ToastUtils2.showMessage("支付取消");
        }
    };

    /**
     * Makes the dialog a full-width sheet anchored to the bottom of the screen. onCreate calls
     * this after setContentView.
     */
    private void setUpWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is fixed at 502dp, converted to pixels for the device density.
        params.height = SizeUtils.dp2px(502.0f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Wires every button through ClickUtils.setThrottledClick. Each handler reports the view to
     * the auto-track helper after doing its work.
     */
    private void steViewOnClick() {
        // This dismisses without notifying the listener, unlike tvCloseAdDia.
        ClickUtils.setThrottledClick(mViewBinding.llDownVipPrivilegeDia, v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The description panel is an overlay shown inside this same dialog and hidden again by
        // imgBackDescriptionVipDia.
        ClickUtils.setThrottledClick(mViewBinding.tvToVipAct, v -> {
            mViewBinding.clDescription.setVisibility(View.VISIBLE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(mViewBinding.imgBackDescriptionVipDia, v -> {
            mViewBinding.clDescription.setVisibility(View.GONE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The two payment rows act as a radio pair: each handler highlights its own row, dims the
        // other and sets isCheckType to match.
        ClickUtils.setThrottledClick(mViewBinding.rlPayAliVip, v -> {
            mViewBinding.rlPayAliVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
            mViewBinding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
            mViewBinding.imgAliCheck.setVisibility(View.VISIBLE);
            mViewBinding.imgWechatCheck.setVisibility(View.GONE);
            isCheckType = 2;
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(mViewBinding.rlPayWechatVip, v -> {
            mViewBinding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
            mViewBinding.rlPayAliVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
            mViewBinding.imgWechatCheck.setVisibility(View.VISIBLE);
            mViewBinding.imgAliCheck.setVisibility(View.GONE);
            isCheckType = 1;
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Checks run in this order: login, then amount, then method. A logged-out user only gets
        // the pre-login flow and nothing is charged.
        ClickUtils.setThrottledClick(mViewBinding.llPayVipDia, v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                initLogin();
            } else {
                // This path reports the click before returning early, so the final tracking call
                // is not repeated.
                if (TextUtils.isEmpty(pay_money)) {
                    ToastUtils2.showMessage("请选择支付金额");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // isCheckType is passed straight to setCreateOther as the payment type.
                if (isCheckType == 0) {
                    ToastUtils2.showMessage("请选择支付方式");
                } else if (isCheckType == 1) {
                    setCreateOther(1);
                } else if (isCheckType == 2) {
                    setCreateOther(2);
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(mViewBinding.tvReportAdDia, v -> {
            JubaoADActivity.newInstall(context, ADTableType.INCENTIVE_READING_TASK.type);
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The dialog closes right after the ad request starts, so the result callback runs after
        // dismissal. The callback reads mOnClickListener at that moment, not at click time.
        ClickUtils.setThrottledClick(mViewBinding.tvStartVideoAdDia, v -> {
            // Requests a rewarded video for the free-ad feature.
            AdIncentiveUtils.getInstance().requestDrawCoinBySecond(context, "read_video", ADTableType.INCENTIVE_WATCH_VIDEO_FREE_AD.type, "0", 0, (errorCode, message) -> {
                AdvertisingFreeDialog.showDialog(context, message);
                // errorCode is not checked, so the message dialog and onFreeAdWatched follow every
                // result.
                VipPrivilegeListener listener = mOnClickListener;
                if (listener != null) {
                    listener.onFreeAdWatched();
                }
            });
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener is notified before dismiss, so the caller reacts while the dialog still
        // exists.
        ClickUtils.setThrottledClick(mViewBinding.tvCloseAdDia, v -> {
            VipPrivilegeListener listener = mOnClickListener;
            if (listener != null) {
                listener.onCloseClicked();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogVipPrivilegeBinding.inflate(getLayoutInflater());
        final View mView = mViewBinding.getRoot();
        setContentView(mView);
        setUpWindow();
        // A tap outside the sheet dismisses it without calling onCloseClicked.
        setCanceledOnTouchOutside(true);

        // The free-ad video entry and its divider change together, so the layout has no leftover
        // separator.
        if (mShowFreeAdType == 1) {
            mViewBinding.tvStartVideoAdDia.setVisibility(View.VISIBLE);
            mViewBinding.viewStartVideoAdDia.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvStartVideoAdDia.setVisibility(View.GONE);
            mViewBinding.viewStartVideoAdDia.setVisibility(View.GONE);
        }

        // The policy text is followed by the clickable agreement title. LinkMovementMethod is
        // needed for the span to receive taps, and the transparent highlight removes the press
        // background.
        mViewBinding.tvVipPolicyDia.setText("会员服务一经开通既定完成，不支持无理由退换。购买请仔细阅读");
        mViewBinding.tvVipPolicyDia.append(buildSpannableString());
        // 让点击生效
        mViewBinding.tvVipPolicyDia.setMovementMethod(LinkMovementMethod.getInstance());
        // 去除点击高亮背景
        mViewBinding.tvVipPolicyDia.setHighlightColor(Color.TRANSPARENT);

        // This default list lets the benefit panel show content before or without a server
        // response. Its fourth entry uses the initial read_multiple.
        vipRulesDataEntities = new ArrayList<>();
        vipRulesDataEntities.add(new VipRulesDataEntity(
                R.mipmap.icon_vip1, R.mipmap.icon_dia_vip1,
                "阅读无广告",
                "开通VIP会员即可享受阅读无广告，畅享纯净阅读。"));
        vipRulesDataEntities.add(new VipRulesDataEntity(
                R.mipmap.icon_vip2, R.mipmap.icon_dia_vip2,
                "免费下载",
                "开通VIP会员即可无广告下载书籍内容，全场内容不限次，一键完成全本下载。"));
        vipRulesDataEntities.add(new VipRulesDataEntity(
                R.mipmap.icon_vip3, R.mipmap.icon_dia_vip3,
                "尊贵标识",
                "开通VIP会员即可点亮尊贵标识，即刻彰显与众不同身份。"));
        vipRulesDataEntities.add(new VipRulesDataEntity(
                R.mipmap.icon_vip4, R.mipmap.icon_dia_vip4,
                "阅读金币翻倍",
                "开通VIP会员阅读时间奖励翻" + read_multiple + "倍。"));
        vipRulesDataEntities.add(new VipRulesDataEntity(
                R.mipmap.icon_vip_right, R.mipmap.icon_dia_vip_more,
                "更多权益",
                "更多权益正在孵化中，敬请期待！"));

        // This is asynchronous, so the tiers and payment rows fill in later while the dialog is
        // already visible.
        initDatas();


        // The sign-reminder switch below only reports the toggle and does not store isChecked.
        steViewOnClick();
        mViewBinding.swSignReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {

            ThinkingDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    /**
     * Called by the pay button when no user is logged in; the user must tap pay again after
     * logging in.
     */
    private void initLogin() {
        LoginHelper.preLogin(context);
    }

    /**
     * Set this before the user can tap close or the video entry, since those handlers read it when
     * they run.
     */
    public void setmOnClickListener(VipPrivilegeListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
