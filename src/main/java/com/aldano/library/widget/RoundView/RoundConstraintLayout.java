package com.aldano.library.widget.RoundView;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout whose background (colour, stroke, corners) is set through its {@link RoundViewDelegate}. */
public class RoundConstraintLayout extends ConstraintLayout {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundConstraintLayout(Context context) {
        super(context);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
