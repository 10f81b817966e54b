/*
 * Supplies the base slide animator with offset layers and the animators that move them. Each page
 * gets an OffsetLayer whose offsetX is animated: back to 0 to show it, to minus its width for the
 * previous-page turn, and to plus its width for the next-page turn. Hold, hide and empty turns get
 * no animator. During a drag, applyOffset moves the layer and clamps it to one page width.
 */
package flip;

import android.animation.ValueAnimator;

import app.reader.drawer.ShadowPageDrawer;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;

import page.flip.DelayedAnimator;
import page.flip.PageSlideAnimator;
import reader.page.BasePageView;

/**
 * Cover page turning: the current page slides off over the page turned to, which stays still
 * beneath it, with a shadow along the moving edge.
 */
public class CoverPageFlipView extends PageSlideAnimator<ShadowPageDrawer<ReaderPageView>> {

    public CoverPageFlipView(ShadowPageDrawer<ReaderPageView> topDrawer, ShadowPageDrawer<ReaderPageView> bottomDrawer) {
        super(topDrawer, bottomDrawer);
    }

    @Override
    public OffsetLayer createLayer(BasePageView page) {
        return new OffsetLayer(page);
    }

    @Override
    public DelayedAnimator createShowAnimator(OffsetLayer layer, int direction) {
        // Returns the page to its place from wherever it was dragged.
        return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), 0);
    }

    @Override
    public DelayedAnimator createPreviousAnimator(OffsetLayer layer) {
        return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), -layer.getData().getWidth());
    }

    @Override
    public DelayedAnimator createNextAnimator(OffsetLayer layer) {
        return DelayedAnimator.create(layer, "offsetX", layer.getOffsetX(), layer.getData().getWidth());
    }

    @Override
    public DelayedAnimator createHoldAnimator(OffsetLayer layer) {
        // No animator is supplied for hold, hide or empty turns.
        return null;
    }

    @Override
    public DelayedAnimator createHideAnimator(OffsetLayer layer) {
        return null;
    }

    @Override
    public DelayedAnimator createEmptyAnimator(OffsetLayer layer, int direction) {
        return null;
    }

    /**
     * Nothing extra is done while a layer scrolls; applyOffset does the moving.
     */
    @Override
    public void onLayerScrolled(OffsetLayer layer, int direction, float touchDiff, float pageScrollRatio) {
    }

    /** Direction 0 (to the next page) moves the page left of its place, direction 1 right of it. */
    @Override
    public void applyOffset(OffsetLayer layer, int direction, float pageOffset, float touchDiff) {
        float width = layer.getData().getWidth();
        // Offsets add up: offsetX -100 with pageOffset -1200 gives -1300, which direction 0 clamps
        // to -1080 on a 1080 px page, fully off the left edge.
        float offX = layer.getOffsetX() + pageOffset;
        if (direction == 0) {
            offX = Math.max(-width, Math.min(0, offX));
        } else if (direction == 1) {
            offX = Math.max(0, Math.min(width, offX));
        }
        layer.setOffsetX(offX);
        prevPage.endDrag();
    }

    @Override
    public void recyclePrevLayer(OffsetLayer layer) {
        // Gives the layer back to prevPage through updateOffsetLayer.
        prevPage.updateOffsetLayer(layer);
    }

    @Override
    public void recycleNextLayer(OffsetLayer layer) {
        nextPage.updateOffsetLayer(layer);
    }

    @Override
    public void onSlideFinished(int direction, ValueAnimator animator) {
        // The base class finishes the slide before prevPage ends its drag.
        super.onSlideFinished(direction, animator);
        prevPage.endDrag();
    }

    @Override
    public void release() {
        // Releases the base animator, then both page drawers.
        super.release();
        prevPage.release();
        nextPage.release();
    }
}
