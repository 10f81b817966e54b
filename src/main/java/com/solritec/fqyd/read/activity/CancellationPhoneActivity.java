/*
 * Confirms cancellation of an account. The name and mobile to cancel arrive in the intent extras
 * "outlogin_name" and "outlogin_mobile". The close icon and the cancel button just finish the
 * screen. The OK button opens CancellactionPhoneDialog, and only its exit callback posts a
 * "userLogout" request with the name, mobile and the session's uid and token. On code 200 the
 * local user is logged out and MainActivity is started; any other code shows the server message.
 */
package com.solritec.fqyd.read.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ui.dialog.CancellactionPhoneDialog;
import com.solritec.fqyd.read.utils.BaseActivity;

import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;

import app.support.UserSession;
import app.support.ToastUtils2;

public class CancellationPhoneActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back;
    private TextView tv_ok, tv_cancel;
    private String outlogin_name, outlogin_mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cancellation_phone_layout;
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        Intent intent = getIntent();
        // A missing extra gives null, and that null is put into the request parameters as is.
        outlogin_name = intent.getStringExtra("outlogin_name");
        outlogin_mobile = intent.getStringExtra("outlogin_mobile");
        // The field img_back holds the close icon R.id.img_close, which is the id onClick matches.
        img_back = (ImageView) findViewById(R.id.img_close);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        img_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        // One listener serves three views and dispatches on the view id. The analytics call at the
        // end runs for every click, including the ones that finish the screen.
        super.onClick(view);
        if (view.getId() == R.id.img_close) {
            finish();
        } else if (view.getId() == R.id.tv_ok) {
            CancellactionPhoneDialog.showDialog(CancellationPhoneActivity.this, new CancellactionPhoneDialog.PhoneCancelListener() {
                @Override
                public void onExitAccount() {
                    // The token and uid are read when the user confirms, not when the screen
                    // opened.
                    String ut = UserSession.INSTANCE.getUserToken();
                    String uid = UserSession.INSTANCE.getUserId();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("username", outlogin_name);
                    params.put("mobile", outlogin_mobile);
                    params.put("uid", uid);
                    params.put("token", ut);
                    ApiService.getInstance().cancelAccount("userLogout", params, new JsonResponseCallback() {
                        @Override
                        public boolean onResult(String s, int i, String s1, int i1, boolean b) {
                            // Success depends only on code i; the response body s is not read. The
                            // activity itself is not finished in this branch.
                            if (i == 200) {
                                UserManager.getInstance().logout();
                                MainActivity.start(CancellationPhoneActivity.this);
                            } else {
                                ToastUtils2.showMessage(s1);
                            }
                            return false;
                        }
                    });
                }

                // Choosing cancel in the dialog does nothing here, so the user stays on this
                // screen.
                @Override
                public void onCancel() {

                }
            });
        } else if (view.getId() == R.id.tv_cancel) {
            finish();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
