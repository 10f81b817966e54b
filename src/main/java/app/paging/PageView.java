/*
 * Scrolling text page that shows a vertical strip of laid-out lines, each wrapped in a LineLayer
 * with its own top and bottom offset inside the content area. relayout fills the content height
 * from lineBuilder. Drags start a Scroller fling whose FlingRunnable shifts the layers every frame
 * through offsetLayers, which then loads lines above or below to fill gaps and pins the strip at
 * the ends of the text. All loading goes through loadNextLine and loadPrevLine, so a LineFilter
 * can stop it and a LineListener hears of each new line. Touches go to the word item under the
 * finger in item-local coordinates.
 */
package app.paging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.Scroller;

import viewer.IntervalSettingPanel;
import reader.layer.LayerPool;
import app.overlay.ItemFactory;
import app.overlay.ItemProvider;
import app.overlay.OverlayItem;
import app.reader.layout.TextLine;
import app.task.TaskQueue;
import app.task.TaskQueues;
import app.util.LegacyHelper;

import com.zalratec.core.ui.layer.LineLayer;
import com.zalratec.core.ui.line.RangeStyle;
import com.zalratec.core.ui.page.TextWordPosition;

import java.util.ArrayList;
import java.util.List;

import reader.page.WordPositionResolver;

public class PageView extends reader.view.PageView {

    /**
     * Tasks here are cancelled per layer by hashCode when a layer is unbound, and all at once on
     * detach.
     */
    public final TaskQueue controller = TaskQueues.create();
    public Scroller scroller;
    public LineListener lineListener;
    public LineFilter lineFilter;

    public PageViewListener listener; // 滚动翻页回调
    /**
     * Navigator and text source read by lineBuilder; updatePage replaces both and then lays out
     * again.
     */
    public PageNavigator pageSource2;
    public WordPositionResolver textSource;
    public ItemFactory pageInfo;
    public ItemProvider styleInfo;
    public LineSource lineSource;

    /**
     * Text range on screen, refreshed by updatePositions. The objects are final and updated in
     * place, so references from getStartPosition and getEndPosition stay current.
     */
    public final TextWordPosition startPosition = new TextWordPosition();
    public final TextWordPosition endPosition = new TextWordPosition();

    /**
     * Touch states reported to the listener: onDrag sets DRAGGING, onPress sets FLINGING and
     * onCurl sets IDLE.
     */
    public static final int STATE_IDLE = 0x0;
    public static final int STATE_DRAGGING = 0x1;
    public static final int STATE_FLINGING = 0x2;
    public int touchState = STATE_IDLE;
    /**
     * Justification style passed to every produced line; isRangStyle changes it and rebuilds the
     * layout.
     */
    public RangeStyle rangeStyle = RangeStyle.Spread;
    /**
     * Item and layer hit by the last ACTION_DOWN; the later events of that gesture go to this item
     * until UP or CANCEL.
     */
    public OverlayItem touchedItem;
    public LineLayer touchedLayer;
    /**
     * Created by startFling and discarded by stopFling, so each fling gets a fresh runnable.
     */
    public FlingRunnable flingTask;

    @Override
    public void onFling(float xs, float ys, float vx, float vy) {
        offsetLayers(ys);
        notifyScroll(xs, ys);
    }

    @Override
    public void onDrag(float xs, float ys, float vx, float vy) {
        touchState = STATE_DRAGGING;
        if (listener != null) {
            listener.onTouchStateChanged(this, STATE_DRAGGING);
        }
        startFling(vx, vy);
    }

    /**
     * Forward loading asks the filter's blocksBackward about the line it starts from. It reports
     * the new line through onLinePrepended with after as the neighbour; a null after starts from
     * the first word position.
     */
    public final TextLine loadNextLine(TextLine after) {
        if (lineFilter != null && lineFilter.blocksBackward(after)) {
            return null;
        }
        final TextLine line = lineBuilder.nextLine(after);
        if (line != null && lineListener != null) {
            lineListener.onLinePrepended(line, after);
        }
        return line;
    }

