/*
 * Lays out one page of paragraph text as a vertical list of TextLine rows, draws it, and lets the
 * user select a paragraph by touch. updateRenderState runs when the mode, a page position or the
 * size changes. It picks a fill routine by mode, and that routine keeps laid-out lines while the
 * content height lasts, merges in lines built from the page loader's inserted content, then places
 * each row at its vertical offset. Touch callbacks move screen coordinates into content
 * coordinates by subtracting left padding, and top padding plus header height. They then hit-test
 * words to attach the two cursor handles and paint one highlight background per line. The views
 * list is written by layout on a worker thread and read by drawing and hit tests, and drawContent
 * paints only while renderState is RENDER_BUSY.
 */
package app.reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.WorkerThread;

import com.zalratec.core.ui.line.RangeStyle;
import com.zalratec.core.ui.page.TextWordPosition;
import com.zalratec.core.ui.paragraph.ParagraphCursor;
import com.zalratec.core.util.ScreenUtils;

import paragraph.Paragraph;
import config.ReaderConfigHolder;

import app.overlay.ItemFactory;
import app.overlay.ItemProvider;
import app.overlay.Lifecycle2;
import app.overlay.OverlayItem;
import app.overlay.StateListener;
import app.overlay.TextItem;
import app.overlay.TouchListener;
import app.reader.layout.TextLayout;
import app.reader.layout.TextLine;

import loader.PageLoader;
import x4.ColorScheme;
import selection.PageStyle;

