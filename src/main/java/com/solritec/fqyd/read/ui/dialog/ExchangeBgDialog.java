/*
 * Shows an image from a URL above a text and two buttons; both the URL and the text are fixed at
 * construction. onCreate inflates the layout, and initView then hands the image to the app's image
 * loader and wires the buttons. Each button calls the optional listener, dismisses, and reports
 * the click to analytics.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogExchangeBgBinding;

import app.support.GlideImageLoader;

public class ExchangeBgDialog extends Dialog {

    /**
     * Assigned by getContentView; initView relies on it, so it must run after inflation.
     */
    private DialogExchangeBgBinding binding;
    private final String imgUrl;
    private final CharSequence content;
    private ExchangeBgClickListener mOnClickListener;

    public ExchangeBgDialog(Context context, String imgUrl, CharSequence content) {
        super(context, R.style.NormalDialog);
        this.imgUrl = imgUrl;
        this.content = content;
    }


    public View getContentView() {
        binding = DialogExchangeBgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void initView() {
        // Passes the URL and the target view to the app's shared image loader.
        GlideImageLoader.getInstance().loadImage(getContext(), imgUrl, binding.image);
        binding.tvContent.setText(content);
        binding.tvBottomLeft.setOnClickListener(v -> {
            // The listener is optional; without one, a tap only dismisses.
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvBottomRight.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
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

    public ExchangeBgDialog setOnClickListener(ExchangeBgClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    /**
     * Both callbacks default to no-ops, so a caller overrides only the one it needs.
     */
    public abstract static class ExchangeBgClickListener {
        public void onCancel() {
        }

        public void onConfirm() {
        }
    }

}
