/*
 * Full-width bottom dialog with two actions labelled by the caller and a third view that only
 * closes it. The first two report their taps to a ButtonClickListener set through
 * setOnClickListener, then dismiss. Outside taps do not close it.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.solritec.fqyd.R;

public class UpdUserDataDialog extends Dialog implements View.OnClickListener {

    private final TextView tv_one;
    private final TextView tv_two;
    private final TextView tv_cache;


    private String one;
    private String two;
    private final Context context;


    public UpdUserDataDialog(final Context context, String textone, String texttwo) {
        super(context, R.style.NormalDialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update_user_data);


        // Width is taken from the screen width reported by ScreenUtils and gravity is bottom,
        // giving a full-width bottom sheet.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.context = context;
        tv_one = ((TextView) findViewById(R.id.tv_one));
        tv_two = ((TextView) findViewById(R.id.tv_two));
        tv_cache = ((TextView) findViewById(R.id.tv_cache));

        tv_one.setText(textone);
        tv_two.setText(texttwo);

        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_cache.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, while the dialog is still showing, so
        // setOnClickListener must have been called before the first or second view is tapped.
        if (v.getId() == R.id.tv_one) {
            mOnClickListener.onFirstClick();
            dismiss();
        } else if (v.getId() == R.id.tv_two) {
            mOnClickListener.onSecondClick();
            dismiss();
        } else if (v.getId() == R.id.tv_cache) {
            dismiss();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    private ButtonClickListener mOnClickListener;

    public interface ButtonClickListener {

        void onFirstClick();

        void onSecondClick();

    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public UpdUserDataDialog setOnClickListener(ButtonClickListener listeners) {

        this.mOnClickListener = listeners;
        return this;
    }
}
