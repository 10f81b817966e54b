/*
 * Clamps a level to 1..255 and divides by 255 into the window's 0..1 screenBrightness. For
 * example, 128 gives about 0.502, and 0 is raised to 1/255 rather than fully dark. The change
 * affects only that activity's window.
 */
package app.support;

import android.app.Activity;
import android.view.WindowManager;

/** The brightness of an activity's window, on the system's 0..255 scale, or the system's own. */
public class BrightnessUtils {
    public static void setBrightness(Activity activity, int brightness) {
        setBrightness(activity, (float) brightness);
    }

    public static void setBrightness(Activity activity, float brightness) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(1f, Math.min(255f, brightness)) / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** Follows the system brightness again. */
    public static void setAutoBrightness(Activity activity) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
    }
}
