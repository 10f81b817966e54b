/*
 * Builds a confirm-style dialog with a title, a body and two bottom buttons from values that
 * chainable setters gather before the dialog is shown. The setters only store fields. onCreate
 * inflates the layout, and initView then copies those fields onto the views, so setter calls made
 * after the dialog is first created do not reach views that already exist. A zero in any size or
 * color field keeps the layout's own style. Either button calls the optional listener, dismisses,
 * then reports the click to the analytics helper.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogCommon2Binding;

import app.statusbar.StringUtils;

/**
 * 全局通用弹框
 * 标题 /  内容  /  底部按钮
 */
public class CommonDialog2 extends Dialog {
    /**
     * Stays null until setContent gets non-null text; a later null leaves the earlier value in
     * place.
     */
    private CharSequence content;
    private String title;
    /**
     * At zero, the text sizes from the layout are kept, because initView applies only non-zero
     * sizes.
     */
    private float titleSize = 0, contentSize;

    /**
     * Default button labels, used when setBottomBtnText is never called.
     */
    private String bottomLeftText = "取消";
    private String bottomRightText = "确认";
    /**
     * Zero means no override, so an ARGB value of 0 passed in as a color also counts as unset.
     */
    @ColorInt
    private int bottomLeftTextColor = 0, bottomRightTextColor = 0;
    @ColorInt
    private int contentColor;

    private CommonDialog2ClickListener mOnClickListener;
    /**
     * Created in getContentView and read by initView, so initView must not run before
     * getContentView.
     */
    private DialogCommon2Binding vb;

    public CommonDialog2(Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * Inflates a fresh binding on each call and replaces vb; onCreate calls it once, before
     * initView.
     */
    public View getContentView() {
        vb = DialogCommon2Binding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    public void initView() {
        vb.tvTitle.setText(title);
        vb.tvContent.setText(content);
        vb.tvBottomLeft.setText(bottomLeftText);
        vb.tvBottomRight.setText(bottomRightText);
        if (titleSize != 0) vb.tvTitle.setTextSize(titleSize);
        if (contentSize != 0) vb.tvContent.setTextSize(contentSize);

        if (contentColor!=0)vb.tvContent.setTextColor(contentColor);

        if (bottomLeftTextColor!=0)vb.tvBottomLeft.setTextColor(bottomLeftTextColor);
        if(bottomRightTextColor!=0)vb.tvBottomRight.setTextColor(bottomRightTextColor);

        // The listener is notified before dismiss, so it runs while the dialog is still showing.
        vb.tvBottomLeft.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                mOnClickListener.onCancel();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.tvBottomRight.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                mOnClickListener.onConfirm();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first so that the bound views exist when initView fills them.
        setContentView(getContentView());
        initView();
    }

    /**
     * A null or empty label is stored as empty text, so the button stays but shows nothing; for
     * example, setBottomBtnText(null, "OK") gives a blank left button and "OK" on the right.
     */
    public CommonDialog2 setBottomBtnText(String bottomLeftText, String bottomRightText) {
        if(StringUtils.isEmpty(bottomLeftText)){
            this.bottomLeftText = "";
        }else{
            this.bottomLeftText = bottomLeftText;
        }
        if(StringUtils.isEmpty(bottomRightText)){
            this.bottomRightText = "";
        }else{
            this.bottomRightText = bottomRightText;
        }
        return this;
    }

    /**
     * Zero for either color keeps that button's layout color.
     */
    public CommonDialog2 setBottomBtnTextColor(@ColorInt int bottomLeftTextColor, @ColorInt int bottomRightTextColor) {
        this.bottomLeftTextColor = bottomLeftTextColor;
        this.bottomRightTextColor = bottomRightTextColor;
        return this;
    }

    public CommonDialog2 setContent(CharSequence content){
        if (content!=null){
            this.content = content;
        }
        return this;
    }

    public CommonDialog2 setTitle(String title){
        if (StringUtils.isEmpty(title)){
            this.title = "";
        } else {
            this.title = title;
        }
        return this;
    }

    /**
     * Unlike content, size and color are always overwritten, so passing 0 resets them to the
     * layout defaults.
     */
    public CommonDialog2 setContent(CharSequence content, float contentSize, @ColorInt int contentColor) {
        if (content!=null){
            this.content = content;
        }
        this.contentSize = contentSize;
        this.contentColor = contentColor;
        return this;
    }

    /**
     * A titleSize of 0 leaves the layout's size.
     */
    public CommonDialog2 setTitle(String title, float titleSize) {
        if (StringUtils.isEmpty(title)){
            this.title = "";
        } else {
            this.title = title;
        }
        this.titleSize = titleSize;

        return this;
    }


    /**
     * Only controls taps outside the dialog; back-key cancel keeps the Dialog default.
     */
    public CommonDialog2 setCanceled(boolean cancel){
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog2 setOnClickListener(CommonDialog2ClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    /**
     * Abstract with empty bodies, so callers override only the callback they need.
     */
    public abstract static class CommonDialog2ClickListener {
        public void onCancel(){}
        public void onConfirm(){}
    }

}
