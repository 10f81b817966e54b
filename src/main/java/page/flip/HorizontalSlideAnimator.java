/*
 * Drives a horizontal slide page turn across two drawers: prevPage's layer is the page being
 * dragged, and nextPage's layer is kept one page width beside it. Drag deltas go through
 * applyOffset, which clamps the offset and moves both layers. The show, previous and next
 * animators move only the dragged layer's offsetX, and onSlideFinished, which runs on each
 * animation frame, places the neighbour again. Every move ends with endDrag on both drawers, the
 * counterpart of the startDrag calls made when an animation finishes.
 */
package page.flip;

import android.animation.ValueAnimator;

import app.reader.drawer.ScrollPageDrawer;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;

import reader.page.BasePageView;

public class HorizontalSlideAnimator extends PageSlideAnimator<ScrollPageDrawer<ReaderPageView>> {

    public HorizontalSlideAnimator(ScrollPageDrawer<ReaderPageView> prevPager,ScrollPageDrawer<ReaderPageView> nextPager) {
        super(prevPager,nextPager);
    }

    @Override
    public DelayedAnimator createShowAnimator(OffsetLayer prev, int direction) {
        return DelayedAnimator.create(prev, "offsetX", prev.getOffsetX(), 0);
    }

    @Override
    public DelayedAnimator createHoldAnimator(OffsetLayer prev) {
        return null;
    }

    @Override
    public DelayedAnimator createPreviousAnimator(OffsetLayer prev) {
        // Slides fully off to the left; with width 1080 and offset -200 it animates from -200 to
        // -1080.
        return DelayedAnimator.create(prev, "offsetX", prev.getOffsetX(), -prev.getData().getWidth());
    }

    @Override
    public DelayedAnimator createNextAnimator(OffsetLayer prev) {
        return DelayedAnimator.create(prev, "offsetX", prev.getOffsetX(), prev.getData().getWidth());
    }

    @Override
    public DelayedAnimator createHideAnimator(OffsetLayer prev) {
        return null;
    }

    @Override
    public DelayedAnimator createEmptyAnimator(OffsetLayer prev, int direction) {
        return null;
    }

    @Override
    public OffsetLayer createLayer(BasePageView basePageView) {
        return new OffsetLayer(basePageView);
    }

    @Override
    public void onLayerScrolled(OffsetLayer prev, int direction, float touchDiff, float pageScrollRatio) {
    }

    @Override
    public void applyOffset(OffsetLayer prev, int direction, float pageOffset, float touchDiff) {
         //限制最左边和最右边不能滑出屏幕
        if (direction == 0) {
            // With direction 0 the offset may not pass 0: from -100 a delta of +150 gives 50,
            // which is clamped to 0, and the neighbour goes to 1080. A drag already resting at 0
            // or more returns without refreshing.
            float offX = prev.getOffsetX() + pageOffset;
            if (offX > 0 && prev.getOffsetX() >= 0) {
                return;
            }
            offX = offX > 0 ? 0 : offX;
            prev.setOffsetX(offX);
            nextPage.getOffsetLayer().setOffsetX((float) (offX + prev.getData().getWidth()));
        } else if (direction == 1) {
            // Mirror case: the offset may not drop below 0, and the neighbour sits one width to
            // the left.
            float offX = prev.getOffsetX() + pageOffset;
            if (offX < 0 && prev.getOffsetX() <= 0) {
                return;
            }
            offX = offX < 0 ? 0 : offX;
            nextPage.getOffsetLayer().setOffsetX(offX - prev.getData().getWidth());
            prev.setOffsetX(offX);
        }
        // Any other direction changes no offsets but still refreshes.
        refreshBothPages();
    }

    @Override
    public void recyclePrevLayer(OffsetLayer prev) {
        prevPage.updateOffsetLayer(prev);
    }

    @Override
    public void recycleNextLayer(OffsetLayer prev) {
        nextPage.updateOffsetLayer(prev);
    }

    @Override
    public void onSlideFinished(int direction, ValueAnimator animator) {
        super.onSlideFinished(direction, animator);
        if (direction == 1) {
            nextPage.getOffsetLayer().setOffsetX(prevPage.getOffsetLayer().getOffsetX() - nextPage.getOffsetLayer().getData().getWidth());
        } else if (direction == 0) {
            nextPage.getOffsetLayer().setOffsetX(prevPage.getOffsetLayer().getOffsetX() + nextPage.getOffsetLayer().getData().getWidth());
        }
        refreshBothPages();
    }

    public final void refreshBothPages() {
        nextPage.endDrag();
        prevPage.endDrag();
    }

    @Override
    public void release() {
        super.release();
        if(prevPage!=null){
            prevPage.release();
        }
        if(nextPage!=null){
            nextPage.release();
        }
    }
}
