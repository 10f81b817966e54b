// Stand-in for the ThinkingData analytics SDK (not served here): fragment hooks only log.
package cn.thinkingdata.android.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class FragmentTrackHelper {
    private static final String TAG = "ThinkingData";

    /**
     * These hooks log every time, ignoring enableTrackLog, and record no page views.
     */
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        Log.d(TAG, "fragment view created " + name(fragment));
    }

    public static void trackFragmentResume(Object fragment) {
        Log.d(TAG, "fragment resume " + name(fragment));
    }

    public static void trackFragmentPause(Object fragment) {
        Log.d(TAG, "fragment pause " + name(fragment));
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d(TAG, "fragment hidden=" + hidden + " " + name(fragment));
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d(TAG, "fragment visible=" + isVisibleToUser + " " + name(fragment));
    }

    private static String name(Object fragment) {
        return fragment == null ? "null" : fragment.getClass().getSimpleName();
    }
}
