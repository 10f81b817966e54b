/*
 * Produces text lines one at a time, forward or backward from a given line, by laying out book
 * paragraphs with the navigator, layout objects and content size a subclass supplies. nextLine and
 * prevLine each take from a PrefetchQueue. Its producer moves its own cursor by calling
 * findNextLine or findPrevLine on a worker queue, so up to CACHE_SIZE lines are laid out ahead.
 * Only one direction is prefetched at a time: asking for the other direction stops and drops the
 * opposite queue, and reset stops both. When a LineSource is set, its overlay items are laid out
 * and returned in place of book lines.
 */
package app.paging;

import androidx.annotation.Nullable;

import book.Book;
import app.overlay.ItemFactory;
import app.overlay.ItemProvider;
import app.overlay.OverlayItem;
import app.reader.layout.TextLayout;
import app.reader.layout.TextLine;
import app.util.LegacyHelper;
import app.util.WordPositionUtils;

import com.zalratec.core.ui.line.RangeStyle;
import com.zalratec.core.ui.page.TextWordPosition;

import java.util.List;

import reader.page.WordPositionResolver;

public abstract class LineLoader {

    /**
     * Capacity of each prefetch queue, that is, how many lines may be laid out ahead of the
     * consumer.
     */
    public static final int CACHE_SIZE = 15;

    /**
     * Forward prefetch queue. It is null until the first nextLine call and is set back to null
     * whenever it is cleared.
     */
    public PrefetchQueue<TextLine> nextCache;

    /**
     * Backward counterpart of nextCache, managed by prevLine and clearPrevCache.
     */
    public PrefetchQueue<TextLine> prevCache;

    /**
     * Producer that keeps its own cursor: each produce call lays out the line after the one it
     * produced last, so successive calls yield consecutive lines until findNextLine returns null.
     */
    public class NextLoader implements PrefetchQueue.Producer<TextLine> {

        public TextLine line;

        public NextLoader(TextLine line) {
            this.line = line;
        }

        @Override
        public TextLine produce() {
            line = findNextLine(line);
            return line;
        }

        @Override
        public int getCode() {
            return 0;
        }
    }

    /**
     * Backward mirror of NextLoader, stepping its cursor with findPrevLine.
     */
    public class PrevLoader implements PrefetchQueue.Producer<TextLine> {
        public TextLine line;

        public PrevLoader(TextLine line) {
            this.line = line;
        }

        @Override
        public TextLine produce() {
            line = findPrevLine(line);
            return line;
        }

        @Override
        public int getCode() {
            return 0;
        }
    }

    /**
     * Lays out one paragraph, optionally bounded by start and end positions. It returns null
     * without laying anything out when the content width or height is not positive, for example a
     * width of 0.
     */
    public final List<TextLine> loadLines(Book book, int paragraphIndex,
                                          TextWordPosition start, TextWordPosition end) {
        final int width = getWidth();
        final int height = getHeight();
        if (width > 0 && height > 0) {
            return TextLayout.layoutParagraph(book, width, getHeight(),
                    paragraphIndex, start, end, getLayoutInfo(), getStyle());
        }
        return null;
    }

    /**
     * Only the first call after a clear uses the line argument, as the starting cursor; while
     * nextCache exists the argument is ignored and lines keep coming from the producer's cursor,
     * so callers must ask in sequence. A null result (timeout or end of text) drops the queue, so
     * the next call restarts from whatever line it is given.
     */
    public TextLine nextLine(@Nullable TextLine line) {
        clearPrevCache();
        if (nextCache == null) {
            nextCache = new PrefetchQueue<>(CACHE_SIZE, new NextLoader(line));
        }
        final TextLine e = nextCache.takeWithTimeout();
        if (e == null) {
            clearNextCache();
        }
        return e;
    }

