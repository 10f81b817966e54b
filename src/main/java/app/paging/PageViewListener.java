/*
 * Receives scroll distances and touch-state changes from a PageView.
 */
package app.paging;

public interface PageViewListener {

    void onScroll(PageView page, float dx, float dy);

    void onTouchStateChanged(PageView sender, int state);

}
