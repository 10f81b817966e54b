/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole value.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {
    public  static float dpToPx(Resources resources, float dp) {
        // The added 0.5 makes the int cast round: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
        // px.
        return (dp * resources.getDisplayMetrics().density) + 0.5f;
    }

    public static int dp2px(Context context, float dp) {
        return (int) dpToPx(context.getResources(), dp);
    }

    public static int dp2px(float dp, Context context) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(float dp, Context context) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
