/*
 * Runs the daily sign-in dialog: it fetches the user's sign-in status, then shows the streak, the
 * rule text and a step view, and offers one of three buttons depending on whether today is signed
 * and whether the bonus video was watched. The constructor inflates the layout and wires the close
 * image and the reminder switch. Each show restores the switch from preferences and fetches the
 * status again, rewiring the action buttons from the fresh response. The switch adds or removes a
 * calendar event one day ahead behind a calendar permission request, and may ask the server to
 * record the reminder and show a coin reward.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.storage.PreferencesHelper;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogSignDayBinding;
import com.solritec.fqyd.read.bean.AddBookShelfCoinBean;
import com.solritec.fqyd.read.bean.SignInfoBean;
import com.solritec.fqyd.read.constant.ADTableType;

import constant.PermissionNames;

import api.ApiService;

import app.http.JsonResponseCallback;

import permission.PermissionUtil;

import java.util.Date;

import app.support.BaseListener;
import app.support.ToastUtils2;
import app.support.CalendarReminder;

import event.EventBus;

import app.ad.AdIncentiveUtils;

public class SignDayDialog extends Dialog {

    private final DialogSignDayBinding vb;
    /**
     * Overwritten by the server's is_remind on each successful status fetch; it starts at 1, so
     * before any response, turning the switch on takes the path with no server call.
     */
    private int is_remind = 1;
    private final Activity mActivity;
    /**
     * Passed unchanged as the second argument of the event posted after a video reward.
     */
    private final int mIntentType;

    public SignDayDialog(Activity activity, int intentType) {
        super(activity, R.style.NormalDialog);
        mIntentType = intentType;
        mActivity = activity;
        // Outside touches do not close the dialog, so the user leaves through the close image or
        // the action buttons.
        setCanceledOnTouchOutside(false);
        vb = DialogSignDayBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    private void initDas() {
        initData();
        // The switch follows the saved flag, not the calendar; when the flag is set, tomorrow's
        // reminder is requested again, and setReminderUtils adds it only if that date has no event
        // yet.
        boolean push = PreferencesHelper.getBoolean("calendar_push", false);
        vb.swSignReminder.setChecked(push);
        if (vb.swSignReminder.isChecked()) {
            try {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and fits in an int; typeS 0 means
                // no server call and no reward dialog.
                setReminderUtils(CalendarReminder.formatDate(new Date().getTime() + 24 * 60 * 60 * 1000), 0);
            } catch (Exception e) {
            }
        }
    }

    private void initView() {
        vb.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.swSignReminder.setOnClickListener(v -> {
            boolean checked = vb.swSignReminder.isChecked();
            try {
                if (checked) {
                    String date = CalendarReminder.formatDate(new Date().getTime() + 24 * 60 * 60 * 1000);
                    // When the server reports no reminder (is_remind 0), typeS 1 also registers it
                    // with the server and grants a reward; otherwise only the local calendar event
                    // is added.
                    if (is_remind == 0) {
                        setReminderUtils(date, 1);
                    } else {
                        setReminderUtils(date, 0);
                    }
                } else {
                    // Turning the switch off clears the saved flag and deletes the reminder
                    // events, also behind the calendar permission.
                    setReminderUtilsDel();
                }
            } catch (Exception e) {
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void show() {
        super.show();
        // initDas runs after super.show on every show, so a dialog shown again fetches the status
        // again and resets the switch.
        initDas();
    }

    private void initData() {
        ApiService.getInstance().getSignInfo("getSignInfo", new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonData, int state, String msg, int total, boolean isCached) {
                // A non-200 state or an empty body leaves the views unchanged, including any
                // buttons set by an earlier response.
                if (200 == state && !TextUtils.isEmpty(jsonData)) {
                    EventBus.getInstance().post(4118, 0, 0, null);
                    SignInfoBean signInfoBean = new Gson().fromJson(jsonData, SignInfoBean.class);
                    String ruleStr = signInfoBean.getContinuation_sign().getSign_rule();
                    vb.tvRule.setText(ruleStr);
                    int user_sign_day = signInfoBean.getUser_sign_day();
                    is_remind = signInfoBean.getIs_remind();
                    // A streak of 0 or less shows the plain sign-in title instead of a day count.
                    if (user_sign_day > 0) {
                        vb.tvDay.setText("您已连续签到" + user_sign_day + "天");
                    } else {
                        vb.tvDay.setText("今日签到");
                    }
                    // The hint image appears only when the server has no reminder and the switch
                    // is off at the moment this response is handled.
                    if (is_remind == 0 && !vb.swSignReminder.isChecked()) {
                        vb.imgTx.setVisibility(View.VISIBLE);
                    } else {
                        vb.imgTx.setVisibility(View.GONE);
                    }
                    SignInfoBean.NowSignDataBean nowSignDataBean = signInfoBean.getNow_sign_data();
                    // is_sign 1 with is_video 0 shows the video bonus button; is_sign 1 with any
                    // other is_video shows the finish button; any is_sign other than 1 shows the
                    // sign-in button. For example, is_sign 0 with is_video 1 still shows sign-in.
                    if (nowSignDataBean.getIs_sign() == 1) {
                        if (nowSignDataBean.getIs_video() == 0) {
                            vb.tvOk.setVisibility(View.GONE);
                            vb.tvVideo.setVisibility(View.VISIBLE);
                            vb.tvEnter.setVisibility(View.GONE);
                        } else {
                            vb.tvOk.setVisibility(View.GONE);
                            vb.tvVideo.setVisibility(View.GONE);
                            vb.tvEnter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vb.tvOk.setVisibility(View.VISIBLE);
                        vb.tvVideo.setVisibility(View.GONE);
                        vb.tvEnter.setVisibility(View.GONE);
                    }
                    // Both labels are set whichever button is visible, so a later fetch that
                    // switches buttons finds its text already in place.
                    vb.tvOk.setText("立即签到 +" + nowSignDataBean.getSign_award() + "金币");
                    vb.tvVideo.setText("看视频再得" + nowSignDataBean.getVideo_award() + "金币");
                    vb.tvEnter.setOnClickListener(v -> {
                        SignDayDialog.this.dismiss();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Listeners are reassigned on each response, so they capture the latest bean.
                    vb.tvOk.setOnClickListener(v -> {
                        signIn(nowSignDataBean, v);
                    });

                    vb.tvVideo.setOnClickListener(view -> {
                        watchVideoForGold(signInfoBean, view);
                    });

                    int last_day = signInfoBean.getContinuation_sign().getLast_day();
                    vb.signView.setSignData(signInfoBean.getSign_config(), last_day, signInfoBean.getContinuation_sign().getProgress_bar());
                }
                return false;
            }

            private void signIn(SignInfoBean.NowSignDataBean bean, View view) {
                ApiService.getInstance().signIn("getSignSign", new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String jsonData, int state, String msg, int total, boolean isCached) {
                        ToastUtils2.showMessage(msg);
                        if (200 == state) {
                            EventBus.getInstance().post(4118, 0, 0, null);
                            EventBus.getInstance().post(8196, 0, 0, null);
                            // While the video bonus is still open (is_video 0), the status is
                            // fetched again, which then shows the video button; otherwise the
                            // dialog closes. The toast shows the server message whatever the
                            // state.
                            if (bean.getIs_video() == 0) {
                                SignDayDialog.this.initData();
                            } else {
                                SignDayDialog.this.dismiss();
                            }
                        }
                        return false;
                    }
                });
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }

            private void watchVideoForGold(SignInfoBean signInfoBean, View view) {
                // The reward callback's state and message are forwarded to reportSignResult as the
                // coin count and the order.
                AdIncentiveUtils.getInstance().requestDrawCoinBySecond(mActivity, "user_sign", ADTableType.INCENTIVE_SIGN_COMPLETED.type, "0", signInfoBean.getUser_sign_day(), (state, msg) -> reportSignResult(state, msg));
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }

            private void reportSignResult(int integralCount, String order) {
                // Posts the coin count together with mIntentType from the constructor.
                EventBus.getInstance().post(4117, integralCount, mIntentType, null);
            }
        });
    }


    public void setReminderUtils(final String dateTime, int typeS) {

        PermissionUtil.requestPermission(getContext(), PermissionNames.StoragePermissions.CALENDAR, new BaseListener() {
            @Override
            public void onFinish() {
                PreferencesHelper.putBoolean("calendar_push", true);
                // The calendar event and the server call happen only when that date has no event
                // yet, so turning the switch on again for the same day adds nothing and asks the
                // server nothing; the flag and the switch are still set.
                if (!CalendarReminder.hasReminderEvent(getContext(), dateTime)) {
                    CalendarReminder.addReminderEvent(getContext(), dateTime);
                    if (typeS == 1) {
                        ApiService.getInstance().openSignReminder(new JsonResponseCallback() {
                            @Override
                            public boolean onResult(String data, int status, String message, int total, boolean isCached) {
                                ToastUtils2.showMessage(message);
                                if (200 == status) {
                                    AddBookShelfCoinBean addBookShelfCoinBean = new Gson().fromJson(data, AddBookShelfCoinBean.class);
                                    int award = addBookShelfCoinBean.getAward();
                                    SignGoldCoinDialog signGoldCoinDialog = new SignGoldCoinDialog(SignDayDialog.this.getContext(), award);
                                    signGoldCoinDialog.show();
                                    // After the reward dialog opens, the status is fetched again
                                    // so that is_remind and the hint image follow the server's new
                                    // state.
                                    SignDayDialog.this.initData();
                                }
                                return false;
                            }

                        });
                    }
                }
                vb.swSignReminder.setChecked(true);
            }

            @Override
            public void onStart() {
                // The switch is unchecked when the permission flow starts and checked again in
                // onFinish, so it shows on only after the permission handling has finished.
                vb.swSignReminder.setChecked(false);
            }
        });
    }

    public void setReminderUtilsDel() {
        PermissionUtil.requestPermission(getContext(), PermissionNames.StoragePermissions.CALENDAR, new BaseListener() {
            @Override
            public void onFinish() {
                PreferencesHelper.putBoolean("calendar_push", false);
                CalendarReminder.deleteReminderEvents(getContext());
            }

            @Override
            public void onStart() {
            }
        });
    }
}
