/*
 * Breaks overlay items into TextLine rows with greedy wrapping. Each item is measured and its
 * width added to the row offset, and a new row starts only before a clickable item that would push
 * the row past fullWidth, so non-clickable items can overflow. layoutLines does this for a flat
 * item list with optional start and end callbacks. layoutParagraph does it for one Book paragraph
 * between optional start and end positions, placing provider items before and after each word and
 * stamping each row with where it begins and ends. sliceWords and sliceRange clamp index ranges
 * into sublists, and totalHeight sums row heights.
 */
package app.reader.layout;

import androidx.annotation.Nullable;

import app.overlay.ItemFactory;
import app.overlay.ItemProvider;
import app.overlay.OverlayItem;
import app.overlay.TextItem;
import app.overlay.ViewItem;

import book.Book;

import com.zalratec.core.ui.page.TextWordPosition;
import com.zalratec.core.ui.page.TextWordPosition.Position;

import style.TextStyle;

import paragraph.Paragraph;

import config.ReaderConfigHolder;

import java.util.ArrayList;
import java.util.List;

public class TextLayout {

    /**
     * 对文字项列表进行布局并返回包含文字项的文本行列表。
     */
    public static List<TextLine> layoutLines(int fullWidth, int fullHeight, List<OverlayItem> items,
                                             LayoutListener callback) {
        // Returns null, not an empty list, for null or empty input, so callers must check for
        // null.
        if (items == null || items.isEmpty()) {
            return null;
        }

        List<TextLine> result = new ArrayList<TextLine>();
        TextLine line = null;
        float offset = 0;
        float lineHeight = 0;
        int size = items.size();
        // Each item is measured before its size is read; row height is the tallest item, so a 20
        // high item next to a 30 high one gives a row height of 30.
        for (int i = 0; i < size; ++i) {
            OverlayItem item = items.get(i);
            item.measure(fullWidth, fullHeight);
            float itemWidth = item.getWidth();
            float itemHeight = item.getHeight();

            //item超过宽度展示并且可点击则另起一行
            if (offset + itemWidth > fullWidth && item.isClickable()) {
                if (line != null) {
                    line.setHeight(lineHeight);
                    line.setOffset(offset);
                    if (callback != null) {
                        // onLineEnd receives i, the index of the item that opens the next row,
                        // whereas the final row after the loop is reported with size - 1, the
                        // index of its own last item.
                        callback.onLineEnd(i, line);
                    }
                    result.add(line);
                }
                line = null;
                offset = 0;
                lineHeight = 0;
            }

            if (line == null) {
                line = new TextLine();
                if (callback != null) {
                    // onLineStart receives the index of the row's first item.
                    callback.onLineStart(i, line);
                }
            }
            line.addWord(item);
            offset += itemWidth;
            lineHeight = Math.max(lineHeight, itemHeight);
        }
        // The last row is closed here because no overflowing item comes after it to close it.
        if (line != null) {
            line.setHeight(lineHeight);
            line.setOffset(offset);
            if (callback != null) {
                callback.onLineEnd(size - 1, line);
            }
            result.add(line);
        }
        return result;
    }


    /**
     * 根据范围截取文字项
     */
    public static List<OverlayItem> sliceWords(List<OverlayItem> words, int from, int to) {
        // Example: with 5 items, from -2 and to 10 clamp to 0 and 4 and return all five, while
        // from 7 returns null. The result is a subList view backed by words, not a copy.
        if (from > to) {
            return null;
        }
        if (words == null) {
            return null;
        }

        int size = words.size();
        from = Math.max(0, from);
        if (from > size - 1) {
            return null;
        }
        to = Math.min(size - 1, to);
        if (from > to) {
            return null;
        }
        // to is clamped before the + 1, so to = Integer.MAX_VALUE cannot overflow; the + 1 is
        // needed because subList's end index is exclusive.
        return words.subList(from, to + 1);
    }


    public interface LayoutListener {
        void onLineStart(int index, TextLine line);

        void onLineEnd(int index, TextLine line);
    }

    /**
     * 根据范围截取文字项
     */
    public static List<OverlayItem> sliceRange(List<OverlayItem> items, int from, int to) {
        if (from > to) {
            return null;
        }
        if (items == null) {
            return null;
        }

        int size = items.size();
        from = Math.max(0, from);
        if (from > size - 1) {
            return null;
        }
        to = Math.min(size - 1, to);
        if (from > to) {
            return null;
        }
        return items.subList(from, to + 1);
    }


