/*
 * Builds a rewards page: a header with coin balance and daily check-in state, a new-user check-in
 * grid, reading rewards, daily tasks, task messages and a grid of coin-for-background exchanges.
 * createContentView inflates the binding and initView caches the views, registers the event
 * listener, wires the header clicks and fetches the check-in rule once. onLazyLoad and onVisible
 * call refreshData, which requests the benefit allocation and hands each part of the response to a
 * show or setup method. Click handlers and adapter callbacks read the fields that refresh last
 * stored (userToken, signState, coinBalance, readingBenefits, signRule), so they act on the most
 * recent response. Claims and exchanges call refreshData again after they succeed.
 */
package com.solritec.fqyd.read.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.DensityUtils;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.FragmentBookWelfareBinding;
import com.solritec.fqyd.read.activity.MainActivity;
import com.solritec.fqyd.read.activity.MealBenefitsActivity;
import com.solritec.fqyd.read.activity.MyWalletActivity;
import com.solritec.fqyd.read.activity.ShowWebActivity;
import com.solritec.fqyd.read.activity.VipActivity;
import com.solritec.fqyd.read.activity.WithdrawCashActivity;
import com.solritec.fqyd.read.adapter.DailyBenefitsAdapter;
import com.solritec.fqyd.read.adapter.NewUserSignPromptAdapter;
import com.solritec.fqyd.read.adapter.ReadWelfareCenterAdapter;
import com.solritec.fqyd.read.adapter.TaskMessageAdapter;
import com.solritec.fqyd.read.adapter.WelfareCoinExchangeBgAdapter;
import com.solritec.fqyd.read.bean.AddBookShelfCoinBean;
import com.solritec.fqyd.read.bean.BenefitAllocationBean;
import com.solritec.fqyd.read.bean.NewUserSignBean;
import com.solritec.fqyd.read.bean.ReadDrawCoinBean;
import com.solritec.fqyd.read.bean.SignRuleBean;
import com.solritec.fqyd.read.bean.UserCoinExchangeResultBean;
import com.solritec.fqyd.read.constant.ADTableType;
import com.solritec.fqyd.read.ui.dialog.AdvertisingFreeDialog;
import com.solritec.fqyd.read.ui.dialog.CommonDialog2;
import com.solritec.fqyd.read.ui.dialog.ExchangeBgDialog;
import com.solritec.fqyd.read.ui.dialog.ReadGoldCoinDialog;
import com.solritec.fqyd.read.ui.dialog.SetReadBackgroundHintDialog;
import com.solritec.fqyd.read.ui.dialog.SignDayDialog;
import com.solritec.fqyd.read.ui.dialog.SignGoldCoinDialog;
import com.solritec.fqyd.read.ui.dialog.SignNewPeopleDialog;
import com.solritec.fqyd.read.ui.dialog.SignRuleDataDialog;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.log.Logger;

import api.ApiService;
import api.BookListApi;

import app.ad.AdIncentiveUtils;
import app.analytics.AnalyticsManager;
import config.AppConfig;
import event.EventBus;
import event.ReadListener;
import app.http.JsonResponseCallback;
import permission.PermissionUtil;
import app.sdk.LoginHelper;
import app.statusbar.JsonParser;
import app.statusbar.StringUtils;
import app.support.BaseListener;
import app.support.ClickUtils;
import app.support.DailyPushScheduler;
import event.EventBus;
import app.support.ToastUtils2;
import app.support.UserSession;

import java.util.List;

/**
 * Overrides the base fragment's hooks (createContentView, initArguments, initView, onLazyLoad,
 * onVisible, onDestroy). Because both onLazyLoad and onVisible call refreshData, each of them
 * starts a new network request.
 */
public class BookWelfareFragment extends BaseFragment {

    /**
     * Passed to SignDayDialog and ReadGoldCoinDialog, and compared with value1 of event 4117. When
     * it is 1, the "go" task actions start MainActivity before posting event 4098.
     */
    public int fragmentType = 0;
    /**
     * The binding root. Every findViewById in initView runs on it, so createContentView must run
     * before initView.
     */
    public View rootView;
    public LinearLayout taskMessageLayout;
    public TextView readPromptVipView;
    public RecyclerView readRewardRecycler;
    public RecyclerView dailyBenefitsRecycler;
    public RecyclerView taskMessageRecycler;

    public ReadWelfareCenterAdapter readWelfareAdapter;
    public DailyBenefitsAdapter dailyBenefitsAdapter;
    public TaskMessageAdapter taskMessageAdapter;

    public TextView loginText;
    public RelativeLayout loggedInLayout;
    public RelativeLayout loggedOutLayout;
    public View statusBarView;
    public ConstraintLayout contentLayout;
    public TextView claimGoldReadView;
    public TextView claimGoldReadGoView;

    /**
     * Only one of thishiButton, loginButton and signButton is visible after a refresh:
     * thishiButton when already checked in, loginButton when logged out, signButton when logged in
     * but not yet checked in.
     */
    public TextView thishiButton;
    public TextView loginButton;
    public TextView signButton;
    public TextView privilegeSignView;
    public TextView signNumTodayView;
    public TextView topTitleView;
    public FragmentBookWelfareBinding binding;
    public TffTextPhoneView goldCoinNumView;
    public TextView moneyAboutView;
    public TextView withdrawCashView;
    public RecyclerView newUserSignRecycler;
    public TextView claimSignGoldView;
    public TextView signPromptView;
    public TextView goldUpSignView;
    public TextView goldUpReadView;
    public NewUserSignPromptAdapter newUserSignAdapter;

