package com.solritec.fqyd.read.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ResourceUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.FragmentMineBinding;
import com.solritec.fqyd.read.activity.ContactUsActivity;
import com.solritec.fqyd.read.activity.HistoryActivity;
import com.solritec.fqyd.read.activity.MineMessageActivity;
import com.solritec.fqyd.read.activity.MyWalletActivity;
import com.solritec.fqyd.read.activity.OpinionFeedbackPushActivity;
import com.solritec.fqyd.read.activity.ReadSexCheckActivity;
import com.solritec.fqyd.read.activity.SettingActivity;
import com.solritec.fqyd.read.activity.ShareActivity;
import com.solritec.fqyd.read.activity.UserActivity;
import com.solritec.fqyd.read.activity.VipActivity;
import com.solritec.fqyd.read.bean.UnReadTotalBean;
import com.solritec.fqyd.read.bean.UserCoinInfoBean;
import com.solritec.fqyd.read.bean.UserInfoBean;
import com.solritec.fqyd.read.bean.UserReadTimeBean;
import com.aldano.library.base.BaseFragment;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

import api.ApiService;
import api.MailApi;

import app.http.JsonResponseCallback;

import app.support.ClickUtils;
import app.support.GlideImageLoader;
import app.support.ScreenUtils2;

import config.AppConfig;

import app.statusbar.JsonParser;

/**
 * Shows the signed-in user's profile, VIP state, reading time, coin balance and unread-mail icon,
 * and routes taps to the matching screens. Every view is bound in initView, so the refresh methods
 * must not run before it.
 */
public class MineFragment  extends BaseFragment implements View.OnClickListener {

    public TextView nameText,hintText,loginText,coinText,todayCoinText,timeUserText;
    public LinearLayout coinLayout,todayCoinLayout;
    public ImageView headImage,vipTypeImage,vipMoreImage,vipCrownImage;
    public View rootView;
    public TextView vipTimeText,vipOpenText;

    public FragmentMineBinding binding;

    @Override
    public View createContentView(){

        binding = FragmentMineBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        return rootView;
    }

    /**
     * Runs again on every resume through onResumeData, so profile, mail and coin data are
     * re-fetched each time the page comes back into view.
     */
    @Override
    public void initData() {
        refreshUserInfo();
        refreshUnreadMessage();
        refreshCoinInfo();
    }


