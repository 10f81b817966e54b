/*
 * Extends RecyclerView with only the two usual constructors, so layout, scrolling and adapters
 * work exactly as in a plain RecyclerView.
 */
package com.aldano.library.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView. */
public class WrapRecyclerView extends RecyclerView {
    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
