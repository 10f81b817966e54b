package app.support;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * The 0.5 rounds when the caller casts to int: 10dp at density 2.75 is 27.5, returned as 28.0.
     */
    public  static float dpToPx(Resources resources, float dp) {
        return (dp * resources.getDisplayMetrics().density) + 0.5f;
    }
}
