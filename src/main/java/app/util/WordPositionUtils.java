/*
 * Computes TextWordPosition values for moving through content, asking PageNavigator for the
 * neighbouring Book when the current one is used up. Stepping forward into another Book always
 * lands at its start. Stepping back from a range into the previous Book lands at its end, while
 * findPreviousWordPosition lands at the previous Book's start. Within one Book, next() or
 * previous() on the range boundary is used. Each method returns null when the navigator gives no
 * further Book.
 */
package app.util;

import androidx.annotation.NonNull;

import com.zalratec.core.ui.page.TextWordPosition;

import app.paging.PageNavigator;
import book.Book;
import reader.page.TextWordRange;
import reader.page.WordPositionResolver;

/**
 * 计算TextWordPosition的工具类
 */
public class WordPositionUtils {

    /**
     * 根据数据源寻找第一个词的位置<br/>
     * 找不到位置，返回null
     * @param dataSource 数据源
     * @param wordPositionResolver 位置解析器，可为null
     * @return 第一个词的位置
     */
    public static TextWordPosition findFirstWordPosition(PageNavigator dataSource, WordPositionResolver wordPositionResolver) {
        if (dataSource==null)return null;
        // navigateNext is called with null as the current Book; a null result ends the search.
        Book book = dataSource.navigateNext(null);
        if (book == null) {
            return null;
        }
        TextWordPosition wordPosition = null;
        if (wordPositionResolver != null) {
            wordPosition = wordPositionResolver.getFirstPosition(book);
        }
        // Falls back to the start of the Book when no resolver was given or it found no position.
        if (wordPosition == null) {
            wordPosition = TextWordPosition.atStart(book);
        }
        return wordPosition;
    }

    /**
     * 根据页面内容，寻找下一段内容开头的TextWordPosition<p>
     * @param content 页面内容
     * @param dataSource 数据源，不能为null
     * @return 如果之后不存在了，返回null
     */
    public static TextWordPosition findNextWordPosition(Book content, @NonNull PageNavigator dataSource) {
        // content is passed to the navigator unchecked and may be null.
        Book next = dataSource.navigateNext(content);
        if (next == null) {
            return null;
        }
        return TextWordPosition.atStart(next);
    }

    /**
     * 根据词范围，寻找后一个TextWordPosition<p>
     * @param currentRange 当前位置的词范围，不能为null
     * @param dataSource 数据源，不能为null
     * @return 如果之后不存在了，返回null
     */
    public static TextWordPosition findCurrentWordPosition(@NonNull TextWordRange currentRange, @NonNull PageNavigator dataSource) {
        TextWordPosition wordPosition;
        TextWordPosition startPosition = currentRange.getStartPosition();
        // An empty start or one at the end of its Book moves to the start of the next Book;
        // otherwise the step stays in the same Book via next().
        if (startPosition.isEmpty() || startPosition.isAtDocumentEnd()) {
            Book next = dataSource.navigateNext(startPosition.getContent());
            if (next == null) {
                return null;
            }
            wordPosition = TextWordPosition.atStart(next);
        } else {
            wordPosition = startPosition.next();
        }
        return wordPosition;
    }


    /**
     * 根据页面内容，寻找前一段内容开头的TextWordPosition<p>
     * @param content 页面内容
     * @param dataSource 数据源，不能为null
     * @return 如果之前不存在了，返回null
     */
    public static TextWordPosition findPreviousWordPosition(Book content, @NonNull PageNavigator dataSource) {
        Book previous = dataSource.navigatePrev(content);
        if (previous == null) {
            return null;
        }
        return TextWordPosition.atStart(previous);
    }

    /**
     * 根据词范围，寻找前一个TextWordPosition<p>
     * @param currentRange 当前位置的词范围，不能为null
     * @param dataSource 数据源，不能为null
     * @return 如果之前不存在了，返回null
     */
    public static TextWordPosition findLastWordPosition(@NonNull TextWordRange currentRange, @NonNull PageNavigator dataSource) {
        TextWordPosition endPosition = currentRange.getEndPosition();
        // Only an end at the start of its Book moves into the previous Book, landing at that
        // Book's end; any other end steps back with previous().
        if (endPosition.isAtDocumentStart()) {
            Book prev = dataSource.navigatePrev(endPosition.getContent());
            if (prev == null) {
                return null;
            }
            return TextWordPosition.atEnd(prev);
        } else {
            return endPosition.previous();
        }
    }

}
