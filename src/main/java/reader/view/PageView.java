/*
 * Base for a page drawn inside a hosting panel. It tracks the view size, padding and an optional
 * header and footer, derives the content area left for the page body, and notifies subclasses
 * through hook methods when any of these change. attachSource stores the panel and sizes the page
 * to it, and post, postOnUi and refresh reach that panel only while one is attached. Subclasses
 * draw the page and handle the gesture callbacks; drag and scroll simply pass through to their
 * hooks.
 */
package reader.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.util.LegacyHelper;
import reader.element.LayoutElement;
import viewer.IntervalSettingPanel;

public abstract class PageView {
    public IntervalSettingPanel pageSource;
    public int viewWidth;
    public int viewHeight;
    public int contentWidth;
    public int contentHeight;
    public Drawable background;
    public LayoutElement footer;
    public LayoutElement header;
    public int paddingBottom;
    public int paddingLeft ;
    public int paddingRight;
    public int paddingTop;
    public Paint paint = new Paint();

    /**
     * Registered on the header and footer so that their invalidation redraws the page. Layout
     * requests are ignored, so a change in their height only reaches contentHeight at the next
     * setter or resize that calls updateLayout.
     */
    public LayoutElement.LayoutListener pageListener = new LayoutElement.LayoutListener() {
        @Override
        public void onLayoutRequested() {
        }

        @Override
        public void onInvalidated() {
            PageView.this.refresh();
        }
    };

    /**
     * Resizes the background to the new view bounds before the subclass hook runs, so
     * onSizeChanged can draw with a correctly sized background.
     */
    public final void applySize(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        if (this.background != null) {
            this.background.setBounds(0, 0, newWidth, newHeight);
        }
        this.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    }

    public void post(Runnable runnable) {
        // When no source is attached, nothing happens.
        IntervalSettingPanel pageSource = this.pageSource;
        if (pageSource != null) {
            pageSource.post(runnable);
        }

    }

    /**
     * Any Throwable raised by the panel is discarded, so a redraw request never passes an error on
     * to its caller, including the layout listener.
     */
    public void refresh() {
        IntervalSettingPanel pageSource = this.pageSource;
        if (pageSource != null) {
            try {
                pageSource.refresh();
            } catch (Throwable ignored) {
            }
        }

    }

    public void postOnUi(Runnable runnable) {
        IntervalSettingPanel pageSource = this.pageSource;
        if (pageSource != null) {
            pageSource.postOnUi(runnable);
        }

    }

    /**
     * Bounds come from the current view size; if the background is set before the first setSize,
     * it stays zero-sized until applySize updates it.
     */
    public PageView setBackground(Drawable background) {
        this.background = background;
        if (background != null) {
            background.setBounds(0, 0, this.getViewWidth(), this.getViewHeight());
        }

        this.refresh();
        return this;
    }

    /**
     * Each padding setter lays out again only when the value changes, so repeated identical calls
     * do not fire onContentChanged.
     */
    public PageView setPaddingBottom(int padding) {
        if (this.paddingBottom != padding) {
            this.paddingBottom = padding;
            this.updateLayout();
        }

        return this;
    }

    public PageView setPaddingLeft(int padding) {
        if (this.paddingLeft != padding) {
            this.paddingLeft = padding;
            this.updateLayout();
        }

        return this;
    }

    public PageView setPaddingRight(int padding) {
        if (this.paddingRight != padding) {
            this.paddingRight = padding;
            this.updateLayout();
        }

        return this;
    }

    public PageView setPaddingTop(int padding) {
        if (this.paddingTop != padding) {
            this.paddingTop = padding;
            this.updateLayout();
        }

        return this;
    }

    /**
     * The element gets this page's listener. Passing null removes the footer, and the immediate
     * relayout gives its height back to the content area.
     */
    public PageView setFooter(LayoutElement element) {
        this.footer = element;
        if (element != null) {
            element.setListener(this.pageListener);
        }

        this.updateLayout();
        return this;
    }

    public PageView setHeader(LayoutElement element) {
        this.header = element;
        if (element != null) {
            element.setListener(this.pageListener);
        }

        this.updateLayout();
        return this;
    }

