package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogCoinLuckDrawBinding;
import com.solritec.fqyd.read.bean.GamePlayBean;

/**
 * Shows a lucky-draw prize from a GamePlayBean: an icon chosen by prize type and the prize name. A
 * single confirm button notifies LuckDrawCallback, then closes. The view is built in the
 * constructor, so the bean and callback must be non-null when it is created.
 */
public class LuckDrawCoinDialog extends Dialog {

    private final Activity mActivity;
    private final LuckDrawCallback mOnClickListener;
    private final DialogCoinLuckDrawBinding vb;
    private final GamePlayBean gamePlayBean;

    public LuckDrawCoinDialog(Activity activity, GamePlayBean gamePlayBean, LuckDrawCallback onClickListener) {
        super(activity, R.style.NormalDialog);
        mActivity = activity;
        this.gamePlayBean = gamePlayBean;
        mOnClickListener =onClickListener;
        // Outside taps do not close it, so the confirm button drives the flow.
        setCanceledOnTouchOutside(false);
        vb = DialogCoinLuckDrawBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    private void initView()  {
        // Type 3 shows the ad icon and type 2 the red-pack icon; any other value, such as 0 or 1,
        // falls to the coin icon.
        if (gamePlayBean.getType() == 3){
            vb.imgIcon.setBackgroundResource(R.mipmap.icon_luck_pan_ad);
        }else if (gamePlayBean.getType() == 2){
            vb.imgIcon.setBackgroundResource(R.mipmap.icon_luck_pan_red_pack);
        }else {
            vb.imgIcon.setBackgroundResource(R.mipmap.icon_luck_pan_cion);
        }
        vb.content.setText(gamePlayBean.getName());
        vb.tvOk.setOnClickListener(v -> {
            // The callback runs before dismiss, so it runs while the dialog is still showing.
            mOnClickListener.onLuckDrawConfirmed();
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface LuckDrawCallback {
        void onLuckDrawConfirmed();
    }
}
