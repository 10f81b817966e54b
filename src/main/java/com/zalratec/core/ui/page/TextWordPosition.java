/*
 * Locates a word in a Book by paragraph index and element offset, plus an optional sub-position
 * inside that element: Before, Origin or After, each with an index and a count. The static
 * factories build positions from the start, the end or a global element offset, and getCharOffset
 * and getGlobalOffset turn a position back into that global number. next() and previous() first
 * walk the sub-positions and only change offset or paragraph once these are used up. Positions
 * they create fresh have a null position, which the isAt checks treat as both start and end, so
 * the next step moves a whole element. Objects are mutable; stepping returns new objects, or this
 * at a document boundary.
 */
package com.zalratec.core.ui.page;

import book.Book;

import paragraph.Paragraph;

/**
 * 文字定位。直接依赖于文章的段落和段落的文字。
 */
public class TextWordPosition {

    // 文章内容
    public Book content;
    // 段落下标
    public int paragraphIndex;
    // 文字偏移
    public int offset;

    // 文字位置
    public Position position;
    // 前面文字下标
    public int beforeIndex;
    // 后面文字下标
    public int afterIndex;
    // 前面文字个数
    public int beforeCount;
    // 后面文字个数
    public int afterCount;
    /**
     * Leaves content null, so isEmpty() is true and equals() returns false until setContent is
     * called.
     */
    public TextWordPosition() {
    }

    //获取最开始的文字定位。
    public static TextWordPosition atStart(Book content) {
        // Position stays null, so isAtBeforeStart() is true and this also counts as the document
        // start.
        return new TextWordPosition().setContent(content).setParagraphIndex(0)
                .setOffset(0);
    }

    /**
     * Needs at least one paragraph. The offset is the last element's index, so a last paragraph
     * with 5 elements gives offset 4.
     */
    public static TextWordPosition atEnd(Book content) {
        int paragraphIndex = content.getParagraphCount() - 1;
        Paragraph paragraph = content.getParagraphAt(paragraphIndex);
        return new TextWordPosition().setContent(content)
                .setParagraphIndex(paragraphIndex).setOffset(paragraph.getElementCount() - 1);
    }

    //根据书中全局偏移获取位置，超出全书时返回开头
    public static TextWordPosition atOffset(Book content, int offset) {
        // Example with paragraphs of 3 and 5 elements and offset 4: paragraph 0 ends at 3, which
        // is not above 4, so the start moves to 3; paragraph 1 ends at 8 > 4, giving paragraph 1,
        // offset 1. An offset of 8 or more matches no paragraph and falls back to 0, 0.
        int paragraphStartOffset = 0;
        int paragraphIndex = 0;
        int paragraphOffset = 0;
        int count = content.getParagraphCount();
        for (int i = 0; i < count; ++i) {
            int paragraphEndOffset = paragraphStartOffset + content.getParagraphAt(i).getElementCount();
            // With >, an offset equal to a paragraph's end moves to the next paragraph: offset 3
            // above gives paragraph 1, offset 0, not paragraph 0, offset 3.
            if (paragraphEndOffset > offset) {
                paragraphIndex = i;
                paragraphOffset = offset - paragraphStartOffset;
                break;
            }
            paragraphStartOffset = paragraphEndOffset;
        }
        return new TextWordPosition().setContent(content).setParagraphIndex(paragraphIndex).setOffset(paragraphOffset);
    }

    /**
     * 获取文字在书中的偏移量
     */
    public int getCharOffset() {
        // Sums the element counts of all earlier paragraphs, then adds the offset; the
        // sub-position is ignored. Paragraph 1, offset 1 after a 3-element paragraph gives 4, the
        // inverse of atOffset.
        int paragraphIndex = getParagraphIndex();
        int charOffset = 0;
        for (int i = 0; i < paragraphIndex; ++i) {
            charOffset += content.getParagraphAt(i).getElementCount();
        }
        charOffset += getOffset();
        return charOffset;
    }

