/*
 * Edits the constraints of one ConstraintLayout through a chained Builder, and can restore the
 * constraints the layout had when the helper was built. savedSet is a snapshot taken in the
 * constructor. liveSet is copied again from the layout on every getBuilder call, edited by the
 * Builder methods and pushed back by Builder.apply. The needed order is getBuilder (or
 * startTransitionBuilder), then any edits, then apply; edits without apply never reach the layout.
 * applySavedSet and applyTransition put the snapshot back, either at once or animated.
 */
package app.storage;

import android.os.Build;
import android.transition.TransitionManager;

import androidx.annotation.IdRes;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintLayoutHelper {

    public final ConstraintLayout layout;
    /**
     * Working copy that the Builder methods write into. getBuilder overwrites it with the layout's
     * current constraints.
     */
    public final ConstraintSet liveSet = new ConstraintSet();
    /**
     * Captured once in the constructor. A restore therefore returns the layout to its state at
     * that moment, not to the last applied state.
     */
    public final ConstraintSet savedSet = new ConstraintSet();
    /**
     * Created lazily by getBuilder and reused for every later call.
     */
    public Builder builder;

    public ConstraintLayoutHelper(ConstraintLayout layout) {
        this.layout = layout;
        this.savedSet.clone(layout);
    }

    /**
     * Static accessors that the inner Builder calls with ConstraintLayoutHelper.this to reach the
     * outer set and layout.
     */
    public static ConstraintSet getLiveSet(final ConstraintLayoutHelper helper) {
        return helper.liveSet;
    }

    public static ConstraintLayout getLayout(final ConstraintLayoutHelper helper) {
        return helper.layout;
    }

    /**
     * The lock on Builder.class guards only the lazy creation. Every call then clones liveSet from
     * the layout again, so edits not applied before this call are discarded. The builder always
     * starts from what the layout currently shows.
     */
    public Builder getBuilder() {
        synchronized (Builder.class) {
            if (builder == null) {
                builder = new Builder();
            }
        }
        liveSet.clone(layout);
        return builder;
    }

    /**
     * Applies the constraint set saved when this helper was created.
     */
    public void applySavedSet() {
        savedSet.applyTo(layout);
    }

    /**
     * beginDelayedTransition animates this layout's next change, so the edits animate only when
     * the returned builder's apply follows.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public Builder startTransitionBuilder() {
        TransitionManager.beginDelayedTransition(layout);
        return getBuilder();
    }

    /**
     * Applies the saved constraint set with a transition
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public void applyTransition() {
        // Starting the transition before applying the snapshot makes the restore animate instead
        // of jumping.
        TransitionManager.beginDelayedTransition(layout);
        savedSet.applyTo(layout);
    }

    /**
     * Every method except apply writes to the outer liveSet and returns the same builder. Because
     * getBuilder reuses one instance, all callers share it.
     */
    public class Builder {

        /**
         * Each connect method links one side of the view on to the named side of the view with, in
         * liveSet only.
         */
        public Builder connectBottomToBottom(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.BOTTOM, with, ConstraintSet.BOTTOM);
            return Builder.this;
        }

        public Builder connectBottomToTop(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.BOTTOM, with, ConstraintSet.TOP);
            return Builder.this;
        }

        public Builder connectEndToStart(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.END, with, ConstraintSet.START);
            return Builder.this;
        }

        public Builder connectEndToEnd(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.END, with, ConstraintSet.END);
            return Builder.this;
        }

        public Builder connectLeftToLeft(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.LEFT, with, ConstraintSet.LEFT);
            return Builder.this;
        }

        public Builder connectLeftToRight(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.LEFT, with, ConstraintSet.RIGHT);
            return Builder.this;
        }

        public Builder connectRightToLeft(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.RIGHT, with, ConstraintSet.LEFT);
            return Builder.this;
        }

        public Builder connectRightToRight(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.RIGHT, with, ConstraintSet.RIGHT);
            return Builder.this;
        }

        public Builder connectStartToEnd(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.START, with, ConstraintSet.END);
            return Builder.this;
        }

        public Builder connectStartToStart(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.START, with, ConstraintSet.START);
            return Builder.this;
        }

        public Builder connectTopToBottom(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.TOP, with, ConstraintSet.BOTTOM);
            return Builder.this;
        }

        public Builder connectTopToTop(@IdRes int on, @IdRes int with) {
            getLiveSet(ConstraintLayoutHelper.this).connect(on, ConstraintSet.TOP, with, ConstraintSet.TOP);
            return Builder.this;
        }

        /**
         * Clear a constraint on a given view.
         *
         * @param view   Id of the view whose anchor to clear.
         * @param anchor Anchor to clear, as defined by ConstraintSet.LEFT LEFT, RIGHT,
         *               TOP, BOTTOM, etc...
         */
        public Builder clearConstraint(int view, int anchor) {
            getLiveSet(ConstraintLayoutHelper.this).clear(view, anchor);
            return Builder.this;
        }

        /**
         * Removes all constraints of each listed id. With no ids, nothing changes.
         */
        public Builder clearConstraints(@IdRes int... ids) {
            for (int id : ids) {
                getLiveSet(ConstraintLayoutHelper.this).clear(id);
            }
            return Builder.this;
        }

        /**
         * Apply changes this builder has done to Constraint Layout
         */
        public void apply() {
            // Pushes liveSet to the layout; only at this point do the builder's edits take effect.
            getLiveSet(ConstraintLayoutHelper.this).applyTo(getLayout(ConstraintLayoutHelper.this));
        }

        /**
         * Places a guideline at a fraction of its parent, for example 0.5 for the middle.
         */
        public Builder setGuidelinePercent2(@IdRes int on, float percent) {
            getLiveSet(ConstraintLayoutHelper.this).setGuidelinePercent(on, percent);
            return Builder.this;
        }

        /**
         * Height and width take pixel sizes or ConstraintSet size constants such as
         * MATCH_CONSTRAINT and WRAP_CONTENT.
         */
        public Builder setHeight(@IdRes int on, int height) {
            getLiveSet(ConstraintLayoutHelper.this).constrainHeight(on, height);
            return Builder.this;
        }

        /**
         * Set the bottom margin of a view.
         *
         * @param view           Id of the view whose margin to set.
         * @param marginDistance the margin in pixels.
         */
        public Builder setBottomMargin(@IdRes int view, int marginDistance) {
            getLiveSet(ConstraintLayoutHelper.this).setMargin(view, ConstraintSet.BOTTOM, marginDistance);
            return Builder.this;
        }

        public Builder setLeftMargin(@IdRes int view, int marginDistance) {
            getLiveSet(ConstraintLayoutHelper.this).setMargin(view, ConstraintSet.LEFT, marginDistance);
            return Builder.this;
        }

        public Builder setRightMargin(@IdRes int view, int marginDistance) {
            getLiveSet(ConstraintLayoutHelper.this).setMargin(view, ConstraintSet.RIGHT, marginDistance);
            return Builder.this;
        }

        public Builder setTopMargin(@IdRes int view, int marginDistance) {
            getLiveSet(ConstraintLayoutHelper.this).setMargin(view, ConstraintSet.TOP, marginDistance);
            return Builder.this;
        }

        /**
         * @see Builder#setLeftMargin(int, int)
         * @see Builder#setRightMargin(int, int)
         * @see Builder#setBottomMargin(int, int)
         * @see Builder#setTopMargin(int, int)
         */
        public Builder setMargins(@IdRes int view, int left, int top, int right, int bottom) {
            // Sets the four sides one at a time, in left, top, right, bottom order, which is also
            // the order of the arguments.
            setLeftMargin(view, left);
            setTopMargin(view, top);
            setRightMargin(view, right);
            setBottomMargin(view, bottom);
            return Builder.this;
        }

        public Builder setWidth(@IdRes int on, int width) {
            getLiveSet(ConstraintLayoutHelper.this).constrainWidth(on, width);
            return Builder.this;
        }

        /**
         * The arguments come height first, then width.
         */
        public Builder setSize(@IdRes int on, int height, int width) {
            getLiveSet(ConstraintLayoutHelper.this).constrainHeight(on, height);
            getLiveSet(ConstraintLayoutHelper.this).constrainWidth(on, width);
            return Builder.this;
        }

        /**
         * Example: "16:9" or just "9:16" will parse
         * <p>
         * You can also add "H," "W," prefix
         * for choosing how view's height or width should be calculated
         * "H,16:9" means height will be calculated from width
         * "W,16:9" means width will be calculated from height
         *
         * @param displayRatioString string value for ratio
         * @param on                 Id of the view whose ratio to set.
         */
        public Builder setDimensionRatio2(@IdRes int on, String displayRatioString) {
            getLiveSet(ConstraintLayoutHelper.this).setDimensionRatio(on, displayRatioString);
            return Builder.this;
        }
    }
}
