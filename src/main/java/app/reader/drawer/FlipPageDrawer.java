/*
 * Draws a page flip on a ReaderPageView from two touch-point layers, the current page and the
 * next. At rest only the overlay pass paints the current layer; while flipping, the underlay pass
 * paints the current layer and the overlay pass paints the next one above it. captureScreenshot
 * renders the view into an off-screen bitmap before a flip, and getScreenshot hands that bitmap
 * out only for the current layer while flipping.
 */
package app.reader.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layout.page.SimulationPageLayout;

import layer.BaseLayer;
import reader.page.BasePageView;

public class FlipPageDrawer<T extends ReaderPageView> extends PageDrawer {

    public Canvas screenshotCanvas;
    public Bitmap screenshot;
    public SimulationPageLayout.TouchPointLayer nextLayer;
    public SimulationPageLayout.TouchPointLayer currentLayer;
    public boolean flipping = false;
    public Paint paint = new Paint();
    public static final String SCREENSHOT_TAG = "FLIP_PAGE_SCREENSHOT";

    public FlipPageDrawer(ReaderPageView view) {
        super(view);
    }

    @Override
    public void onDrawUnderlay(Canvas canvas) {
        if (this.flipping == true) {
            this.drawCurrentPage(canvas);
        }
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        if (this.flipping == false) {
            this.drawCurrentPage(canvas);
        } else {
            this.drawNextPage(canvas);
        }
    }

    @Override
    public void reset() {
        this.currentLayer = null;
        this.nextLayer = null;
    }

    public final void setViewTag(String tag){
        getView().setTag(tag);
    }

    /**
     * Returns at once while flipping, so it must run before setFlipping(true, ...). currentLayer
     * must already be set, because its data is read without a null check.
     */
    public void captureScreenshot() {
        if (this.flipping == true) {
            return;
        }
        if (screenshot == null || screenshotCanvas == null) {
            createScreenshot(getView().getWidth(), getView().getHeight());
        }
        // A size change, e.g. from 1080x1920 to 1920x1080, allocates a new bitmap. At an unchanged
        // size the old bitmap is reused and drawn over without being cleared first.
        if (screenshot.getWidth() != getView().getWidth() ||
                screenshot.getHeight() != getView().getHeight()) {
            createScreenshot(getView().getWidth(), getView().getHeight());
        }
        if (screenshot == null || screenshotCanvas == null) {
            createScreenshot(getView().getWidth(), getView().getHeight());
        }
        if (currentLayer.getData().getBackground() != null){
            currentLayer.getData().getBackground().draw(screenshotCanvas);
        }
        // The tag holds SCREENSHOT_TAG only while the view draws into the bitmap. It is then set
        // to an empty string, not back to its earlier value.
        setViewTag(SCREENSHOT_TAG);
        getView().draw(screenshotCanvas);
        setViewTag("");

    }

    /**
     * ARGB_8888 uses four bytes per pixel, so a 1080x1920 view takes 8,294,400 bytes; the canvas
     * is replaced along with the bitmap so the two stay paired.
     */
    public final void createScreenshot(int width, int height) {
        // 截图
        screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screenshotCanvas = new Canvas(screenshot);
    }

    public void onFlipFinished() {
    }

    public final void drawNextPage(Canvas canvas) {
        if (this.nextLayer != null) {
            this.nextLayer.drawPage(canvas, this.paint);
        }
    }

    public final void drawCurrentPage(Canvas canvas) {
        if (this.currentLayer != null) {
            this.currentLayer.drawPage(canvas, this.paint);
        }
    }

    public Bitmap getScreenshot(BaseLayer layer) {
        if (this.flipping && layer == this.currentLayer) {
            return screenshot;
        } else {
            return null;
        }
    }

    public void setNextLayer(final SimulationPageLayout.TouchPointLayer nextLayer) {
        this.nextLayer = nextLayer;
        this.nextLayer.getData().setPageView(getView());
    }

    public void setFlipping(boolean flipping, BaseLayer layer) {
        // The page view is detached or reattached only for the current layer and only when the
        // flag actually changes. The flag itself is stored whichever layer is passed.
        if (this.currentLayer == layer && flipping != this.flipping){
            if (flipping){
                ((BasePageView)this.currentLayer.getData()).detachView();
            } else {
                ((BasePageView)this.currentLayer.getData()).reattachView();
            }
        }
        this.flipping = flipping;
    }

    public void setCurrentLayer(final SimulationPageLayout.TouchPointLayer currentLayer) {
        this.currentLayer = currentLayer;
        this.currentLayer.getData().setPageView(getView());
    }
}
