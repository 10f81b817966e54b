/*
 * Turns a title string and a body stream into a ChapterBook. parseBook first runs parseText, which
 * splits the constructor's text into paragraphs with the configured title style and gives the last
 * character of the final title paragraph the title-end style. It then runs parseBody, which parses
 * the stream with the body style, tags each paragraph and gives each one's last character the
 * paragraph-end style. Both steps append to one list, so title paragraphs always come before body
 * paragraphs. All styles are read from ReaderConfigHolder at parse time.
 */
package app.book;

import android.content.Context;
import android.text.TextUtils;

import book.Book;
import book.ChapterParser;

import com.solritec.fqyd.ireader.bookBean.ChapterBook;

import text.CharItem;

import paragraph.Paragraph;

import config.ReaderConfigHolder;

import magicindicator.text.TextParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文本书籍解析类
 */
public class TxtBookParser extends ChapterParser {
    /**
     * Title text parsed ahead of the stream; when null or empty, parseText adds nothing and the
     * book starts with the body.
     */
    public final String text;
    public final Context context;
    public final String bookName;

    public TxtBookParser(Context context, String bookName, String text) {
        this.context = context;
        this.bookName = bookName;
        this.text = text;
    }

    @Override
    public Book parse(InputStream stream, String encoding) {
        // The stream and encoding are used only for the body; the title always comes from the
        // constructor's text.
        return parseBook(stream, encoding);
    }

    public final Book parseBook(InputStream stream, String encoding) {
        List<Paragraph> paragraphs = new ArrayList<>();
        // The call order sets paragraph order in the book: swapping these calls would put the
        // title after the body.
        parseText(paragraphs);
        parseBody(paragraphs, stream, encoding);
        return new ChapterBook(bookName, paragraphs);
    }

    public final void parseText(List<Paragraph> paragraphs) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        char[] chars = this.text.toCharArray();
        TextParser parser = new TextParser(context);
        parser.parseChars(chars, paragraphs, ReaderConfigHolder.getInstance().getConfig().getTitleStyle());
        if (paragraphs != null && !paragraphs.isEmpty()) {
            Paragraph lastParagraph = paragraphs.get(paragraphs.size() - 1);
            // Only the last title paragraph is marked, and only if it holds at least one item; the
            // count check keeps getItem(count - 1) from being called on an empty paragraph.
            if (lastParagraph != null && lastParagraph.getCount() != 0) {
                CharItem lastWord = (CharItem) lastParagraph.getItem(lastParagraph.getCount() - 1);
                lastWord.setStyle(ReaderConfigHolder.getInstance().getConfig().getTitleEndStyle());
            }
        }
    }


    public final void parseBody(List<Paragraph> paragraphs, InputStream stream, String encoding) {
        TextParser parser = new TextParser(context);
        List<Paragraph> list = parser.parseStream(stream, encoding, ReaderConfigHolder.getInstance().getConfig().getBodyStyle());
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                //每一段落放入id标识
                (list.get(i)).setId("test");

                //每一个i条目中的最后一个标签放入分段换行
                CharItem span = (CharItem) (list.get(i)).getItem((list.get(i)).getCount() - 1);
                span.setStyle(ReaderConfigHolder.getInstance().getConfig().getParagraphEndStyle());
            }
            // A null or empty parse result leaves the list holding only the title paragraphs.
            paragraphs.addAll(list);
        }
    }
}
