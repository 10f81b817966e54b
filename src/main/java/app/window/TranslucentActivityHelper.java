/*
 * Switches an Activity's window between translucent and opaque by calling non-public Activity
 * methods through reflection. Each method looks the target up by name, makes it accessible and
 * invokes it, swallowing any Throwable, so where the method does not exist the call does nothing.
 * convertToTranslucent uses the variant that passes the activity's own ActivityOptions.
 */
package app.window;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

public class TranslucentActivityHelper {

    public static void convertFromTranslucent(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("convertFromTranslucent");
            getActivityOptions.setAccessible(true);
            getActivityOptions.invoke(activity);
        } catch (Throwable t) {
        }
    }

    public static void convertToTranslucentWithOptions(Activity activity) {
        try {
            // Reads the activity's current ActivityOptions so they can be handed back to
            // convertToTranslucent below.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            Class[] classes = Activity.class.getDeclaredClasses();
            Class translucentConversionListenerClazz = null;
            // The listener type is a nested class of Activity found by a simple-name substring; if
            // several match, the last one wins.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // The listener argument is null; only the options are supplied.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    public static void convertToTranslucentLegacy(Activity activity) {
        try {
            Class[] classes = Activity.class.getDeclaredClasses();
            Class translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            // Targets the one-argument overload that takes just the listener, without options.
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            convertToTranslucent.setAccessible(true);
            // Wrapping null in an Object[] makes it reach the method as one null argument instead
            // of being read as a null varargs array.
            convertToTranslucent.invoke(activity, new Object[]{null});
        } catch (Throwable t) {
        }
    }

    /**
     * Delegates only to the variant that passes ActivityOptions.
     */
    public static void convertToTranslucent(Activity activity) {
        convertToTranslucentWithOptions(activity);
    }
}
