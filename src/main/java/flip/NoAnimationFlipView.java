/*
 * Every turn, restore and fling uses a one-millisecond animator, so the base flip logic runs its
 * normal sequence while the page change appears at once. Activating a layer makes it the drawer's
 * current layer and posts a redraw; recycling a layer makes it the drawer's next layer. Flings add
 * no motion, and each finished animation ends with refresh().
 */
package flip;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import app.reader.drawer.LayerPageDrawer;

import com.zalratec.core.ui.layer.PageLayer;
import com.zalratec.core.ui.layout.page.NoneAnimLayer;

import page.flip.BasePageFlipView;
import page.flip.DelayedAnimator;
import reader.page.BasePageView;

/** Page turning without animation: the page turned to replaces the current one at once. */
public class NoAnimationFlipView extends BasePageFlipView<PageLayer> {
    public final LayerPageDrawer drawer;
    /**
     * Written by the animator through setProgress; nothing is drawn from it here.
     */
    public float progress;

    public NoAnimationFlipView(LayerPageDrawer drawer) {
        this.drawer = drawer;
    }

    /** Animated property of the one-millisecond turn that completes each flip. */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public DelayedAnimator instant() {
        // ObjectAnimator finds setProgress by the property name "progress", so the setter must
        // keep that name.
        DelayedAnimator animator = new DelayedAnimator(ObjectAnimator.ofFloat(this, "progress", 0f, 1f));
        // One millisecond is the shortest positive duration, so the animation ends almost at once.
        animator.setDuration(1);
        return animator;
    }

    @Override
    public PageLayer createLayer(BasePageView page) {
        return new NoneAnimLayer(page);
    }

    @Override
    public DelayedAnimator createForwardVertical(PageLayer layer) {
        return instant();
    }

    @Override
    public DelayedAnimator createBackwardVertical(PageLayer layer) {
        return instant();
    }

    @Override
    public DelayedAnimator createForwardHorizontal(PageLayer layer) {
        return instant();
    }

    @Override
    public DelayedAnimator createBackwardHorizontal(PageLayer layer) {
        return instant();
    }

    @Override
    public DelayedAnimator createRestoreVertical(PageLayer layer, int direction) {
        return instant();
    }

    @Override
    public DelayedAnimator createRestoreHorizontal(PageLayer layer, int direction) {
        return instant();
    }

    @Override
    public void onFlingVertical(PageLayer layer, int direction, float tx, float ty) {
    }

    @Override
    public void onFlingHorizontal(PageLayer layer, int direction, float tx, float ty) {
    }

    @Override
    public void onLayerActivate(PageLayer layer) {
        // The activated layer becomes the one the drawer shows, and a redraw is posted.
        drawer.setCurrentLayer(layer);
        drawer.postInvalidateView();
    }

    @Override
    public void onLayerRecycle(PageLayer layer) {
        // A recycled layer becomes the drawer's next layer.
        drawer.setNextLayer(layer);
    }

    @Override
    public void onAnimationFinished(Animator animator, PageLayer layer, boolean preview) {
        super.onAnimationFinished(animator, layer, preview);
        // refresh runs after the base class has finished the animation.
        refresh();
    }
}
