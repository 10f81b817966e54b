/*
 * Splits character data into Paragraph objects built over one shared list of ContentElement items.
 * parseStream reads a whole stream, breaks it at newlines, pads each paragraph start to two spaces
 * and tags some characters by their position. parseChars breaks an array at newlines and keeps at
 * most two whitespace items per line. parseCharsWithName turns a whole array into one named
 * paragraph, and parseRange appends one range to a list the caller owns. Each paragraph gets a
 * start index and length into that list, so items are appended in order. Errors are printed and
 * give null, except in parseRange.
 */
package magicindicator.text;

import android.content.Context;

import androidx.annotation.NonNull;

import model.ContentElement;

import style.TextStyle;

import text.CharItem;
import text.TaggedCharItem;

import paragraph.Paragraph;
import paragraph.TextLineImpl;

import config.ReaderConfigHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 文本解析器
 */
public class TextParser {

    public Context context;

    public TextParser(Context context) {
        this.context = context;
    }

    /**
     * The whole stream is read into memory before parsing; the stream is closed in every case, and
     * any Throwable, including an unknown charset name, gives null.
     */
    public List<Paragraph> parseStream(InputStream inputStream, String charset, TextStyle textStyle) {
        try {

            long start = System.currentTimeMillis();

            int totalSize = 0; //输入流中的总字符数
            List<Paragraph> paragraphs = new ArrayList<Paragraph>();

            char[] allChars = new char[1024];
            char[] buffer = new char[1024]; //输入流读取字符的缓冲字符数组

            InputStreamReader reader = new InputStreamReader(inputStream, charset);

            int readSize = 0;
            while ((readSize = reader.read(buffer)) != -1) {
                // Growth at least doubles the array, so copying stays linear overall; 1024 chars
                // held plus 1024 read grows it to 2048.
                if (totalSize + readSize > allChars.length) {
                    char[] bigArray = new char[Math.max(totalSize * 2, totalSize + readSize)];
                    System.arraycopy(allChars, 0, bigArray, 0, allChars.length);
                    allChars = bigArray;
                }
                System.arraycopy(buffer, 0, allChars, totalSize, readSize);
                totalSize += readSize;
            }

            long end = System.currentTimeMillis();

            // 所有段落共用的内容列表，段落按起始位置和长度引用
            List<ContentElement> textItems = new ArrayList<ContentElement>();

            // lineStart indexes textItems, not allChars: lineLength counts added items, so skipped
            // '\r' and newline characters never shift it.
            int lineStart = 0;
            int lineLength = 0;
            int spaceCount = 0;

            for (int i = 0; i < totalSize; i++) {
                // 行结束
                if (allChars[i] == '\n') {
                    // Empty lines make no paragraph; spaceCount resets only here, so each new
                    // paragraph is padded again.
                    if (lineLength > 0) {
                        Paragraph paragraph = new TextLineImpl(textItems, lineStart, lineLength);
                        paragraphs.add(paragraph);
                        lineStart += lineLength;
                        lineLength = 0;
                        spaceCount = 0;
                    }
                    continue;
                } else if (allChars[i] == '\r') {
                    continue;
                } else if (Character.isWhitespace(allChars[i])) {
                    // Any other whitespace, such as a tab, becomes one SPACE and counts toward the
                    // two-space indent.
                    textItems.add(CharItem.SPACE);
                    spaceCount++;
                } else {
                    // 段首不足两个空格时先补齐缩进，再重新处理当前字符
                    if (spaceCount < 2) {
                        textItems.add(CharItem.SPACE);
                        spaceCount++;
                        // i-- processes the same character again after each padding space; "ab"
                        // after a newline gives SPACE, SPACE, a, b with lineLength 4.
                        i--;
                    } else {
                        // 行内第10、11的倍数位置使用带标记的字符
                        if (lineLength % 10 == 0 || lineLength % 11 == 0) {
                            // lineLength includes the indent, so the first real character sits at
                            // count 2 or later; tags fall at counts 10, 11, 20, 22, 30, 33 and so
                            // on, and tagged items take their style from the global reader config
                            // instead of textStyle.
                            TaggedCharItem taggedCharItem = new TaggedCharItem(allChars, i, 1, "111");
                            taggedCharItem.setTextStyle(ReaderConfigHolder.getInstance().getConfig().getTextStyle());
                            textItems.add(taggedCharItem);
                        } else {
                            CharItem charItem = new CharItem(allChars, i, 1);
                            charItem.setTextStyle(textStyle);
                            textItems.add(charItem);
                        }

                    }

                }
                lineLength++;
            }
            // 末尾没有换行的最后一段
            if (lineLength != 0) {
                // Text after the last newline still becomes a paragraph.
                Paragraph paragraph = new TextLineImpl(textItems, lineStart, lineLength);
                paragraphs.add(paragraph);
            }

            return paragraphs;
        }catch (Throwable t){
            t.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }


    /**
     * Appends to the caller's list and returns that same list; unlike parseStream it adds no
     * indent and tags nothing, and it gives null on any Throwable, such as a null array.
     */
    public List<Paragraph> parseChars(char[] chars, List<Paragraph> paragraphs, TextStyle textStyle) {
        try {
            long start = System.currentTimeMillis();

            List<ContentElement> textItems = new ArrayList<ContentElement>();

            int lineStart = 0;
            int lineLength = 0;
            int spaceCount = 0;

            for (int i = 0, length = chars.length; i < length; i++) {
                // 行结束
                if (chars[i] == '\n') {
                    if (lineLength > 0) {
                        Paragraph paragraph = new TextLineImpl(textItems, lineStart, lineLength);
                        paragraphs.add(paragraph);
                        lineStart += lineLength;
                        lineLength = 0;
                        spaceCount = 0;
                    }
                    continue;
                } else if (chars[i] == '\r') {
                    continue;
                } else if (Character.isWhitespace(chars[i])) {
                    // 压缩空格
                    if (spaceCount < 2) {
                        // spaceCount resets only at a newline, so once two whitespace characters
                        // are kept in a line, each later one in that line is dropped and not
                        // counted in lineLength.
                        textItems.add(CharItem.SPACE);
                        spaceCount++;
                    } else {
                        continue;
                    }
                } else {
                    CharItem charItem = new CharItem(chars, i, 1);
                    charItem.setTextStyle(textStyle);
                    textItems.add(charItem);
                }
                lineLength++;
            }
            // 末尾没有换行的最后一段
            if (lineLength != 0) {
                Paragraph paragraph = new TextLineImpl(textItems, lineStart, lineLength);
                paragraphs.add(paragraph);
            }

            return paragraphs;
        }catch (Throwable t){
            t.printStackTrace();
        }
        return null;
    }

    /**
     * No newline handling: '\n' and '\r' count as whitespace, so the whole array becomes at most
     * one paragraph carrying chapterName, with only its first two whitespace characters kept; an
     * empty array adds nothing and still returns the list.
     */
    public List<Paragraph> parseCharsWithName(char[] chars, List<Paragraph> paragraphs, TextStyle textStyle, String chapterName) {
        try {
            List<ContentElement> textItems = new ArrayList<ContentElement>();

            int lineStart = 0;
            int lineLength = 0;
            int spaceCount = 0;

            for (int i = 0, length = chars.length; i < length; i++) {
                 // 压缩空格
                if (Character.isWhitespace(chars[i])) {
                    if (spaceCount < 2) {
                        textItems.add(CharItem.SPACE);
                        spaceCount++;
                    } else {
                        continue;
                    }
                } else {
                    CharItem charItem = new CharItem(chars, i, 1);
                    charItem.setTextStyle(textStyle);
                    textItems.add(charItem);
                }
                lineLength++;
            }
            if (lineLength != 0) {
                Paragraph paragraph = new TextLineImpl(chapterName, textItems, lineStart, lineLength);
                paragraphs.add(paragraph);
            }

            return paragraphs;
        }catch (Throwable t){
            t.printStackTrace();
        }
        return null;
    }


    /**
     * 把 chars 中 [start, end) 的字符追加到 textItems，作为一段返回
     */
    public Paragraph parseRange(@NonNull char[] chars, int start, int end, @NonNull List<ContentElement> textItems, @NonNull TextStyle textStyle) {
        // Only an empty array gives null; start is not checked against end, and start >= end gives
        // a paragraph of length 0.
        if (chars.length <= 0) {
            return null;
        }
        // The paragraph begins at the current end of the shared list: with 5 items already
        // present, range [3, 7) covers items 5 to 8.
        int paragraphStart = textItems.size();
        int paragraphLength = 0;
        for (int i = start; i < end; i++) {
            CharItem charItem = new CharItem(chars, i, 1);
            charItem.setTextStyle(textStyle);
            textItems.add(charItem);
            paragraphLength++;
        }
        return new TextLineImpl(textItems, paragraphStart, paragraphLength);
    }


}
