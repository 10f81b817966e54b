package app.reader.page;

import androidx.annotation.CallSuper;

import com.zalratec.core.ui.page.TextWordPosition;

import reader.page.BasePageView;
import reader.page.TextWordRange;

/**
 * Common class for our 'regular' book pages
 * <p>
 * <li>All our 'regular' pages should be able to return their 'datasource' start and end
 */
public abstract class PositionedPage extends BasePageView implements TextWordRange {


    // Positions set on this page
    public final TextWordPosition startPosition = new TextWordPosition();
    public final TextWordPosition endPosition = new TextWordPosition();

    // Copies returned to external code, so the stored positions stay unchanged
    public final TextWordPosition startCopy = new TextWordPosition();
    public final TextWordPosition endCopy = new TextWordPosition();


    /**
     * Subclasses overriding reset must call super, so that both stored positions and both returned
     * copies are cleared.
     */
    @CallSuper
    public void reset() {
        startPosition.clear();
        endPosition.clear();

        startCopy.clear();
        endCopy.clear();
    }


    /**
     * Set end position of this page
     *
     * @param position to set
     */
    public final void setEndPosition(TextWordPosition position) {
        // Copies the value into the page's own object, so later changes to the caller's position
        // do not reach this page. The hook runs after the copy.
        endPosition.copyFrom(position);
        onEndPositionSet();
    }

    /**
     * Set start position of this page
     *
     * @param position to set
     */
    public final void setStartPosition(TextWordPosition position) {
        startPosition.copyFrom(position);
        onStartPositionSet();
    }

    /**
     * Hooks run after a position is stored, and they are empty by default.
     */
    public void onStartPositionSet() {}

    public void onEndPositionSet() {}

    @Override
    public final TextWordPosition getStartPosition() {
        endCopy.copyFrom(endPosition);
        return endCopy;
    }

    @Override
    public final TextWordPosition getEndPosition() {
        startCopy.copyFrom(startPosition);
        return startCopy;
    }
}
