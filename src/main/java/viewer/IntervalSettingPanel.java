package viewer;

import android.content.Context;

/**
 * What a page container (reader.view.PageView) runs in: the view that shows it, gives it its size
 * and context, runs its tasks and redraws it.
 */
public interface IntervalSettingPanel {
    int getWidth();

    int getHeight();

    Context getContext();

    /** Runs the task on the UI thread, after the current frame. */
    boolean post(Runnable runnable);

    /** Runs the task on the UI thread: at once when called there, else posted. */
    void postOnUi(Runnable runnable);

    /** Redraws the container. */
    void refresh();
}
