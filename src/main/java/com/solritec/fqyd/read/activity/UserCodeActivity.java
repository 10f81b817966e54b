/*
 * Shows the account's binding details (user id, phone number and WeChat binding) and lets the user
 * copy the id, bind or change the phone, open account cancellation, log out, or bind WeChat.
 * updUserData, run from onResume and after a successful bind, caches the uid, token, nickname and
 * mobile and fills the views. The phone row chooses the change screen or the bind screen from the
 * cached mobile. WeChat binding goes through ThirdPartyLogin, then thirdBind, then a fresh profile
 * fetch.
 */
package com.solritec.fqyd.read.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.UserInfoBean;
import com.solritec.fqyd.read.ui.dialog.ExitAccountDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;

import app.support.ThirdLoginCallback;
import app.support.ThirdPartyLogin;
import app.support.ToastUtils2;
import app.support.UserSession;

import config.AppConfig;

import app.statusbar.JsonParser;

//授权信息
public class UserCodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back;

    private LinearLayout ll_wx,ll_id, ll_phone;
    private TextView tv_id,tv_phone,tv_wx;
    private LinearLayout ll_phone_clear,ll_out_to_login;
    /**
     * Null until a profile fetch succeeds. The mobile value decides which phone screen a click
     * opens.
     */
    private String mobile,nickname;
    private String getUserInfo_uid;
    private String getUserInfo_token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_code_layout;
    }


    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        img_back = findViewById(R.id.img_back);
        ll_id = findViewById(R.id.ll_id);
        ll_phone = findViewById(R.id.ll_phone);
        ll_phone_clear = findViewById(R.id.ll_phone_clear);
        ll_out_to_login = findViewById(R.id.ll_out_to_login);
        ll_wx = findViewById(R.id.ll_wx);
        tv_id = findViewById(R.id.tv_id);
        tv_phone = findViewById(R.id.tv_phone);
        tv_wx = findViewById(R.id.tv_wx);

        img_back.setOnClickListener(this);
        ll_id.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ll_phone_clear.setOnClickListener(this);
        ll_out_to_login.setOnClickListener(this);
        ll_wx.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ll_id) {
            if (!TextUtils.isEmpty(tv_id.getText().toString())) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_id.getText().toString());
                ToastUtils2.showMessage("已复制到剪贴板");
            }
        } else if (v.getId() == R.id.ll_phone) {
            // A null number or one shorter than 11 characters opens the bind screen. For example,
            // a click before the first fetch completes goes to BindUserPhoneActivity with a null
            // extra.
            if(mobile != null && mobile.length()>=11){
                Intent intent = new Intent(this, UpdUserPhoneActivity.class);
                intent.putExtra("upd_user_phone", mobile);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, BindUserPhoneActivity.class);
                intent.putExtra("upd_user_phone", mobile);
                startActivity(intent);
            }

        } else if (v.getId() == R.id.ll_phone_clear) {
            Intent intent = new Intent(this, CancellationPhoneActivity.class);
            intent.putExtra("outlogin_name", nickname);
            intent.putExtra("outlogin_mobile", mobile);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_out_to_login) {
            ExitAccountDialog.showDialog(this, new ExitAccountDialog.ExitAccountClickListener() {
                @Override
                public void onExitAccount() {
                    exitAccount();
                }

                @Override
                public void onCancel() {

                }
            });
        }else if (v.getId() == R.id.ll_wx) {
            wxLogin();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    /**
     * 退出账号
     */
    private void exitAccount() {
        // Uses the uid/token from the last profile fetch. On code 200 it clears the local user and
        // opens MainActivity. Otherwise it shows the server message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserInfo_uid);
        map.put("token", getUserInfo_token);
        ApiService.getInstance().logout("exitAccount", map, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                if (code == 200) {
                    UserManager.getInstance().logout();
                    MainActivity.start(UserCodeActivity.this);
                } else {
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });

    }


    /**
     * 获取用户信息
     */
    private void updUserData() {
        // This class has no initData, so the profile is fetched only from onResume and after a
        // successful bind.
        getUserInfo_token = UserSession.instance.getUserToken();
        getUserInfo_uid = UserSession.instance.getUserId();
        ApiService.getInstance().getUserInfo("getuserinfo", getUserInfo_token, getUserInfo_uid, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                if (!TextUtils.isEmpty(data)) {
                    if (code == 200) {
                        // Empty data or a non-200 code skips everything below and leaves the views
                        // unchanged.
                        UserManager.getInstance().setUserInfoJson(data);
                        UserInfoBean bean = JsonParser.fromJson(data, UserInfoBean.class);
                        UserInfoBean.UserinfoBean userinfobean = bean.getUserinfo();
                        if (userinfobean != null) {
                            String uid = userinfobean.getUid();
                            nickname = userinfobean.getNickname();
                            mobile = userinfobean.getMobile();

                            // An is_wechat_account value of 0 shows a "bind now" prompt. Any other
                            // value shows the bound WeChat name.
                            if(userinfobean.getIs_wechat_account()==0){
                                tv_wx.setText("立即绑定");
                            }else{
                                tv_wx.setText(userinfobean.getWechat_name());
                            }

                            tv_id.setText(uid);

                            // 手机号中间四位打码显示
                            if (mobile != null && mobile.length() >= 11) {
                                // The same masking as the profile screen, e.g. "13812345678" shows
                                // as "138****5678". A shorter or missing number shows a "bind
                                // phone" prompt instead of keeping the old text.
                                String starMobile = mobile.substring(0, 3);
                                String endMobile = mobile.substring(7, 11);
                                tv_phone.setText(starMobile + "****" + endMobile);
                            }else{
                                tv_phone.setText("绑定手机号");
                            }
                            if (userinfobean.getShare_info() != null) {
                                AppConfig.shareInfo = userinfobean.getShare_info();
                            }

                        }

                    }
                }
                return false;
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        updUserData();
    }
    private void wxLogin(){
        // Starts a WeChat login through the Umeng share API. Only the WeChat callback does any
        // work.
        UMShareAPI mUmShareAPI = UMShareAPI.get(this);
        ThirdPartyLogin.instance.login(mUmShareAPI, UserCodeActivity.this, SHARE_MEDIA.WEIXIN, new ThirdLoginCallback() {
            @Override
            public void qqCallBack(String openid, String access_token, String expires_in, String name, String icon, String sex, String uid) {
            }

            @Override
            public void wxLoginCallBack(String openid, String semKey, String name, String icon, String headImg, String uid) {
                // Binds with tag 1, passing semKey as third_id and openid as from.
                getBindData(1,semKey,openid);
            }

            @Override
            public void onCancel(String cancel) {
                // Shows the cancel text supplied by the login helper.
                ToastUtils2.showMessage(cancel);
            }
        });
    }

    private void getBindData(int tag,String third_id,String from){
        // Shows the server message after every bind attempt, whether it succeeds or fails. Code
        // 200 refetches the profile so tv_wx switches to the WeChat name.
        ApiService.getInstance().thirdBind("third_bind",tag,third_id,from, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                ToastUtils2.showMessage(msg);
                if(200==code){
                    updUserData();
                }
                return false;
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