    /**
     * Non-positive and unchanged sizes are ignored, so a host that has not been measured yet
     * leaves the previous size and content area in place.
     */
    public final void setSize(int viewWidth, int viewHeight) {
        LegacyHelper.placeholder();
        if (viewWidth > 0 && viewHeight > 0) {
            if (this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
                int oldWidth = this.viewWidth;
                int oldHeight = this.viewHeight;
                this.viewWidth = viewWidth;
                this.viewHeight = viewHeight;
                this.applySize(viewWidth, viewHeight, oldWidth, oldHeight);
                this.updateLayout();
            }

        }
    }

    public boolean canFlip() {
        return false;
    }

    /**
     * The panel is stored before sizing, so hooks run from setSize can already post or refresh
     * through it; a panel reporting zero size leaves the page unsized.
     */
    public final void attachSource(IntervalSettingPanel viewer) {
        LegacyHelper.placeholder();
        this.pageSource = viewer;
        this.setSize(viewer.getWidth(), viewer.getHeight());
        this.onSourceAttached(viewer);
    }

    /**
     * The reference is cleared before the hook runs, so post and refresh called inside
     * onSourceDetached do nothing.
     */
    public final void detachSource(IntervalSettingPanel viewer) {
        LegacyHelper.placeholder();
        this.pageSource = null;
        this.onSourceDetached(viewer);
    }

    public abstract void drawPage(Canvas canvas, Paint paint);

    @Deprecated
    public final void drawPageLegacy(Canvas canvas) {
    }

    public final void drag(float x, float y, float dx, float dy) {
        this.onDrag(x, y, dx, dy);
    }

    public final void scroll(float x, float y, float dx, float dy) {
        this.onScroll(x, y, dx, dy);
    }

    public abstract void onFling(float velocityX, float velocityY, float slopX, float slopY);

    public abstract boolean hitTest(float x, float y);

    public boolean onTouch(MotionEvent event) {
        return false;
    }

    public abstract void onDrag(float velocityX, float velocityY, float slopX, float slopY);

    public abstract void onPress(float velocityX, float velocityY, float slopX, float slopY);

    public void onContentChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    }

    public abstract void onCurl(float velocityX, float velocityY, float slopX, float slopY, float downX, float downY);

    public void onLongPress(float x, float y) {
    }

    public void onPageEnd() {
    }

    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    }

    public void onSourceAttached(IntervalSettingPanel pageSource) {
    }

    public void onSourceDetached(IntervalSettingPanel pageSource) {
    }

    public abstract void onScroll(float velocityX, float velocityY, float slopX, float slopY);

    public abstract void onTap(float velocityX, float velocityY);

    /**
     * The content area is the view minus the padding and the header and footer heights, published
     * only when both dimensions are positive and something changed. Example: a 1080 x 1920 view
     * with padding 40 on each side, a header of 60 and a footer of 50 gives 1000 x 1730.
     */
    public void updateLayout() {
        int contentWidth = this.getViewWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = this.getViewHeight() - this.getPaddingTop() - this.getPaddingBottom();
        if (this.header != null) {
            contentHeight -= this.header.getHeight();
        }

        if (this.footer != null) {
            contentHeight -= this.footer.getHeight();
        }

        if (contentWidth > 0 && contentHeight > 0) {
            if (this.contentWidth != contentWidth || this.contentHeight != contentHeight) {
                int oldWidth = this.contentWidth;
                int oldHeight = this.contentHeight;
                this.contentWidth = contentWidth;
                this.contentHeight = contentHeight;
                this.onContentChanged(contentWidth, contentHeight, oldWidth, oldHeight);
            }

        }
    }

    public Drawable getBackground() {
        return background;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    /**
     * Returns zero when no footer is set, matching how updateLayout treats a missing footer.
     */
    public float getFooterHeight() {
        return footer != null ? footer.getHeight() : 0.0F;
    }

    public float getHeaderHeight() {
        return header != null ? header.getHeight() : 0.0F;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }
}