    /**
     * Backward loading asks the filter's blocksForward and reports through onLineAppended with the
     * starting line as the neighbour.
     */
    public final TextLine loadPrevLine(TextLine line) {
        if (lineFilter != null && lineFilter.blocksForward(line)) {
            return null;
        }
        final TextLine prev = lineBuilder.prevLine(line);
        if (prev != null && lineListener != null) {
            lineListener.onLineAppended(prev, line);
        }
        return prev;
    }

    @Override
    public boolean onTouch(MotionEvent event) {

        final float x = event.getX();
        final float y = event.getY();
        boolean hit = false;
        OverlayItem item;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchedItem = null;

            touchedLayer = getLayerAt(y);
            item = getItemAt(touchedLayer, x);
            if (item != null) {
                touchedItem = item;
                float offX = -(item.getOffsetX() + getPaddingLeft());
                // touchedLayer is non-null here, because getItemAt returns null for a null layer.
                float offY = -(touchedLayer.getTop() + getPaddingTop() + getHeaderHeight());
                event.offsetLocation(offX, offY);
                hit = touchedItem.onTouchEvent(event);
                event.offsetLocation(-offX, -offY);
                if (!hit) {
                    touchedItem = null;
                }
            }
        } else if (touchedItem != null) {
            // Later events reuse the layer captured on DOWN, even after the finger has left it.
            float offX = -(touchedItem.getOffsetX() + getPaddingLeft());
            float offY = -(touchedLayer.getTop() + getPaddingTop() + getHeaderHeight());
            event.offsetLocation(offX, offY);
            hit = touchedItem.onTouchEvent(event);
            event.offsetLocation(-offX, -offY);
        }