    /**
     * 获取文本行列表的总高度
     */
    public static float totalHeight(List<TextLine> lines) {
        // Null or empty input yields 0.
        float totalHeight = 0;
        if (lines != null && !lines.isEmpty()) {
            for (TextLine line : lines) {
                totalHeight += line.getHeight();
            }
        }
        return totalHeight;
    }


    /**
     * 对段落进行布局并返回包含文字项的文本行列表。
     */
    public static List<TextLine> layoutParagraph(Book content, int fullWidth, int fullHeight,
                                                 int paragraphIndex, TextWordPosition start, TextWordPosition end, ItemFactory factory,
                                                 @Nullable ItemProvider provider) {
        Paragraph paragraph = content.getParagraphAt(paragraphIndex);
        int startWordIndex = 0;
        // The start trim applies only when the start position lies in this paragraph; otherwise
        // layout begins at word 0.
        if (start != null && paragraphIndex == start.getParagraphIndex()) {
            startWordIndex = Math.max(0, start.getOffset());
        }
        // The end likewise defaults to the paragraph's last word; for an empty paragraph this is
        // -1, the loop never runs and an empty list is returned.
        int endWordIndex = paragraph.getCount() - 1;
        if (end != null && paragraphIndex == end.getParagraphIndex()) {
            endWordIndex = Math.min(end.getOffset(), endWordIndex);
        }

        List<TextLine> result = new ArrayList<TextLine>();
        TextLine line = null;
        float offset = 0;
        float height = 0;
        List<OverlayItem> tempItems = new ArrayList<OverlayItem>();
        // Rows are not closed at word boundaries: line, offset and height carry across words, so
        // one row may hold parts of several words and their extra items.
        for (int i = startWordIndex; i <= endWordIndex; ++i) {
            tempItems.clear();

            OverlayItem item = factory.createItem(paragraph.getItem(i));

            // The defaults 0 and Integer.MAX_VALUE select every before and after item once the
            // slice methods clamp them.
            int beforeStart = 0;
            int beforeEnd = Integer.MAX_VALUE;
            int afterStart = 0;
            int afterEnd = Integer.MAX_VALUE;
            boolean isWord = true;
            // On the start word: Before begins inside the before items at beforeIndex. After skips
            // every before item, because MAX_VALUE makes sliceRange return null, and also skips
            // the word, starting at afterIndex among the after items. Origin skips the before
            // items but keeps the word.
            if (start != null && paragraphIndex == start.getParagraphIndex() && start.getOffset() == i) {
                Position position = start.getPosition();
                if (position == Position.Before) {
                    beforeStart = start.getBeforeIndex();
                } else if (position == Position.After) {
                    beforeStart = Integer.MAX_VALUE;
                    afterStart = start.getAfterIndex();
                    isWord = false;
                } else if (position == Position.Origin) {
                    beforeStart = Integer.MAX_VALUE;
                }
            }
            // On the end word: Before stops inside the before items at beforeIndex and drops the
            // word and all after items, because MIN_VALUE makes sliceWords return null. After
            // keeps the word and the after items through afterIndex. Origin keeps the word but
            // drops all after items.
            if (end != null && paragraphIndex == end.getParagraphIndex() && end.getOffset() == i) {
                Position position = end.getPosition();
                if (position == Position.Before) {
                    beforeEnd = end.getBeforeIndex();
                    afterEnd = Integer.MIN_VALUE;
                    isWord = false;
                } else if (position == Position.After) {
                    afterEnd = end.getAfterIndex();
                } else if (position == Position.Origin) {
                    afterEnd = Integer.MIN_VALUE;
                }
            }
            // Fallback items are laid out before the word and provided items after it; their full
            // counts go into the positions even when only a slice is laid out.
            List<OverlayItem> beforeParts = provider == null ? null : provider
                    .provideFallbackItems(content, paragraphIndex, i);
            int beforeTotal = beforeParts == null ? 0 : beforeParts.size();
            List<OverlayItem> afterParts = provider == null ? null : provider.provideItems(
                    content, paragraphIndex, i);
            int afterTotal = afterParts == null ? 0 : afterParts.size();

            // tempItems is always ordered as the before slice, then the word, then the after
            // slice.
            List<OverlayItem> list1 = sliceRange(beforeParts, beforeStart, beforeEnd);
            int list1Size = 0;
            if (list1 != null && !list1.isEmpty()) {
                list1Size = list1.size();
                tempItems.addAll(list1);
            }
            int wordSize = 0;
            if (isWord) {
                wordSize = 1;
                tempItems.add(item);
            }
            List<OverlayItem> list2 = sliceWords(afterParts, afterStart, afterEnd);
            int list2Size = 0;
            if (list2 != null && !list2.isEmpty()) {
                list2Size = list2.size();
                tempItems.addAll(list2);
            }

            Position position = Position.Origin;
            int beforeIndex = 0;
            int afterIndex = 0;
            //遍历文字项
            for (int j = 0; j < tempItems.size(); ++j) {
                if (j < list1Size) {
                    position = Position.Before;
                    beforeIndex = beforeStart + j;
                } else if (j < list1Size + wordSize) {
                    position = Position.Origin;
                } else if (j >= list1Size + wordSize
                        && j < list1Size + wordSize + list2Size) {
                    position = Position.After;
                    afterIndex = afterStart + j - list1Size - wordSize;
                } else {
                    // Unreachable while tempItems holds exactly the three parts counted above.
                    throw new RuntimeException();
                }
                OverlayItem tempItem = tempItems.get(j);
                tempItem.measure(fullWidth, fullHeight);
                float width = tempItem.getWidth();
                float tempHeight = tempItem.getHeight();
                //另起一行
                if ((offset + width > fullWidth && tempItem.isClickable())) {
                    if (line != null) {
                        line.setHeight(height);
                        line.setOffset(offset);
                        TextWordPosition endPosition = new TextWordPosition()
                                .setContent(content)
                                .setParagraphIndex(paragraphIndex)
                                .setOffset(i)
                                .setPosition(position)
                                .setAfterCount(afterTotal)
                                .setAfterIndex(afterIndex)
                                .setBeforeCount(beforeTotal)
                                .setBeforeIndex(beforeIndex)
                                .previous();
                        line.setEndPosition(endPosition);
                        result.add(line);
                    }
                    offset = 0;
                    height = 0;
                    line = null;
                }
                if (line == null) {
                    line = new TextLine();
                    // A new row starts at the current item, so its start position records that
                    // item's word offset, part and indices.
                    TextWordPosition startPosition = new TextWordPosition()
                            .setContent(content)
                            .setParagraphIndex(paragraphIndex)
                            .setOffset(i)
                            .setPosition(position)
                            .setBeforeCount(beforeTotal)
                            .setBeforeIndex(beforeIndex)
                            .setAfterCount(afterTotal)
                            .setAfterIndex(afterIndex);
                    line.setStartPosition(startPosition);
                }
                line.addWord(tempItem);
                offset += width;
                // 更新当前行高度
                height = Math.max(height, tempHeight);
            }

            // The last word of the range closes the paragraph's final row, so rows never span two
            // paragraphs and the final row gets the paragraph spacing.
            if (i == endWordIndex && line != null) {
                OverlayItem lastItem = line.getLastWord();
                TextStyle textStyle = ReaderConfigHolder.getInstance().getConfig().getParagraphEndStyle();

                TextStyle textStyle2 = ReaderConfigHolder.getInstance().getConfig().getBodyStyle();
                // When the row ends in the paragraph-end view, the accumulated height is divided
                // by the body line spacing and the paragraph spacing is added; for example, height
                // 60, line spacing 1.5 and paragraph spacing 10 give 50.
                if (lastItem instanceof ViewItem
                        && "ParagraphEndScene".equals(((ViewItem) lastItem).view.getName())) {
                    height = height / textStyle2.getLineSpacing() + textStyle.getParagraphSpacing();
                }

                // When the row ends in text, height becomes the last item's content height plus
                // the paragraph spacing, replacing the tallest-item height; any other item type
                // keeps that height.
                if (lastItem instanceof TextItem) {
                    height = lastItem.getContentHeight() + textStyle.getParagraphSpacing();
                }
                line.setHeight(height);
                line.setOffset(offset);
                // Unlike a wrapped row, the final end position uses endWordIndex and the last
                // item's part and indices directly, without previous().
                TextWordPosition endPosition = new TextWordPosition()
                        .setContent(content).setParagraphIndex(paragraphIndex)
                        .setOffset(endWordIndex).setPosition(position)
                        .setBeforeCount(beforeTotal).setBeforeIndex(beforeIndex)
                        .setAfterCount(afterTotal).setAfterIndex(afterIndex);
                line.setEndPosition(endPosition);
                result.add(line);
            }
        }
        return result;
    }


}
