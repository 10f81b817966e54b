/*
 * Gives text views the numeric typeface. It is loaded once and cached in a static field shared by
 * this class and TffEditPhoneView.
 */
package com.solritec.fqyd.read.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView in the app's numeric font (assets/fonts/jd_zheng_ht_regular.ttf). */
public class TffTextPhoneView extends TextView {
    private static Typeface numberFont;

    public TffTextPhoneView(Context context) {
        this(context, null);
    }

    public TffTextPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(numberFont(context));
    }

    /**
     * Package-private so TffEditPhoneView uses the same cached font.
     */
    static Typeface numberFont(Context context) {
        if (numberFont == null) {
            // Only the first call reads the asset; later calls return the cached Typeface, so a
            // new view does not load the file again.
            numberFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/jd_zheng_ht_regular.ttf");
        }
        return numberFont;
    }
}
