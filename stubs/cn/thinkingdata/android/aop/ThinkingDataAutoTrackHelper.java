// Stand-in for the ThinkingData analytics SDK (not served here): click hooks only log.
package cn.thinkingdata.android.aop;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class ThinkingDataAutoTrackHelper {
    private static final String TAG = "ThinkingData";

    public static void trackViewOnClick(View view) {
        trackViewOnClick(view, null);
    }

    public static void trackViewOnClick(View view, String viewId) {
        // The viewId argument is dropped; only the view's class name and numeric id are logged.
        if (view != null) Log.d(TAG, "click " + view.getClass().getSimpleName() + " id=" + view.getId());
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        Log.d(TAG, "radio group checked " + checkedId);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.d(TAG, "tab selected " + tab);
    }
}
