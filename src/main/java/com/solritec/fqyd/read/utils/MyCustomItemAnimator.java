package com.solritec.fqyd.read.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Animates adds, removes and moves, but updates items in place without a cross-fade flicker. */
public class MyCustomItemAnimator extends DefaultItemAnimator {
    public MyCustomItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