    /**
     * Holds the user id read from UserSession; an empty string means logged out. It is reassigned
     * at the start of refreshData and inside some onEvent conditions. Click handlers test it with
     * isEmpty to choose between a login prompt and the real action.
     */
    public String userToken = "";
    /**
     * Copied from is_sign on each successful refresh, but only for a logged-in user; otherwise it
     * keeps its last value. A value of 0 lets events 8195 and 4371 open the check-in dialog.
     */
    public int signState;
    //签到Dialog
    public SignDayDialog signDayDialog;
    /**
     * Set by showReadingBenefits. It stays null until a refresh returns reading_benefits, and
     * onReadClaimClick scans its config list.
     */
    public BenefitAllocationBean.ReadingBenefitsBean readingBenefits;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance that initView added.
     */
    public ReadListener event = (type, value0, value1, object) -> {
        onEvent(type, value0, value1, object);
    };
    /**
     * Filled asynchronously by fetchSignRule. It stays empty if that request fails, and the rule
     * dialog reads it at click time.
     */
    public String signRule = "";
    /**
     * Updated only in the logged-in branch of refreshData. onCoinExchangeItemClick compares it
     * against an item's exchange cost before opening the exchange dialog.
     */
    public int coinBalance;
    /**
     * Draws the rule icon over the " 签到规则" suffix that refreshData appends to privilegeSignView. A
     * ClickableSpan shares the same range so that tapping the icon opens the rule dialog.
     */
    public static class SignRuleIconSpan extends ImageSpan {
        public SignRuleIconSpan(@NonNull Context context, int resourceId) {
            super(context, resourceId);
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // 图片不需要改变文字颜色，空实现即可
        }
    }
    /**
     * The type is stored under "type" and read back in initArguments. A missing key falls back to 0.
     */
    public static BookWelfareFragment newInstance(int fragmentType) {
        BookWelfareFragment fragment = new BookWelfareFragment();
        // The value travels through setArguments, so the framework restores it when the fragment
        // is recreated, and initArguments reads it back.
        Bundle bundle = new Bundle();
        bundle.putInt("type", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        // Kept as a field because the exchange views (tvGoldExchangeMore, clGoldExchangeBg,
        // rvGoldExchangeBg and others) are reached through the binding, while the remaining views
        // are looked up by id.
        binding = FragmentBookWelfareBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A null bundle leaves fragmentType at the 0 set by the constructor.
        if (bundle != null) {
            fragmentType = bundle.getInt("type", 0);
        }
    }

    @Override
    public void initView() {
        prepareView();
        // Paired with removeListener in onDestroy using the same event field.
        EventBus.instance.addListener(event);

        // Each view is cached in a field because the asynchronous refresh callbacks and the click
        // handlers write to them after initView has returned.
        taskMessageLayout = (LinearLayout) rootView.findViewById(R.id.ll_task_message);
        readPromptVipView = (TextView) rootView.findViewById(R.id.tv_read_prompt_vip);
        // Kept local because it is only needed to install the scroll listener below.
        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrl);
        loginText = (TextView) rootView.findViewById(R.id.tv_login);
        // Containers for the header: rl1 is shown for a logged-in user and rl2 for a logged-out
        // user; refreshData toggles between them.
        loggedInLayout = rootView.findViewById(R.id.rl1);
        loggedOutLayout = rootView.findViewById(R.id.rl2);
        statusBarView = (View) rootView.findViewById(R.id.view_bar);
        contentLayout = (ConstraintLayout) rootView.findViewById(R.id.cl3);

        claimGoldReadView = (TextView) rootView.findViewById(R.id.tv_claim_gold_read);
        claimGoldReadGoView = (TextView) rootView.findViewById(R.id.tv_claim_gold_read_go);
        thishiButton = (TextView) rootView.findViewById(R.id.tv_thishi_btn);
        loginButton = (TextView) rootView.findViewById(R.id.tv_login_btn);
        signButton = (TextView) rootView.findViewById(R.id.tv_sign_btn);
        privilegeSignView = (TextView) rootView.findViewById(R.id.tv_privilege_sign);
        signNumTodayView = (TextView) rootView.findViewById(R.id.tv_sign_num_today);
        topTitleView = (TextView) rootView.findViewById(R.id.tv_top_til);
        goldCoinNumView = (TffTextPhoneView) rootView.findViewById(R.id.tv_gold_coin_num);
        moneyAboutView = (TextView) rootView.findViewById(R.id.tv_money_about);
        withdrawCashView = (TextView) rootView.findViewById(R.id.tv_withdraw_cash);
        newUserSignRecycler = (RecyclerView) rootView.findViewById(R.id.rv_new_user_sign_prompt);
        claimSignGoldView = (TextView) rootView.findViewById(R.id.tv_claim_gold_sign);
        signPromptView = (TextView) rootView.findViewById(R.id.tv_sign_prompt);
        goldUpSignView = (TextView) rootView.findViewById(R.id.tv_gold_up_sign);
        goldUpReadView = (TextView) rootView.findViewById(R.id.tv_gold_up_read);
        readRewardRecycler = (RecyclerView) rootView.findViewById(R.id.recy_read_reward);
        dailyBenefitsRecycler = (RecyclerView) rootView.findViewById(R.id.recy_daily_benefits);
        taskMessageRecycler = (RecyclerView) rootView.findViewById(R.id.recy_task_message);

        // 初始化适配器
        newUserSignAdapter = new NewUserSignPromptAdapter(getActivity());
        // The reading-reward row scrolls horizontally, while daily benefits and task messages use
        // vertical lists. The adapters are created here, but they are only attached to their
        // RecyclerViews once data arrives in the show and setup methods.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        readRewardRecycler.setLayoutManager(linearLayoutManager);
        readWelfareAdapter = new ReadWelfareCenterAdapter(getActivity());
        dailyBenefitsAdapter = new DailyBenefitsAdapter(getActivity());
        taskMessageAdapter = new TaskMessageAdapter(getActivity());
        dailyBenefitsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskMessageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The explicit cast selects NestedScrollView.OnScrollChangeListener as the lambda's target
        // type.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        bindClickListeners();
        // Sign rules are fetched once here. refreshData runs later, from onLazyLoad and
        // onVisible.
        fetchSignRule();
    }

    /**
     * Each handler is wrapped by ClickUtils.setThrottledClick, and each one reports the click to
     * the tracking helper before returning. The two exchange views are reached through the
     * binding, not through cached fields.
     */
    public final void bindClickListeners() {
        ClickUtils.setThrottledClick(withdrawCashView, v -> onMyWalletClick(v));
        ClickUtils.setThrottledClick(loginText, v -> onLoginClick(v));
        ClickUtils.setThrottledClick(thishiButton, v -> onSignDayClick(v));
        ClickUtils.setThrottledClick(claimSignGoldView, v -> onSignNewUserClick(v));
        ClickUtils.setThrottledClick(loginButton, v -> onLoginRequiredClick(v));
        ClickUtils.setThrottledClick(signButton, v -> onSignClick(v));
        ClickUtils.setThrottledClick(claimGoldReadView, v -> onReadClaimClick(v));
        ClickUtils.setThrottledClick(claimGoldReadGoView, v -> onTaskClick(v));
        ClickUtils.setThrottledClick(binding.tvGoldExchangeMore, v -> onWithdrawClick(v));
        ClickUtils.setThrottledClick(binding.tvGoldExchangeBgHint, v -> onBackgroundHintClick(v));
    }

