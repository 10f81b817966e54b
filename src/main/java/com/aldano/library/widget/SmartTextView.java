/*
 * Extends TextView with only the two usual constructors, so it measures, draws and behaves just as
 * a TextView does.
 */
package com.aldano.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView. */
public class SmartTextView extends TextView {
    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
