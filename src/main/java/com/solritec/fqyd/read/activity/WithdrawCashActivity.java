/*
 * Runs the screen where a signed-in user spends coins on a cash withdrawal, a VIP grant or a
 * reading background, and binds an Alipay or WeChat account for payouts. Each onResume sends two
 * server requests: getUpUserCoin fills the coin balance, the payout channels, the bound-account
 * flags and the cash amount grid, and getUserCoinExchangeList fills the VIP and background grids.
 * Taps store their choice in fields (selectWithdrawType, mMoney) that the withdraw button reads
 * later, so a payout needs a channel pick and an amount pick first. When AppConfig.shareInfo is
 * set, a payout first needs a share through ShareUtils, tracked by isShareSuccess. A successful
 * payout or exchange fetches the balance again.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityWithdrawCashBinding;
import com.solritec.fqyd.read.adapter.CoinExchangeReadBackgroundAdapter;
import com.solritec.fqyd.read.adapter.CoinExchangeVipAdapter;
import com.solritec.fqyd.read.adapter.WithdrawCashAdapter;
import com.solritec.fqyd.read.bean.UpUserCoinBean;
import com.solritec.fqyd.read.bean.UserCoinExchangeBean;
import com.solritec.fqyd.read.bean.UserCoinExchangeBgDetailBean;
import com.solritec.fqyd.read.bean.UserCoinExchangeResultBean;
import com.solritec.fqyd.read.bean.UserCoinExchangeVipDetailBean;
import com.solritec.fqyd.read.ui.dialog.CommonDialog2;
import com.solritec.fqyd.read.ui.dialog.ExchangeBgDialog;
import com.solritec.fqyd.read.ui.dialog.InsufficientBalanceDialog;
import com.solritec.fqyd.read.ui.dialog.ShareSuccessWithdrawDialog;
import com.solritec.fqyd.read.ui.dialog.WithdrawStatusDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.dialog.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import app.analytics.AnalyticsManager;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

import app.support.ClickUtils;
import app.support.PaymentLoginHelper;
import app.support.ShareUtils;
import app.support.ToastUtils2;

import config.AppConfig;

import java.util.List;

public class WithdrawCashActivity extends BaseActivity {
    private ActivityWithdrawCashBinding binding;
    /**
     * Entry mode from the intent extra "type"; the value 1 makes the exchange-list response scroll
     * the page to the VIP section.
     */
    private int type; // 从阅读进来的参数

    /**
     * Set only from a successful getUpUserCoin response, so it stays 0 until then and any exchange
     * item costing more than 0 takes the shortage path.
     */
    private int coinBalance;   // 金币余额

    /**
     * Only 1 counts as bound; any other value, including the default 0 before the first load,
     * makes the Alipay card show the bind prompt.
     */
    private int is_ali_account; // 是否绑定了支付宝账号：1是
    private int is_wechat_account; // 是否绑定了微信账号：1是

    /**
     * 0 means nothing picked; it is never reset, so a channel stays selected after a payout or
     * after its card is hidden.
     */
    private int selectWithdrawType = 0; // 获取提现的方式：1微信，2支付宝
    /**
     * Empty until an amount cell is tapped, and createOrder refuses to send an order while it is
     * empty; a later getUpUserCoin rebuilds the grid but leaves this value as it was.
     */
    private String mMoney = ""; // 选择提现的金额

    private CoinExchangeVipAdapter coinExchangeVipAdapter;
    private CoinExchangeReadBackgroundAdapter coinExchangeReadBackgroundAdapter;

    /**
     * Created only when the WeChat bind dialog is confirmed, so onActivityResult forwards results
     * only from then on; cleared in onDestroy.
     */
    private UMShareAPI shareApi;

    /**
     * Set when a share succeeds and cleared only by a successful payout, so a failed payout can be
     * retried without sharing again, but each successful payout needs a fresh share.
     */
    private boolean isShareSuccess = false;

    /**
     * Puts the entry mode under the key "type", the same key getIntentData reads back.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, WithdrawCashActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public View getContentView() {
        // The binding is kept in a field because every callback below reaches its views through
        // it.
        binding = ActivityWithdrawCashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        // A missing extra gives 0, which never triggers the automatic scroll.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // 选现金
        binding.rvWithdrawMoney.setLayoutManager(new GridLayoutManager(this, 2));

        // 兑换vip
        binding.rvExchangeVip.setLayoutManager(new GridLayoutManager(this, 2));
        // Created once here with no items; getUserCoinExchangeList later fills it through setList
        // on each resume.
        coinExchangeVipAdapter = new CoinExchangeVipAdapter();
        binding.rvExchangeVip.setAdapter(coinExchangeVipAdapter);
        // Checks login, then compares the locally held balance with the item cost; the server can
        // still refuse with code 3010, which exchangeVip handles the same way.
        coinExchangeVipAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserManager.getInstance().isLoggedIn()) {
                // The position indexes the adapter's current item list, which holds VIP detail
                // beans, hence the cast.
                UserCoinExchangeVipDetailBean bean = (UserCoinExchangeVipDetailBean) coinExchangeVipAdapter.getData().get(position);
                // Example: balance 500 and cost 300 opens the confirm dialog; cost 800 logs a
                // failed exchange and shows the shortage dialog without any request.
                if (coinBalance >= bean.getExchange_coin()) {
                    exchangeVip(bean);
                } else {
                    AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换失败", "提现页面-兑换VIP-location_name", bean.getTitle());
                    showGoldShortageDialog();
                }
            } else {
                // A logged-out tap only starts login and does not keep the tapped item for later.
                LoginHelper.preLogin(this);
            }
        });

        // 兑换阅读背景
        binding.rvExchangeReadBackground.setLayoutManager(new GridLayoutManager(this, 2));
        // Filled later by getUserCoinExchangeList with background detail beans.
        coinExchangeReadBackgroundAdapter = new CoinExchangeReadBackgroundAdapter(this);
        binding.rvExchangeReadBackground.setAdapter(coinExchangeReadBackgroundAdapter);
        // Same rule as the VIP grid: login first, then a local balance check against
        // exchange_coin, then the confirm dialog.
        coinExchangeReadBackgroundAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserManager.getInstance().isLoggedIn()) {
                UserCoinExchangeBgDetailBean bean = (UserCoinExchangeBgDetailBean) coinExchangeReadBackgroundAdapter.getData().get(position);
                if (coinBalance >= bean.getExchange_coin()) {
                    exchangeReadBackground(bean);
                } else {
                    AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换失败", "提现页面-兑换背景-location_name", bean.getTitle());
                    showGoldShortageDialog();
                }
            } else {
                LoginHelper.preLogin(this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 微信绑定时，接收友盟回调
        if (shareApi != null) {
            // Lets the UMeng SDK finish the WeChat authorization begun in the bind dialog, whose
            // callback leads to getBindData; before that dialog is confirmed shareApi is null and
            // results are not forwarded.
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClickViews() {
        // 左上角返回按钮
        ClickUtils.setThrottledClick(binding.imgBack, view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 提现记录
        ClickUtils.setThrottledClick(binding.tvDetail, view -> {
            // The record screen is opened only for logged-in users; others go to login.
            if (UserManager.getInstance().isLoggedIn()) {
                WithdrawCashRecordActivity.start(WithdrawCashActivity.this);
            } else {
                LoginHelper.preLogin(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 选择支付宝
        ClickUtils.setThrottledClick(binding.clAliPay, view -> {
            if (UserManager.getInstance().isLoggedIn()) {
                // A bound account selects channel 2 at once; otherwise a dialog offers binding,
                // and its cancel button does nothing.
                if (is_ali_account == 1) {
                    setSelectWithdrawType(2);
                } else {
                    // 提示要绑定支付宝账号
                    new CommonDialog2(WithdrawCashActivity.this).setContent("您还未进行绑定操作，绑定完成后可立即提现", 16.0f, ColorUtils.getColor(R.color.color_212223))
                            .setBottomBtnText("取消", "绑定")
                            .setOnClickListener(new CommonDialog2.CommonDialog2ClickListener() {
                                @Override
                                public void onConfirm() {
                                    // The Alipay authorization result goes to getBindData, which
                                    // on success fetches the flags again; the channel is not
                                    // selected automatically, so the user taps the card again.
                                    PaymentLoginHelper.loginAlipay(WithdrawCashActivity.this, (payType, openId, accessToken) -> getBindData(payType, openId, accessToken));
                                }
                            })
                            .show();
                }
            } else {
                LoginHelper.preLogin(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 选择微信
        ClickUtils.setThrottledClick(binding.clWechatPay, view -> {
            if (UserManager.getInstance().isLoggedIn()) {
                // A bound account selects channel 1; otherwise the same bind prompt as for Alipay
                // is shown.
                if (is_wechat_account == 1) {
                    setSelectWithdrawType(1);
                } else {
                    // 提示要绑定微信账号
                    new CommonDialog2(WithdrawCashActivity.this).setContent("您还未进行绑定操作，绑定完成后可立即提现", 16.0f, ColorUtils.getColor(R.color.color_212223))
                            .setBottomBtnText("取消", "绑定")
                            .setOnClickListener(new CommonDialog2.CommonDialog2ClickListener() {
                                @Override
                                public void onConfirm() {
                                    // Assigned before the login starts so that onActivityResult
                                    // can pass the authorization result to this instance.
                                    shareApi = UMShareAPI.get(WithdrawCashActivity.this);
                                    PaymentLoginHelper.loginWechat(WithdrawCashActivity.this, shareApi, ((payType, openId, accessToken) -> {
                                        getBindData(payType, openId, accessToken);
                                    }));
                                }
                            })
                            .show();
                }
            } else {
                LoginHelper.preLogin(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 立即提现
        ClickUtils.setThrottledClick(binding.tvImmediateWithdrawal, view -> {
            if (UserManager.getInstance().isLoggedIn()) {
                // Only channels 1 and 2 reach the share check; 0 means no card was picked and
                // gives a toast.
                if (selectWithdrawType == 1) {
                    checkPermissions(1);
                } else if (selectWithdrawType == 2) {
                    checkPermissions(2);
                } else {
                    ToastUtils2.showMessage("请选择提现方式");
                }
            } else {
                LoginHelper.preLogin(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 判断是否可以提现
     */
    private void checkPermissions(int type) {
        // The parameter is the payout channel and shadows the type field. No share setting, or a
        // share already made, goes straight to the order; otherwise the share dialog opens and the
        // order waits for a successful share.
        if (AppConfig.shareInfo == null || isShareSuccess) {
            createOrder(type);
        } else {
            showShareDialog(type);
        }
    }

    /**
     * 设置 提现方式
     */
    private void setSelectWithdrawType(int type) {
        // Stores the choice, then gives the chosen card a 1.0 stroke and a visible tick and the
        // other card a 0.0 stroke and a hidden tick; any value other than 1 or 2 is stored but
        // changes no view.
        selectWithdrawType = type;

        if (selectWithdrawType == 1) {
            binding.clWechatPay.getDelegate().setStrokeWidth(1.0f);
            binding.ivSelectWechatPay.setVisibility(View.VISIBLE);

            binding.clAliPay.getDelegate().setStrokeWidth(0.0f);
            binding.ivSelectAlipay.setVisibility(View.GONE);

        } else if (selectWithdrawType == 2) {
            binding.clWechatPay.getDelegate().setStrokeWidth(0.0f);
            binding.ivSelectWechatPay.setVisibility(View.GONE);

            binding.clAliPay.getDelegate().setStrokeWidth(1.0f);
            binding.ivSelectAlipay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 兑换阅读背景，弹弹窗
     */
    private void exchangeReadBackground(UserCoinExchangeBgDetailBean bean) {
        // The dialog shows the item's preview image and its HTML exchange text; no request is sent
        // unless the user confirms.
        ExchangeBgDialog exchangeBgDialog = new ExchangeBgDialog(this, bean.getImgs().getToast_background_url(), Html.fromHtml(bean.getExchange_toast()));
        exchangeBgDialog.setOnClickListener(new ExchangeBgDialog.ExchangeBgClickListener() {
            @Override
            public void onConfirm() {
                // Exchange kind 2 is used for backgrounds here, while exchangeVip sends 1 for the
                // same endpoint.
                ApiService.getInstance().exchangeCoin(bean.getId(), 2, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String dataStr, int code, String msg, int cmd, boolean fromCache) {
                        // A 200 response with a body shows the server's success text and fetches
                        // the balance again; 3010 means the server found too few coins and gets
                        // the same logging and dialog as the local check; anything else, including
                        // 200 with an empty body, shows the server message.
                        if (200 == code && StringUtils.isNotEmpty(dataStr)) {
                            AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换成功", "提现页面-兑换背景-location_name", bean.getTitle());

                            UserCoinExchangeResultBean info = JsonParser.fromJson(dataStr, UserCoinExchangeResultBean.class);
                            showExchangeResultDialog(Html.fromHtml(info.getSuccess_toast()));
                            // 更新金币
                            getUpUserCoin();
                        } else if (3010 == code) {
                            AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换失败", "提现页面-兑换背景-location_name", bean.getTitle());
                            showGoldShortageDialog();
                        } else {
                            ToastUtils2.showMessage(msg);
                        }
                        return false;
                    }
                });
            }
        }).show();
    }

    /**
     * 兑换vip
     */
    private void exchangeVip(UserCoinExchangeVipDetailBean bean) {
        // Asks for confirmation with the item's HTML exchange text before calling the same
        // exchange endpoint with kind 1.
        new CommonDialog2(this)
                .setContent(Html.fromHtml(bean.getExchange_toast()), 16.0f, ColorUtils.getColor(R.color.color_212223))
                .setBottomBtnText("取消", "确认")
                .setOnClickListener(new CommonDialog2.CommonDialog2ClickListener() {
                    @Override
                    public void onConfirm() {
                        ApiService.getInstance().exchangeCoin(bean.getId(), 1, new JsonResponseCallback() {
                            @Override
                            public boolean onResult(String dataStr, int code, String msg, int cmd, boolean fromCache) {
                                // Outcomes mirror the background exchange: 200 with body succeeds
                                // and refreshes the balance, 3010 shows the shortage dialog, and
                                // other codes toast the server message.
                                if (200 == code && StringUtils.isNotEmpty(dataStr)) {
                                    AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换成功", "提现页面-兑换VIP-location_name", bean.getTitle());

                                    UserCoinExchangeResultBean info = JsonParser.fromJson(dataStr, UserCoinExchangeResultBean.class);
                                    showExchangeResultDialog(Html.fromHtml(info.getSuccess_toast()));
                                    // 更新金币
                                    getUpUserCoin();
                                } else if (3010 == code) {
                                    AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换失败", "提现页面-兑换VIP-location_name", bean.getTitle());
                                    showGoldShortageDialog();
                                } else {
                                    ToastUtils2.showMessage(msg);
                                }
                                return false;
                            }
                        });
                    }
                }).show();


    }

    /**
     * The parameter carries the payout channel, 1 or 2, whatever its name; the amount comes from
     * mMoney as the string the server sent for the tapped cell.
     */
    private void createOrder(int weixin) {
        if (!TextUtils.isEmpty(mMoney)) {
            // The loading dialog shown here is dismissed first thing in the callback, before any
            // code is checked, so it closes on every outcome that reaches onResult.
            LoadingDialog.showDialog(this);
            ApiService.getInstance().createCashOrder("cash_create_order", weixin, mMoney, 1, 0, new JsonResponseCallback() {
                @Override
                public boolean onResult(String dataStr, int code, String msg, int cmd, boolean fromCache) {
                    LoadingDialog.dismissDialog();
                    // 200 shows the success dialog, which also clears isShareSuccess, and
                    // refreshes the balance; 3010 opens the insufficient-balance dialog; other
                    // codes show the failure dialog and the server message.
                    if (200 == code) {
                        showCreateOrderSuccess();
                        // 更新金币
                        getUpUserCoin();
                    } else if (3010 == code) {
                        // 金币不足弹窗
                        InsufficientBalanceDialog insufficientBalanceDialog = new InsufficientBalanceDialog(WithdrawCashActivity.this);
                        insufficientBalanceDialog.show();
                    } else {
                        showCreateOrderFail();
                        ToastUtils2.showMessage(msg);
                    }
                    return false;
                }
            });
        } else {
            // No request is made without an amount, even when a channel and a share are in place.
            ToastUtils2.showMessage("请选择提现金额");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the UMShareAPI reference that the WeChat bind created.
        shareApi = null;
    }

    @Override
    public void onResume() {
        // Both lists load again on every resume, so returning from the bind flow, the record
        // screen or the welfare screen shows fresh balances, flags and items; the two requests are
        // sent one after another without waiting for each other.
        super.onResume();
        // 获取提现数据信息接口
        getUpUserCoin();
        // 获取金币兑换列表
        getUserCoinExchangeList();
    }

    private void getBindData(int payType, String openId, String accessToken) {
        // Only a 200 response refreshes the data, which updates is_ali_account and
        // is_wechat_account; other codes give no feedback.
        ApiService.getInstance().bindPayAccount("pay_bind_bind", payType, openId, accessToken, new JsonResponseCallback() {
            @Override
            public boolean onResult(String dataStr, int code, String msg, int cmd, boolean fromCache) {
                if (200 == code) {
                    // 获取提现数据信息接口
                    getUpUserCoin();
                }
                return false;
            }
        });
    }

    // 获取提现数据信息接口 --- 包括金币余额、余额、选现金列表、是否绑定了支付宝微信账号
    private void getUpUserCoin() {
        ApiService.getInstance().getUserCoin(new JsonResponseCallback() {
            @Override
            public boolean onResult(String dataStr, int code, String msg, int cmd, boolean fromCache) {
                // Everything below depends on a 200 response with a body; otherwise the screen
                // keeps its previous values.
                if (200 == code && StringUtils.isNotEmpty(dataStr)) {
                    UpUserCoinBean info = new Gson().fromJson(dataStr, UpUserCoinBean.class);

                    UpUserCoinBean.UserDataBean userDataBean = info.getUser_data();
                    UpUserCoinBean.WithdrawalWayBean payProviders = info.getWithdrawal_way();

                    // 获取提现的方式，是否有支付宝和微信权限
                    if (payProviders.getAlipay() == 0) {
                        // A channel the server reports as 0 hides its card, but an already chosen
                        // selectWithdrawType stays as it was.
                        binding.clAliPay.setVisibility(View.GONE);
                    } else {
                        binding.clAliPay.setVisibility(View.VISIBLE);
                    }
                    if (payProviders.getWechatpay() == 0) {
                        binding.clWechatPay.setVisibility(View.GONE);
                    } else {
                        binding.clWechatPay.setVisibility(View.VISIBLE);
                    }

                    // 金币
                    WithdrawCashActivity.this.coinBalance = userDataBean.getBalance();
                    binding.tvGoldCoinBalance.setText("金币余额：" + coinBalance);
                    // The cash estimate is shown as the server sends it; no rate is worked out
                    // here.
                    binding.tvGoldCoinBalanceHint.setText("(约" + userDataBean.getMoney() + "元)");

                    // 是否绑定了支付宝微信账号
                    is_ali_account = userDataBean.getIs_ali_account();
                    is_wechat_account = userDataBean.getIs_wechat_account();

                    // 提现提示
                    if (StringUtils.isNotEmpty(info.getReminder().getTitle())) {
                        // Title and content are replaced only when non-empty, so an empty field
                        // leaves the text already shown.
                        binding.tvHintTitle.setText(info.getReminder().getTitle());
                    }
                    if (StringUtils.isNotEmpty(info.getReminder().getContent())) {
                        binding.tvHintContent.setText(info.getReminder().getContent());
                    }

                    // 提现数据
                    UpUserCoinBean.WithdrawalDataBean withdrawalDataBean = info.getWithdrawal_data();
                    // A new adapter is built on each response, so earlier cell highlights are
                    // replaced by the click states in the fresh list, while mMoney keeps the last
                    // pick.
                    if (withdrawalDataBean.getDefaultX() != null) {
                        List<UpUserCoinBean.WithdrawalDataBean.NewUserBean> defaultX = withdrawalDataBean.getDefaultX();
                        if (defaultX != null && defaultX.size() > 0) {
                            WithdrawCashAdapter withdrawCashAdapter = new WithdrawCashAdapter(WithdrawCashActivity.this, defaultX);
                            binding.rvWithdrawMoney.setAdapter(withdrawCashAdapter);
                            // The listener captures this response's list and adapter, so a tap
                            // changes the list that is currently shown.
                            withdrawCashAdapter.setListener(position -> selectMoney(defaultX, withdrawCashAdapter, position));
                        }
                    }
                }
                return false;
            }

            // 选择金额，背景改变
            private void selectMoney(List<UpUserCoinBean.WithdrawalDataBean.NewUserBean> defaultX, WithdrawCashAdapter withdrawCashAdapter, int position) {
                // Records the tapped amount, then marks only that entry as clicked; for example,
                // in four cells a tap on position 2 sets 2 to true and 0, 1 and 3 to false, and
                // the full redraw shows the new highlight.
                mMoney = defaultX.get(position).getMoney();
                for (int i = 0; i < defaultX.size(); i++) {
                    if (i == position) {
                        defaultX.get(i).setClick(true);
                    } else {
                        defaultX.get(i).setClick(false);
                    }
                }
                withdrawCashAdapter.notifyDataSetChanged();
            }
        });
    }

    // 获取金币兑换列表
    private void getUserCoinExchangeList() {
        ApiService.getInstance().getExchangeList(new JsonResponseCallback() {
            @Override
            public boolean onResult(String dataStr, int code, String msg, int cmd, boolean fromCache) {
                // Each section is shown with its server title only when its list exists and is
                // non-empty; otherwise its title, grid and divider are all hidden.
                if (200 == code && StringUtils.isNotEmpty(dataStr)) {
                    UserCoinExchangeBean info = JsonParser.fromJson(dataStr, UserCoinExchangeBean.class);

                    // vip
                    if (info != null && info.getVip() != null && info.getVip().getList() != null
                            && info.getVip().getList().size() > 0) {
                        binding.tvExchangeVipTitle.setText(info.getVip().getTitle());
                        binding.tvExchangeVipTitle.setVisibility(View.VISIBLE);
                        binding.rvExchangeVip.setVisibility(View.VISIBLE);
                        binding.lineExchangeVip.setVisibility(View.VISIBLE);
                        coinExchangeVipAdapter.setList(info.getVip().getList());
                    } else {
                        binding.tvExchangeVipTitle.setVisibility(View.GONE);
                        binding.rvExchangeVip.setVisibility(View.GONE);
                        binding.lineExchangeVip.setVisibility(View.GONE);
                    }

                    // 阅读背景
                    if (info != null && info.getBg() != null && info.getBg().getList() != null
                            && info.getBg().getList().size() > 0) {
                        binding.tvExchangeReadBackgroundTitle.setText(info.getBg().getTitle());
                        binding.tvExchangeReadBackgroundTitle.setVisibility(View.VISIBLE);
                        binding.rvExchangeReadBackground.setVisibility(View.VISIBLE);
                        binding.lineExchangeReadBackground.setVisibility(View.VISIBLE);
                        coinExchangeReadBackgroundAdapter.setList(info.getBg().getList());
                    } else {
                        binding.tvExchangeReadBackgroundTitle.setVisibility(View.GONE);
                        binding.rvExchangeReadBackground.setVisibility(View.GONE);
                        binding.lineExchangeReadBackground.setVisibility(View.GONE);
                    }
                }

                // 是在阅读进来的，自动滑动到金币兑换
                if (type == 1 && binding.lineExchangeVip.getVisibility() == View.VISIBLE) {
                    // Posting waits until the layout has placed the divider so its top is known;
                    // this check sits outside the success branch, so it also runs after a failed
                    // request if the VIP section was visible from an earlier load.
                    binding.nestedScrollView.post(() -> scrollToExchangeVip());
                }

                return false;
            }

            // 滑动到金币兑换
            private void scrollToExchangeVip() {
                // The divider's top is used as the vertical scroll offset, bringing the VIP
                // section to the top of the page.
                float y = binding.lineExchangeVip.getTop();
                binding.nestedScrollView.scrollTo(0, (int) y);
            }
        });
    }

    /**
     * 需要分享的弹窗
     */
    private void showShareDialog(int type) {
        // Confirming starts the share; cancelling leaves isShareSuccess false, so the next
        // withdraw tap asks again.
        CommonDialog2 dialog = new CommonDialog2(this);
        dialog.setTitle("分享一名好友即可获得提现机会 快去分享吧！", 16.0f).setBottomBtnText("取消", "去分享")
                .setOnClickListener(new CommonDialog2.CommonDialog2ClickListener() {
                    @Override
                    public void onConfirm() {
                        shareApp(type);
                    }
                }).show();
    }

    /**
     * 分享应用
     */
    private void shareApp(final int type) {
        // Only the success callback moves on; it opens the dialog that leads to the order.
        ShareUtils.shareAppWithWeChat(WithdrawCashActivity.this, AppConfig.shareInfo, new ShareUtils.ShareCallback() {
            @Override
            public void onShareFailed() {

            }

            @Override
            public void onSuccess() {
                shareSuccessDialog(type);
            }
        });
    }

    /**
     * 点击分享，成功的弹窗
     */
    private void shareSuccessDialog(int type) {
        // Set before the dialog appears, so even if this dialog is closed without confirming, the
        // next withdraw tap skips the share step.
        isShareSuccess = true;
        new ShareSuccessWithdrawDialog(this).setOnClickListener(() -> {
            // Confirming places the order with the channel chosen before sharing.
            createOrder(type);
        }).show();
    }

    /**
     * 提现成功的弹窗
     */
    private void showCreateOrderSuccess() {
        // Clearing the flag means the next payout asks for a new share whenever shareInfo is set.
        isShareSuccess = false;
        new WithdrawStatusDialog(this).setTitle("提现成功").show();
    }

    /**
     * 提现失败的弹窗
     */
    private void showCreateOrderFail() {
        // Shown for any order failure other than 3010; the server message is toasted alongside it.
        new WithdrawStatusDialog(this).setTitle("提现失败").show();
    }

    /**
     * 金币兑换结果的弹窗
     */
    private void showExchangeResultDialog(CharSequence toastStr) {
        new CommonDialog2(this).setTitle("兑换成功").setContent(toastStr)
                .setBottomBtnText(null, "知道了").show();
    }

    /**
     * 金币不够的弹窗
     */
    private void showGoldShortageDialog() {
        // Used by both local balance checks and by server code 3010; confirming opens
        // BookWelfareActivity, and the balance reloads in onResume on return.
        new CommonDialog2(this).setTitle("金币不足")
                .setContent("快去完成任务赚取金币吧")
                .setBottomBtnText("知道了", "赚金币")
                .setOnClickListener(new CommonDialog2.CommonDialog2ClickListener() {
                    @Override
                    public void onConfirm() {
                        BookWelfareActivity.start(WithdrawCashActivity.this);
                    }
                }).show();
    }
}
