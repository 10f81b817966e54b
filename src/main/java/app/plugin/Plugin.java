/*
 * Contract for a pluggable component on a reader page: it attaches to a page view, builds its View
 * at an x/y position inside a FrameLayout, gets resume, pause and destroy callbacks, and sizes
 * itself from the available width and height.
 */
package app.plugin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.WorkerThread;

import reader.page.PageViewContract;

public interface Plugin {
    String getName();

    void attach(PageViewContract view);
    void detach();

    View createView(FrameLayout parent, int x, int y);

    View getView();

    void onResume();

    void onPause();

    @WorkerThread
    void onCreate();

    void onDestroy();

    int calculateWidth(int width, int height);
    int calculateHeight(int width, int height);
}
