package com.aldano.library.widget.RoundView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose background (colour, stroke, corners) is set through its {@link RoundViewDelegate}. */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