    @Override
    public void initView() {


        ConstraintLayout cl = rootView.findViewById(R.id.cl_vip_mine_fra);
        ImageView topImage = rootView.findViewById(R.id.iv_top_bg);
        todayCoinText = rootView.findViewById(R.id.tv_today_coin);
        timeUserText = rootView.findViewById(R.id.tv_time_user);
        coinText = rootView.findViewById(R.id.tv_coin);
        LinearLayout timeUserLayout = rootView.findViewById(R.id.ll_time);
        coinLayout = rootView.findViewById(R.id.ll_coin);
        todayCoinLayout = rootView.findViewById(R.id.ll_coin_today);
        TextView histroyText = rootView.findViewById(R.id.txt_history);
        hintText = rootView.findViewById(R.id.tv_hint);
        nameText = rootView.findViewById(R.id.tv_name);
        TextView sexText = rootView.findViewById(R.id.txt_sex);
        LinearLayout llFeedback = rootView.findViewById(R.id.ll_feedback);
        LinearLayout llSetting = rootView.findViewById(R.id.ll_setting);
        TextView txtShare = rootView.findViewById(R.id.txt_share);
        headImage = rootView.findViewById(R.id.iv_head);
        loginText = rootView.findViewById(R.id.tv_login);
        ConstraintLayout cLayout = rootView.findViewById(R.id.cl);
        vipTypeImage = rootView.findViewById(R.id.img_vip_type_mine);
        vipTimeText = rootView.findViewById(R.id.tv_vip_time_mine);
        vipOpenText = rootView.findViewById(R.id.tv_vip_open);
        vipMoreImage = rootView.findViewById(R.id.img_vip_more);
        vipCrownImage = rootView.findViewById(R.id.img_vip_crown);

        cLayout.setOnClickListener(this);
        histroyText.setOnClickListener(this);
        sexText.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        txtShare.setOnClickListener(this);
        cl.setOnClickListener(this);
        timeUserLayout.setOnClickListener(this);
        coinLayout.setOnClickListener(this);
        todayCoinLayout.setOnClickListener(this);
        binding.llContactUs.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the wallet entry's space in the layout, so neighbouring
        // items stay where they are.
        if (AppConfig.walletVisible==0){
            binding.llWallet.setVisibility(View.INVISIBLE);
        }else {
            binding.llWallet.setVisibility(View.VISIBLE);
        }

        // Both layout-param objects are changed in place and then set back at the end of the
        // method, so the new height and margin take effect.
        ViewGroup.LayoutParams params = topImage.getLayoutParams();
        ConstraintLayout.LayoutParams contactUsLp = (ConstraintLayout.LayoutParams) binding.llCy.getLayoutParams();

        // With the VIP card hidden, the top background shrinks from 286 dp to 247 dp, 39 dp less.
        // The row below gets a 32 dp top margin instead of 22 dp.
        if (AppConfig.vipLayoutMode==0){
            cl.setVisibility(View.GONE);
            params.height = ScreenUtils2.dpToPx(247);

            contactUsLp.setMargins(contactUsLp.leftMargin, ScreenUtils2.dpToPx(32), contactUsLp.rightMargin, contactUsLp.bottomMargin);


        }else {
            cl.setVisibility(View.VISIBLE);
            params.height = ScreenUtils2.dpToPx(286);

            contactUsLp.setMargins(contactUsLp.leftMargin, ScreenUtils2.dpToPx(22), contactUsLp.rightMargin, contactUsLp.bottomMargin);


        }

        topImage.setLayoutParams(params);
        binding.llCy.setLayoutParams(contactUsLp);
    }

    @Override
    public void initListener() {
        super.initListener();

        // These three views are wired through ClickUtils here. onClick has no case for ll_coin or
        // ll_coin_today, so their navigation lives only in these handlers.
        ClickUtils.setThrottledClick(coinLayout, v -> {
            onCoinLayoutClick(v);
        });

        ClickUtils.setThrottledClick(todayCoinLayout, v -> {
            onTodayCoinLayoutClick(v);
        });

        ClickUtils.setThrottledClick(binding.txtMsg, v -> {
            onMessageClick(v);
        });

    }

