/*
 * General message dialog with two bottom buttons. Chained setters store the title, content, button
 * texts, colors and listener, and set the outside-touch flag. onCreate inflates the binding and
 * initView copies the stored values onto the views on first show. Each bottom button calls its
 * ClickListener method if a listener is set, then dismisses. Content is a CharSequence, so styled
 * or clickable spans can be passed in.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogCommon1Binding;

import app.statusbar.StringUtils;

public class CommonDialog1 extends Dialog {

    private String title;
    private CharSequence content;
    private String bottomLeftText = "取消";
    private String bottomRightText = "确认";
    /**
     * Zero means keep the layout's color, because initView applies only non-zero values.
     */
    private int bottomLeftTextColor = 0;
    private int bottomRightTextColor = 0;
    /**
     * Optional. Both buttons still dismiss the dialog when it is null.
     */
    private ClickListener mOnClickListener;
    private DialogCommon1Binding vb;

    public CommonDialog1(Context context) {
        super(context, R.style.NormalDialog);
    }

    public View getContentView() {
        vb = DialogCommon1Binding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    public void initView() {
        vb.tvTitle.setText(title);
        vb.tvContent.setText(content);
        // Needed so clickable spans inside the content respond to taps.
        vb.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        vb.tvBottomLeft.setText(bottomLeftText);
        vb.tvBottomRight.setText(bottomRightText);
        if (bottomLeftTextColor != 0) {
            vb.tvBottomLeft.setTextColor(bottomLeftTextColor);
        }
        if (bottomRightTextColor != 0) {
            vb.tvBottomRight.setTextColor(bottomRightTextColor);
        }
        // No setter hides a button, so visibility comes from the layout. Both buttons visible
        // shows both divider lines, one visible shows only line1, and neither leaves the layout's
        // defaults.
        if (vb.tvBottomLeft.getVisibility() == View.VISIBLE && vb.tvBottomRight.getVisibility() == View.VISIBLE) {
            vb.line1.setVisibility(View.VISIBLE);
            vb.line2.setVisibility(View.VISIBLE);
        } else if (vb.tvBottomLeft.getVisibility() == View.VISIBLE || vb.tvBottomRight.getVisibility() == View.VISIBLE) {
            vb.line1.setVisibility(View.VISIBLE);
            vb.line2.setVisibility(View.GONE);
        }
        vb.tvBottomLeft.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.onLeftClick();
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.tvBottomRight.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.onRightClick();
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initView();
    }

    /**
     * Null or empty becomes "", which replaces the default label rather than keeping it.
     */
    public CommonDialog1 setBottomBtnText(String bottomLeftText, String bottomRightText) {
        if (StringUtils.isEmpty(bottomLeftText)) {
            this.bottomLeftText = "";
        } else {
            this.bottomLeftText = bottomLeftText;
        }  if (StringUtils.isEmpty(bottomRightText)) {
            this.bottomRightText = "";
        } else {
            this.bottomRightText = bottomRightText;
        }
        return this;
    }

    public CommonDialog1 setBottomBtnTextColor(@ColorInt int bottomLeftTextColor, @ColorInt int bottomRightTextColor) {
        this.bottomLeftTextColor = bottomLeftTextColor;
        this.bottomRightTextColor = bottomRightTextColor;
        return this;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments. It stores the text for tvTitle
     * instead of setting the window title, and maps null or empty to "".
     */
    public CommonDialog1 setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            this.title = "";
        } else {
            this.title = title;
        }
        return this;
    }

    public CommonDialog1 setCanceled(boolean canceledType) {
        setCanceledOnTouchOutside(canceledType);

        return this;
    }

    /**
     * Null leaves the current content unchanged, unlike setTitle, which clears to "".
     */
    public CommonDialog1 setContent(CharSequence content) {
        if (content==null){
            return this;
        }
        this.content = content;
        return this;
    }

    public CommonDialog1 setOnClickListener(ClickListener listener) {
        this.mOnClickListener = listener;
        return this;
    }

    /**
     * Abstract class with empty methods, so callers override only the side they care about.
     */
    public static abstract class ClickListener {
        public void onLeftClick() {
        }

        public void onRightClick() {
        }
    }
}
