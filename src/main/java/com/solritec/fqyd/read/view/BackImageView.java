/*
 * Sets the R.drawable.ing_back image when the view is built, whichever of the three constructors
 * is used.
 */
package com.solritec.fqyd.read.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solritec.fqyd.R;

public class BackImageView extends AppCompatImageView {
    public BackImageView(Context context) {
        super(context);
        setBackImage(context);
    }

    public BackImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackImage(context);
    }

    public BackImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackImage(context);
    }

    /**
     * Each constructor calls this after super, so it replaces any image that AppCompatImageView
     * already set from XML attributes. Calling it later puts the same drawable back after other
     * image changes.
     */
    public void setBackImage(Context context){
        setImageResource(R.drawable.ing_back);
    }
}