        // Cleared only after delivery, so the UP or CANCEL itself still reaches the item.
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedItem = null;
        }

        return hit;
    }

    /**
     * Turns view x into line x by removing the left padding and asks the layer's line for the word
     * there; the result is null when no layer was hit.
     */
    public final OverlayItem getItemAt(LineLayer layer, float curtX) {
        if (layer != null) {
            final float x = curtX - getPaddingLeft();
            final TextLine line = layer.getData();

            return line.wordAt(x);
        }

        return null;
    }

    /**
     * Turns view y into content y by removing the header height and top padding, then returns the
     * first layer whose [top, bottom) holds it. For example, header 40, padding 10 and y 75 give
     * content y 25, which matches a layer spanning 20 to 45. The result is null in gaps or outside
     * all lines.
     */
    public final LineLayer getLayerAt(float y) {
        final float headerHeight = getHeaderHeight();
        final float curtY = y - (headerHeight + getPaddingTop());

        int sz = layers.size();

        for (int i = 0; i < sz; ++i) {
            final LineLayer layer = layers.get(i);
            if (curtY >= layer.getTop() && curtY < layer.getBottom()) {
                return layer;
            }
        }

        return null;
    }

    @Override
    public void onPress(float xs, float ys, float endX, float endY) {
        touchState = STATE_FLINGING;
        if (listener != null) {
            listener.onTouchStateChanged(this, STATE_FLINGING);
        }
    }

    @Override
    public void onScroll(float startX, float startY, float distanceX, float distanceY) {

    }

    @Override
    public void onCurl(float xs, float ys, float vx, float vy, float now, float dx) {
        touchState = STATE_IDLE;
        if (listener != null) {
            listener.onTouchStateChanged(this, STATE_IDLE);
        }
    }

    /**
     * Any running fling is stopped first, so only one FlingRunnable drives the Scroller. The
     * scroller starts at 0,0, with x bounded to ±100 and y to twice the content height either way.
     * FlingRunnable uses only position differences from that origin.
     */
    public final void startFling(float vx, float vy) {
        stopFling();

        int ov = 2 * getContentHeight();

        scroller.fling(0, 0, (int) vx, (int) vy, -100, 100, -ov, ov);

        if (flingTask == null) {
            flingTask = new FlingRunnable();
        }
        post(flingTask);
    }

    /**
     * The cancelled runnable is still posted through postOnUi. Its run does nothing because
     * cancelled is set.
     */
    public void stopFling() {
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (flingTask != null) {
            flingTask.cancel();
            postOnUi(flingTask);
            flingTask = null;
        }
    }

    @Override
    public void onTap(float endX, float endY) {
        stopFling();
    }

    /**
     * Lines of all layers in pool order, or null rather than an empty list when there are no
     * layers.
     */
    public List<TextLine> getVisibleLines() {
        final List<LineLayer> layers = this.layers.getLayers();
        if (layers != null && !layers.isEmpty()) {
            final List<TextLine> lines = new ArrayList<>();
            for (LineLayer layer : layers) {
                lines.add(layer.getData());
            }
            return lines;
        }

        return null;
    }

    /**
     * Drops layers lying wholly below the content area or wholly above its top; a partly visible
     * layer is kept.
     */
    public final void removeOffscreenLayers() {
        layers.removeIf(new LayerPool.Filter<LineLayer>() {
            @Override
            public boolean matches(LineLayer it) {
                final float top = it.getTop();
                final float bottom = it.getBottom();
                return top > getContentHeight() || bottom < 0;
            }
        });
    }

    /**
     * Rebuilds from scratch. resetLayout clears the loader, layers and fling, so loading restarts
     * at the first word position with a null line. Lines are stacked from offset 0 until the next
     * one would overflow the content height; that line is not placed. For example, content 1000
     * and lines of 300 give layers at 0, 300 and 600, and the fourth line is dropped.
     */
    public final void relayout() {
        resetLayout();

        float offset = 0.0f;

        boolean full = false;
        TextLine line = null;

        do {
            line = loadNextLine(line);
            if (line != null) {
                float newOffset = offset + line.getHeight();
                if (newOffset <= getContentHeight()) {
                    layers.append(line).offsetLineTopAndBottom(offset);
                    offset = newOffset;
                } else {
                    full = true;
                }
            }
        } while (line != null && !full);

        // When the last placed line starts at the document end, the stack is shifted down so its
        // bottom meets the content bottom, for example by 200 if that bottom is at 800 of 1000;
        // offsetLayers then fills the gap above with earlier lines.
        final LineLayer last = layers.getLast();
        if (last != null) {
            final TextLine data = last.getData();
            if (data.getStartPosition().isAtDocumentEnd()) {
                final float diff = getContentHeight() - last.getBottom();
                offsetLayers(diff);
            }
        }

        updatePositions();
        refresh();
    }

    /**
     * Shifts every layer by diff and notes the topmost and bottommost layers. While the top layer
     * starts below 0, previous lines are stacked directly above it; when none comes, all layers
     * shift up so the first one sits at 0, which ends the loop. The bottom is handled the same
     * way: next lines are appended, and at the end of text everything shifts so the last layer
     * ends at contentHeight. Offscreen layers are dropped before each insertion.
     */
    public final void offsetLayers(float diff) {
        LegacyHelper.placeholder();
        final int contentHeight = getContentHeight();

        LineLayer upper = null;
        LineLayer lower = null;
        // Sentinels at about the int range as floats, so any real top or bottom replaces them. On
        // an empty pool both layers stay null and nothing is loaded.
        float upperBound = 2.1474836E9f;
        float lowerBound = -2.1474836E9f;
        int sz = layers.size();

        for (int i = 0; i < sz; ++i) {
            final LineLayer lineLayer = layers.get(i);
            lineLayer.offsetLineTopAndBottom(diff);
            final float layerTop = lineLayer.getTop();
            final float layerBottom = lineLayer.getBottom();
            if (layerTop < upperBound) {
                upper = lineLayer;
                upperBound = layerTop;
            }
            if (layerBottom > lowerBound) {
                lower = lineLayer;
                lowerBound = layerBottom;
            }
        }

        TextLine line;
        LineLayer curtUpper = upper;

        while (curtUpper != null && curtUpper.getTop() > 0.0f) {
            line = loadPrevLine(curtUpper.getData());
            if (line != null) {
                removeOffscreenLayers();
                final LineLayer preLayer = layers.prepend(line);
                // Places the new layer so that its bottom meets the old top: top = old top - line
                // height.
                preLayer.offsetLineTopAndBottom(curtUpper.getTop() - line.getHeight());
                curtUpper = preLayer;
                continue;
            }

            float offsetY = 0.0f;
            sz = layers.size();
            for (int i = 0; i < sz; ++i) {
                final LineLayer lineLayer = layers.get(i);
                if (i == 0) {
                    // The first layer's top becomes the shift, so that layer lands at 0 and the
                    // others keep their spacing.
                    offsetY = lineLayer.getTop();
                }
                lineLayer.offsetLineTopAndBottom(-offsetY);
            }
            curtUpper = null;
        }

        LineLayer curtLower = lower;
        while (curtLower != null && curtLower.getBottom() < contentHeight) {
            line = loadNextLine(curtLower.getData());
            if (line != null) {
                removeOffscreenLayers();
                final LineLayer nextLayer = layers.append(line);
                nextLayer.offsetLineTopAndBottom(curtLower.getBottom());
                curtLower = nextLayer;
                continue;
            }

            float offsetY = 0.0f;
            sz = layers.size();
            for (int i = sz - 1; i >= 0; --i) {
                final LineLayer layer = layers.get(i);
                if (i == sz - 1) {
                    // Shift that puts the last layer's bottom at contentHeight; for example, a
                    // bottom at 900 with height 1000 moves everything down by 100.
                    offsetY = getContentHeight() - layer.getBottom();
                }
                layer.offsetLineTopAndBottom(offsetY);
            }

            curtLower = null;
        }

        updatePositions();

        refresh();
    }

    /**
     * startPosition takes the first layer's line end position and endPosition the last layer's
     * line start position. Both are cleared when there are no layers.
     */
    public final void updatePositions() {
        final int sz = layers.size();
        if (sz <= 0) {
            startPosition.clear();
            endPosition.clear();
            return;
        }

        final LineLayer first = layers.get(0);
        final LineLayer last = layers.get(sz - 1);

        startPosition.copyFrom(first.getData().getEndPosition());

        endPosition.copyFrom(last.getData().getStartPosition());
    }

    /**
     * Lays out again with the current navigator and text source; setters whose change affects
     * layout call this.
     */
    public final void refresh2() {
        resetLayout();
        updatePage(pageSource2, textSource);
    }

    /**
     * Resetting lineBuilder stops both prefetch queues, so the next load starts from the line
     * given rather than from an old cursor.
     */
    public final void resetLayout() {
        lineBuilder.reset();
        layers.clear();
        stopFling();
    }

    /**
     * Loader bound to this view's fields. Each getter reads its field at call time, so later
     * setter changes reach it; line size is the content area.
     */
    public LineLoader lineBuilder = new LineLoader() {
        @Override
        public WordPositionResolver getTextSource() {
            return textSource;
        }

        @Override
        public PageNavigator getNavigator() {
            return pageSource2;
        }

        @Override
        public ItemFactory getLayoutInfo() {
            return pageInfo;
        }

        @Override
        public ItemProvider getStyle() {
            return styleInfo;
        }

        @Override
        public LineSource getLineSource() {
            return lineSource;
        }

        @Override
        public RangeStyle getRangeStyle() {
            return rangeStyle;
        }

        @Override
        public int getHeight() {
            return getContentHeight();
        }

        @Override
        public int getWidth() {
            return getContentWidth();
        }
    };

    @Override
    public void onSourceAttached(IntervalSettingPanel src) {
        super.onSourceAttached(src);
        scroller = new Scroller(src.getContext());
        pageInfo = new ItemFactory(null);
    }

    @Override
    public void onSourceDetached(IntervalSettingPanel src) {
        super.onSourceDetached(src);
        controller.cancelAll();
        lineBuilder.reset();
    }

    public void updatePage(PageNavigator navigator, WordPositionResolver textSource) {
        this.pageSource2 = navigator;
        this.textSource = textSource;
        relayout();
    }

    /**
     * Pool of LineLayers. Binding resumes the line's view and marks it changed; unbinding cancels
     * the layer's pending task, keyed by hashCode, and pauses the view.
     */
    public LayerPool<TextLine, LineLayer> layers = new LayerPool<TextLine, LineLayer>(Bitmap.Config.ARGB_8888) {
        @Override
        public void onBindLayer(LineLayer layer) {
            final TextLine line = layer.getData();
            line.resumeView();
            line.notifyChanged();
        }

        @Override
        public void onUnbindLayer(LineLayer layer) {
            controller.cancel(layer.hashCode());
            layer.getData().pauseView();
        }

        @Override
        public void onActivateLayer(LineLayer layer) {

        }

        @Override
        public void onHideLayer(LineLayer layer) {

        }

        @Override
        public void onLayerCreated(LineLayer layer) {

        }

        @Override
        public LineLayer onCreateLayer(TextLine data) {
            return new LineLayer(data, getContentWidth());
        }
    };

    @Override
    public void drawPage(Canvas canvas, Paint paint) {
        // Background, header and footer stay put; the lines are drawn at their scrolled tops in
        // the content area, clipped to it.
        if (getBackground() != null) {
            getBackground().draw(canvas);
        }
        if (header != null) {
            header.draw(canvas);
        }
        if (footer != null) {
            // Saved and restored so the footer's translation doesn't move the content drawn after
            // it.
            int sc = canvas.save();
            canvas.translate(0, getViewHeight() - footer.getHeight());
            footer.draw(canvas);
            canvas.restoreToCount(sc);
        }
        // From here layer tops are relative to the content origin: left padding, plus top padding
        // and header height.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.translate(0, getHeaderHeight());
        canvas.clipRect(0, 0, getContentWidth(), getContentHeight());
        for (LineLayer layer : layers.getLayers()) {
            int sc = canvas.save();
            canvas.translate(0, layer.getTop());
            layer.getData().draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    public void setStyleInfo(ItemProvider style) {
        styleInfo = style;
        refresh2();
    }

    @Override
    public boolean hitTest(float xd, float yd) {
        final LineLayer layer = getLayerAt(yd);
        final OverlayItem item = getItemAt(layer, xd);
        if (item != null) {
            final float x = xd - getPaddingLeft() - item.getOffsetX();
            final float y = yd - getPaddingTop() - layer.getTop() - getHeaderHeight();
            return item.checkHit(x, y);
        }

        return false;
    }

    @Override
    public void onContentChanged(int paddingLeft, int paddingTop,
                                 int paddingRight, int paddingBottom) {
        super.onContentChanged(paddingLeft, paddingTop, paddingRight, paddingBottom);
        refresh2();
    }

    public TextWordPosition getStartPosition() {
        return startPosition;
    }

    public TextWordPosition getEndPosition() {
        return endPosition;
    }

    public void setLineFilter(LineFilter lineFilter) {
        this.lineFilter = lineFilter;
    }

    public void setLineListener(LineListener l) {
        lineListener = l;
    }

    /**
     * Sets the justification style, rebuilds the layout and returns this for chaining.
     */
    public PageView isRangStyle(RangeStyle style) {
        rangeStyle = style;
        refresh2();
        return this;
    }

    public PageView setScrollListener(PageViewListener l) {
        listener = l;
        return this;
    }

    /**
     * A new overlay source changes which lines are produced, so the layout is rebuilt.
     */
    public PageView setLineSource(LineSource source) {
        lineSource = source;
        refresh2();
        return this;
    }

    public final void notifyScroll(float xs, float ys) {
        if (listener != null) {
            listener.onScroll(this, xs, ys);
        }
    }

    /**
     * Per-frame fling step: it advances the Scroller, moves the layers by the change in y since
     * the last frame and reposts itself until the fling ends or it is cancelled. lastX and lastY
     * start at 0, matching startFling's origin; for example, currY 0, 35, 60 gives offsets of 35
     * and then 25.
     */
    public class FlingRunnable implements Runnable {
        public boolean cancelled = false;
        public int lastX, lastY;

        public void cancel() {
            if (!cancelled) {
                cancelled = true;
            }
        }

        @Override
        public void run() {
            if (!cancelled && scroller.computeScrollOffset()) {
                final int x = scroller.getCurrX();
                final int y = scroller.getCurrY();
                final int diffX = x - lastX;
                final int diffY = y - lastY;
                offsetLayers(diffY);
                notifyScroll(diffX, diffY);
                post(this);
                lastX = x;
                lastY = y;
            }
        }
    }


}