    @Override
    public void onResumeData() {
        super.onResumeData();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every branch sets the same group of views: name, avatar, hint or login label, and the VIP
     * badge, text, open button, arrow and crown. Any new profile view must be set in the
     * logged-out, success and failure paths alike.
     */
    public final void refreshUserInfo(){
        if(!UserManager.getInstance().isLoggedIn()){
            nameText.setText(getString(R.string.login_to_tomato_reading));
            // Without a profile, the default avatar follows the read mode: 1 picks the boy image
            // and any other value the girl image.
            if(UserManager.getInstance().getReadMode()==1) {
                GlideImageLoader.getInstance().loadImageWithPlaceholder(getActivity(), "",R.mipmap.head_default_boy,headImage);
            }else{
                GlideImageLoader.getInstance().loadImageWithPlaceholder(getActivity(), "",R.mipmap.head_default_girl,headImage);
            }
            hintText.setVisibility(View.GONE);
            loginText.setVisibility(View.VISIBLE);
            vipTypeImage.setBackgroundResource(R.mipmap.icon_vip2_mine_fra);
            vipTimeText.setText("开通会员，享专属特权");
            vipOpenText.setVisibility(View.VISIBLE);
            vipMoreImage.setVisibility(View.GONE);
            vipCrownImage.setVisibility(View.GONE);
        }else {
            ApiService.getInstance().getUserInfo("getUserinfo", UserManager.getInstance().getToken(), UserManager.getInstance().getUserId(), new JsonResponseCallback() {
                @Override
                public boolean onResult(String result, int success, String content, int isChangeToken, boolean hasError) {
                    // Both a non-empty body and code 200 are needed. A failed fetch falls through
                    // to the logged-out look below.
                    if (!TextUtils.isEmpty(result) && success == 200) {
                        UserManager.getInstance().setUserInfoJson(result);
                        UserInfoBean userInfoBean = JsonParser.fromJson(result, UserInfoBean.class);
                        UserInfoBean.UserinfoBean bean = userInfoBean.getUserinfo();
                        // A response with no userinfo object leaves every view as it was.
                        if (bean != null) {
                            int isVip = bean.getIs_vip();
                            UserManager.getInstance().setVipType(isVip);
                            if(isVip==1){
                                vipTypeImage.setBackgroundResource(R.mipmap.icon_vip3_mine_fra);
                                // The expiry value is shown exactly as the server sends it,
                                // followed by " 到期".
                                vipTimeText.setText(bean.getVip_expire_time()+" 到期");
                                vipOpenText.setVisibility(View.GONE);
                                vipMoreImage.setVisibility(View.VISIBLE);
                                vipCrownImage.setVisibility(View.VISIBLE);
                            }else {
                                vipTypeImage.setBackgroundResource(R.mipmap.icon_vip2_mine_fra);
                                vipTimeText.setText("开通会员，享专属特权");
                                vipOpenText.setVisibility(View.VISIBLE);
                                vipMoreImage.setVisibility(View.GONE);
                                vipCrownImage.setVisibility(View.GONE);
                            }
                            String name = bean.getNickname();
                            String img = bean.getHeaderimage();
                            nameText.setText(name);
                            // Here the avatar placeholder follows the profile's sex field, not the
                            // read mode used when logged out.
                            if(bean.getSex() == 1){
                                GlideImageLoader.getInstance().loadImageWithPlaceholder(getActivity(), img,R.mipmap.head_default_boy,headImage);
                            }else{
                                GlideImageLoader.getInstance().loadImageWithPlaceholder(getActivity(), img,R.mipmap.head_default_girl,headImage);
                            }
                            // The shared share settings are only replaced when the response
                            // carries them. Otherwise the earlier value stays.
                            if (bean.getShare_info() != null) {
                                AppConfig.shareInfo = bean.getShare_info();
                            }
                            hintText.setVisibility(View.VISIBLE);
                            loginText.setVisibility(View.GONE);
                        }
                    }else{
                        // Same view state as the logged-out branch, so a failed profile request
                        // shows the login prompt.
                        nameText.setText(getString(R.string.login_to_tomato_reading));
                        if(UserManager.getInstance().getReadMode()==1) {
                            GlideImageLoader.getInstance().loadImageWithPlaceholder(getActivity(), "",R.mipmap.head_default_boy,headImage);
                        }else{
                            GlideImageLoader.getInstance().loadImageWithPlaceholder(getActivity(), "",R.mipmap.head_default_girl, headImage);
                        }
                        hintText.setVisibility(View.GONE);
                        loginText.setVisibility(View.VISIBLE);
                        vipTypeImage.setBackgroundResource(R.mipmap.icon_vip2_mine_fra);
                        vipTimeText.setText("开通会员，享专属特权");
                        vipOpenText.setVisibility(View.VISIBLE);
                        vipMoreImage.setVisibility(View.GONE);
                        vipCrownImage.setVisibility(View.GONE);
                    }
                    return false;
                }
            });

        }
        // Reading time is requested whether or not the user is logged in. Any failure shows "0".
        ApiService.getInstance().getUserReadTime(new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int success, String content, int isChangeToken, boolean hasError) {
                if (!TextUtils.isEmpty(result) && success == 200) {
                    UserReadTimeBean userReadTimeBean = JsonParser.fromJson(result,UserReadTimeBean.class);
                    String minute = userReadTimeBean.getRead_minute();
                    timeUserText.setText(minute);
                }else {
                    timeUserText.setText("0");
                }
                return false;
            }
        });

    }

    public final void refreshUnreadMessage(){

        MailApi.getInstance().fetchMailTotal(new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int success, String content, int isChangeToken, boolean hasError) {
                // Only a 200 response updates the icon. On failure the current icon stays.
                if    (200 == success){
                    UnReadTotalBean readTotalBean = JsonParser.fromJson(result,UnReadTotalBean.class);
                    int isReadFlag = readTotalBean.getIs_read();
                    Drawable drawable = null;
                    // An is_read of 0 selects the "no" icon and any other value the "yes" icon.
                    // The drawable goes in the top slot, above the text.
                    if (isReadFlag==0){
                        drawable = ResourceUtils.getDrawable(R.mipmap.icon_mine_message_no);
                    }else {
                        drawable = ResourceUtils.getDrawable(R.mipmap.icon_mine_message_yes);
                    }
                    binding.txtMsg.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                }
                return false;
            }
        });

    }

    public final void refreshCoinInfo() {
        // "--" marks a balance that is unknown, either because nobody is logged in or because the
        // request failed.
        if (!UserManager.getInstance().isLoggedIn()) {
            todayCoinText.setText("--");
            coinText.setText("--");
        } else {
            ApiService.getInstance().getUserCoinInfo("get_user_coin_info", UserManager.getInstance().getToken(), UserManager.getInstance().getUserId(), new JsonResponseCallback() {
                @Override
                public boolean onResult(String result,
                                        int success,
                                        String content,
                                        int isChangeToken,
                                        boolean hasError) {
                    if (!TextUtils.isEmpty(result) && success == 200) {
                        UserCoinInfoBean bean = JsonParser.fromJson(result, UserCoinInfoBean.class);
                        String balance = bean.getBalance();
                        String todayCoin = bean.getToday_coin();
                        coinText.setText(balance);
                        todayCoinText.setText(todayCoin);
                    } else {
                        todayCoinText.setText("--");
                        coinText.setText("--");
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_share:
                //分享
                ShareActivity.startShareActivity(getActivity());
                break;
            case R.id.txt_history:
                //历史
                HistoryActivity.start(getActivity());
                break;
            case R.id.ll_setting:
                //设置
                SettingActivity.start(getActivity());
                break;
            case R.id.ll_feedback:

                OpinionFeedbackPushActivity.start(getActivity());

                break;
            case R.id.cl:
                //用户信息
                if(!UserManager.getInstance().isLoggedIn()){
                    LoginHelper.preLogin(getContext());
                }else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            case R.id.txt_sex:
                //男女生切换
                ReadSexCheckActivity.start(getActivity());
                break;
            case R.id.cl_vip_mine_fra:
                //Vip
                VipActivity.start(getActivity(), "我的-VIP栏目");
                break;

            case R.id.ll_contact_us:
                //联系我们
                ContactUsActivity.startAboutUsActivity(getActivity());
                break;

                default:

        }
        // Runs for every click, including ids that match no case.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }


    /**
     * Both coin areas share the same behaviour: the login flow when signed out, otherwise the
     * wallet.
     */
    private void onCoinLayoutClick(View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            // 用户未登录，跳转到登录页面
            LoginHelper.preLogin(getContext());
        } else {
            //跳转到我的钱包页面
            MyWalletActivity.start(getContext());
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTodayCoinLayoutClick(View view) {
        if (!UserManager.getInstance().isLoggedIn()) {
            // 用户未登录，跳转到登录页面
            LoginHelper.preLogin(getContext());
        } else {
            //跳转到我的钱包页面
            MyWalletActivity.start(getContext());
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMessageClick(View view) {
        // Message list opened with argument 0.
        MineMessageActivity.start(getContext(),0);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

}
