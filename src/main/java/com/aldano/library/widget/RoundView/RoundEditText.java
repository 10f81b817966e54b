package com.aldano.library.widget.RoundView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A EditText whose background (colour, stroke, corners) is set through its {@link RoundViewDelegate}. */
public class RoundEditText extends EditText {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundEditText(Context context) {
        super(context);
    }

    public RoundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
