/*
 * Shows a rule dialog whose body text comes from the caller, indents its paragraphs through
 * TextSpanUtils, and ignores outside taps, so the close icon is the way out.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;

import app.support.TextSpanUtils;

public class SignRuleDataDialog extends Dialog implements View.OnClickListener {
    public SignRuleDataDialog(final Context context, String txtTag) {
        super(context, R.style.NormalDialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_sign_rule);

        // Only an Activity context becomes the owner activity; any other context leaves the dialog
        // without one.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        ImageView img_close = ((ImageView) findViewById(R.id.img_close));
        TextView tv_content = ((TextView) findViewById(R.id.tv_content));

        img_close.setOnClickListener(this);

        tv_content.setText(txtTag);

        // Receives the same string that setText just displayed; the values 15 and 3 are passed
        // straight to the helper.
        TextSpanUtils.setParagraphIndent(tv_content, txtTag, 15, 3);

    }

    @Override
    public void onClick(View v) {
        // A click on any view with this listener is still reported to the tracker below, whether
        // or not it closed the dialog.
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }


}
