/*
 * Holds a slice of a char array, made of length chars from offset, together with a text style that
 * can be changed. The constructor keeps the array reference it is given, so items built over one
 * array share it. getChars, getText and getData return the whole array, not the slice, so callers
 * must apply offset and length themselves.
 */
package text;

import model.ContentElement;
import style.TextStyle;

/** A run of characters (usually one) from a shared char array, with its text style. */
public class CharItem extends ContentElement {
    /**
     * EMPTY is a zero-length slice. SPACE is one ideographic space (U+3000).
     */
    public static final CharItem EMPTY = new CharItem(new char[0], 0, 0);
    public static final CharItem SPACE = new CharItem(new char[]{'\u3000'}, 0, 1);

    public final char[] data;
    public final int offset;
    public final int length;
    public TextStyle style;

    public CharItem(char[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public char[] getChars() {
        return data;
    }

    public char[] getText() {
        return data;
    }

    public char[] getData() {
        return data;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public int length() {
        return length;
    }

    public TextStyle getStyle() {
        return style;
    }

    public CharItem setStyle(TextStyle style) {
        this.style = style;
        return this;
    }

    public CharItem setTextStyle(TextStyle style) {
        return setStyle(style);
    }

    @Override
    public String toString() {
        // Builds a String from the slice only. It throws IndexOutOfBoundsException when offset
        // plus length runs past the array.
        return new String(data, offset, length);
    }
}
