package com.solritec.fqyd.read;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The application: the app-wide context and the activity in front. */
public class ReadApplication extends Application {
    public static ReadApplication instance;
    private Activity currentActivity;

    public static ReadApplication ins() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