    /**
     *书中全局偏移
     */
    public int getGlobalOffset() {
        // Same sum as getCharOffset, so both always return the same number.
        int paragraphIndex = getParagraphIndex();
        int globalOffset = 0;
        for (int i = 0; i < paragraphIndex; ++i) {
            globalOffset += content.getParagraphAt(i).getElementCount();
        }
        globalOffset += getOffset();
        return globalOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (isEmpty()) {
            return false;
        }
        if (obj instanceof TextWordPosition) {
            // Only content, paragraph index and offset are compared, so positions that differ only
            // in sub-position are equal.
            return content.equals(((TextWordPosition) obj).content) && getParagraphIndex() == ((TextWordPosition) obj).getParagraphIndex() && getOffset() == ((TextWordPosition) obj).getOffset();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals(); null content contributes 0.
        int result = content == null ? 0 : content.hashCode();
        result = 31 * result + getParagraphIndex();
        return 31 * result + getOffset();
    }

    // 文章是否结束
    public boolean isAtDocumentEnd() {
        if (content == null) {
            return false;
        }
        int paragraphCount = content.getParagraphCount();
        int index = getParagraphIndex();
        // Any paragraph before the last one cannot be the end.
        if (index < paragraphCount - 1) {
            return false;
        }

        Paragraph paragraph = content.getParagraphAt(index);
        // The offset must reach the last element index, and then the sub-position must also be
        // used up.
        if (getOffset() < paragraph.getElementCount() - 1) {
            return false;
        }

        return isAtAfterEnd();
    }

    // 段落是否结束
    public boolean isAtParagraphEnd() {
        // Unlike isAtDocumentEnd, there is no null check, so content must be set.
        Paragraph paragraph = content.getParagraphAt(getParagraphIndex());
        return getOffset() >= paragraph.getElementCount() - 1 && isAtAfterEnd();
    }

    public boolean isAtDocumentStart() {
        // Uses <= 0, so zero or negative values both count as the start.
        return getParagraphIndex() <= 0 && getOffset() <= 0 && isAtBeforeStart();
    }

    public TextWordPosition next() {
        if (isAtDocumentEnd()) {
            return this;
        }

        // The first element of the next paragraph starts with a null position, so it is already at
        // its own after-end.
        if (isAtParagraphEnd()) {
            return new TextWordPosition().setContent(content).setParagraphIndex(getParagraphIndex() + 1).setOffset(0);
        }

        // Sub-positions are used up, so the step moves to the next element, again with a null
        // position.
        if (isAtAfterEnd()) {
            return new TextWordPosition().setContent(content).setParagraphIndex(getParagraphIndex()).setOffset(getOffset() + 1);
        }
        // The copy keeps this object unchanged while the sub-position advances.
        TextWordPosition result = new TextWordPosition();
        result.copyFrom(this);
        Position position = getPosition();
        switch (position) {
            // With beforeCount 2 and afterCount 2, the walk goes Before 0, Before 1, Origin, After
            // 0, After 1; the next call then sees isAtAfterEnd() and moves to the next element.
            case Before:
                // 前面
                if (getBeforeIndex() >= getBeforeCount() - 1) {
                    // 下一个是原点
                    result.setPosition(Position.Origin).setBeforeIndex(0).setAfterIndex(0);
                } else {
                    // 下一个还是前排
                    result.setBeforeIndex(result.getBeforeIndex() + 1);
                }
                break;
            case Origin:
                // 原点后第一个
                result.setPosition(Position.After).setAfterIndex(0);
                break;
            case After:
                // 后面
                result.setAfterIndex(result.getAfterIndex() + 1);
                break;
            default:
                // A null position never gets here, because isAtAfterEnd() returns true for it and
                // the method has already returned.
                throw new IllegalArgumentException("unknown position" + position);
        }

        return result;
    }

    public TextWordPosition previous() {
        if (isAtDocumentStart()) {
            return this;
        }

        // Goes to the last element of the previous paragraph; index 0 never gets here, because
        // isAtDocumentStart() caught it first.
        if (isAtParagraphStart()) {
            int index = getParagraphIndex() - 1;
            Paragraph paragraph = content.getParagraphAt(index);
            return new TextWordPosition().setContent(content)
                    .setParagraphIndex(index).setOffset(paragraph.getElementCount() - 1);
        }

        // Steps back one element in the same paragraph with a fresh null position.
        if (isAtBeforeStart()) {
            return new TextWordPosition().setContent(content)
                    .setParagraphIndex(getParagraphIndex()).setOffset(getOffset() - 1);
        }
        TextWordPosition result = new TextWordPosition();
        result.copyFrom(this);
        Position position = getPosition();
        switch (position) {
            // isAtBeforeStart() was false, so beforeIndex is at least 1 here and the decrement
            // stays at 0 or above.
            case Before:
                // 如果在前面，肯定还是在前面
                result.setBeforeIndex(result.getBeforeIndex() - 1);
                break;
            // beforeCount is above 0 here, since Origin with no before elements counts as
            // before-start and was handled earlier.
            case Origin:
                // 如果在原点，就要去前面了
                result.setPosition(Position.Before).setBeforeIndex(result.getBeforeCount() - 1);
                break;
            case After:
                // 如果在后面，就要判断了。
                if (getAfterIndex() <= 0) {
                    // 是第一个后面的元素，回到原点
                    result.setPosition(Position.Origin).setAfterIndex(0)
                            .setBeforeIndex(0);
                } else {
                    // 不是第一个后面的，还在后面
                    result.setAfterIndex(result.getAfterIndex() - 1);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown position" + position);
        }
        return result;
    }

    /**
     * Resets every field, so isEmpty() becomes true.
     */
    public void clear() {
        content = null;
        position = null;
        paragraphIndex = 0;
        offset = 0;
        beforeIndex = 0;
        beforeCount = 0;
        afterIndex = 0;
        afterCount = 0;
    }

    /**
     * Copies all eight fields; the Book reference is shared, not duplicated.
     */
    public void copyFrom(TextWordPosition textWordPosition) {
        setContent(textWordPosition.getContent());
        setParagraphIndex(textWordPosition.getParagraphIndex());
        setOffset(textWordPosition.getOffset());
        setPosition(textWordPosition.getPosition());
        setBeforeIndex(textWordPosition.getBeforeIndex());
        setBeforeCount(textWordPosition.getBeforeCount());
        setAfterIndex(textWordPosition.getAfterIndex());
        setAfterCount(textWordPosition.getAfterCount());
    }

    public TextWordPosition setContent(Book content) {
        this.content = content;
        return this;
    }

    public TextWordPosition setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public TextWordPosition setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
        return this;
    }

    public TextWordPosition setPosition(Position position) {
        this.position = position;
        return this;
    }

    public int getAfterCount() {
        return afterCount;
    }

    public int getAfterIndex() {
        return afterIndex;
    }

    public int getBeforeCount() {
        return beforeCount;
    }

    public int getBeforeIndex() {
        return beforeIndex;
    }

    public Book getContent() {
        return content;
    }

    public int getOffset() {
        return offset;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public Position getPosition() {
        return position;
    }

    // 前面是否结束
    public boolean isAtBeforeStart() {
        // A null position, or an Origin with no before elements, has nothing earlier inside this
        // element.
        if (position == null
                || (position == Position.Origin && beforeCount <= 0)) {
            return true;
        }
        return position == Position.Before && beforeIndex <= 0;
    }

    // 后面是否结束
    public boolean isAtAfterEnd() {
        // An After position is at the end once afterIndex reaches afterCount - 1; afterCount 3
        // ends at index 2.
        return position == null
                || (position == Position.Origin && afterCount <= 0)
                || (position == Position.After && afterIndex >= afterCount - 1);
    }

    // 特指内容是否为空
    public boolean isEmpty() {
        return content == null;
    }

    public boolean isOrigin() {
        return position == Position.Origin;
    }

    //段落开始
    public boolean isAtParagraphStart() {
        // A paragraph start needs offset 0 or less and no sub-positions left before it.
        return getOffset() <= 0 && isAtBeforeStart();
    }

    @Override
    public String toString() {
        // Prints only paragraph and offset, so positions that differ only in sub-position print
        // alike.
        return "p=" + paragraphIndex + ", e=" + offset;
    }

    public TextWordPosition setAfterCount(int afterCount) {
        this.afterCount = afterCount;
        return this;
    }

    public TextWordPosition setAfterIndex(int afterIndex) {
        this.afterIndex = afterIndex;
        return this;
    }

    public TextWordPosition setBeforeCount(int beforeCount) {
        this.beforeCount = beforeCount;
        return this;
    }

    public TextWordPosition setBeforeIndex(int beforeIndex) {
        this.beforeIndex = beforeIndex;
        return this;
    }

    /**
     * 文字相对原点的位置：前面、原点、后面
     */
    public static enum Position {
        /**
         * next() walks these in the order declared and previous() walks them in reverse.
         */
        Before, Origin, After
    }
}
