/*
 * Converts dp and sp values to pixels through the context's display metrics, and reports the
 * screen size in pixels; the remaining methods are aliases that delegate to these same
 * conversions.
 */
package com.zalratec.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Unit conversions and screen size for the reader. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int b(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float spToPx(Context context, float sp) {
        // Not rounded, and scaled by the user's font-size setting as well as by density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    public static float sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    /** Spacing is given in sp, like the text it separates. */
    public static float spacingToPx(Context context, float spacing) {
        // Converted as sp, so spacing grows along with the text when the font scale grows.
        return spToPx(context, spacing);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int n(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