    /**
     * With no current line, the search starts at the first word position from the navigator and
     * text source; otherwise it starts at the position WordPositionUtils derives from currentLine.
     * A non-empty overlay layout from the LineSource wins, its first line spanning from start to
     * currentLine's start position. Otherwise paragraphs are scanned from start's paragraph to the
     * last one, and the first line of the first paragraph that lays out non-empty is justified to
     * the content width and returned. The result is null when none does.
     */
    public final TextLine findNextLine(@Nullable TextLine currentLine) {
        LegacyHelper.placeholder();
        TextWordPosition start;

        if (currentLine == null) {
            start = WordPositionUtils.findFirstWordPosition(getNavigator(), getTextSource());
        } else {
            start = WordPositionUtils.findCurrentWordPosition(currentLine, getNavigator());
            final LineSource source = getLineSource();
            if (source != null) {
                final List<OverlayItem> nextItems = source.getNextLines();
                final List<TextLine> nextLines = TextLayout.layoutLines(getWidth(), getHeight(), nextItems, null);
                if (nextLines != null && !nextLines.isEmpty()) {
                    final TextLine first = nextLines.get(0);
                    first.setStartPosition(start);
                    first.setEndPosition(currentLine.getStartPosition());
                    TextLine.justify(first, getRangeStyle(), getWidth(), 0.0f);
                    return first;
                }
            }
        }

        if (start == null) {
            return null;
        }
        final Book book = start.getContent();
        System.currentTimeMillis();
        // Reused as the search result; it stays null when every remaining paragraph yields no
        // lines.
        currentLine = null;
        for (int paraIndex = start.getParagraphIndex(), paraCount = book.getParagraphCount();
                paraIndex < paraCount; ++paraIndex) {

            final List<TextLine> lines = loadLines(book, paraIndex, start, null);
            if (lines != null && !lines.isEmpty()) {
                // Only the first line of the paragraph is kept; later lines come from later calls
                // that start from this line.
                currentLine = lines.get(0);
                break;
            }

            currentLine = null;
        }
        if (currentLine != null) {
            TextLine.justify(currentLine, getRangeStyle(), getWidth(), 0.0f);
            return currentLine;
        }
        return null;
    }

    /**
     * Backward mirror of findNextLine. currentLine is dereferenced when the LineSource yields
     * overlay lines, so it must be non-null on that path. The overlay line spans from
     * currentLine's end position to end.
     */
    public final TextLine findPrevLine(TextLine currentLine) {
        LegacyHelper.placeholder();
        TextWordPosition end = WordPositionUtils.findLastWordPosition(currentLine, getNavigator());

        if (end == null) {
            return null;
        }

        final LineSource source = getLineSource();
        if (source != null) {
            final List<OverlayItem> items = source.getPrevLines();
            final List<TextLine> lines = TextLayout.layoutLines(getWidth(), getHeight(), items, null);
            if (lines != null && !lines.isEmpty()) {
                final TextLine first = lines.get(0);
                first.setStartPosition(currentLine.getEndPosition());
                first.setEndPosition(end);
                TextLine.justify(first, getRangeStyle(), getWidth(), 0.0f);
                return first;
            }
        }

        currentLine = null;
        // Walks from end's paragraph down to paragraph 0, bounding each layout by end, and keeps
        // the last line of the first paragraph that yields any.
        for (int paraIndex = end.getParagraphIndex(); paraIndex >= 0; --paraIndex) {
            final List<TextLine> lines = loadLines(end.getContent(), paraIndex, null, end);
            if (lines != null && !lines.isEmpty()) {
                currentLine = lines.get(lines.size() - 1);
                break;
            }
            currentLine = null;
        }

        if (currentLine != null) {
            TextLine.justify(currentLine, getRangeStyle(), getWidth(), 0.0f);
            return currentLine;
        }
        return null;
    }

    /**
     * stop removes the pending fill task and empties the queue; nulling the field makes the next
     * prevLine build a fresh queue starting from its argument.
     */
    public final void clearPrevCache() {
        if (prevCache != null) {
            prevCache.stop();
            prevCache = null;
        }
    }

    public abstract WordPositionResolver getTextSource();

    public abstract PageNavigator getNavigator();

    public abstract ItemFactory getLayoutInfo();

    public abstract ItemProvider getStyle();

    public abstract LineSource getLineSource();

    public abstract RangeStyle getRangeStyle();

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Backward counterpart of nextLine: it stops forward prefetch, and the line argument only
     * matters when prevCache is null.
     */
    public TextLine prevLine(TextLine line) {
        clearNextCache();
        if (prevCache == null) {
            prevCache = new PrefetchQueue<>(CACHE_SIZE, new PrevLoader(line));
        }
        final TextLine e = prevCache.takeWithTimeout();
        if (e == null) {
            clearPrevCache();
        }
        return e;
    }

    /**
     * Stops both directions, so the next request starts again from the line it is given.
     */
    public void reset() {
        clearNextCache();
        clearPrevCache();
    }

    public final void clearNextCache() {
        if (nextCache != null) {
            nextCache.stop();
            nextCache = null;
        }
    }

}
