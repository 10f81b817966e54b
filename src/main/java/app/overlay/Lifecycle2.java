package app.overlay;

import android.view.ViewGroup;

import reader.page.PageViewContract;

/**
 * Lifecycle and container calls an overlay item receives from its host.
 */
public interface Lifecycle2 {
    void setParent(PageViewContract parent);

    void removeFromGroup(ViewGroup container);

    void addToGroup(ViewGroup container);

    void onPause();

    void attachToGroup(ViewGroup container);

    void onResume();

    void onCreated();
}
