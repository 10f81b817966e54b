/*
 * Bottom sheet shown when leaving the app, with a close button and a wait button. onCreate
 * inflates the layout and sizes the window. When a time text is given, it also builds the body
 * from the time and the coin amount. Both buttons route through the single onClick, which tells
 * them apart by view id.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogExitAppBinding;

public class ExitAppDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final String time;
    private final String gold_coin;

    private DialogExitAppBinding mViewBinding;
    private ExitAppClickListener mOnClickListener;

    public ExitAppDialog(Context context, String time, String gold_coin) {
        super(context, R.style.NormalDialog);
        this.context = context;
        this.time = time;
        this.gold_coin = gold_coin;
    }

    /**
     * Must run after setContentView in onCreate, once the window is set up. The window spans the
     * full width, is pinned to the bottom, and is 300 dp tall, converted to pixels for the device
     * density.
     */
    private void setUpWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = SizeUtils.dp2px(300);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // Only the close button calls the listener, after dismissing; the wait button just
        // dismisses. The listener must be set through setOnClickListener before a close tap.
        if (v.getId() == R.id.tv_close){
            dismiss();
            mOnClickListener.onClose();
        } else if (v.getId() == R.id.tv_wait){
            dismiss();
        }
        // Runs for every click routed here, whichever branch matched.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogExitAppBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setUpWindow();
        setCanceledOnTouchOutside(true);
        mViewBinding.tvClose.setOnClickListener(this);
        mViewBinding.tvWait.setOnClickListener(this);
        // With a null or empty time, the body keeps the layout's own text and color.
        if (!TextUtils.isEmpty(time)) {
            mViewBinding.tvContent.setTextColor(Color.parseColor("#99212223"));
            if (!TextUtils.isEmpty(time)){
                mViewBinding.tvContent.setText("再阅读" + time + "可领 ");
                // The coin amount is appended as its own span in the app's main color, so only
                // that part stands out. For time T and coins C, the fixed prompt wraps T, then C
                // follows in the main color.
                SpannableString spannableString = new SpannableString(gold_coin);
                spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.color_main)),0,spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mViewBinding.tvContent.append(spannableString);
            } else{
                mViewBinding.tvContent.setText("海量好书等你阅读");
            }
        }

    }

    public ExitAppDialog setOnClickListener(ExitAppClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;

    }

    /**
     * Only the close action is reported; dismissal by the wait button or by an outside tap has no
     * callback.
     */
    public interface ExitAppClickListener {
        void onClose();
    }
}
