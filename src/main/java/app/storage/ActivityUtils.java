/*
 * Static helpers that start activities inside the calling app with explicit component intents,
 * plus a lookup of the activity that is not paused. Most start methods build their intent through
 * launchIntent, which adds extras, a target component, an optional new-task flag and optional
 * start options. The animated variants then override the pending transition on the calling
 * activity.
 */
package app.storage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Map;

//utils about activity
public final class ActivityUtils {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Reads the framework's ActivityThread by reflection, walks its activity records and returns
     * the activity of the first record whose paused field is false. Returns null when no record is
     * unpaused. It also returns null when any reflective step fails, after printing the stack
     * trace.
     */
    public static Activity getTopActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            ArrayMap activities = (ArrayMap) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing for a null activity. The transition is overridden right after the start call,
     * so it applies to this launch.
     */
    public static void startActivityAnimated(Activity context, Class<?> mClass, int startAnim, int overAnim) {
        if (context != null) {
            launchIntent(context, null, context.getPackageName(), mClass.getName(), null);
            context.overridePendingTransition(startAnim, overAnim);
        }
    }

    /**
     * Starts an ACTION_VIEW intent aimed at the given package and class name. A context that is
     * not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android needs in order to start an
     * activity from outside an activity. A non-null options bundle is handed to startActivity as
     * start options, not as extras.
     */
    public static void launchIntent(final Context targetPackage,
                                    final Bundle bundle,
                                    final String targetClassPackage,
                                    final String targetClassName,
                                    final Bundle options
    ) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setComponent(new ComponentName(targetClassPackage, targetClassName));
        if (!(targetPackage instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (options != null) {
            targetPackage.startActivity(intent, options);
        } else {
            targetPackage.startActivity(intent);
        }
    }

    /**
     * Nothing starts when keyValues is null, while an empty map starts the activity with no
     * extras. The new-task flag is added even when context is an Activity.
     */
    public static void startActivityWithParams(Context context, Class<? extends Activity> cz, Map<String, Serializable> keyValues) {
        if (keyValues != null) {
            Intent intent = new Intent(context, cz);
            for (Map.Entry<String, Serializable> entry : keyValues.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The first argument is put on the intent as extras, and no start options are passed.
     */
    public static void startActivityAnimatedWithExtras(Bundle options, Activity context, Class<?> mClass,
                                                       int startAnim, int overAnim) {
        if (context != null) {
            launchIntent(context,
                    options,
                    context.getPackageName(), mClass.getName(), null);
            context.overridePendingTransition(startAnim, overAnim);
        }
    }

    /**
     * Unlike the other helpers, this method and startActivityWithExtrasAndOptions do not check the
     * activity for null, so a null activity throws when its package name is read.
     */
    public static void startActivityWithOptions(Activity context, Class<?> cz, Bundle options) {
        launchIntent(context, null, context.getPackageName(), cz.getName(), options);
    }

    public static void startActivityFromContext(Context context, Class<?> cz) {
        if (context != null) {
            launchIntent(context, null, context.getPackageName(), cz.getName(), null);
        }
    }

    public static void startActivityWithExtrasAndOptions(Bundle bundle, Activity activity, Class<?> targetClass, Bundle options) {

        launchIntent(activity,
                bundle,
                activity.getPackageName(), targetClass.getName(), options);
    }

    public static void startActivityWithExtras(Bundle bundle, Context context, Class<?> targetClass) {
        if (context != null) {
            launchIntent(context,
                    bundle,
                    context.getPackageName(), targetClass.getName(), null);
        }
    }
}