import v3.LayoutConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextPageView extends PositionedPage {
    /**
     * Fill directions used by updateRenderState: MODE_FORWARD fills downward from the end
     * position, while MODE_FROM_CURRENT and MODE_BACKWARD fill upward from the start position's
     * paragraph.
     */
    public static final int MODE_FORWARD = 0;
    public static final int MODE_FROM_CURRENT = 1;
    public static final int MODE_BACKWARD = 2;

    /**
     * RENDER_PENDING is set while updateRenderState runs, RENDER_BUSY once a fill routine ran (the
     * only state in which drawContent paints), and RENDER_READY when nothing was laid out.
     */
    public static final int RENDER_PENDING = 0;
    public static final int RENDER_BUSY = 1;
    public static final int RENDER_READY = 2;
    /**
     * Initial and reset value; while the mode is MODE_NONE, updateRenderState lays nothing out.
     */
    public static final int MODE_NONE = -1;
    /**
     * Rows of the page in top-to-bottom order; clearHighlights and drawContent also lock the list
     * itself, because iterating a synchronized list needs the caller to hold its lock.
     */
    public final List<TextLine> views = Collections.synchronizedList(new ArrayList<>());
    /**
     * Word hit on ACTION_DOWN; it keeps receiving the gesture's later events until ACTION_UP or
     * ACTION_CANCEL clears it.
     */
    public OverlayItem touchedElement;
    public ItemFactory listenerManager;
    public int renderState = RENDER_READY;
    public ItemProvider contentListener;
    public int mode = MODE_NONE;
    public PageLoader pageLayout;
    public RangeStyle rangeStyle = RangeStyle.Spread;
    /**
     * Set by onAttached and cleared by onDeactivate; while true, a size change re-measures the
     * existing rows instead of running a full layout.
     */
    public boolean isMoving = false;
    /**
     * Set by startSelection only when it found a start row; it gates onScroll, onLongPress and
     * dragging, and makes the next tap clear the selection.
     */
    public boolean selectionActive = false;
    /**
     * Set when highlightRange paints a line, so onTouchMove also clears leftover highlights when
     * no user selection is active.
     */
    public boolean selectionChanged = false;
    /**
     * Externally supplied range, painted by highlightRange after each layoutForward and by
     * selectRange.
     */
    public TextWordPosition selectionStartPosition;
    public TextWordPosition selectionEndPosition;
    /**
     * Words the start and end handles sit on during a user selection; both must be non-null for
     * any drag handling.
     */
    public OverlayItem selectionStart;
    public OverlayItem selectionEnd;
    /**
     * Cursor handles drawn above the rows; syncSelectionHandles reads their attached words back
     * into selectionStart and selectionEnd.
     */
    public ParagraphCursor startHandle = new ParagraphCursor();
    public ParagraphCursor endHandle = new ParagraphCursor();
    public Context context;
    public PageStyle selectionListener;
    /**
     * Records which handle onScroll decided is being dragged, so updateDragSelection knows which
     * end stays fixed.
     */
    public SelectionState selectionDragState = SelectionState.NORMAL;
    /**
     * Read once at construction; every highlight routine does nothing while it is null.
     */
    public ColorScheme colorScheme = ReaderConfigHolder.getInstance().getConfig().getColorScheme();
    /**
     * Lets each TextLine ask this page for a layout pass, add or remove child views, and
     * invalidate the page content.
     */
    public TextLine.LineCallback lineCallback = new TextLine.LineCallback() {
        @Override
        public void onLineRequestLayout(TextLine line) {
            TextPageView.this.requestLayout();
        }

        @Override
        public void addView(View view) {
            TextPageView.this.addView(view);
        }

        @Override
        public void onLineChanged(TextLine line) {
            TextPageView.this.notifyContentInvalidated();
        }

        @Override
        public int getMarginTop() {
            // The same header height plus top padding that the touch handlers subtract to reach
            // content coordinates.
            return (int) (TextPageView.this.getHeaderHeight() + TextPageView.this.getPaddingTop());
        }

        @Override
        public void removeView(View view) {
            TextPageView.this.removeView(view);
        }
    };

    /**
     * Creates the item factory passed to paragraph layout and applies the configured cursor styles
     * to both handles.
     */
    public TextPageView(Context context) {
        this.context = context;
        listenerManager = new ItemFactory(context);
        applyTheme();
    }

    /**
     * Attaches the page before onBound so the item can already reach it inside that callback.
     */
    private void bindItem(Lifecycle2 item) {
        item.bindPage(this);
        item.onBound();
    }

    /**
     * Clears the page reference first, then notifies the item, the reverse of bindItem.
     */
    public static void unbindItem(Lifecycle2 item) {
        item.bindPage(null);
        item.onUnbound();
    }

    /**
     * Returns the last word of the bottom row, or null when the page has no rows.
     */
    public OverlayItem finishLastLine() {
        if (!views.isEmpty()) {
            TextLine lastLine = views.get(views.size() - 1);
            return lastLine.getLastWord();
        }
        return null;
    }

    /**
     * Reports the selection range as document positions by walking the rows in order. Inside each
     * row it sums the content lengths of the text words before the current one. Example: a row
     * whose getEndPosition offset is 10 with words "ab" then "cde", and selectionEnd on "cde",
     * gives an end offset of 10 + 2 = 12.
     */
    public final void applySelectionRange() {
        TextWordPosition startPosition = null;
        for (TextLine line : views) {
            // This local list shadows the views field for the rest of the loop body.
            List<OverlayItem> views = line.getWords();
            int lineOffset = 0;
            for (int i = 0; i < views.size(); i++) {
                OverlayItem item = views.get(i);
                if (item instanceof TextItem) {
                    if (item.equals(selectionStart)) {
                        startPosition = new TextWordPosition()
                                .setParagraphIndex(line.getEndPosition().getParagraphIndex())
                                .setOffset(line.getEndPosition().getOffset() + lineOffset)
                                .setContent(line.getEndPosition().getContent());
                    }
                    if (item.equals(selectionEnd)) {
                        TextWordPosition endPosition = new TextWordPosition()
                                .setParagraphIndex(line.getEndPosition().getParagraphIndex())
                                .setOffset(line.getEndPosition().getOffset() + lineOffset)
                                .setContent(line.getEndPosition().getContent());
                        if (startPosition != null) {
                            notifySelectionRange(startPosition, endPosition, selectionStart, selectionEnd);
                        }
                        // The walk stops at the first match of selectionEnd, so if it comes before
                        // selectionStart no range is reported.
                        return;
                    }
                    // Only text words advance the running offset; other items add nothing.
                    lineOffset += ((TextItem) item).getContent().length();
                }
            }
        }
    }

    /**
     * Builds a rectangle between the finger and the handle that stays fixed, and swaps the corners
     * when the finger crosses that handle's row. Example: dragging START with the end word's
     * bottom at 300 and the finger at y 120 gives a rectangle from the finger to the end word's x
     * at y 299; with the finger at y 350 it runs from the end word's top-left to the finger.
     */
    public final void updateDragSelection(float x, float y) {
        if (selectionEnd != null && selectionStart != null) {
            if (selectionDragState == SelectionState.START) {
                if (y < selectionEnd.getBottomEdge()) {
                    // Subtracting 1 keeps the rectangle's bottom inside the fixed word's row,
                    // because updateSelectionInRect skips rows whose top is at or below endY.
                    updateSelectionInRect(x, y, selectionEnd.getOffsetX(), selectionEnd.getBottomEdge() - 1);
                } else {
                    updateSelectionInRect(selectionEnd.getOffsetX(), selectionEnd.getOffsetY(), x, y);
                }
            } else {
                if (y <= selectionStart.getOffsetY()) {
                    updateSelectionInRect(x, y, selectionStart.getOffsetX(), selectionStart.getBottomEdge() - 1);
                } else {
                    updateSelectionInRect(selectionStart.getOffsetX(), selectionStart.getOffsetY(), x, y);
                }
            }
        }
    }

    /**
     * Chooses and runs the fill routine for the current mode. A single non-zero content dimension
     * is enough to lay out. FORWARD needs a non-empty end position, FROM_CURRENT a non-empty start
     * position, and BACKWARD has no such check. Every other case ends as RENDER_READY, so nothing
     * is drawn.
     */
    @WorkerThread
    public void updateRenderState() {
        renderState = RENDER_PENDING;
        int width = getContentWidth();
        int height = getContentHeight();
        if ((width > 0 || height > 0) && mode != MODE_NONE) {
            if (mode == MODE_FORWARD && !getEndPosition().isEmpty()) {
                layoutForward();
                renderState = RENDER_BUSY;
            } else if (mode == MODE_FROM_CURRENT && !getStartPosition().isEmpty()) {
                layoutPagesFromCurrent();
                renderState = RENDER_BUSY;
            } else if (mode == MODE_BACKWARD) {
                // A layout config flag chooses between filling upward and repeatedly filling
                // forward through layoutUntilFull.
                if (LayoutConfig.getInstance().isBackwardLayoutEnabled()) {
                    layoutPagesBackward();
                } else {
                    layoutUntilFull();
                }
                renderState = RENDER_BUSY;
            } else {
                renderState = RENDER_READY;
            }
        } else {
            renderState = RENDER_READY;
        }
    }


    /**
     * Fills the page upward. It starts at the start position's paragraph, goes toward paragraph 0,
     * and prepends each paragraph's lines from last to first while the height budget stays
     * non-negative. The budget is the content height minus the height of the inserted lines.
     * Example: an 800 budget with 100 of inserted lines and 50-high lines keeps 14 lines, and the
     * 15th drives it to -50, which ends the scan after that paragraph.
     */
    public final void layoutPagesBackward() {
        views.clear();
        // Resets the end position to the end of the content that the start position refers to.
        endPosition.copyFrom(TextWordPosition.atEnd(startPosition.getContent()));
        List<TextLine> collected = collectViews();
        float totalHeight = TextLayout.totalHeight(collected);
        totalHeight = getContentHeight() - totalHeight;
        int rootIndex = getStartPosition().getParagraphIndex();
        boolean atLimit = false;
        for (int i = rootIndex; i >= 0; i--) {
            List<TextLine> lines = TextLayout.layoutParagraph(getEndPosition().getContent(), getContentWidth(), getContentHeight(), i,
                    null, getStartPosition(), listenerManager, contentListener);
            // A paragraph that yields no line list counts as zero lines.
            int index = lines == null ? 0 : lines.size();
            for (int j = index - 1; j >= 0; j--) {
                TextLine line = lines.get(j);
                totalHeight -= line.getHeight();
                if (totalHeight >= 0) {
                    views.add(0, line);
                } else {
                    // Lines past the limit are not added, and the outer loop stops once this
                    // paragraph is done.
                    atLimit = true;
                }
            }
            if (atLimit) {
                break;
            }
        }
        int count = views.size();

        if (views.size() > 0) {
            // The page start becomes the first kept row's getEndPosition value.
            startPosition.copyFrom(views.get(0).getEndPosition());
        }
        // The inserted lines go in at the index the loader maps from the kept-row count.
        insertViews(count, collected);
        TextWordPosition pos = new TextWordPosition().setOffset(getEndPosition().getOffset()).setParagraphIndex(getEndPosition().getParagraphIndex()).setContent(getEndPosition().getContent());
        // When the end position sits at the document start, a forward fill runs on top of the
        // upward one.
        if (pos.isAtDocumentStart()) {
            layoutForward();
        }
        layoutViewPositions();
    }

    @Override
    public void onEndPositionSet() {
        super.onEndPositionSet();
        updateRenderState();
    }

    /**
     * Performs the same upward fill as layoutPagesBackward, but keeps the current end position
     * instead of moving it to the end of the content.
     */
    public final void layoutPagesFromCurrent() {
        views.clear();
        startPosition.copyFrom(getStartPosition());
        List<TextLine> existing = collectViews();
        float filled = TextLayout.totalHeight(existing);
        filled = getContentHeight() - filled;
        int paragraphIndex = getStartPosition().getParagraphIndex();
        boolean atLimit = false;
        for (int i = paragraphIndex; i >= 0; i--) {
            List<TextLine> lines = TextLayout.layoutParagraph(getStartPosition().getContent(), getContentWidth(), getContentHeight(), i,
                    null, getStartPosition(), listenerManager, contentListener);
            int size = lines == null ? 0 : lines.size();
            for (int j = size - 1; j >= 0; j--) {
                TextLine line = lines.get(j);
                filled -= line.getHeight();
                if (filled >= 0) {
                    views.add(0, line);
                } else {
                    atLimit = true;
                }
            }
            if (atLimit) {
                break;
            }
        }
        int count = views.size();
        if (views.size() > 0) {
            startPosition.copyFrom(views.get(0).getEndPosition());
        }
        insertViews(count, existing);
        TextWordPosition pos = new TextWordPosition().setOffset(getEndPosition().getOffset()).setParagraphIndex(getEndPosition().getParagraphIndex()).setContent(getEndPosition().getContent());
        if (pos.isAtDocumentStart()) {
            layoutForward();
        }
        layoutViewPositions();
    }

    @Override
    public void onStartPositionSet() {
        super.onStartPositionSet();
        updateRenderState();
    }

    /**
     * Lays out the loader's inserted content at the page's content size; returns null without a
     * loader, and callers pass that null to TextLayout.totalHeight and insertViews.
     */
    public final List<TextLine> collectViews() {
        if (pageLayout == null) {
            return null;
        }
        return TextLayout.layoutLines(getContentWidth(), getContentHeight(), pageLayout.getInsertContent(), null);
    }

    /**
     * Back to MODE_NONE, so any later setMode with a real mode differs from it and triggers a
     * layout.
     */
    @Override
    public void reset() {
        super.reset();
        mode = MODE_NONE;
        renderState = RENDER_READY;
        views.clear();
    }

    /**
     * Fills the page downward. It starts at the end position's paragraph, goes to the last
     * paragraph, and appends lines in order while the height budget stays non-negative. Afterwards
     * the end position becomes the last kept row's getStartPosition, inserted lines are merged,
     * rows are placed, and the external selection range is painted again.
     */
    public final void layoutForward() {
        views.clear();
        endPosition.copyFrom(getEndPosition());
        // At the document start no inserted lines are laid out, so the whole height goes to
        // paragraph text.
        List<TextLine> existing = new TextWordPosition().setContent(getEndPosition().getContent()).setParagraphIndex(getEndPosition().getParagraphIndex())
                .setOffset(getEndPosition().getOffset()).isAtDocumentStart() ? null : collectViews();
        float filled = TextLayout.totalHeight(existing);
        filled = getContentHeight() - filled;
        int paragraphIndex = getEndPosition().getParagraphIndex();
        int paragraphCount = getEndPosition().getContent().getParagraphCount();
        boolean atLimit = false;
        for (int i = paragraphIndex; i < paragraphCount; i++) {
            List<TextLine> lines = TextLayout.layoutParagraph(getEndPosition().getContent(), getContentWidth(), getContentHeight(), i,
                    getEndPosition(), null, listenerManager, contentListener);
            int index = lines == null ? 0 : lines.size();
            for (int j = 0; j < index; j++) {
                TextLine line = lines.get(j);
                filled -= line.getHeight();
                if (filled >= 0) {
                    views.add(line);
                } else {
                    atLimit = true;
                }
            }
            if (atLimit) {
                break;
            }
        }
        int count = views.size();
        if (count > 0) {
            // Only updated when at least one row fit, so an empty fill leaves the end position
            // unchanged.
            endPosition.copyFrom(views.get(count - 1).getStartPosition());
        }
        insertViews(count, existing);
        layoutViewPositions();
        highlightRange(selectionStartPosition, selectionEndPosition);
    }

    /**
     * Repeats layoutForward and advances the start position with next() after each pass, until the
     * start position is non-empty and at the document end.
     */
    public void layoutUntilFull() {
        while (getStartPosition().isEmpty() || !getStartPosition().isAtDocumentEnd()) {
            layoutForward();
            if (!getStartPosition().isAtDocumentEnd()) {
                startPosition.copyFrom(getStartPosition().next());
            }
        }
    }

    /**
     * The handles may have been re-attached during a drag, so their current words replace the
     * stored endpoints.
     */
    public final void syncSelectionHandles() {
        selectionStart = startHandle.getLayout();
        selectionEnd = endHandle.getLayout();
    }

    /**
     * Only an actual change of mode relayouts the page.
     */
    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            updateRenderState();
        }
    }

    /**
     * Paints the external range row by row. A row qualifies when the character offset of either of
     * its boundary positions lies within the inclusive range. Example: for the range 100 to 250, a
     * row with boundaries 240 and 290 qualifies through 240, and a row with 260 and 300 does not.
     */
    public void highlightRange(TextWordPosition startPosition, TextWordPosition endPosition) {
        if (startPosition == null || endPosition == null || colorScheme == null) {
            return;
        }
        int startOffset = startPosition.getCharOffset();
        int endOffset = endPosition.getCharOffset();
        for (TextLine line : views) {
            int paraIndex = line.getEndPosition().getCharOffset();
            int quoteEndIndex = line.getStartPosition().getCharOffset();

            if (paraIndex >= startOffset && paraIndex <= endOffset || quoteEndIndex >= startOffset && quoteEndIndex <= endOffset) {
                // The left word is searched forward from the range start and the right word
                // backward from the range end; rows outside the range's paragraph use their first
                // and last selectable words.
                OverlayItem wordStart = findStartElementFrom(line, startPosition);
                OverlayItem wordEnd = findStartElement(line, endPosition);
                if (wordEnd != null && wordStart != null) {
                    drawHighlight(line, wordStart, wordEnd);
                    selectionChanged = true;
                }
            }
        }
    }

    @Override
    public void onAttachView(ViewGroup parent) {
        super.onAttachView(parent);
        // Every row receives the parent through its onAttach callback.
        forEachView(item -> dispatchAttached(parent, item));
    }

    public void applyTheme() {
        // onTouchMove does nothing unless both cursor styles are set.
        startHandle.setCursorStyle(ReaderConfigHolder.getInstance().getConfig().getStartCursorStyle());
        endHandle.setCursorStyle(ReaderConfigHolder.getInstance().getConfig().getEndCursorStyle());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (views.isEmpty()) {
            return;
        }
        for (TextLine line : views) {
            line.pauseWords();
        }
    }

    /**
     * Only stores the range; it is painted at the next layoutForward, whereas selectRange paints
     * it immediately.
     */
    public void setSelectionRange(TextWordPosition startPosition, TextWordPosition endPosition) {
        this.selectionStartPosition = startPosition;
        this.selectionEndPosition = endPosition;
    }

    @Override
    public boolean onTap(float x, float y) {
        // While a selection is active, any tap clears it and consumes the event.
        if (selectionActive) {
            resetSelection();
            return true;
        }
        OverlayItem child = findElementAt(x, y);
        if (child != null) {
            // The hit test gets coordinates local to the word: the tap minus padding, header
            // height and the word's own offset.
            return child.checkHit(x - getPaddingLeft() - child.getOffsetX(), y - getPaddingTop() - child.getOffsetY() - getHeaderHeight());
        }
        return super.onTap(x, y);
    }


    /**
     * For each row, the first selectable word's vertical extent decides whether the row overlaps
     * the band from startY up to but not including endY. Overlapping rows get their handles and
     * highlight updated, and the listener then gets the rectangle. Example: a word spanning y 100
     * to 140 is skipped when startY is 140 or endY is 100.
     */
    public final void updateSelectionInRect(float startX, float startY, float endX, float endY) {
        for (int i = 0; i < views.size(); i++) {
            TextLine line = views.get(i);
            OverlayItem view = findFirstElement(line);
            if (view == null) {
                continue;
            }
            if (view.getBottomEdge() <= startY || view.getOffsetY() >= endY) {
                continue;
            }
            updateElementSelection(startX, startY, endX, endY, line, view);
        }
        notifySelectionMove(startX, startY, endX, endY);
    }

    @Override
    public void notifySizeChanged(int w, int h, int oldw, int oldh) {
        super.notifySizeChanged(w, h, oldw, oldh);
        // While moving, existing rows are only re-measured and trimmed instead of being laid out
        // again.
        if (!isMoving) {
            updateRenderState();
        } else {
            relayoutViews();
        }
    }

    /**
     * Inserts the extra lines at the index the loader reports for the given row count. Indices
     * below zero or above that count are ignored, and since callers pass views.size(), the index
     * never exceeds the list length.
     */
    public final void insertViews(int start, List<TextLine> existing) {
        if (existing == null || existing.isEmpty()) {
            return;
        }
        int position = mapPageToIndex(start);
        if (position < 0 || position > start) {
            return;
        }
        views.addAll(position, existing);
    }

    /**
     * Within one row, startElement arrives as its first selectable word and rightmost starts as
     * its last. If the rectangle's start corner is on this row, or this row is at the top, the
     * start handle snaps to the word under that corner. The end handle snaps the same way for the
     * end corner, and the highlight then runs between the two.
     */
    public final void updateElementSelection(float startX, float startY, float endX, float endY, TextLine line, OverlayItem startElement) {
        OverlayItem rightmost = findLastElementIn(line);
        final boolean atStart = isAtSelectionStart(startX, startY, startElement);
        final boolean atEnd = isAtSelectionEnd(endX, endY, startElement);
        if (startElement == null || rightmost == null) {
            return;
        }
        // Rows strictly between the two corners match neither test and are highlighted from first
        // to last word.
        if (atStart) {
            OverlayItem topLeft = findElementNear(startX, startY, line);
            if (topLeft != null) {
                startElement = topLeft;
            }
            setStartSelection(startElement);
        }
        if (atEnd) {
            OverlayItem bottomRight = findElementNear(endX, endY, line);
            rightmost = bottomRight != null ? bottomRight : rightmost;
            setEndSelection(rightmost);
        }
        drawHighlight(line, startElement, rightmost);
    }

    /**
     * Places each row at the sum of the heights above it. Example: heights 40, 40 and 60 give
     * offsets 0, 40 and 80.
     */
    public final void layoutViewPositions() {
        int count = views.size();
        float offset = 0;
        for (int i = 0; i < count; i++) {
            TextLine line = views.get(i);
            float height = line.getHeight();
            TextLine.justify(line, rangeStyle, getContentWidth(), offset);
            offset += height;
        }
    }

    @Override
    public void onChangeView(ViewGroup parent) {
        super.onChangeView(parent);
        // Every row receives the parent through its onChange callback.
        forEachView(item -> dispatchDetached(parent, item));
    }

    /**
     * Re-measures every word, sets each row's height to its tallest word, and keeps rows while the
     * running total fits the content height. Because the total only grows, every row after the
     * first overflow is detached and unbound too. Example: height 100 with rows of 40, 40 and 30
     * keeps two rows and drops the third at 110. The end position then moves to the last kept
     * row's getStartPosition.
     */
    public final void relayoutViews() {
        List<TextLine> currentViews = new ArrayList<>();
        currentViews.addAll(views);
        views.clear();
        int totalSize = currentViews.size();
        int height = getContentHeight();
        float currentHeight = 0f;
        int idx = 0;

        while (idx < totalSize) {
            TextLine currentView = currentViews.get(idx);
            float viewHeight = 0f;
            for (OverlayItem view : currentView.getWords()) {
                view.measure(getContentWidth(), getContentHeight());
                if (view.getHeight() > viewHeight) {
                    viewHeight = view.getHeight();
                }
            }
            currentView.setHeight(viewHeight);
            currentHeight = currentHeight + viewHeight;
            if (currentHeight <= height) {
                views.add(currentView);
            } else {
                // lines that no longer fit are detached from the page
                currentView.onDetach(getPageView());
                currentView.onUnbound();
            }
            idx++;
        }
        if (views.size() > 0) {
            endPosition.copyFrom(views.get(views.size() - 1).getStartPosition());
        }
    }

    /**
     * Calls onDestroyed on every non-null word of every row; run from onInitialize.
     */
    public final void releaseElements() {
        if (views == null) {
            return;
        }
        for (TextLine line : views) {
            for (OverlayItem view : line.getWords()) {

                if (view == null) {
                    continue;
                }
                view.onDestroyed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        forEachView(Lifecycle2::onDestroy);
    }

    public final void notifySelectionMove(float startX, float startY, float endX, float endY) {
        if (selectionListener != null)
            selectionListener.onSelectionMoved(startX, startY, endX, endY);
    }

    /**
     * Only the gesture's end point is used, shifted into content coordinates. A point within the
     * tolerance of the start handle drags the start with the end handle fixed, and anything else
     * drags the end. Highlights are cleared first because each row holds a single background that
     * the update repaints.
     */
    @Override
    public boolean onScroll(float startX, float startY, float endX, float endY) {
        if (!selectionActive) {
            return false;
        }
        if (selectionStart == null || selectionEnd == null) {
            return false;
        }
        clearHighlights();
        endY = endY - (getHeaderHeight() + getPaddingTop());
        endX = endX - getPaddingLeft();
        if (isNearHandle(endX, endY, selectionStart)) {
            selectionDragState = SelectionState.START;
            updateSelectionInRect(endX, endY, selectionEnd.getOffsetX(), selectionEnd.getBottomEdge() - 1);
        } else {
            selectionDragState = SelectionState.END;
            if (endY <= selectionStart.getOffsetY()) {
                updateSelectionInRect(endX, endY, selectionStart.getOffsetX(), selectionStart.getBottomEdge() - 1);
            } else {
                updateSelectionInRect(selectionStart.getOffsetX(), selectionStart.getOffsetY(), endX, endY);
            }
        }
        notifyContentInvalidated();
        return true;
    }

    public final void notifySelectionRange(TextWordPosition startPosition, TextWordPosition endPosition,
                                           OverlayItem startHandle, OverlayItem endHandle) {
        if (selectionListener != null)
            selectionListener.onParagraphSelected(startPosition, endPosition, startHandle, endHandle);
    }

    @Override
    public boolean onGesture(float x1, float y1, float x2, float y2, float distanceX, float distanceY) {
        // Only a page with an active selection and both handles set reports the range after a
        // gesture.
        if (!isDragEnabled()) {
            return false;
        }
        if (selectionStart == null || selectionEnd == null) {
            return false;
        }
        syncSelectionHandles();
        applySelectionRange();
        return true;
    }

    /**
     * Returns a new position copied from the page's start position.
     */
    public final TextWordPosition getEndPosition2() {
        TextWordPosition next = new TextWordPosition().setContent(getStartPosition().getContent()).setParagraphIndex(getStartPosition().getParagraphIndex()).setOffset(getStartPosition().getOffset());
        if (next.isAtDocumentEnd()) {
            while (!getStartPosition().isAtAfterEnd()) {
                endPosition.copyFrom(getStartPosition().next());
            }
        }
        return next;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        // Requires an active selection; the drag continues with whichever handle onScroll last
        // chose.
        if (!selectionActive) {
            return false;
        }
        if (selectionStart == null || selectionEnd == null) {
            return false;
        }
        clearHighlights();
        y = y - (getHeaderHeight() + getPaddingTop());
        x = x - getPaddingLeft();
        updateDragSelection(x, y);
        notifyContentInvalidated();
        return true;
    }

    /**
     * Removes the background from every row while holding the list lock.
     */
    public final void clearHighlights() {
        synchronized (views) {
            for (TextLine view : views) {
                view.setBackground(null);
            }
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Any other render state leaves the page blank.
        if (getRenderState() != RENDER_BUSY) {
            return;
        }
        canvas.translate(getPaddingLeft(), getPaddingTop());
        synchronized (views) {
            int count = views.size();
            for (int i = 0; i < count; i++) {
                TextLine view = views.get(i);
                // Each row is drawn between save and restoreToCount so canvas changes made by one
                // row do not affect the next.
                int saved = canvas.save();
                view.draw(canvas);
                canvas.restoreToCount(saved);
            }
        }
        // Handles are drawn after all rows so they sit on top of the highlights.
        startHandle.draw2(canvas);
        endHandle.draw2(canvas);
    }

    /**
     * Drops both endpoints and handles, returns the drag state to NORMAL, clears highlights,
     * redraws, then tells the listener.
     */
    public void resetSelection() {
        selectionActive = false;
        selectionStart = null;
        selectionEnd = null;
        startHandle.detach();
        endHandle.detach();
        selectionDragState = SelectionState.NORMAL;
        clearHighlights();
        notifyContentInvalidated();
        if (selectionListener != null) {
            selectionListener.onSelectionCleared();
        }
    }

    @Override
    public boolean onFling(float velocityX, float velocityY) {
        // Same path as onGesture: re-read the handles and report the range.
        if (!isDragEnabled()) {
            return false;
        }
        if (selectionStart == null || selectionEnd == null) {
            return false;
        }
        syncSelectionHandles();
        applySelectionRange();
        return true;
    }

    /**
     * Shifts the point into content coordinates and returns the first word, in row order, whose
     * box contains it; boxes include their left and top edges but not their right and bottom
     * edges.
     */
    public final OverlayItem findElementAt(float x, float y) {
        y = y - (getHeaderHeight() + getPaddingTop());
        x = x - getPaddingLeft();
        for (int idx = 0; idx < views.size(); idx++) {
            List<OverlayItem> views = this.views.get(idx).getWords();
            for (int i = 0; i < views.size(); i++) {
                OverlayItem view = views.get(i);
                if (y >= view.getOffsetY() && y < view.getBottomEdge()
                        && x >= view.getOffsetX() && x < view.getRightEdge()) {
                    return view;
                }
            }
        }
        return null;
    }

    @Override
    public void onDeactivate() {
        // Clears the moving flag and unbinds every row from this page.
        isMoving = false;
        forEachView(item -> unbindItem(item));
    }

    /**
     * Returns the row's word containing the point. A point below the bottom of findLastElement's
     * word also matches a word by column alone, so a drag below the text still lands on a word. If
     * no such reference word exists, the first non-containing word ends the search with null.
     */
    public final OverlayItem findElementNear(float x, float y, TextLine line) {
        List<OverlayItem> views = line.getWords();
        for (int i = 0; i < views.size(); i++) {
            OverlayItem view = views.get(i);
            if (y >= view.getOffsetY() && y < view.getBottomEdge()
                    && x >= view.getOffsetX() && x < view.getRightEdge()) {
                return view;
            }
            OverlayItem lastElement = findLastElement();
            if (lastElement == null) {
                return null;
            }
            // below the last line: match by column only
            if (y >= lastElement.getBottomEdge() && x >= view.getOffsetX() && x < view.getRightEdge()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Highlights a row from its first to its last selectable word; rows without one are left
     * alone.
     */
    public final void highlightLine(TextLine line) {
        OverlayItem first = findFirstElement(line);
        if (first == null) {
            return;
        }
        OverlayItem last = findLastElementIn(line);
        if (last == null) {
            return;
        }
        drawHighlight(line, first, last);
    }

    @Override
    public boolean onViewTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();

        boolean result = false;
        // On ACTION_DOWN the word under the finger is captured; later events go to that same word
        // even after the finger leaves it.
        if (action == MotionEvent.ACTION_DOWN) {
            touchedElement = findElementAt(x, y);
            if (touchedElement != null) {
                float offsetX = touchedElement.getOffsetX() + getPaddingLeft();
                float offsetY = touchedElement.getOffsetY() + getHeaderHeight() + getPaddingTop();

                // The event is moved into the word's coordinates for its handler and moved back
                // afterwards, so callers still see the original location. Example: a word at x 30
                // with left padding 16 receives a touch at x 50 as x 4.
                event.offsetLocation(-offsetX, -offsetY);
                result = touchedElement.onTouchEvent(event);
                event.offsetLocation(offsetX, offsetY);
            }
        } else if (touchedElement != null) {
            float offsetX = touchedElement.getOffsetX() + getPaddingLeft();
            float offsetY = touchedElement.getOffsetY() + getHeaderHeight() + getPaddingTop();

            event.offsetLocation(-offsetX, -offsetY);
            result = touchedElement.onTouchEvent(event);
            event.offsetLocation(offsetX, offsetY);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedElement = null;
        }
        return result;
    }

    /**
     * Finds the right end word of a highlight for a range ending at end. For another paragraph, or
     * an offset outside this row's span, the row's last selectable word is used. Otherwise the
     * offset difference from the row's getEndPosition is used as a word index and scanned backward
     * to a selectable word. Example: a row starting at offset 20 and an end at 23 start the scan
     * at index 3.
     */
    public final OverlayItem findStartElement(TextLine line, TextWordPosition end) {
        if (line.getEndPosition().getParagraphIndex() != end.getParagraphIndex()) {
            OverlayItem element = findLastElementIn(line);
            return element;
        }
        if (line.getEndPosition().getOffset() > end.getOffset() || line.getStartPosition().getOffset() < end.getOffset()) {
            OverlayItem element = findLastElementIn(line);
            return element;
        }
        int position = end.getOffset() - line.getEndPosition().getOffset();
        List<OverlayItem> views = line.getWords();
        // An index past the word count gives null, and callers then skip the row.
        if (views.size() <= position) {
            return null;
        }
        for (int i = position; i >= 0; i--) {
            if (isSelectable(views.get(i))) {
                return views.get(i);
            }
        }
        return null;
    }

    /**
     * Sets the row's background to a selection-colored rectangle from the left word's top-left to
     * the right word's right edge. Its height is the tallest selectable word in the row. Nothing
     * is drawn when the left word starts at or beyond the right word's right edge.
     */
    public final void drawHighlight(TextLine line, OverlayItem leftElement, OverlayItem rightElement) {
        if (leftElement == null || rightElement == null) {
            return;
        }
        if (colorScheme == null) {
            return;
        }
        if (leftElement.getOffsetX() >= rightElement.getRightEdge()) {
            return;
        }
        ColorDrawable background = new ColorDrawable(colorScheme.getSelectionColor());
        float height = maxElementHeight(line);
        background.setBounds((int) leftElement.getOffsetX(), (int) leftElement.getOffsetY(),
                (int) rightElement.getRightEdge(), (int) leftElement.getOffsetY() + (int) height);
        line.setBackground(background);
    }

    @Override
    public void onTouchMove(float x, float y) {
        super.onTouchMove(x, y);
        if (startHandle.getCursorStyle() == null || endHandle.getCursorStyle() == null) {
            return;
        }
        // Old highlights go before a new paragraph is selected.
        if (selectionActive || selectionChanged) {
            clearHighlights();
        }
        TextLine line = findLineAt(x, y);
        if (line == null) {
            return;
        }
        TextWordPosition position = line.getEndPosition();
        if (position == null || position.isEmpty()) {
            return;
        }

        // Only rows of a paragraph with non-empty text start a selection.
        Paragraph text = position.getContent().getParagraphAt(position.getParagraphIndex());
        if (text == null) {
            return;
        }
        if (TextUtils.isEmpty(text.getText())) {
            return;
        }
        startSelection(line, x, y);
        notifyContentInvalidated();
    }

    /**
     * Scans rows from the bottom and returns the first selectable word of the lowest row that has
     * one, so it is the start of the last row, not the page's final word.
     */
    public final OverlayItem findLastElement() {
        if (views.isEmpty()) {
            return null;
        }
        for (int idx = views.size() - 1; idx >= 0; idx--) {
            OverlayItem first = findFirstElement(views.get(idx));
            if (first != null) {
                return first;
            }
        }
        return null;
    }

    /**
     * Ignores empty or missing positions and a range equal to the current one, and never overrides
     * an active user selection.
     */
    public void selectRange(TextWordPosition startWord, TextWordPosition endWord) {
        if (startWord == null || startWord.isEmpty())
            return;
        if (endWord == null || endWord.isEmpty())
            return;
        if (startWord.equals(this.selectionStartPosition) && endWord.equals(this.selectionEndPosition))
            return;
        if (selectionActive)
            return;
        this.selectionStartPosition = startWord;
        this.selectionEndPosition = endWord;
        clearHighlights();
        highlightRange(selectionStartPosition, selectionEndPosition);
        notifyContentInvalidated();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (views.isEmpty()) {
            return;
        }
        for (TextLine line : views) {
            line.resumeWords();
        }
    }

    /**
     * Returns the right edge of the word under the point, or else of the row's last word, and 0
     * for an empty row.
     */
    public final float findOffsetInLine(TextLine line, float x, float y) {
        y = y - (getHeaderHeight() + getPaddingTop());
        x = x - getPaddingLeft();
        List<OverlayItem> views = line.getWords();
        if (views.isEmpty()) {
            return 0;
        }
        for (OverlayItem view : views) {
            if (view == null)
                continue;
            if (y >= view.getOffsetY() && y < view.getBottomEdge()
                    && x >= view.getOffsetX() && x < view.getRightEdge()) {
                return view.getOffsetX() + view.getWidth();
            }
        }
        OverlayItem last = views.get(views.size() - 1);
        if (last == null) {
            return 0;
        }
        return last.getOffsetX() + last.getWidth();
    }

    /**
     * Selects the whole paragraph of the touched row by walking that paragraph's rows in order.
     * The start is the first selectable word of a row that begins the paragraph or whose
     * getEndPosition equals the page's end position. From then on each row is highlighted, and the
     * end moves to each row's last word. The walk stops at a row that ends the paragraph or whose
     * getStartPosition equals the page's start position.
     */
    public final void startSelection(TextLine line, float x, float y) {
        boolean startFound = false;
        TextWordPosition endPosition = null;
        TextWordPosition startPosition = null;
        for (int i = 0; i < views.size(); i++) {
            TextLine row = views.get(i);
            if (row.getEndPosition().getParagraphIndex() != line.getEndPosition().getParagraphIndex()) {
                continue;
            }
            TextWordPosition rStart = copyPosition(row.getEndPosition());
            // Copying keeps the paragraph-start check off the row's own position object.
            if (rStart.isAtParagraphStart() || row.getEndPosition().equals(getEndPosition())) {
                if (findFirstElement(row) != null) {
                    startFound = true;
                    selectionStart = findFirstElement(row);
                    startPosition = row.getEndPosition();
                }
            }
            if (startFound) {
                highlightLine(row);
            }
            OverlayItem last = findLastElementIn(row);
            if (last != null) {
                selectionEnd = last;
                endPosition = row.getStartPosition();
            }
            TextWordPosition rEnd = copyPosition(row.getStartPosition());
            if (rEnd.isAtParagraphEnd() || row.getStartPosition().equals(getStartPosition())) {
                break;
            }
        }
        // Handles are attached and the listener told only when both endpoint words exist.
        if (selectionStart != null && selectionEnd != null) {
            setStartSelection(selectionStart);
            setEndSelection(selectionEnd);
            applySelection(startPosition, endPosition);
        }
        // The selection counts as active only if a start row was found.
        selectionActive = startFound;
    }


    @Override
    public void onDetachView(ViewGroup parent) {
        super.onDetachView(parent);
        // Every row receives the parent through its onDetach callback, by way of dispatchLayout.
        forEachView(item -> dispatchLayout(parent, item));
    }

    /**
     * Returns the row's first selectable word, or null when it has none.
     */
    public final OverlayItem findFirstElement(TextLine line) {
        List<OverlayItem> views = line.getWords();
        for (OverlayItem view : views) {
            if (isSelectable(view)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Same hit test as findElementAt, but it returns the row containing the hit word.
     */
    public final TextLine findLineAt(float x, float y) {
        y = y - (getHeaderHeight() + getPaddingTop());
        x = x - getPaddingLeft();
        for (int idx = 0; idx < views.size(); idx++) {
            TextLine line = views.get(idx);
            List<OverlayItem> views = line.getWords();
            for (int i = 0; i < views.size(); i++) {
                OverlayItem view = views.get(i);
                if (y >= view.getOffsetY() && y < view.getBottomEdge()
                        && x >= view.getOffsetX() && x < view.getRightEdge()) {
                    return line;
                }
            }
        }
        return null;
    }

    /**
     * Scans the whole row and keeps the last selectable word; null for a null or empty row.
     */
    public final OverlayItem findLastElementIn(TextLine line) {
        if (line == null) {
            return null;
        }
        List<OverlayItem> views = line.getWords();
        if (views.isEmpty()) {
            return null;
        }
        OverlayItem lastView = null;
        for (int i = 0; i < views.size(); i++) {
            OverlayItem view = views.get(i);
            if (isSelectable(view)) {
                lastView = view;
            }
        }
        return lastView;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // Words left from earlier content are destroyed when the page initializes.
        releaseElements();
    }

    /**
     * Right edge of the row's last selectable word, or 0 when there is none.
     */
    public final float getElementEnd(TextLine line) {
        OverlayItem last = findLastElementIn(line);
        if (last == null) {
            return 0;
        }
        return last.getOffsetX() + last.getWidth();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (views.isEmpty()) {
            return;
        }
        for (TextLine line : views) {
            line.showWords();
        }
    }

    /**
     * Finds the left start word, mirroring findStartElement. It falls back to the row's first
     * selectable word, uses the offset difference as a word index, and scans forward from it to a
     * selectable word.
     */
    public final OverlayItem findStartElementFrom(TextLine line, TextWordPosition start) {
        if (line.getEndPosition().getParagraphIndex() != start.getParagraphIndex()) {
            OverlayItem element = findFirstElement(line);
            return element;
        }
        if (line.getEndPosition().getOffset() > start.getOffset() || line.getStartPosition().getOffset() < start.getOffset()) {
            OverlayItem element = findFirstElement(line);
            return element;
        }
        int position = start.getOffset() - line.getEndPosition().getOffset();
        List<OverlayItem> views = line.getWords();
        if (views.size() <= position) {
            return null;
        }
        for (int i = position; i < views.size(); i++) {
            if (isSelectable(views.get(i))) {
                return views.get(i);
            }
        }
        return null;
    }

    @Override
    public void onAttached() {
        // The flag is set even when there are no rows to bind.
        isMoving = true;
        if (views.isEmpty()) {
            return;
        }
        forEachView(item -> bindItem(item));
    }

    /**
     * Returns the first word of the top row, or null when the page is empty.
     */
    public OverlayItem getFirstElement() {
        if (!views.isEmpty()) {
            TextLine line = views.get(0);
            return line.getFirstWord();
        }
        return null;
    }

    /**
     * Passes each row, as a Lifecycle2, to the action in list order.
     */
    public final void forEachView(ViewAction action) {
        for (TextLine line : views) {
            action.onView(line);
        }
    }

    /**
     * Returns a new position with the same content, paragraph index and offset, so checks on it do
     * not touch the source object.
     */
    public final TextWordPosition copyPosition(TextWordPosition start) {
        return new TextWordPosition().setContent(start.getContent()).setParagraphIndex(start.getParagraphIndex()).setOffset(start.getOffset());
    }

    /**
     * Only selectable words count; a row with none, or with no words at all, gives 0.
     */
    public final float maxElementHeight(TextLine line) {
        List<OverlayItem> views = line.getWords();
        if (views.isEmpty()) {
            return 0;
        }
        float height = 0;
        for (OverlayItem view : views) {
            if (isSelectable(view)) {
                float measured = view.getContentHeight();
                if (measured > height) {
                    height = measured;
                }
            }
        }
        return height;
    }

    /**
     * True when the given word lies on the last text row, or when y falls within that word's row.
     */
    public final boolean isAtSelectionEnd(float x, float y, OverlayItem start) {
        OverlayItem lastElement = findLastElement();
        if (lastElement == null) {
            return false;
        }
        if (lastElement.getBottomEdge() == start.getBottomEdge()) {
            return true;
        }
        return y >= start.getOffsetY() && y < start.getBottomEdge();
    }

    /**
     * True when the point is vertically inside start's row and horizontally between start's left
     * edge and end's right edge.
     */
    public final boolean isWithinRange(float x, float y, OverlayItem start, OverlayItem end) {
        return y >= start.getOffsetY() && y < start.getBottomEdge()
                && x >= start.getOffsetX() && x < end.getRightEdge();
    }

    /**
     * True for a word at the very top of the content, or when y falls within the word's row.
     */
    public final boolean isAtSelectionStart(float x, float y, OverlayItem start) {
        if (start.getOffsetY() <= 0) {
            return true;
        }
        return y >= start.getOffsetY() && y < start.getBottomEdge();
    }

    /**
     * Hit test against the element's box widened on every side by 10 dp, converted to pixels, so a
     * handle is easier to grab than its word.
     */
    public final boolean isNearHandle(float x, float y, OverlayItem element) {
        // tolerance around the element on every side
        final int threshold = ScreenUtils.dpToPx(context, 10.0F);
        return x >= element.getOffsetX() - threshold && x < element.getRightEdge() + threshold
                && y >= element.getOffsetY() - threshold && y < element.getBottomEdge() + threshold;
    }

    /**
     * Both listeners are held by the item factory that paragraph layout uses to create words.
     */
    public void setTouchListener(TouchListener listener) {
        listenerManager.setTouchListener(listener);
    }

    public void setStateListener(StateListener listener) {
        listenerManager.setStateListener(listener);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<TextLine> getViews() {
        return views;
    }

    /**
     * Callback applied to each row by forEachView.
     */
    public interface ViewAction {
        void onView(Lifecycle2 lifecycle);
    }

    @Override
    public boolean isDragEnabled() {
        // Dragging is allowed only while a user selection is active.
        return selectionActive;
    }

    /**
     * Reports the range only when both positions are non-null.
     */
    public final void applySelection(TextWordPosition start, TextWordPosition end) {
        if (start == null || end == null)
            return;
        notifySelectionRange(start, end, selectionStart, selectionEnd);
    }

    public TextPageView setItemProvider(ItemProvider provider) {
        this.contentListener = provider;
        return this;
    }

    public final void setEndSelection(OverlayItem end) {
        endHandle.attach(end);
    }

    /**
     * A word can be selected only when it is a TextItem and not equal to TextItem.EMPTY.
     */
    public final boolean isSelectable(OverlayItem view) {
        return view instanceof TextItem && !view.equals(TextItem.EMPTY);
    }

    /**
     * The loader supplies the inserted content and the index where its lines go.
     */
    public TextPageView setPageLayout(PageLoader pageLayout) {
        this.pageLayout = pageLayout;
        return this;
    }


    public TextPageView setRangeStyle(RangeStyle style) {
        this.rangeStyle = style;
        return this;
    }


    public TextPageView setSelectionListener(PageStyle listener) {
        this.selectionListener = listener;
        return this;
    }

    public final void setStartSelection(OverlayItem start) {
        startHandle.attach(start);
    }


    /**
     * Forwards the parent to the item's onDetach; used by onDetachView.
     */
    public static void dispatchLayout(ViewGroup parent, Lifecycle2 item) {
        item.onDetach(parent);
    }

    public static void dispatchAttached(ViewGroup parent, Lifecycle2 item) {
        item.onAttach(parent);
    }

    public static void dispatchDetached(ViewGroup parent, Lifecycle2 item) {
        item.onChange(parent);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the loader's insert index for the given row count, or -1 without a loader, which
     * insertViews rejects.
     */
    public final int mapPageToIndex(int page) {
        int position = -1;
        if (pageLayout != null) {
            position = pageLayout.getInsertIndex(page);
        }
        return position;
    }

    public int getRenderState() {
        return renderState;
    }

    /**
     * NORMAL when no drag is in progress; START or END names the handle that onScroll chose to
     * move.
     */
    public enum SelectionState {
        NORMAL, START, END;
    }
}
