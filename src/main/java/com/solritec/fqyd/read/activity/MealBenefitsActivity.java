/*
 * Runs the time-slot reward screen: it loads the current slot and the slot list, counts down to
 * the next claim, and lets the user claim coins directly or by watching an ad. Each run of
 * getMealListData replaces the countdown timer, re-attaches the claim handler to the countdown
 * text and stores the slot list used by the start button's dialog. A successful claim opens the
 * reward dialog. Dismissing that dialog or the slot dialog loads the data again, so the screen
 * follows the server's state.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.databinding.ActivityMealBenefitsBinding;
import com.solritec.fqyd.read.bean.AddBookShelfCoinBean;
import com.solritec.fqyd.read.bean.MealListBean;
import com.solritec.fqyd.read.constant.ADTableType;
import com.solritec.fqyd.read.ui.dialog.MealBenefitsStartDialog;
import com.solritec.fqyd.read.ui.dialog.SignGoldCoinDialog;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.ArrayList;
import java.util.List;

import app.support.ToastUtils2;

import app.storage.CountDownTimer2;

import app.ad.AdIncentiveUtils;

/**
 * 时段福利
 */
public class MealBenefitsActivity extends BaseActivity {

    private ActivityMealBenefitsBinding vb;
    //领取弹框
    private SignGoldCoinDialog signGoldCoinDialog;
    //领取时间段列表
    private MealBenefitsStartDialog mealBenefitsStartDialog;
    //时段福利信息
    private List<MealListBean.MealDataBean> meal_data = new ArrayList<>();
    //倒计时
    private CountDownTimer2 countDownTimer;

    /**
     * The countdown is cancelled before teardown so no tick or finish callback writes to the
     * binding afterwards.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    //领取成功dialog
    private void getSignGoldCoinDia(int award) {
        // A new dialog is built for each claim unless one is still showing. Each show reattaches the dismiss
        // listener, which reloads the slot list so the claimed slot's state updates.
        if (signGoldCoinDialog == null || !signGoldCoinDialog.isShowing()) {
            signGoldCoinDialog = new SignGoldCoinDialog(this, award);
        }
        signGoldCoinDialog.setOnDismissListener(dialog -> {//dialog回调
            getMealListData();
        });
        signGoldCoinDialog.show();
    }


    @Override
    public View getContentView() {
        // vb is set only here, and initView and every callback read views through it.
        vb = ActivityMealBenefitsBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MealBenefitsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        vb.imgBackMealBenefits.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.imgStartMealBenefits.setOnClickListener(v -> {
            // A new slot dialog is built on each press from the current meal_data, which is empty
            // before the first response. Dismissing it reloads the data.
            mealBenefitsStartDialog = new MealBenefitsStartDialog(this, meal_data);
            mealBenefitsStartDialog.show();
            mealBenefitsStartDialog.setOnDismissListener(dialog -> {//dialog回调
                getMealListData();
            });
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        getMealListData();
    }


    /**
     * 时间区段福利列表
     */
    public void getMealListData() {
        BookListApi.getInstance().getMealList(new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonStr, int status, String msg, int totalCount, boolean hasMore) {
                // A non-200 status or a null body shows the server message as a toast and leaves the
                // screen unchanged.
                if (status == 200 && jsonStr != null) {
                    MealListBean mealListBean = new Gson().fromJson(jsonStr, MealListBean.class);
                    MealListBean.NowDataBean nowDataBean = mealListBean.getNow_data();
                    // Without now_data, the header, countdown and claim handler keep their last
                    // state, but meal_data below is still replaced.
                    if (nowDataBean != null) {
                        String title = nowDataBean.getTitle();
                        vb.tvTimeIntervalReminderMealBenefits.setText(title);
                        int differ_time = nowDataBean.getDiffer_time();
                        String click_desc =  nowDataBean.getClick_desc();
                        // Any earlier timer is cancelled first so only one countdown writes to the
                        // text.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (differ_time > 0) {
                            // differ_time is in seconds and is turned into milliseconds, with a
                            // tick every 1000 ms. Example: 90 gives 90000 ms, and each tick shows
                            // "再过", the formatted time left, then click_desc.
                            countDownTimer = new CountDownTimer2(differ_time * 1000L, 1000L) {
                                @Override
                                public void onFinish() {
                                    // At zero the text shows click_desc alone, and an open slot
                                    // dialog reloads its own list.
                                    vb.tvTimeCountdownMealBenefits.setText(click_desc);
                                    if (mealBenefitsStartDialog != null && mealBenefitsStartDialog.isShowing()) {
                                        mealBenefitsStartDialog.getMealListData();
                                    }
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String s = CountDownTimer2.formatTime(millisUntilFinished);
                                    vb.tvTimeCountdownMealBenefits.setText("再过" + s + click_desc);
                                }
                            };
                            countDownTimer.start();
                        } else {
                            // A zero or negative differ_time skips the timer and shows click_desc
                            // at once.
                            vb.tvTimeCountdownMealBenefits.setText(click_desc);
                        }
                        // The click handler is replaced on each load and reads the nowDataBean
                        // from that load. States 1 claims through drawMealCoin, 2 goes through the
                        // rewarded-ad flow with the slot id, and any other value only records the
                        // click.
                        vb.tvTimeCountdownMealBenefits.setOnClickListener(v -> {
                            if (nowDataBean.getStates() == 1) {//签到领取福利
                                BookListApi.getInstance().drawMealCoin(nowDataBean.getMeal_benefits_id(), new JsonResponseCallback() {
                                    @Override
                                    public boolean onResult(String jsonStr, int code, String msg, int totalCount, boolean hasMore) {
                                        // 200操作成功
                                        if (code == 200 && jsonStr != null) {
                                            AddBookShelfCoinBean addBookShelfCoinBean = new Gson().fromJson(jsonStr, AddBookShelfCoinBean.class);
                                            getSignGoldCoinDia(addBookShelfCoinBean.getAward());
                                        } else {
                                            // On failure the server message is shown.
                                            ToastUtils2.showMessage(msg);
                                        }
                                        return false;
                                    }
                                });
                            } else if (nowDataBean.getStates() == 2) {//广告领取
                                AdIncentiveUtils.getInstance().requestDrawCoinByMeal(MealBenefitsActivity.this, "meal_video", ADTableType.INCENTIVE_MEAL_TASK.type, nowDataBean.getMeal_benefits_id(), (award, message) -> {
                                    // The ad flow's award goes to the same reward dialog as a
                                    // direct claim; its message is not used.
                                    getSignGoldCoinDia(award);
                                });
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                    // Replaced on every successful load, whether or not now_data was present.
                    meal_data = mealListBean.getMeal_data();
                } else {
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }
}
