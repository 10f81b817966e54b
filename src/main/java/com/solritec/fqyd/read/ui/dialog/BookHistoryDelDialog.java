/*
 * Centered confirmation dialog built entirely in its constructor. Cancel just closes it. Confirm
 * calls the ConfirmListener stored through setOnClickListener and then closes. Touching outside
 * also closes it. setOnClickListener returns the dialog, so it can be chained with show(), and it
 * has to be called before the user can press confirm.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;

public class BookHistoryDelDialog extends Dialog {

    private ConfirmListener mOnClickListener;
    private final Context context;
    private final TextView tv_false;
    private final TextView tv_ok;

    public BookHistoryDelDialog(Context context) {
        super(context, R.style.NormalDialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//显示的位置
        WindowManager.LayoutParams p = window.getAttributes();  //获取window的属性对象
        // Writes back the unchanged attributes, so gravity set just above stays the only placement
        // change.
        getWindow().setAttributes(p);
        if (context instanceof Activity) {
            // The owner is set only when the context is an Activity, e.g. not for an application
            // context.
            setOwnerActivity((Activity) context);
        }

        this.context = context;
        setContentView(R.layout.dialog_book_history_del);
        tv_false = this.findViewById(R.id.tv_false);
        tv_ok = this.findViewById(R.id.tv_ok);
        tv_false.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_ok.setOnClickListener(v -> {
            // The listener runs before dismiss, while the dialog is still showing.
            mOnClickListener.onConfirm();
            //确认清空
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public BookHistoryDelDialog setOnClickListener(ConfirmListener listener) {
        this.mOnClickListener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
