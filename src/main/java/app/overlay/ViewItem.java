/*
 * Hosts a plugin's Android View on a page. It forwards the item's lifecycle to the plugin, adds
 * and removes the plugin's view through the page, and positions it by translation at the item's
 * absolute coordinates. Layout is suspended, so relayouts are posted to the main thread, where the
 * view's layout params take the new size. Each resume with a page present rebuilds the view at the
 * current size.
 */
package app.overlay;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.WorkerThread;

import app.plugin.Plugin;
import reader.page.PageViewContract;

public class ViewItem extends OverlayItem{
    public Plugin view;

    /**
     * The plugin's onCreate runs at once, possibly on a worker thread; with a null plugin, every
     * plugin call is skipped.
     */
    @WorkerThread
    public ViewItem(Plugin view) {
        this.view = view;

        if (view != null) {
            view.onCreate();
        }
    }

    /**
     * Adding and attaching both add the plugin view to the page and place it; neither does
     * anything until a parent is set.
     */
    @Override
    public void onAddToGroup(ViewGroup container) {
        super.onAddToGroup(container);

        if (view != null) {
            View inner = view.getView();

            if (inner != null && parent != null) {
                parent.addView(inner);

                placeView(inner);
            }
        }
    }

    @Override
    public void onAttachToGroup(ViewGroup container) {
        super.onAttachToGroup(container);

        if (view != null) {
            View inner = view.getView();

            if (inner != null && parent != null) {
                parent.addView(inner);

                placeView(inner);
            }
        }
    }

    @Override
    public void drawContent(Canvas c) {

    }

    /**
     * Returning true sends every relayout through the main-thread handler, since onRelayout edits
     * View layout params while measure can run off the main thread.
     */
    @Override
    public boolean isLayoutSuspended() {
        return true;
    }

    /**
     * Example: offsets 10,100 with padding-left 16, padding-top 8 and header 40 move the view to
     * 26,148, the same point getAbsoluteX and getAbsoluteY give.
     */
    public final void placeView(View pluginView) {
        float offsetY = getOffsetY();
        float offsetX = getOffsetX();

        if(parent != null){
            offsetY += parent.getHeaderHeight() + parent.getPaddingTop();
            offsetX += (float) parent.getPaddingLeft();
        }

        pluginView.setTranslationX(offsetX);
        pluginView.setTranslationY(offsetY);
    }

    @Override
    public void onPauseHook() {
        super.onPauseHook();

        if (view != null) {
            view.onPause();
        }
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();

        if (view != null) {
            view.onDestroy();
        }
    }

    @Override
    public void onCreatedHook() {
        super.onCreatedHook();

        if (view != null) {
            view.onPause();
        }
    }

    @Override
    public void measureContent(int width, int height) {
        if (view != null) {
            setSize(view.calculateHeight(width, height), view.calculateWidth(width,height));
        }
    }

    /**
     * Hiding only calls the plugin's detach; the view leaves the page in onRemoveFromGroup.
     */
    @Override
    public void onHiddenHook() {
        super.onHiddenHook();
        if (view != null) {
            view.detach();
        }
    }

    @Override
    public void onRemoveFromGroup(ViewGroup container) {
        super.onRemoveFromGroup(container);

        if (view != null) {
            View inner = view.getView();

            if (inner != null && parent != null) {
                parent.removeView(inner);
            }
        }
    }

    @Override
    public void onRelayout(float width, float height, float oldWidth, float oldHeight) {
        super.onRelayout(width, height, oldWidth, oldHeight);

        if (view != null && view.getView() != null) {
            View inner = view.getView();

            // The params are edited in place and set again so the view picks up the new size; the
            // int cast truncates, so 99.7 becomes 99.
            ViewGroup.LayoutParams params = inner.getLayoutParams();

            params.width = (int) width;
            params.height = (int) height;

            inner.setLayoutParams(params);
        }
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();

        if (view != null) {
            if (parent != null) {
                // The view is created at the current size only when a parent exists. onResume
                // still runs without one.
                // A resume makes the view anew: the one made before leaves the page.
                parent.removeView(view.getView());
                View inner = view.createView(parent.getPageView(), (int) getWidth(), (int) getHeight());
                if (inner != null) {
                    // A page attached before its items resumed gets the new view here.
                    parent.addView(inner);
                    placeView(inner);
                }
            }

            view.onResume();
        }
    }

    @Override
    public void setParent(PageViewContract parent) {
        super.setParent(parent);

        if (view != null) {
            // The plugin is attached on every parent change, including a change to a null parent.
            view.attach(parent);
        }
    }
}
