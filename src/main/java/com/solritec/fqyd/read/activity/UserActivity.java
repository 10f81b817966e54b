/*
 * Shows the signed-in user's profile and lets the user change the avatar and sex, open the
 * nickname, phone and account-cancellation screens, copy the user id and log out. updUserData
 * reads the token and uid from UserSession into fields, fetches the profile, fills the views and
 * caches the nickname and mobile. The other requests and screen launches reuse those cached
 * values, so they rely on a fetch having already run. initData and onResume both call updUserData.
 * Avatar changes go through a dialog, then a permission request, then PictureSelector, then an
 * upload, and end with a fresh profile fetch.
 */
package com.solritec.fqyd.read.activity;

import android.Manifest;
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

import com.luck.picture.lib.entity.LocalMedia;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.UserInfoBean;
import com.solritec.fqyd.read.ui.dialog.ExitAccountDialog;
import com.solritec.fqyd.read.ui.dialog.UpdUserDataDialog;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.dialog.LoadingDialog;

import app.sdk.UserManager;

import permission.PermissionUtil;

import constant.PermissionNames;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.luck.picture.lib.basic.PictureSelector;

import app.picker2.MediaConstants;

import app.support.BaseListener;
import app.support.GlideImageLoader;
import app.support.ToastUtils2;
import app.support.UserSession;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import config.AppConfig;

import app.statusbar.JsonParser;

