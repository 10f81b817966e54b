/*
 * Shows the VIP purchase screen: it fetches the user's VIP status, the enabled payment methods and
 * the selectable price plans, and renders them along with a fixed list of membership benefits. The
 * fetch runs on every resume and again from the error layout's retry, and its results fill the
 * fields that the buy button reads later. On buy, the selected plan id and payment type go to an
 * order-creation request, and the order is handed to the matching payment helper. The WeChat
 * result comes back through mWXPayCallBack, which shows a success dialog or a toast.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityVipBinding;
import com.solritec.fqyd.read.adapter.VipPayMoneyAdapter;
import com.solritec.fqyd.read.adapter.VipRulesAdapter;
import com.solritec.fqyd.read.bean.CreateOrderData;
import com.solritec.fqyd.read.bean.UserVipData;
import com.solritec.fqyd.read.bean.VipRulesDataEntity;
import com.solritec.fqyd.read.ui.dialog.VipOpenOkDialog;
import com.solritec.fqyd.read.ui.dialog.VipRulesDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.dialog.LoadingDialog;

import app.sdk.LoginHelper;
import app.sdk.UserManager;
import app.analytics.AnalyticsManager;
import api.ApiService;
import config.AppConfig;
import app.http.JsonResponseCallback;
import pay.PayManager;
import app.support.ClickUtils;
import app.support.PaymentLoginHelper;
import app.support.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class VipActivity extends BaseActivity {

    /**
     * Assigned in getContentView; initView, initData and every callback dereference it, so
     * getContentView must run before any of them.
     */
    private ActivityVipBinding binding;
    /***
     * 选中的支付方式
     * 1：微信
     * 2：支付宝
     */
    private int isCheckType = 0;
    //会员规则
    private final ArrayList<VipRulesDataEntity> vipRulesDataEntities = new ArrayList<>();
    //选中的支付金额
    private String pay_money = "";
    //选中的会员配置id
    private int payId = 0;
    //阅读奖励倍数
    private String read_multiple = "0.0";
    //默认选中的金额
    private String selectPayMoney="";

    //此用户是否是会员，1：是
    private int is_vip = 0;
    //微信支付回调
    private final PayManager.WxPayCallback mWXPayCallBack = new PayManager.WxPayCallback() {


        // Only codes 1, 2 and 3 show a message; any other error code is ignored without feedback.
        @Override
        public void onError(int i) {
            //未安装微信或微信版本过低
            if (i == 1) {
                ToastUtils2.showMessage("未安装微信或微信版本过低");
            } else if (i == 2) {
                //参数错误
                ToastUtils2.showMessage("参数错误");
            } else if (i == 3) {
                //支付失败
                ToastUtils2.showMessage("支付失败");
            }
        }

        @Override
        public void onSuccess() {
            // Only the dialog is shown here; the new VIP status appears after the next
            // getUserVipData call, which onResume triggers.
            new VipOpenOkDialog(VipActivity.this).show();
        }

        @Override
        public void onCancel() {
            ToastUtils2.showMessage("支付取消");
        }
    };

    //拼接带下划线的文字
    private SpannableString buildSpannableString() {
        // The text is ten characters: the two title brackets around eight characters of agreement
        // title.
        String text = "《会员特权服务协议》";
        SpannableString spannableString = new SpannableString(text);
        // This span covers the whole text, brackets included, so tapping anywhere on it opens the
        // agreement page.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(VipActivity.this, "会员特权服务协议", ApiService.getInstance().getVipAgreementUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The span supplies the gold link colour but turns off the default link underline,
                // so only the UnderlineSpan added below draws one.
                ds.setColor(ColorUtils.getColor(R.color.color_E7B86F));
                ds.setUnderlineText(false); // 去掉默认下划线
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 给《 》之间的文字加下划线
        spannableString.setSpan(new UnderlineSpan(), 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initStatusBar();
        // The retry callback of the empty/error layout refetches the data; getUserVipData switches
        // this layout to content on success and to error on failure.
        showEmptyLayout(binding.clContent, v -> {
            getUserVipData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View getContentView() {
        binding = ActivityVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /***
     * 获取会员数据
     */
    private void getUserVipData() {
        HashMap<String, Object> param = new HashMap<>();
        // The request sends an empty parameter map; the response carries user info, payment
        // methods, price plans and extra fields, and each section is applied only if present.
        ApiService.getInstance().getUserVip(param, new JsonResponseCallback() {
            @Override
            public boolean onResult(String body, int code, String msg, int show, boolean cache) {
                // A null body is treated like a failed code, so the screen shows the error layout
                // rather than parsing nothing.
                if (code == 200 && body != null) {
                    emptyLayout.showContent();
                    UserVipData vipData = new Gson().fromJson(body, UserVipData.class);
                    if (vipData != null) {
                        //当前用户信息
                        if (vipData.getUserInfo() != null) {
                            // is_vip and the stored VIP status are updated only for a logged-in
                            // user; a logged-out user sees the login prompt, and is_vip keeps its
                            // previous value.
                            if (UserManager.getInstance().isLoggedIn()) {
                                is_vip = vipData.getUserInfo().getIs_vip();
                                UserManager.getInstance().setVipStatus(is_vip);
                                if (is_vip == 1) {
                                    binding.ivVipStatus.setImageResource(R.drawable.vip_tip_opened);
                                    String time = vipData.getUserInfo().getVip_expire_time();
                                    // The expiry time is shown exactly as the server sends it,
                                    // with no parsing or formatting.
                                    binding.tvVipStatus.setText("将于 " + time + " 过期");
                                } else {
                                    binding.ivVipStatus.setImageResource(R.drawable.vip_tip_not_opened);
                                    binding.tvVipStatus.setText(R.string.no_vip_open);
                                }
                            } else {
                                binding.ivVipStatus.setImageResource(R.drawable.vip_tip_not_opened);
                                binding.tvVipStatus.setText(R.string.login_to_tomato_reading);
                            }
                        }
                        //支付方式
                        if (vipData.getPayMethod() != null) {
                            int wechatPay = vipData.getPayMethod().getWechat_pay();
                            int aliPay = vipData.getPayMethod().getAlipay();
                            //默认选中哪种支付方式
                            int defaultType = vipData.getPayMethod().getDefault_type();
                            //默认支付多少钱
                            selectPayMoney = vipData.getPayMethod().getPay_money();
                            // Only default types 1 and 2 change the selection; any other value
                            // leaves isCheckType as it was, which is 0 on a first load, and the
                            // buy button then asks for a payment method.
                            if (defaultType == 1) {
                                binding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
                                binding.rlPayAliVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
                                binding.ivWechatCheck.setVisibility(View.VISIBLE);
                                binding.ivAliCheck.setVisibility(View.GONE);
                                isCheckType = 1;
                            } else if (defaultType == 2) {
                                binding.rlPayAliVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
                                binding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
                                binding.ivAliCheck.setVisibility(View.VISIBLE);
                                binding.ivWechatCheck.setVisibility(View.GONE);
                                isCheckType = 2;
                            }

                            // Visibility depends only on the enable flags and is set after the
                            // default highlight, so a default method whose flag is off is hidden
                            // while still selected in isCheckType.
                            if (wechatPay == 1) {
                                binding.rlPayWechatVip.setVisibility(View.VISIBLE);
                            } else {
                                binding.rlPayWechatVip.setVisibility(View.GONE);
                            }

                            if (aliPay == 1) {
                                binding.rlPayAliVip.setVisibility(View.VISIBLE);
                            } else {
                                binding.rlPayAliVip.setVisibility(View.GONE);
                            }
                        }
                        //可选金额
                        if (vipData.getPayData() != null && vipData.getPayData().getDefaultX() != null) {
                            // Every plan whose amount equals selectPayMoney is marked clicked. If
                            // several match, the last one sets pay_money and payId; for example,
                            // with plans "12", "18" and "30" and a default of "18", plan index 1
                            // is selected. If none match, pay_money stays as it was, "" on the
                            // first load.
                            for (int i = 0; i < vipData.getPayData().getDefaultX().size(); i++) {
                                if (TextUtils.equals(vipData.getPayData().getDefaultX().get(i).getPay_money(),selectPayMoney)) {
                                    vipData.getPayData().getDefaultX().get(i).setClick(true);
                                    pay_money = vipData.getPayData().getDefaultX().get(i).getPay_money();
                                    payId = vipData.getPayData().getDefaultX().get(i).getId();
                                    // The button label says "renew" for a current VIP and "pay"
                                    // otherwise, followed by the selected amount.
                                    if (is_vip==1) {
                                        binding.tvBuyVipAct.setText("确认协议并续费 ¥" + pay_money);
                                    } else {
                                        binding.tvBuyVipAct.setText("确认协议并支付 ¥" + pay_money);
                                    }
                                }
                            }
                            // A new horizontal adapter is built on every fetch, so each resume
                            // replaces the previous plan list and its click state.
                            binding.rvMoney.setLayoutManager(new LinearLayoutManager(VipActivity.this, RecyclerView.HORIZONTAL, false));
                            VipPayMoneyAdapter vipPayMoneyAdapter = new VipPayMoneyAdapter(VipActivity.this, vipData.getPayData().getDefaultX());
                            // A tap makes the tapped plan the only selected one by clearing every
                            // other flag in the same list the adapter shows, then redraws the
                            // whole list.
                            vipPayMoneyAdapter.setListener(position -> {
                                for (int i = 0; i < vipData.getPayData().getDefaultX().size(); i++) {
                                    if (i == position) {
                                        vipData.getPayData().getDefaultX().get(position).setClick(true);
                                        pay_money = vipData.getPayData().getDefaultX().get(position).getPay_money();
                                        payId = vipData.getPayData().getDefaultX().get(position).getId();
                                        if (is_vip == 1) {
                                            binding.tvBuyVipAct.setText("确认协议并续费 ¥" + pay_money);
                                        }else{
                                            binding.tvBuyVipAct.setText("确认协议并支付 ¥" + pay_money);
                                        }
                                    } else {
                                        vipData.getPayData().getDefaultX().get(i).setClick(false);
                                    }
                                }
                                vipPayMoneyAdapter.notifyDataSetChanged();
                            });
                            binding.rvMoney.setAdapter(vipPayMoneyAdapter);
                        }
                        //动态数据
                        if (vipData.getExtFiled() != null) {
                            // The server's reward multiple feeds the fourth benefit text, so the
                            // rule list is rebuilt after it arrives.
                            read_multiple = vipData.getExtFiled().getRead_multiple();
                            // This refills the same list instance that the benefits adapter and
                            // dialog were given in initData; no new list is created.
                            setVipRulesData();
                        }
                    }
                } else {
                    emptyLayout.showError();
                }
                return false;
            }
        });

    }

    /***
     * 创建支付订单-其他
     * type 1：微信  2：支付宝
     */
    private void setCreateOther(final int payType) {
        LoadingDialog.showDialog(this);
        // Both values are sent as strings: the payment type and the selected plan id, which is 0
        // if no plan has been chosen.
        HashMap createPayMap = new HashMap<>();
        createPayMap.put("type", "" + payType);
        createPayMap.put("vipConfigId", "" + payId);
        ApiService.getInstance().createPayOrder(createPayMap, new JsonResponseCallback() {
            @Override
            public boolean onResult(String body, int code, String msg, int show, boolean cache) {
                // The loading dialog is dismissed before the result is checked, so it closes on
                // both success and failure.
                LoadingDialog.dismissDialog();
                if (code == 200 && body != null) {
                    CreateOrderData createOrderData = new Gson().fromJson(body, CreateOrderData.class);
                    //支付宝
                    if (payType == 2) {
                        // Type 2 (Alipay) goes through payInBackground with no result callback in
                        // this class; only type 1 (WeChat) reports back through mWXPayCallBack.
                        PaymentLoginHelper.payInBackground(VipActivity.this, createOrderData);
                    } else if (payType == 1) {
                        //微信
                        PaymentLoginHelper.payWechat(VipActivity.this, createOrderData, mWXPayCallBack);
                    }
                } else {
                    // On failure the server's message is shown as is.
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }

    /***
     * 设置数据
     */
    private void setVipRulesData() {
        // Clearing first keeps repeated calls, one in initData and one after each successful
        // fetch, from adding the eight entries again.
        vipRulesDataEntities.clear();
        // Each entry holds a list icon, a dialog icon, a title and a description, in a fixed
        // display order.
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip1, R.mipmap.icon_dia_vip1, "阅读无广告", "开通VIP会员即可享受阅读无广告，畅享纯净阅读。"));//阅读无广告
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip2, R.mipmap.icon_dia_vip2, "免费下载", "开通VIP会员即可无广告下载书籍内容，全场内容不限次，一键完成全本下载。"));//免费下载
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip3, R.mipmap.icon_dia_vip3, "尊贵标识", "开通VIP会员即可点亮尊贵标识，即刻彰显与众不同身份。"));//尊贵标识
        // read_multiple is inserted verbatim; with the default "0.0" the text reads "翻0.0倍" until
        // a fetch supplies the real value.
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip4, R.mipmap.icon_dia_vip4, "阅读金币翻倍", "开通VIP会员阅读时间奖励翻" + read_multiple + "倍。"));//阅读金币
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip5, R.mipmap.icon_dia_vip5, "专属字体", "开通VIP会员即可使用全场会员专属阅读字体。"));//专属字体
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip6, R.mipmap.icon_dia_vip6, "专属背景", "开通VIP会员即可使用全场会员专属阅读背景。"));//专属背景
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip7, R.mipmap.icon_dia_vip7, "听书无广告", "开通VIP会员即可无广告畅享语音听书功能，阅读器内一键进入听书模式。"));//听书无广告
        vipRulesDataEntities.add(new VipRulesDataEntity(R.mipmap.icon_vip_more, R.mipmap.icon_dia_vip_more, "更多权益", "更多权益正在孵化中，敬请期待！"));
    }

    @Override
    public void initData() {
        Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.back_white_img);
        // The scroll listener is attached only if the back icon resource loads, because the
        // listener re-tints that same Drawable.
        if (backDrawable != null) {
            //滑动改变标题栏颜色
            binding.nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // At the top (scrollY <= 0) the title bar is transparent with white title and
                // icon; once the page scrolls it becomes opaque white with black title and icon.
                if (scrollY <= 0) {
                    backDrawable.setTint(ContextCompat.getColor(this, R.color.white));
                    binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.ivClose.setImageDrawable(backDrawable);
                    binding.clVipActTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
                } else {
                    backDrawable.setTint(ContextCompat.getColor(this, R.color.black));
                    binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                    binding.ivClose.setImageDrawable(backDrawable);
                    binding.clVipActTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            });
        }
        //会员协议
        binding.tvVipPolicy.setText("会员服务一经开通既定完成，不支持无理由退换。购买请仔细阅读");
        binding.tvVipPolicy.append(buildSpannableString());
        // LinkMovementMethod lets the ClickableSpan receive taps; setHighlightColor(0) removes the
        // tap highlight behind the link.
        binding.tvVipPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvVipPolicy.setHighlightColor(0);
        // The list is filled before the adapter is created, so the first render already has all
        // eight benefits.
        setVipRulesData();
        //权益
        VipRulesAdapter adapter = new VipRulesAdapter(this, vipRulesDataEntities, position -> new VipRulesDialog(VipActivity.this, vipRulesDataEntities).show());
        binding.rvVipRightsInterests.setLayoutManager(new LinearLayoutManager(VipActivity.this, RecyclerView.HORIZONTAL, false));
        binding.rvVipRightsInterests.setAdapter(adapter);

        steViewOnClick();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the VIP status, plans and button label after the user
        // returns from login or payment.
        getUserVipData();

    }

    /***
     * 设置点击事件
     */
    private void steViewOnClick() {
        // Each listener is throttled through ClickUtils, which guards against repeated taps, such
        // as several order-creation requests from fast taps on the buy button.
        ClickUtils.setThrottledClick(binding.ivClose, v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //支付方式
        //支付宝支付
        ClickUtils.setThrottledClick(binding.rlPayAliVip, v -> {
            // This sets the same state as the defaultType == 2 branch in getUserVipData, so a
            // manual choice and the server default look and behave alike.
            binding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
            binding.rlPayAliVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
            binding.ivAliCheck.setVisibility(View.VISIBLE);
            binding.ivWechatCheck.setVisibility(View.GONE);
            isCheckType = 2;
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //微信支付
        ClickUtils.setThrottledClick(binding.rlPayWechatVip, v -> {
            // This mirrors the defaultType == 1 branch: it highlights WeChat and sets isCheckType
            // to 1.
            binding.rlPayWechatVip.setBackgroundResource(R.drawable.shape_e7b86f_6_1);
            binding.rlPayAliVip.setBackgroundResource(R.drawable.shape_ddd_6_1);
            binding.ivWechatCheck.setVisibility(View.VISIBLE);
            binding.ivAliCheck.setVisibility(View.GONE);
            isCheckType = 1;
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //会员身份
        ClickUtils.setThrottledClick(binding.clVipNameplate, v -> {
            // A logged-out user is sent to login instead of the benefits dialog.
            if (UserManager.getInstance().isLoggedIn()) {
                new VipRulesDialog(VipActivity.this, vipRulesDataEntities).show();
            } else {
                LoginHelper.preLogin(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //开通会员
        ClickUtils.setThrottledClick(binding.tvBuyVipAct, v -> {
            // Checks run in order: login first, then a selected amount, then a payment method;
            // only when all pass is an order created.
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginHelper.preLogin(this);
            } else {
                // An empty pay_money means no plan is selected, for example when the server
                // default matched no plan. This branch records its own click event before
                // returning, so the tracking call at the end is skipped.
                if (TextUtils.isEmpty(pay_money)) {
                    ToastUtils2.showMessage("请选择支付金额");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // isCheckType 0 means no method was chosen by the server default or by a tap.
                if (isCheckType == 0) {
                    ToastUtils2.showMessage("请选择支付方式");
                } else if (isCheckType == 1) {
                    //微信支付
                    setCreateOther(1);
                } else if (isCheckType == 2) {
                    //支付宝支付
                    setCreateOther(2);
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        }
        );
        //金币变现
        ClickUtils.setThrottledClick(binding.ivCoinExchange, v -> {
            // The argument 1 is passed to the withdraw screen unchanged; its meaning is defined by
            // WithdrawCashActivity.
            WithdrawCashActivity.start(VipActivity.this, 1);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void start(Context mContext, String locationName) {
        // The analytics event is recorded before the activity starts, tagged with the caller's
        // location name.
        AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("进入VIP页面", "location_name", locationName);
        // The Intent has no extras; the screen loads all of its data itself in onResume.
        mContext.startActivity(new Intent(mContext, VipActivity.class));
    }
}
