/*
 * Sets up swipe-to-close for one activity. initLayout makes the window background transparent,
 * inflates a SwipeBackLayout, and switches the activity to translucent whenever the swipe state
 * changes. initLayout has to run before findViewById can find anything and before
 * attachToActivity, which dereferences the layout.
 */
package swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.window.TranslucentActivityHelper;

import com.aldano.library.R;
import com.aldano.library.widget.swipeback.SwipeBackLayout;

/*
 滑动类
 */
public class SwipeBackHelper {
    public SwipeBackLayout layout;
    public Activity activity;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public <T extends View> T findViewById(int id) {
        // Before initLayout there is no layout, so every lookup returns null.
        if (layout != null)
            return layout.findViewById(id);
        return null;
    }

    public void initLayout() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        layout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layoutobj, null);
        layout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScroll(int edgeFlag, float fraction) {

            }

            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onStateChanged(int state) {
                // Runs on every state change, so the underlying activity can show through while
                // the user swipes.
                TranslucentActivityHelper.convertToTranslucent(activity);
            }
        });
    }

    public SwipeBackLayout getLayout() {
        return layout;
    }

    public void attachToActivity() {
        layout.attachToActivity(activity);
    }
}
