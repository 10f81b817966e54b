/*
 * Holds the Context and PluginFactory that plugins share, and converts dp and sp sizes to pixels
 * with that context's display metrics.
 */
package app.plugin;

import android.content.Context;
import android.util.TypedValue;

public class PluginHost {
    public PluginFactory factory;
    public Context context;

    public PluginHost(Context context, PluginFactory factory) {
        this.factory = factory;
        this.context = context;
    }

    /**
     * Scales by screen density and truncates to whole pixels: 10 dp at density 2.75 gives 27.5,
     * returned as 27.0.
     */
    public float dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Like dpToPx but also applies the user's font scale: 14 sp at density 2 and font scale 1.15
     * gives 32.2, returned as 32.0.
     */
    public float spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public PluginFactory getFactory() {
        return factory;
    }

    public Context getContext() {
        return context;
    }
}
