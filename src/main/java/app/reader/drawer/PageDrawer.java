/*
 * Base class that takes over a ReaderPageView's draw callbacks. The view's background request goes
 * through dispatchUnderlay and drawUnderlay to onDrawUnderlay, and its foreground request goes
 * through dispatchOverlay and drawOverlay to onDrawOverlay, both implemented by subclasses. The
 * callback is installed by the constructor and again by setView, and release only calls reset.
 */
package app.reader.drawer;

import android.graphics.Canvas;

import com.zalratec.core.ReaderPageView;

/**
 * PageDrawer 持有 ReaderPageView，并替换原来 ReaderPageView 回调并在回调里转发给自己处理
 */
public abstract class PageDrawer<T extends ReaderPageView> {

    public T view;

    public ReaderPageView.ReaderPageViewCallback callback = new ReaderPageView.ReaderPageViewCallback() {
        @Override
        public void onRequestDrawBackground(Canvas canvas) {
            PageDrawer.dispatchUnderlay(PageDrawer.this,canvas);
        }

        @Override
        public void onRequestDrawForeground(Canvas canvas) {
            PageDrawer.dispatchOverlay(PageDrawer.this,canvas);
        }
    };

    public final void invalidateView(){
        if (this.view != null){
            this.view.invalidate();
        }
    }

    /**
     * postInvalidate may be called off the UI thread, while invalidateView's invalidate must run
     * on it. Both do nothing when no view is set.
     */
    public final void postInvalidateView(){
        if (this.view != null){
            this.view.postInvalidate();
        }
    }

    /**
     * Only the new view gets the callback; the previous view's callback is not cleared here. A
     * null view throws on setCallback.
     */
    public void setView(T view) {
        this.view = view;
        this.view.setCallback(this.callback);
    }

    public static void dispatchUnderlay(PageDrawer pageDrawer, Canvas canvas){
        pageDrawer.drawUnderlay(canvas);
    }

    public static void dispatchOverlay(PageDrawer pageDrawer, Canvas canvas){
        pageDrawer.drawOverlay(canvas);
    }

    public final void drawUnderlay(Canvas canvas){
        this.onDrawUnderlay(canvas);
    }

    public final void drawOverlay(Canvas canvas){
        this.onDrawOverlay(canvas);
    }

    public T getView() {
        return view;
    }

    /**
     * The view must be non-null, because setCallback is called on it immediately.
     */
    public PageDrawer(T view) {
        this.view = view;
        this.view.setCallback(this.callback);
    }

    // 背景层的绘制
    public abstract void onDrawUnderlay(Canvas canvas);

    // 前景层的绘制
    public abstract void onDrawOverlay(Canvas canvas);

    public abstract void reset();

    public final void release(){
        this.reset();
    }
}
