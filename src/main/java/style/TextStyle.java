package style;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * How a run of text is drawn: size, colour, typeface, weight, line spacing (a multiplier of the
 * font height) and the spacing added after a paragraph (pixels).
 */
public class TextStyle {
    public float textSize = 48f;
    public int color = 0xFF333333;
    public Typeface typeface;
    public boolean bold;
    public float lineSpacing = 1.0f;
    public float paragraphSpacing;

    public float getTextSize() {
        return textSize;
    }

    public int getColor() {
        return color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isBold() {
        return bold;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public float getParagraphSpacing() {
        return paragraphSpacing;
    }

    /** Height of one line of this style's font, without line spacing. */
    public float getFontHeight() {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
