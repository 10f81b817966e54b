package page.flip;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.reader.drawer.OffsetPageDrawer;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;

/**
 * Holds the drawers for the pages on either side of the flip. Both are told to startDrag once the
 * base class has finished its own handling of a flip animation.
 */
public abstract class PageSlideAnimator<T extends OffsetPageDrawer<ReaderPageView>> extends BasePageFlipView<OffsetLayer> {
    public T prevPage;
    public T nextPage;

    public PageSlideAnimator(T prevPager,T nextPager) {
        this.prevPage = prevPager;
        this.nextPage = nextPager;
    }

    @Override
    public void onAnimationFinished(Animator animation, OffsetLayer prev, boolean isFinished) {
        super.onAnimationFinished(animation, prev, isFinished);
        nextPage.startDrag();
        prevPage.startDrag();
    }

    // The base class's hooks in the slide animators' terms: the "previous" animator slides the
    // current page out to the left (to the next page), the "next" one out to the right (to the
    // previous page), "show" brings it back; the other three belong to the unused flip mode.
    public abstract DelayedAnimator createShowAnimator(OffsetLayer layer, int direction);

    public abstract DelayedAnimator createHoldAnimator(OffsetLayer layer);

    public abstract DelayedAnimator createPreviousAnimator(OffsetLayer layer);

    public abstract DelayedAnimator createNextAnimator(OffsetLayer layer);

    public abstract DelayedAnimator createHideAnimator(OffsetLayer layer);

    public abstract DelayedAnimator createEmptyAnimator(OffsetLayer layer, int direction);

    public abstract void onLayerScrolled(OffsetLayer layer, int direction, float touchDiff, float pageScrollRatio);

    public abstract void applyOffset(OffsetLayer layer, int direction, float pageOffset, float touchDiff);

    /** The current page's layer goes to the drawer of the page being moved. */
    public abstract void recyclePrevLayer(OffsetLayer layer);

    /** The page turned to goes to the other drawer. */
    public abstract void recycleNextLayer(OffsetLayer layer);

    /** Runs on each frame of a turn's animation. */
    public void onSlideFinished(int direction, ValueAnimator animator) {
    }

    public void release() {
    }

    @Override
    public DelayedAnimator createForwardVertical(OffsetLayer layer) {
        return createNextAnimator(layer);
    }

    @Override
    public DelayedAnimator createBackwardVertical(OffsetLayer layer) {
        return createPreviousAnimator(layer);
    }

    @Override
    public DelayedAnimator createRestoreVertical(OffsetLayer layer, int direction) {
        return createShowAnimator(layer, direction);
    }

    @Override
    public DelayedAnimator createForwardHorizontal(OffsetLayer layer) {
        return createHoldAnimator(layer);
    }

    @Override
    public DelayedAnimator createBackwardHorizontal(OffsetLayer layer) {
        return createHideAnimator(layer);
    }

    @Override
    public DelayedAnimator createRestoreHorizontal(OffsetLayer layer, int direction) {
        return createEmptyAnimator(layer, direction);
    }

    @Override
    public void onFlingVertical(OffsetLayer layer, int direction, float tx, float ty) {
        applyOffset(layer, direction, tx, ty);
    }

    @Override
    public void onFlingHorizontal(OffsetLayer layer, int direction, float tx, float ty) {
        onLayerScrolled(layer, direction, tx, ty);
    }

    @Override
    public void onLayerActivate(OffsetLayer layer) {
        recyclePrevLayer(layer);
    }

    @Override
    public void onLayerRecycle(OffsetLayer layer) {
        recycleNextLayer(layer);
    }

    @Override
    public void onAnimationUpdate(int direction, ValueAnimator animator) {
        onSlideFinished(direction, animator);
    }
}
