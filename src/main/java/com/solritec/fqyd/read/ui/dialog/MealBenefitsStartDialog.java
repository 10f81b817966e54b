package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogMealBenefitsStartBinding;
import com.solritec.fqyd.read.adapter.MealListAdapter;
import com.solritec.fqyd.read.bean.AddBookShelfCoinBean;
import com.solritec.fqyd.read.bean.MealListBean;
import com.solritec.fqyd.read.constant.ADTableType;

import app.ad.AdIncentiveUtils;
import app.http.JsonResponseCallback;
import app.support.ToastUtils2;

import api.BookListApi;

import java.util.List;

/**
 * Shows a bottom panel listing meal benefits and lets the user claim coins for an item. The
 * constructor only stores the activity and initial list. onCreate builds the views, sizes the
 * window and fills MealListAdapter. An item click of type 2 claims through a rewarded video via
 * AdIncentiveUtils. Type 1 claims directly through BookListApi.drawMealCoin. Either way the award
 * opens a SignGoldCoinDialog. Closing that dialog calls getMealListData, which refetches the list
 * and replaces the adapter items, so claimed entries refresh.
 */
public class MealBenefitsStartDialog extends Dialog{

    private final Activity mContext;
    private MealListAdapter mealListAdapter;
    /**
     * Holds the constructor list until onCreate, then the latest list from getMealListData.
     */
    private List<MealListBean.MealDataBean> mMeal_data;

    private MealBenefitsCallback mOnClickListener;
    private DialogMealBenefitsStartBinding mViewBinding;
    private SignGoldCoinDialog signGoldCoinDialog;


    /**
     * Builds no views here. Window, binding and adapter are created in onCreate, which runs the
     * first time the dialog is shown.
     */
    public MealBenefitsStartDialog(Activity context, List<MealListBean.MealDataBean> meal_data) {
        super(context,R.style.NormalDialog);
        this.mContext = context;
        this.mMeal_data = meal_data;

    }


    /**
     * Opens the coin popup for an award; dismissing it triggers a list refresh.
     */
    private void getSignGoldCoinDia(int award) {
        // The coin dialog is rebuilt for each claim unless it is still showing.
        if (null == signGoldCoinDialog || !signGoldCoinDialog.isShowing()) {
            signGoldCoinDialog = new SignGoldCoinDialog(getContext(),award);
        }
        // Set on each call, replacing the previous listener, so one refresh follows each close of
        // the popup.
        signGoldCoinDialog.setOnDismissListener(dialog -> {
            getMealListData();
        });
        signGoldCoinDialog.show();
    }


    /**
     * Makes the dialog full width, 372 dp tall and pinned to the bottom of the screen; called
     * after setContentView in onCreate.
     */
    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp2;
        // 得到当前dialog的布局参数
        lp2 = window.getAttributes();
        // 设置宽度
        lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 372 dp converted to pixels with the display density, e.g. 1116 px at density 3.
        lp2.height = SizeUtils.dp2px(372);
        lp2.gravity = Gravity.BOTTOM;
        window.setAttributes(lp2);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogMealBenefitsStartBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setUpWindow();
        setCanceledOnTouchOutside(true);

        mViewBinding.imgCloseMealBenefitsDia.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mViewBinding.recyMealList.setLayoutManager(linearLayoutManager);
        mealListAdapter = new MealListAdapter(mContext);
        mViewBinding.recyMealList.setAdapter(mealListAdapter);
        // The constructor list is the first content; later refreshes replace it through
        // getMealListData.
        mealListAdapter.replaceItems(mMeal_data);
        mealListAdapter.setListener((type,id) -> {
            // Type 2 claims by video and type 1 claims directly from the server; any other type
            // does nothing.
            if (type == 2) {
                // The award reported by the ad helper goes straight to the coin popup.
                AdIncentiveUtils.getInstance().requestDrawCoinByMeal(mContext, "meal_video", ADTableType.INCENTIVE_MEAL_TASK.type, id, (award, msg) -> {
                    getSignGoldCoinDia(award);
                });
            } else if (type == 1) {
                BookListApi.getInstance().drawMealCoin(id, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String data, int code, String msg, int positiveCount, boolean isNewOrder) {
                        // Only a 200 with a body opens the coin dialog. Otherwise the server
                        // message is toasted.
                        if (code == 200 && data != null) {
                            Gson mGson = new Gson();
                            AddBookShelfCoinBean addBookShelfCoinBean = mGson.fromJson(data, AddBookShelfCoinBean.class);
                            getSignGoldCoinDia(addBookShelfCoinBean.getAward());
                        } else {
                            ToastUtils2.showMessage(msg);
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Needs onCreate to have run, since mealListAdapter is created there. A 200 with a body
     * replaces both the stored list and the adapter items; any other result only toasts the server
     * message.
     */
    public void getMealListData() {
        BookListApi.getInstance().getMealList(new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int positiveCount, boolean isNewOrder) {
                if (code == 200 && data != null) {
                    Gson mGson = new Gson();
                    MealListBean mealListBean = mGson.fromJson(data, MealListBean.class);
                    mMeal_data = mealListBean.getMeal_data();
                    mealListAdapter.replaceItems(mMeal_data);
                } else {
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }

    public void setOnClickListener(MealBenefitsCallback onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface MealBenefitsCallback {
        void onActionSelected();
    }

}
