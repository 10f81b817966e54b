package page.flip;

import android.animation.Animator;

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
}
