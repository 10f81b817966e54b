/*
 * Tracks the most recently created, started or resumed activity by acting as an application
 * lifecycle callback, so other code can ask which activity came forward last.
 */
package com.solritec.fqyd.read.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppActivityManager implements Application.ActivityLifecycleCallbacks {

    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public void onActivityResumed(Activity activity) { currentActivity = activity; }

    /**
     * Pausing, stopping and destroying leave the reference unchanged, so getCurrentActivity can
     * return an activity that is no longer in front or has already been destroyed.
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


}