    /**
     * Builds clickable text from the multiple; for example, "2" gives "VIP*2倍>". The text is gray
     * and underlined, and a tap opens VipActivity with the source label "福利-VIP*2倍>". The caller
     * must set LinkMovementMethod on the TextView for the span to receive taps, which refreshData
     * does.
     */
    public final SpannableString createVipSpan(String multiple) {
        String vipText = "VIP*" + multiple + "倍>";

        SpannableString vipSpan = new SpannableString(vipText);
        ClickableSpan vipClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                VipActivity.start(getActivity(), "福利-VIP*" + multiple + "倍>");
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FFA3A7B1"));
                ds.setUnderlineText(true);
            }
        };
        // A single span covers the whole string, so any tap on the text opens the VIP page.
        vipSpan.setSpan(vipClickSpan, 0, vipSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return vipSpan;
    }


    /**
     * Shows the status-bar view once the vertical scroll reaches DensityUtils.dip2px(context, 30)
     * pixels and hides it below that. The context check skips the update while the fragment is
     * detached.
     */
    private void onScrollChanged(@NonNull NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (getContext() != null) {
            if (scrollY >= DensityUtils.dip2px(getContext(), 30)) {
                statusBarView.setVisibility(View.VISIBLE);
            } else {
                statusBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always shows the "log in first" toast. A loginType of 1 starts login tagged "new_sign"; any
     * other value starts a plain login.
     */
    public void showLoginTip(int loginType) {
        ToastUtils2.showToast("请先登录");
        if (loginType == 1) {
            LoginHelper.preLoginWithType(getContext(), "new_sign");
        } else {
            LoginHelper.preLogin(getContext());
        }
    }

    /**
     * Each branch tests type against a different constant, so at most one branch acts per event.
     * In the 8195, 4371 and 8194 branches, userToken is reassigned from UserSession inside the
     * condition, so the field is updated even when the rest of the condition fails.
     */
    private void onEvent(int type, int value0, int value1, Object object) {
        Logger.d("EventListener--" + type);
        if (type == 4118) {
            refreshData();
        }
        if (type == 4128 && object != null) {
            ToastUtils2.showCenterToast(object.toString());
        }
        // Opens the check-in dialog only when the user is logged in and the last refresh reported
        // them as not yet checked in.
        if (type == 8195 && !TextUtils.isEmpty(userToken = UserSession.INSTANCE.getUserId()) && signState == 0) {
            if (null == signDayDialog) {
                signDayDialog = new SignDayDialog(getActivity(), fragmentType);
            }
            signDayDialog.show();
        }
        // For a logged-in user, opens the check-in dialog if not yet checked in; otherwise it only
        // refreshes the page.
        if (type == 4371 && !TextUtils.isEmpty(userToken = UserSession.INSTANCE.getUserId())) {
            //签到
            if (signState == 0) {
                if (null == signDayDialog) {
                    signDayDialog = new SignDayDialog(getActivity(), fragmentType);
                }
                signDayDialog.show();
            } else {
                refreshData();
            }
        }
        // Uses signType 1, so a failed new-user claim posts event 8195 back. This same listener
        // then handles that event and may open the daily check-in dialog.
        if (type == 8194 && !TextUtils.isEmpty(userToken = UserSession.INSTANCE.getUserId())) {
            showNewUserSignDialog(1);
        }
        // Always dismisses an open check-in dialog. The coin dialog, showing value0 coins, appears
        // only when value1 matches this fragment's type, so among fragments with different types
        // only the matching one shows it.
        if (type == 4117) {
            if (null != signDayDialog) {
                signDayDialog.dismiss();
            }
            if (value1 == fragmentType) {
                SignGoldCoinDialog signGoldCoinDialog = new SignGoldCoinDialog(getContext(), value0);
                signGoldCoinDialog.show();
            }
        }
    }

    /**
     * There is no login check here because signButton is only visible in the logged-in,
     * not-checked-in state. On status 200 it refreshes the page, posts event 8196 and shows the
     * check-in dialog; any other status only toasts the server message.
     */
    private void onSignClick(View view) {
        ApiService.getInstance().signIn("getSignSign", new JsonResponseCallback() {
            @Override
            public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                if (200 == status) {
                    refreshData();
                    EventBus.getDefault().post(8196, 0, 0, null);
                    if (null == signDayDialog) {
                        signDayDialog = new SignDayDialog(getActivity(), fragmentType);
                    }
                    signDayDialog.show();
                } else {
                    ToastUtils2.showMessage(message);
                }
                return false;
            }
        });
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logged-out users are sent to login tagged "new_sign". Logged-in users claim with signType 0,
     * so a failure only shows a toast and posts no event.
     */
    private void onSignNewUserClick(View view) {
        if (TextUtils.isEmpty(userToken)) {
            showLoginTip(1);
        } else {
            showNewUserSignDialog(0);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The wallet opens only for a logged-in user; otherwise a plain login prompt is shown.
     */
    private void onMyWalletClick(View view) {
        if (TextUtils.isEmpty(userToken)) {
            showLoginTip(0);
        } else {
            MyWalletActivity.start(getContext());
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * For a logged-in user the click is only tracked.
     */
    private void onLoginClick(View view) {
        if (TextUtils.isEmpty(userToken)) {
            showLoginTip(0);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the check-in dialog without a login check. thishiButton is only made visible in the
     * already-checked-in state.
     */
    private void onSignDayClick(View view) {
        if (signDayDialog == null) {
            signDayDialog = new SignDayDialog(getActivity(), fragmentType);
        }
        signDayDialog.show();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * loginButton is only visible in the logged-out header, so this handler always prompts for
     * login.
     */
    private void onLoginRequiredClick(View view) {
        showLoginTip(0);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Claims with the getSecond value of the first config entry whose states is 1. For example,
     * with states [2, 1, 1] the second entry is used. If no entry matches, or the reading data is
     * missing, only the click is tracked. The early return keeps the tracking call from running
     * twice.
     */
    private void onReadClaimClick(View view) {
        if (TextUtils.isEmpty(userToken)) {
            showLoginTip(0);
        } else if (readingBenefits != null && readingBenefits.getConfig() != null) {
            for (int index = 0; index < readingBenefits.getConfig().size(); ++index) {
                if (readingBenefits.getConfig().get(index).getStates() == 1) {
                    showReadDrawCoinDialog(readingBenefits.getConfig().get(index).getSecond() + "");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * For type 1, MainActivity is started before event 4098 is posted with value 1. onTaskAction
     * uses the same sequence for its position 0.
     */
    private void onTaskClick(View view) {
        if (TextUtils.isEmpty(userToken)) {
            showLoginTip(0);
        } else {
            if (fragmentType == 1) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
            EventBus.getDefault().postEvent(4098, 1);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackgroundHintClick(View view) {
        // 弹出设置背景的说明
        SetReadBackgroundHintDialog.showDialog(getChildFragmentManager());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the withdraw page with argument 1 and no login check.
     */
    private void onWithdrawClick(View view) {
        WithdrawCashActivity.start(getContext(), 1);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Looks up the tapped item in the adapter data by position. The cost check uses the balance
     * from the last refresh; for example, a balance of 500 against a cost of 300 opens the confirm
     * dialog, while a balance of 200 tracks a failed exchange and shows the "not enough coins"
     * dialog. The server can still refuse, which showExchangeDialog handles as status 3010.
     */
    private void onCoinExchangeItemClick(WelfareCoinExchangeBgAdapter adapter, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        BenefitAllocationBean.BgExchangeBean.BgExchangeListBean bgExchangeListBean = (BenefitAllocationBean.BgExchangeBean.BgExchangeListBean) adapter.getData().get(position);
        if (StringUtils.isEmpty(userToken)) {
            showLoginTip(0);
        } else if (coinBalance >= bgExchangeListBean.getExchange_coin()) {
            showExchangeDialog(bgExchangeListBean);
        } else {
            AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换失败", "福利页面-兑换背景-location_name", bgExchangeListBean.getTitle());
            showCoinNotEnough();
        }
    }

    /**
     * Only items whose is_sign is 3 respond to taps; for those, the behavior matches the new-user
     * claim button.
     */
    private void onNewUserSignItemClick(BenefitAllocationBean.NewUserSignBean.SignConfigBean item) {
        if (item.getIs_sign() == 3) {
            if (TextUtils.isEmpty(userToken)) {
                showLoginTip(1);
            } else {
                showNewUserSignDialog(0);
            }
        }
    }

    /**
     * A single-message dialog; the content may be styled text, such as the parsed success_toast
     * HTML.
     */
    public final void showExchangeSuccess(CharSequence content) {
        new CommonDialog2(getContext()).setTitle("兑换成功")
                .setContent(content)
                .setBottomBtnText(null, "知道了")
                .show();
    }

    public final void showCoinNotEnough() {
        new CommonDialog2(getContext()).setTitle("金币不足")
                .setContent("快去完成任务赚取金币吧")
                .setBottomBtnText(null, "知道了")
                .show();
    }

    /**
     * Shows the item's toast background and its HTML exchange text. Confirming calls exchangeCoin
     * with the item id and 2. On 200 with a body, it tracks success, shows the parsed
     * success_toast and refreshes so the balance updates. Status 3010 is only tracked, with no
     * toast. Any other status toasts the server message.
     */
    public final void showExchangeDialog(BenefitAllocationBean.BgExchangeBean.BgExchangeListBean bgExchangeListBean) {
        new ExchangeBgDialog(getContext(),
                bgExchangeListBean.getImgs().getToast_background_url(),
                Html.fromHtml(bgExchangeListBean.getExchange_toast()))
                .setOnClickListener(new ExchangeBgDialog.ExchangeBgClickListener() {
                    @Override
                    public void onConfirm() {
                        ApiService.getInstance().exchangeCoin(bgExchangeListBean.getId(), 2, new JsonResponseCallback() {
                            @Override
                            public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                                if (200 == status && StringUtils.isNotEmpty(sourceJson)) {
                                    AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换成功", "福利页面-兑换背景-location_name", bgExchangeListBean.getTitle());
                                    UserCoinExchangeResultBean bean = JsonParser.fromJson(sourceJson, UserCoinExchangeResultBean.class);
                                    showExchangeSuccess(Html.fromHtml(bean.getSuccess_toast()));
                                    refreshData();
                                } else if (3010 == status) {
                                    AnalyticsManager.getInstance(AppConfig.getContext()).trackAction("金币兑换失败", "福利页面-兑换背景-location_name", bgExchangeListBean.getTitle());
                                } else {
                                    ToastUtils2.showMessage(message);
                                }
                                return false;
                            }
                        });
                    }
                }).show();
    }

    /**
     * Reads the user id before the request, so the logged-in or logged-out header is chosen by the
     * session state at call time, not when the response arrives. A non-200 status or an empty body
     * leaves every section as it was. Sections missing from a successful response also keep their
     * previous contents, except the new-user block, which is hidden.
     */
    public final void refreshData() {
        userToken = UserSession.INSTANCE.getUserId();
        ApiService.getInstance().getBenefitAllocation("get_benefit_allocation", new JsonResponseCallback() {
                @Override
                public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                if (200 == status && !TextUtils.isEmpty(sourceJson)) {
                    BenefitAllocationBean benefitAllocationBean = JsonParser.fromJson(sourceJson, BenefitAllocationBean.class);
                    BenefitAllocationBean.UserCoinInfoBean userCoinInfo = benefitAllocationBean.getUser_coin_info();
                    if (userCoinInfo != null) {
                        if (!TextUtils.isEmpty(userToken)) {
                            /*已经登录用户界面控制*/
                            loggedInLayout.setVisibility(View.VISIBLE);
                            loggedOutLayout.setVisibility(View.GONE);
                            coinBalance = userCoinInfo.getBalance();//金币余额
                            goldCoinNumView.setText(String.valueOf(coinBalance));
                            moneyAboutView.setText("约"+userCoinInfo.getMoney()+"元");
                            moneyAboutView.setVisibility(View.VISIBLE);
                            withdrawCashView.setText("查看/提现");
                            // A new user (is_new 1) sees the coins they can earn by checking in.
                            // Other users see their check-in streak once checked in.
                            int isNew = userCoinInfo.getIs_new();//是否是新用户
                            signState = userCoinInfo.getIs_sign();
                            BenefitAllocationBean.UserCoinInfoBean.SignDescBean signDesc = userCoinInfo.getSign_desc();
                            if (isNew == 1) {
                                topTitleView.setText("");
                                if (signState == 1) {
                                    topTitleView.setText("明日签到可得 ");//已签到
                                    signButton.setVisibility(View.GONE);
                                    thishiButton.setVisibility(View.VISIBLE);
                                    loginButton.setVisibility(View.GONE);
                                    // Every successful refresh that carries user_coin_info posts
                                    // exactly one event 4119. value0 is 1 only when a logged-in
                                    // user has already checked in.
                                    EventBus.getDefault().post(4119, 1, 0, null);
                                } else {
                                    topTitleView.setText("今日签到可得 ");//未签到
                                    signButton.setVisibility(View.VISIBLE);
                                    thishiButton.setVisibility(View.GONE);
                                    loginButton.setVisibility(View.GONE);
                                    EventBus.getDefault().post(4119, 0, 0, null);
                                }
                                signNumTodayView.setText(userCoinInfo.getCoin() + "金币");
                                if (signDesc != null) {
                                    String desc1 = signDesc.getDesc_1();
                                    String desc2 = signDesc.getDesc_2();
                                    String desc3 = signDesc.getDesc_3();
                                    privilegeSignView.setText(desc1);
                                    // The middle description is colored with color_main and
                                    // appended between the other two. For example, "A", "B" and
                                    // "C" produce "ABC" with only "B" colored.
                                    SpannableString spanned = new SpannableString(desc2);
                                    spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(privilegeSignView.getContext(), R.color.color_main)), 0, spanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    privilegeSignView.append(spanned);
                                    privilegeSignView.append(desc3);
                                }
                            } else {
                                if (signState == 1) {
                                    // For example, a user_sign_day of 7 shows "7天" under "您已连续签到".
                                    signNumTodayView.setText(userCoinInfo.getUser_sign_day() + "天");
                                    topTitleView.setText("您已连续签到 ");//已签到
                                    signButton.setVisibility(View.GONE);
                                    thishiButton.setVisibility(View.VISIBLE);
                                    loginButton.setVisibility(View.GONE);
                                    EventBus.getDefault().post(4119, 1, 0, null);
                                } else {
                                    signNumTodayView.setText("");
                                    topTitleView.setText("今日签到");//未签到
                                    signButton.setVisibility(View.VISIBLE);
                                    thishiButton.setVisibility(View.GONE);
                                    loginButton.setVisibility(View.GONE);
                                    EventBus.getDefault().post(4119, 0, 0, null);
                                }
                                if (signDesc != null) {
                                    String desc1 = signDesc.getDesc_1();
                                    privilegeSignView.setText(desc1);
                                }
                            }

                        } else {
                            /*未登录用户界面控制*/
                            loggedInLayout.setVisibility(View.GONE);
                            loggedOutLayout.setVisibility(View.VISIBLE);
                            /*签到状态*/
                            signButton.setVisibility(View.GONE);
                            thishiButton.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                            topTitleView.setText("今日签到可得 ");
                            signNumTodayView.setText(userCoinInfo.getCoin() + "金币");
                            goldCoinNumView.setText("--");//金币余额
                            moneyAboutView.setVisibility(View.GONE);
                            withdrawCashView.setText("登录查看");
                            topTitleView.setText("今日签到可得 ");
                            privilegeSignView.setText("登录绑定新账号，即可领取签到金币奖励，并同步签到天数 ");
                            //未登录
                            EventBus.getDefault().post(4119, 0, 0, null);
                        }
                    }
                    // Runs after the header branches and even when user_coin_info is null, so this
                    // switch decides the final visibility of the wallet link and of the "more"
                    // exchange link. Any value other than 0 shows both.
                    if (AppConfig.goldExchangeSwitch == 0){
                        withdrawCashView.setVisibility(View.GONE);
                        binding.tvGoldExchangeMore.setVisibility(View.GONE);
                    }else{
                        withdrawCashView.setVisibility(View.VISIBLE);
                        binding.tvGoldExchangeMore.setVisibility(View.VISIBLE);
                    }
                    // 添加"签到规则"按钮
                    CharSequence text = privilegeSignView.getText();
                    String prefix = text + " ";
                    String fullText = prefix + "签到规则";
                    // 创建Span（确保上下文可用）
                    if (getContext() != null) {
                        SpannableString spannable = new SpannableString(TextUtils.concat(text, " 签到规则"));
                        // 1. 设置图片Span
                        spannable.setSpan(
                                new SignRuleIconSpan(getContext(), R.mipmap.icon_sign_rule),
                                prefix.length(),
                                fullText.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                        // 2. 设置点击事件Span
                        spannable.setSpan(
                                new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The rule dialog reads signRule at tap time, so a rule
                                        // that arrived after this refresh is still shown.
                                        SignRuleDataDialog signRuleDialog = new SignRuleDataDialog(getContext(), signRule);
                                        signRuleDialog.show();
                                        ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
                                    }
                                },
                                prefix.length(),
                                fullText.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                        // 设置TextView显示
                        privilegeSignView.setMovementMethod(LinkMovementMethod.getInstance());
                        privilegeSignView.setHighlightColor(ColorUtils.getColor(R.color.transparent));
                        privilegeSignView.setText(spannable);
                    }

                    // 解析新人签到数据
                    if (benefitAllocationBean.getNew_user_sign() != null) {
                        if (benefitAllocationBean.getNew_user_sign().getSign_config() != null) {

                            contentLayout.setVisibility(View.VISIBLE);
                            showNewUserSign(benefitAllocationBean.getNew_user_sign());
                        } else {
                            contentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        contentLayout.setVisibility(View.GONE);
                    }
                    // 解析阅读奖励设置数据
                    if (benefitAllocationBean.getReading_benefits() != null) {
                        showReadingBenefits(benefitAllocationBean.getReading_benefits());
                        // createVipSpan needs the movement method set just below for its tap to
                        // reach VipActivity.
                        readPromptVipView.setText(createVipSpan(benefitAllocationBean.getReading_benefits().getRead_multiple()));
                        readPromptVipView.setMovementMethod(LinkMovementMethod.getInstance());
                        readPromptVipView.setHighlightColor(Color.TRANSPARENT);
                    }
                    // 每日任务解析
                    if (benefitAllocationBean.getDaily_benefits() != null) {
                        setupDailyBenefits(benefitAllocationBean.getDaily_benefits());
                    }
                    // 任务消息解析
                    if (benefitAllocationBean.getTask_message() != null) {
                        showTaskMessages(benefitAllocationBean.getTask_message());
                    }
                    // bg换肤解析
                    if (benefitAllocationBean.getBg_exchange() != null) {
                        showBgExchange(benefitAllocationBean.getBg_exchange());
                    }
                }
                return false;
            }
        });
    }

    /**
     * The section is visible only for a non-empty list. The adapter is reattached and its listener
     * replaced on every refresh, so callbacks always act on the current userToken. For both
     * callbacks, only positions 0 and 1 do anything.
     */
    public final void showTaskMessages(List<BenefitAllocationBean.TaskMessageBean> taskMessages) {
        if (taskMessages.size() > 0) {
            taskMessageLayout.setVisibility(View.VISIBLE);
        } else {
            taskMessageLayout.setVisibility(View.GONE);
        }
        taskMessageRecycler.setAdapter(taskMessageAdapter);
        taskMessageAdapter.setData(taskMessages);
        taskMessageAdapter.setListener(new TaskMessageAdapter.TaskActionListener() {
            @Override
            public void onSignReminder(int position) {
                if (TextUtils.isEmpty(userToken)) {
                    showLoginTip(0);
                } else if (position == 0) {
                    // Position 0 schedules a daily push and, through the scheduler's callback,
                    // reports the reminder as open to the server. Any exception from scheduling is
                    // swallowed, so the user sees nothing in that case.
                    try {
                        DailyPushScheduler.schedulePush(getActivity(), 1, () -> {
                            onRetryTask();
                        });
                    } catch (Exception e) {
                        // 忽略异常
                    }
                } else if (position == 1) {
                    // Position 1 shows the server message in every case. On status 200 it also
                    // shows the awarded coins parsed from the response.
                    ApiService.getInstance().openSignReminder(new JsonResponseCallback() {
                        @Override
                        public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                            ToastUtils2.showMessage(message);
                            if (200 == status) {
                                handleAddBookShelfCoin(sourceJson);
                            }
                            return false;
                        }
                    });
                }
            }

            // Sends the "open_sign_reminder" status and refreshes the page on 200, so the task
            // list reflects the new state.
            private void onRetryTask() {
                ApiService.getInstance().setOpenMessageStatus("open_sign_reminder", new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                        ToastUtils2.showMessage(message);
                        if (200 == status) {
                            refreshData();
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onOpenMessage(int position) {
                if (TextUtils.isEmpty(userToken)) {
                    showLoginTip(0);
                } else if (position == 0) {
                    // Position 0 asks PermissionUtil for the named permission. Once it reports
                    // finish, the "open_sign_message" status is sent, and the page refreshes on
                    // 200.
                    PermissionUtil.request(getContext(), "android.permission.NOTIFICATION_SERVICE", new BaseListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {
                            ApiService.getInstance().setOpenMessageStatus("open_sign_message", new JsonResponseCallback() {
                                @Override
                                public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                                    ToastUtils2.showMessage(message);
                                    if (200 == status) {
                                        refreshData();
                                    }
                                    return false;
                                }
                            });
                        }
                    });
                } else if (position == 1) {
                    // Position 1 shows the server message and, on 200, shows the awarded coins
                    // parsed from the response.
                    ApiService.getInstance().openSignMessage(new JsonResponseCallback() {
                        @Override
                        public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                            ToastUtils2.showMessage(message);
                            if (200 == status) {
                                handleAddBookShelfCoin(sourceJson);
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * The adapter and listener are reattached on each refresh. Every branch here except the
     * ad-free video checks login before acting.
     */
    public final void setupDailyBenefits(List<BenefitAllocationBean.DailyBenefitsBean> dailyBenefits) {
        dailyBenefitsRecycler.setAdapter(dailyBenefitsAdapter);
        dailyBenefitsAdapter.setData(dailyBenefits);
        // 设置点击监听器
        dailyBenefitsAdapter.setListener(new DailyBenefitsAdapter.OnBenefitClickListener() {
            @Override
            public void onWatchVideo(int position) {
                if (TextUtils.isEmpty(userToken)) {
                    showLoginTip(0);
                } else {
                    // Requests a rewarded video. The callback's code is passed to showSignGoldCoin
                    // as the coin amount to display.
                    AdIncentiveUtils.getInstance().requestDrawCoinBySecond(getActivity(),
                            "video",
                            ADTableType.INCENTIVE_WATCH_VIDEO.type, "0", 0, (code, message) -> {
                                onVideoReward(code, message);
                            });
                }
            }

            private void onVideoReward(int code, String message) {
                showSignGoldCoin(code);
            }

            @Override
            public void onRemoveAdClick(int position) {
                // Any position other than 1 starts the ad-free rewarded video, without a login
                // check. Its result closes the check-in dialog and shows the ad-free dialog with
                // the returned message.
                if (position != 1) {
                    AdIncentiveUtils.getInstance().requestDrawCoinBySecond(getActivity(),
                            "read_video",
                            ADTableType.INCENTIVE_WATCH_VIDEO_FREE_AD.type, "0", 0, (code, message) -> {
                                showFreeAdReward(code, message);
                            });
                }
            }

            private void showFreeAdReward(int code, String message) {
                if (signDayDialog != null) {
                    signDayDialog.dismiss();
                }
                AdvertisingFreeDialog.showDialog(getActivity(), message);
            }

            // A status of 1 claims the meal coins directly, passing secondsLeft. Any other status
            // opens MealBenefitsActivity instead.
            @Override
            public void onMealBenefit(int status, int secondsLeft) {
                if (TextUtils.isEmpty(userToken)) {
                    showLoginTip(0);
                } else {
                    if (status == 1) {
                        BookListApi.getInstance().drawMealCoin(secondsLeft, new JsonResponseCallback() {
                            @Override
                            public boolean onResult(String sourceJson, int resultStatus, String message, int errcode, boolean fromCache) {
                                if (resultStatus == 200 && sourceJson != null) {
                                    handleAddBookShelfCoin(sourceJson);
                                } else {
                                    ToastUtils2.showMessage(message);
                                }
                                return false;
                            }
                        });
                    } else {
                        MealBenefitsActivity.start(getActivity());
                    }
                }
            }

            @Override
            public void onDrawLottery(int position) {
                if (TextUtils.isEmpty(userToken)) {
                    showLoginTip(0);
                } else {
                    ShowWebActivity.start(getActivity(), ApiService.getInstance().getLotteryUrl());
                }
            }

            // Position 0 sends the user off to complete the task. Position 1 claims a finished
            // task, choosing the endpoint by action key; an unrecognized key does nothing. Each
            // claim shows the awarded coins on 200 with a body and toasts the message otherwise.
            @Override
            public void onTaskAction(int position, String action) {
                if (TextUtils.isEmpty(userToken)) {
                    showLoginTip(0);
                } else {
                    if (position == 0) {
                        // 去完成的处理逻辑
                        if (fragmentType == 1) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                        }
                        EventBus.getDefault().postEvent(4098, 1);
                    } else if (position == 1) {
                        // 已完成的处理逻辑
                        switch (action) {
                            case "is_book_shelf":
                                // 操作改为领取
                                BookListApi.getInstance().drawBookShelf(new JsonResponseCallback() {
                                    @Override
                                    public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                                        if (status == 200 && sourceJson != null) {
                                            handleAddBookShelfCoin(sourceJson);
                                        } else {
                                            ToastUtils2.showMessage(message);
                                        }
                                        return false;
                                    }
                                });
                                break;
                            case "is_comment_like":
                                // 操作改为领取
                                BookListApi.getInstance().drawCommentLike(new JsonResponseCallback() {
                                    @Override
                                    public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                                        if (status == 200 && sourceJson != null) {
                                            handleAddBookShelfCoin(sourceJson);
                                        } else {
                                            ToastUtils2.showMessage(message);
                                        }
                                        return false;
                                    }
                                });
                                break;
                            case "is_book_comment":
                                // 操作改为领取
                                BookListApi.getInstance().drawBookComment(new JsonResponseCallback() {
                                    @Override
                                    public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                                        if (status == 200 && sourceJson != null) {
                                            handleAddBookShelfCoin(sourceJson);
                                        } else {
                                            ToastUtils2.showMessage(message);
                                        }
                                        return false;
                                    }
                                });
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The grid is shown only with a context and a non-empty list; otherwise the whole exchange
     * block is hidden. A new 4-column adapter is built on each call, so the grid is rebuilt on
     * every refresh. Child-view taps go to onCoinExchangeItemClick.
     */
    public final void showBgExchange(BenefitAllocationBean.BgExchangeBean bgExchange) {
        if (getContext() != null && bgExchange.getList() != null && bgExchange.getList().size() > 0) {
            binding.clGoldExchangeBg.setVisibility(View.VISIBLE);
            binding.tvGoldExchangeContent.setText(bgExchange.getTitle());
            binding.tvGoldExchangeBgHint.setText(Html.fromHtml(bgExchange.getDesc()));
            WelfareCoinExchangeBgAdapter coinExchangeAdapter = new WelfareCoinExchangeBgAdapter(getContext());
            binding.rvGoldExchangeBg.setLayoutManager(new GridLayoutManager(getContext(), 4));
            binding.rvGoldExchangeBg.setAdapter(coinExchangeAdapter);
            coinExchangeAdapter.setList(bgExchange.getList());
            coinExchangeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onCoinExchangeItemClick(coinExchangeAdapter, adapter, view, position);
            });
        } else {
            binding.clGoldExchangeBg.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the bean for onReadClaimClick. An is_draw of 0 shows the "go read" button; any other
     * value shows the claim button. The reward row is only attached when config has entries, so an
     * empty config leaves the previous row in place.
     */
    public final void showReadingBenefits(BenefitAllocationBean.ReadingBenefitsBean readingBenefits) {
        this.readingBenefits = readingBenefits;
        // 阅读奖励设置项
        int nowMaxIcon = readingBenefits.getNow_max_icon();
        goldUpReadView.setText("最高" + nowMaxIcon + "金币");
        if (readingBenefits.getIs_draw() == 0) {
            claimGoldReadGoView.setVisibility(View.VISIBLE);
            claimGoldReadView.setVisibility(View.GONE);
        } else {
            claimGoldReadGoView.setVisibility(View.GONE);
            claimGoldReadView.setVisibility(View.VISIBLE);
        }
        // 阅读奖励列表
        if (readingBenefits.getConfig() != null && readingBenefits.getConfig().size() > 0) {
            readRewardRecycler.setAdapter(readWelfareAdapter);
            readWelfareAdapter.setConfigs(readingBenefits.getConfig());
            readWelfareAdapter.setListener(new ReadWelfareCenterAdapter.RewardClickListener() {
                @Override
                public void onClaim(int position) {
                    if (TextUtils.isEmpty(userToken)) {
                        showLoginTip(0);
                    } else {
                        // Passes the tapped position as the "second" argument of drawCoin, whereas
                        // onReadClaimClick passes the entry's getSecond value.
                        showReadDrawCoinDialog(position + "");
                    }
                }

                @Override
                public void onReclaim(int position) {
                    if (TextUtils.isEmpty(userToken)) {
                        showLoginTip(0);
                    } else {
                        // Re-claiming a reading reward requests a rewarded video tagged with the
                        // position. The callback's code is then shown as the coin amount.
                        AdIncentiveUtils.getInstance().requestDrawCoinBySecond(getActivity(),
                                "read",
                                ADTableType.INCENTIVE_READING_TASK.type, position + "", 0, (code, message) -> {
                                    onRewardAd(code, message);
                                });
                    }
                }

                private void onRewardAd(int code, String message) {
                    showSignGoldCoin(code);
                }
            });
        }
    }

    /**
     * Closes any open check-in dialog first so that the coin dialog is the only one on screen.
     */
    public final void showSignGoldCoin(int coin) {
        if (null != signDayDialog) {
            signDayDialog.dismiss();
        }
        SignGoldCoinDialog signGoldCoinDialog = new SignGoldCoinDialog(getContext(), coin);
        signGoldCoinDialog.show();
    }

    /**
     * Parses the claim response with Gson and shows its award as a coin dialog. Every claim
     * callback that succeeds uses this.
     */
    public final void handleAddBookShelfCoin(String json) {
        AddBookShelfCoinBean addBookShelfCoinBean = new Gson().fromJson(json, AddBookShelfCoinBean.class);
        SignGoldCoinDialog signGoldCoinDialog = new SignGoldCoinDialog(getContext(), addBookShelfCoinBean.getAward());
        signGoldCoinDialog.show();
    }

    /**
     * signType 0 comes from taps and 1 comes from event 8194. On success, it shows the new-user
     * dialog, whose callback prompts a plain login, and then refreshes the page. On failure, it
     * toasts the message; for type 1 it also posts event 8195, which onEvent may turn into the
     * daily check-in dialog.
     */
    public final void showNewUserSignDialog(int signType) {
        ApiService.getInstance().newUserSign("activity_sign_new_user_sign", new JsonResponseCallback() {
            @Override
            public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                if (200 == status && !TextUtils.isEmpty(sourceJson)) {
                    Gson gson = new Gson();
                    NewUserSignBean newUserSignBean = gson.fromJson(sourceJson, NewUserSignBean.class);
                    SignNewPeopleDialog peopleDialog = new SignNewPeopleDialog(signType, getActivity(), newUserSignBean, () -> {
                        onRetry();
                    });
                    peopleDialog.show();
                    refreshData();
                } else {
                    ToastUtils2.showMessage(message);
                    if (signType == 1) {
                        EventBus.getDefault().post(8195, 0, 0, null);
                    }
                }
                return false;
            }

            private void onRetry() {
                showLoginTip(0);
            }
        });
    }


    /**
     * A now_sign of 0 gives an enabled "领红包" button; any other value disables it as "已领取". The
     * prompt joins start time, end time and today's maximum; for example, a now_max_icon of 100
     * ends the text with "每天最高可领100金币".
     */
    public final void showNewUserSign(BenefitAllocationBean.NewUserSignBean newUserSignBean) {
        if (newUserSignBean.getNow_sign() == 0) {
            claimSignGoldView.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
            claimSignGoldView.setBackgroundResource(R.drawable.shape_main_radius_16);
            claimSignGoldView.setEnabled(true);
            claimSignGoldView.setText("领红包");
        } else {
            claimSignGoldView.setTextColor(ColorUtils.getColor(R.color.color_A3A7B1));
            claimSignGoldView.setBackgroundResource(R.drawable.shape_stroke_a3a7b1_radius_16);
            claimSignGoldView.setEnabled(false);
            claimSignGoldView.setText("已领取");
        }
        goldUpSignView.setText("最高" + newUserSignBean.getMax_icon() + "金币");
        signPromptView.setText(newUserSignBean.getStart_time() + "-" + newUserSignBean.getEnd_time() + "可领，每天最高可领" + newUserSignBean.getNow_max_icon() + "金币");

        if (newUserSignBean.getSign_config() != null && newUserSignBean.getSign_config().size() > 0) {
            // The column count equals the number of configs, so all days fit on one row; for
            // example, 7 configs give 7 columns.
            newUserSignRecycler.setLayoutManager(new GridLayoutManager(getActivity(), newUserSignBean.getSign_config().size()));
            newUserSignRecycler.setAdapter(newUserSignAdapter);
            newUserSignAdapter.setSignConfigs(newUserSignBean.getSign_config());
            newUserSignAdapter.setListener(item -> {
                onNewUserSignItemClick(item);
            });
        }

    }

    /**
     * On 200 with a body, it shows the reading-reward dialog and then refreshes the page. A failed
     * claim shows nothing.
     */
    public final void showReadDrawCoinDialog(String second) {
        ApiService.getInstance().drawCoin("setReadDrawCoin", second, new JsonResponseCallback() {
            @Override
            public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                if (200 == status && !TextUtils.isEmpty(sourceJson)) {
                    Gson gson = new Gson();
                    ReadDrawCoinBean readDrawCoinBean = gson.fromJson(sourceJson, ReadDrawCoinBean.class);
                    ReadGoldCoinDialog sign_dialog = new ReadGoldCoinDialog(getActivity(), readDrawCoinBean, second, fragmentType);
                    sign_dialog.show();
                    refreshData();
                }

                return false;
            }
        });
    }

    @Override
    public void onLazyLoad() {
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Removes the same listener instance that initView registered, so events stop reaching
        // this fragment once it is destroyed.
        super.onDestroy();
        EventBus.instance.removeListener(event);
    }

    @Override
    public void onVisible() {
        refreshData();
    }

    /**
     * Called once from initView. A failed or empty response leaves signRule as "", and the rule
     * dialog then receives that empty string.
     */
    public final void fetchSignRule() {
        ApiService.getInstance().getSignRule("get_sign_rule", new JsonResponseCallback() {
            @Override
            public boolean onResult(String sourceJson, int status, String message, int errcode, boolean fromCache) {
                if (200 == status && !TextUtils.isEmpty(sourceJson)) {
                    Gson gson = new Gson();
                    SignRuleBean signRuleBean = gson.fromJson(sourceJson, SignRuleBean.class);
                    signRule = signRuleBean.getRule();

                }

                return false;
            }
        });
    }

    /**
     * 0 matches the initArguments default until arguments are read.
     */
    public BookWelfareFragment() {
        this.fragmentType = 0;
    }

    /**
     * The static members from here to the end give code holding a fragment reference access to its
     * fields and methods. Each setter returns the value it stored.
     */
    public static String getUserToken(BookWelfareFragment fragment) {
        return fragment.userToken;
    }

    public static RelativeLayout getLoggedInLayout(BookWelfareFragment fragment) {
        return fragment.loggedInLayout;
    }

    public static TextView getThishiButton(BookWelfareFragment fragment) {
        return fragment.thishiButton;
    }

    public static TextView getLoginButton(BookWelfareFragment fragment) {
        return fragment.loginButton;
    }

    public static TextView getSignNumTodayView(BookWelfareFragment fragment) {
        return fragment.signNumTodayView;
    }

    public static TextView getPrivilegeSignView(BookWelfareFragment fragment) {
        return fragment.privilegeSignView;
    }

    public static FragmentBookWelfareBinding getBinding(BookWelfareFragment fragment) {
        return fragment.binding;
    }

    public static String getSignRule(BookWelfareFragment fragment) {
        return fragment.signRule;
    }

    /**
     * Changes only the field; the rule dialog picks it up on its next tap.
     */
    public static String setSignRule(BookWelfareFragment fragment, String rule) {
        fragment.signRule = rule;
        return rule;
    }

    public static ConstraintLayout getNewUserSignLayout(BookWelfareFragment fragment) {
        return fragment.contentLayout;
    }

    /**
     * Redraws the new-user section directly, without changing contentLayout's visibility.
     */
    public static void setNewUserSign(BookWelfareFragment fragment, BenefitAllocationBean.NewUserSignBean bean) {
        fragment.showNewUserSign(bean);
    }

    public static void setReadingBenefits(BookWelfareFragment fragment, BenefitAllocationBean.ReadingBenefitsBean bean) {
        fragment.showReadingBenefits(bean);
    }

    public static SpannableString getVipSpan(BookWelfareFragment fragment, String multiple) {
        return fragment.createVipSpan(multiple);
    }

    public static RelativeLayout getLoggedOutLayout(BookWelfareFragment fragment) {
        return fragment.loggedOutLayout;
    }

    public static TextView getReadPromptVipView(BookWelfareFragment fragment) {
        return fragment.readPromptVipView;
    }

    /**
     * Takes a raw List and passes it on unchecked, so its elements must be DailyBenefitsBean.
     */
    public static void setDailyBenefits(BookWelfareFragment fragment, List list) {
        fragment.setupDailyBenefits(list);
    }

    /**
     * Its elements must be TaskMessageBean; an empty list hides the task-message section.
     */
    public static void setTaskMessages(BookWelfareFragment fragment, List list) {
        fragment.showTaskMessages(list);
    }

    public static void setBgExchange(BookWelfareFragment fragment, BenefitAllocationBean.BgExchangeBean bean) {
        fragment.showBgExchange(bean);
    }

    /**
     * Returns fragmentType, the same value the dialogs and event 4117 use.
     */
    public static int getSignType(BookWelfareFragment fragment) {
        return fragment.fragmentType;
    }

    public static void handleAddBookShelfCoinFor(BookWelfareFragment fragment, String json) {
        fragment.handleAddBookShelfCoin(json);
    }

    public static SignDayDialog getSignDayDialog(BookWelfareFragment fragment) {
        return fragment.signDayDialog;
    }

    /**
     * Replaces the cached dialog that the check-in paths reuse; passing null makes the next
     * check-in path create a new one.
     */
    public static SignDayDialog setSignDayDialog(BookWelfareFragment fragment, SignDayDialog dialog) {
        fragment.signDayDialog = dialog;
        return dialog;
    }

    public static void showSignGoldCoinDialog(BookWelfareFragment fragment, int coin) {
        fragment.showSignGoldCoin(coin);
    }

    public static void refreshDataFor(BookWelfareFragment fragment) {
        fragment.refreshData();
    }

    public static void showReadDrawCoinFor(BookWelfareFragment fragment, String second) {
        fragment.showReadDrawCoinDialog(second);
    }

    public static int getCoinBalance(BookWelfareFragment fragment) {
        return fragment.coinBalance;
    }

    public static void showExchangeSuccessFor(BookWelfareFragment fragment, CharSequence content) {
        fragment.showExchangeSuccess(content);
    }

    /**
     * Changes only the number used for exchange checks; the displayed balance is left as it was.
     */
    public static int setCoinBalance(BookWelfareFragment fragment, int balance) {
        fragment.coinBalance = balance;
        return balance;
    }

    public static TffTextPhoneView getCoinNumView(BookWelfareFragment fragment) {
        return fragment.goldCoinNumView;
    }

    public static TextView getMoneyAboutView(BookWelfareFragment fragment) {
        return fragment.moneyAboutView;
    }

    public static TextView getWithdrawCashView(BookWelfareFragment fragment) {
        return fragment.withdrawCashView;
    }

    public static int getSignState(BookWelfareFragment fragment) {
        return fragment.signState;
    }

    /**
     * Affects whether events 8195 and 4371 open the check-in dialog until the next logged-in
     * refresh overwrites it.
     */
    public static int setSignState(BookWelfareFragment fragment, int state) {
        fragment.signState = state;
        return state;
    }

    public static TextView getTopTitleView(BookWelfareFragment fragment) {
        return fragment.topTitleView;
    }

    public static TextView getSignButton(BookWelfareFragment fragment) {
        return fragment.signButton;
    }
}