//用户资料
public class UserActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back;

    private LinearLayout ll_pic, ll_nickname, ll_sex, ll_id, ll_phone;
    private TextView tv_nickname,tv_sex,tv_id,tv_phone;
    private ImageView img_pic;
    private LinearLayout ll_phone_clear,ll_out_to_login;
    /**
     * Filled only by a successful profile fetch and null before one. They are passed unmasked as
     * extras to the phone and cancellation screens.
     */
    private String mobile,nickname;
    /**
     * Copied from UserSession on each updUserData call and reused as the uid/token parameters of
     * the logout, avatar and sex requests.
     */
    private String getUserInfo_uid;
    private String getUserInfo_token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_layout;
    }


    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        img_back = findViewById(R.id.img_back);
        ll_pic = findViewById(R.id.ll_pic);
        ll_nickname = findViewById(R.id.ll_nickname);
        ll_sex = findViewById(R.id.ll_sex);
        ll_id = findViewById(R.id.ll_id);
        ll_phone = findViewById(R.id.ll_phone);
        ll_phone_clear = findViewById(R.id.ll_phone_clear);
        ll_out_to_login = findViewById(R.id.ll_out_to_login);

        img_pic = findViewById(R.id.img_pic);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_sex = findViewById(R.id.tv_sex);
        tv_id = findViewById(R.id.tv_id);
        tv_phone = findViewById(R.id.tv_phone);

        // Every clickable row and the back button share this activity's onClick, which dispatches
        // on the view id.
        img_back.setOnClickListener(this);
        ll_pic.setOnClickListener(this);
        ll_nickname.setOnClickListener(this);
        ll_sex.setOnClickListener(this);
        ll_id.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ll_phone_clear.setOnClickListener(this);
        ll_out_to_login.setOnClickListener(this);

    }


    @Override
    public void initData() {
        super.initData();
        // Loads the profile once at setup. onResume also refetches, so changes made on the
        // nickname or phone screens show up when the user comes back.
        updUserData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ll_pic) {
            // The first button is for the camera and the second for the gallery. Each asks for its
            // permission and starts the picker from the listener's onFinish callback.
            UpdUserDataDialog dialog = new UpdUserDataDialog(this, "拍照", "本地上传");
            dialog.show();
            dialog.setOnClickListener(new UpdUserDataDialog.ButtonClickListener() {
                @Override
                public void onFirstClick() {
                    PermissionUtil.requestPermission(UserActivity.this, Manifest.permission.CAMERA, new BaseListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {
                            takePhoto();
                        }
                    });

                }

                @Override
                public void onSecondClick() {
                    PermissionUtil.requestPermissions(UserActivity.this, PermissionNames.StoragePermissions.ALL, new BaseListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {
                            takePic();
                        }
                    });

                }

            });
        } else if (v.getId() == R.id.ll_nickname) {
            Intent intent = new Intent(this, UpdNickNameActivity.class);
            // Passes the currently displayed nickname so the edit screen can start from it.
            String content = tv_nickname.getText().toString();
            intent.putExtra("upd_nickname", content);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_sex) {
            UpdUserDataDialog dialog = new UpdUserDataDialog(this, "男", "女");
            dialog.show();
            dialog.setOnClickListener(new UpdUserDataDialog.ButtonClickListener() {
                @Override
                public void onFirstClick() {
                    // The server receives "1" for the first (male) option and "2" for the second.
                    // updUserDataSex uses the same mapping to set the label.
                    updUserDataSex("1");
                }

                @Override
                public void onSecondClick() {
                    updUserDataSex("2");
                }

            });
        } else if (v.getId() == R.id.ll_id) {
            // The id text is empty until a profile fetch has set it, so clicking before then
            // copies nothing and shows no toast.
            if (!TextUtils.isEmpty(tv_id.getText().toString())) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_id.getText().toString());
                ToastUtils2.showMessage("已复制到剪贴板");
            }
        } else if (v.getId() == R.id.ll_phone) {
            Intent intent = new Intent(this, UpdUserPhoneActivity.class);
            // Sends the full cached number, not the masked text shown in tv_phone.
            intent.putExtra("upd_user_phone", mobile);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_phone_clear) {
            Intent intent = new Intent(this, CancellationPhoneActivity.class);
            intent.putExtra("outlogin_name", nickname);
            intent.putExtra("outlogin_mobile", mobile);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_out_to_login) {
            // Logout runs only when the user confirms in the dialog. Cancelling does nothing.
            ExitAccountDialog.showDialog(this, new ExitAccountDialog.ExitAccountClickListener() {
                @Override
                public void onExitAccount() {
                    exitAccount();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Every click, including back and unhandled ids, is reported to the analytics helper with
        // an empty string.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    /**
     * 退出账号
     */
    private void exitAccount() {
        // Sends the uid/token cached by the last profile fetch. On code 200 it clears the local
        // user state and opens MainActivity. Any other code shows the server message and stays on
        // this screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserInfo_uid);
        map.put("token", getUserInfo_token);
        ApiService.getInstance().logout("exitAccount", map, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                if (code == 200) {
                    UserManager.getInstance().logout();
                    MainActivity.start(UserActivity.this);
                } else {
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the camera and uploads the first captured image as the "headerimage" file with the
        // cached uid/token. The loading dialog is shown before the upload and dismissed on both
        // the success and the failure path. Success refetches the profile so the new avatar loads.
        PictureSelector.create(this).openCamera(MediaConstants.getImageType()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                LoadingDialog.showDialog(UserActivity.this);
                // Only the first selected item is used, even if the picker returns more than one.
                String path = result.get(0).getPath();
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", getUserInfo_uid);
                map.put("token", getUserInfo_token);
                ApiService.getInstance().editUserInfoWithFile("editUserInfo2", map, file, "headerimage", new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                        if (code == 200) {
                            updUserData();
                        } else {
                            ToastUtils2.showMessage(msg);
                        }
                        LoadingDialog.dismissDialog();
                        return false;
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Does the same as takePhoto, but picks the image from the gallery instead of the camera. The
     * upload, loading dialog and refresh steps are identical.
     */
    private void takePic() {
        PictureSelector.create(this).openGallery(MediaConstants.getImageType()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                LoadingDialog.showDialog(UserActivity.this);
                String path = result.get(0).getPath();
                File file = new File(path);
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", getUserInfo_uid);
                map.put("token", getUserInfo_token);
                ApiService.getInstance().editUserInfoWithFile("editUserInfo2", map, file, "headerimage", new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                        if (code == 200) {
                            updUserData();
                        } else {
                            ToastUtils2.showMessage(msg);
                        }
                        LoadingDialog.dismissDialog();
                        return false;
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 获取用户信息
     */
    private void updUserData() {
        // Reads the token and uid fresh on every call, so later requests use the current session
        // values rather than ones from an earlier fetch.
        getUserInfo_token = UserSession.instance.getUserToken();
        getUserInfo_uid = UserSession.instance.getUserId();
        ApiService.getInstance().getUserInfo("getuserinfo", getUserInfo_token, getUserInfo_uid, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                // An empty body or a non-200 code leaves every view and cached field unchanged,
                // with no message to the user.
                if (!TextUtils.isEmpty(data)) {
                    if (code == 200) {
                        // Stores the raw JSON in UserManager before parsing, so it is cached even
                        // if userinfo turns out to be null.
                        UserManager.getInstance().setUserInfoJson(data);
                        UserInfoBean bean = JsonParser.fromJson(data, UserInfoBean.class);
                        UserInfoBean.UserinfoBean userinfobean = bean.getUserinfo();
                        if (userinfobean != null) {
                            nickname = userinfobean.getNickname();
                            String headImage = userinfobean.getHeaderimage();
                            String uid = userinfobean.getUid();
                            int sex = userinfobean.getSex();
                            mobile = userinfobean.getMobile();
                            tv_nickname.setText(nickname);
                            // Read mode 1 uses the boy placeholder and any other mode uses the
                            // girl placeholder while the avatar loads.
                            if (UserManager.getInstance().getReadMode() == 1) {
                                GlideImageLoader.getInstance().loadImageWithPlaceholder(UserActivity.this, headImage, R.mipmap.head_default_boy, img_pic);
                            }else{
                                GlideImageLoader.getInstance().loadImageWithPlaceholder(UserActivity.this, headImage, R.mipmap.head_default_girl, img_pic);
                            }

                            tv_id.setText(uid);
                            // Only sex 1 shows the male label. Any other value, including 0, shows
                            // the female label.
                            if (sex == 1) {
                                tv_sex.setText("男生");
                            } else {
                                tv_sex.setText("女生");
                            }
                            // The global share info is only overwritten when the response carries
                            // one, so an earlier value is kept otherwise.
                            if (userinfobean.getShare_info() != null) {
                                AppConfig.shareInfo = userinfobean.getShare_info();
                            }
                            // 手机号中间四位打码显示
                            if (mobile != null && mobile.length() >= 11) {
                                // Keeps characters 0–2 and 7–10. For example, "13812345678"
                                // becomes "138" + "****" + "5678". A number shorter than 11 leaves
                                // the previous tv_phone text in place.
                                String starMobile = mobile.substring(0, 3);
                                String endMobile = mobile.substring(7, 11);
                                tv_phone.setText(starMobile + "****" + endMobile);
                            }
                        }

                    }
                }
                return false;
            }
        });
    }

    /**
     * 修改用户信息
     */
    private void updUserDataSex(String sex) {
        // Sends the chosen sex with the cached uid/token. On code 200 it sets the label from the
        // requested value without refetching. On any other code it shows the server message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", getUserInfo_uid);
        map.put("token", getUserInfo_token);
        map.put("sex", sex);
        ApiService.getInstance().editUserInfo("editUserInfo", map, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean isTime) {
                if (code == 200) {
                    if (TextUtils.equals("1", sex)) {
                        tv_sex.setText("男生");
                    } else {
                        tv_sex.setText("女生");
                    }

                } else {
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, which also refreshes the cached uid/token that the other
        // requests use.
        updUserData();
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
