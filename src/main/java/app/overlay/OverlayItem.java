/*
 * Base for everything placed on a reader page: it holds the item's offset within the page content,
 * its measured size, paddings, an optional background and its page. The page drives final
 * lifecycle methods that forward to overridable hooks; measure runs the subclass's measureContent,
 * whose setSize triggers relayout when the size changes. Changes go back to the page through
 * requestUpdate and requestRemove, and absolute coordinates add the page's padding and header to
 * the stored offsets.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import reader.page.PageViewContract;

public abstract class OverlayItem implements Lifecycle2 {

    public float offsetX;

    public float offsetY;

    public int paddingStart;

    public int paddingEnd;

    public int paddingTop;

    public int paddingBottom;

    public float width;

    public float height;

    public PageViewContract parent;

    /**
     * Each item has its own handler on the main looper, so clearing its messages in relayout only
     * affects this item's posted work.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Drawable background;

    @Override
    @CallSuper
    public void setParent(PageViewContract parent) {
        this.parent = parent;
    }

    /**
     * addToGroup, removeFromGroup, attachToGroup, onCreated, onResume, onShown, onHidden,
     * notifyAttached and onDestroyed are final and only forward to hooks; subclasses change the
     * hooks, and these finals end the default twin calls of Lifecycle2.
     */
    @Override
    public final void addToGroup(ViewGroup container) {
        onAddToGroup(container);
    }

    @Override
    public final void removeFromGroup(ViewGroup container) {
        onRemoveFromGroup(container);
    }

    public void onRemoveFromGroup(ViewGroup container) {
    }

    @Override
    public final void attachToGroup(ViewGroup container) {
        onAttachToGroup(container);
    }

    public void onAttachToGroup(ViewGroup container) {

    }

    public void onAddToGroup(ViewGroup container) {

    }

    public boolean isLayoutSuspended() {
        return false;
    }

    @Override
    public final void onCreated() {
        onCreatedHook();
    }

    public void onCreatedHook() {
    }

    /**
     * onPause is not final, so a subclass can override it and skip onPauseHook, as TextItem does.
     */
    @Override
    public void onPause() {
        onPauseHook();
    }

    public void onPauseHook() {
    }

    public final void onDestroyed() {
        onDestroyHook();
    }

    public void onDestroyHook() {

    }

    @Override
    public final void onResume() {
        onResumeHook();
    }

    public void onResumeHook() {

    }

    public final void onShown() {
        onShownHook();
    }

    public final void show() {
        onShown();
    }

    @Override
    public void onDestroy() {
        onDestroyed();
    }

    public void onShownHook() {

    }

    public final void onHidden() {
        onHiddenHook();
    }

    public void onHiddenHook() {
    }


    public final void notifyAttached() {
        onAttachedHook();
    }

    public void onAttachedHook() {
    }

    public void setBackground(Drawable background) {
        if (this.background != null) {
            this.background.setCallback(null);
        }

        // Passing the drawable already set leaves the field unchanged and requests no redraw.
        if (this.background != background) {

            this.background = background;
            if (background == null) {
                requestUpdate();
                return;
            }

            this.background.setBounds(0, 0,
                    (int) getWidth(), (int) getHeight());

            // The callback methods are empty, so the drawable's own invalidate and schedule
            // requests are ignored and redraws come only from requestUpdate.
            this.background.setCallback(new Drawable.Callback() {
                @Override
                public void invalidateDrawable(@NonNull Drawable who) {

                }

                @Override
                public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {

                }

                @Override
                public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {

                }
            });

            requestUpdate();
        }
    }


    /**
     * measure may run off the main thread; subclasses report their size by calling setSize from
     * measureContent.
     */
    @WorkerThread
    public final void measure(int width, int height) {
        measureContent(width, height);
    }

    @WorkerThread
    public abstract void measureContent(int width, int height);

    /**
     * The background is drawn before the clip, while the content is clipped to the rectangle from
     * 0,0 to width,height.
     */
    public void draw(Canvas c) {
        if (background != null) {
            background.setBounds(0, 0, (int) getWidth(), (int) getHeight());
            background.draw(c);
        }


        // Restoring to the saved count keeps the clip from affecting whatever is drawn on the
        // canvas afterwards.
        int clearTo = c.save();
        c.clipRect(0, 0, getWidth(), getHeight());

        drawContent(c);

        c.restoreToCount(clearTo);
    }

    public abstract void drawContent(Canvas c);


    /**
     * Example: offsetX 10 with a page padding-left of 16 gives 26; without a parent the offset is
     * returned as is.
     */
    public float getAbsoluteX() {
        return parent != null ?
                offsetX + parent.getPaddingLeft() :
                offsetX;
    }

    /**
     * The y side also adds the header height: offsetY 100, padding top 8 and header 40 give 148.
     */
    public float getAbsoluteY() {
        return parent != null ?
                offsetY + parent.getPaddingTop() + parent.getHeaderHeight() :
                offsetY;
    }

    public float getBottomEdge() {
        return offsetY + height;
    }


    public float getRightEdge() {
        return offsetX + width;
    }

    /**
     * requestUpdate reports through onItemChanged and requestRemove through onItemUpdated; both do
     * nothing until a parent is set.
     */
    public void requestUpdate() {
        if (parent != null) {
            parent.onItemChanged(this);
        }
    }

    public void requestRemove() {
        if (parent != null) {
            parent.onItemUpdated(this);
        }
    }

    public void onRelayout(float width, float height, float oldWidth, float oldHeight) {

    }

    public final void relayout(final float width, final float height, final float oldWidth, final float oldHeight) {

        if (background != null) {
            background.setBounds(0, 0, (int) width, (int) height);
        }

        // Items that are not suspended run onRelayout on the thread that called setSize, which may
        // be the measuring worker thread.
        if (!isLayoutSuspended()) {
            onRelayout(width, height, oldWidth, oldHeight);
        } else {
            // Suspended items apply the new layout later on the main thread
            handler.removeCallbacksAndMessages(null);
            // Only the newest posted relayout survives because pending messages were just cleared:
            // after sizes 50 then 80 arrive quickly, only the 80 call runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onRelayout(width, height, oldWidth, oldHeight);
                }
            });
        }
    }


    public float getTotalHeight() {
        return getAbsoluteY() + height;
    }

    public float getTotalWidth() {
        return getAbsoluteX() + width;
    }

    public float getContentHeight(){
        return height;
    }

    public float getHeight() {
        return height;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getWidth() {
        return width;
    }

    public boolean isClickable() {
        return true;
    }
    public boolean checkHit(float x, float y){
        return hitTest(x,y);
    }

    public boolean hitTest(float x, float y){
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }

    public boolean handleTouch(MotionEvent event) {
        return false;
    }

    /**
     * Exact float comparison: equal sizes cause no relayout. Example: from 0x0, setSize(100, 50)
     * calls relayout(100, 50, 0, 0).
     */
    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {

            float oldWidth = this.width;
            float oldHeight = this.height;


            this.width = width;
            this.height = height;

            relayout(width, height, oldWidth, oldHeight);
        }
    }

    public OverlayItem setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public OverlayItem setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /**
     * Each padding setter requests a redraw only when the value changes, unlike the offset
     * setters, which never request one.
     */
    public OverlayItem setPaddingStart(int padding) {
        if (this.paddingStart != padding) {
            this.paddingStart = padding;

            requestUpdate();
        }
        return this;
    }

    public OverlayItem setPaddingEnd(int padding) {
        if (this.paddingEnd != padding) {
            this.paddingEnd = padding;

            requestUpdate();
        }
        return this;
    }

    public OverlayItem setPaddingTop(int padding) {
        if (this.paddingTop != padding) {
            this.paddingTop = padding;

            requestUpdate();
        }
        return this;
    }

    public OverlayItem setPaddingBottom(int padding) {
        if (this.paddingBottom != padding) {
            this.paddingBottom = padding;

            requestUpdate();
        }
        return this;
    }

    public interface Host {
        int getMarginTop();

        void addView(View view);

        void removeView(View view);

        void onItemChanged(OverlayItem item);

        void onItemUpdated(OverlayItem item);
    }
}
