package com.solritec.fqyd.read.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText in the app's numeric font, for phone numbers and codes. */
public class TffEditPhoneView extends EditText {
    public TffEditPhoneView(Context context) {
        super(context);
        setTypeface(TffTextPhoneView.numberFont(context));
    }

    public TffEditPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TffTextPhoneView.numberFont(context));
    }
}
