package style;

import android.graphics.Typeface;

/** A TextStyle whose values the settings change in place, with chainable setters. */
public class ThemedTextStyle extends TextStyle {

    public ThemedTextStyle setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public ThemedTextStyle setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public ThemedTextStyle setTextSize(int textSize) {
        return setTextSize((float) textSize);
    }

    public ThemedTextStyle setTextColor(int color) {
        this.color = color;
        return this;
    }

    public ThemedTextStyle setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Line spacing as a multiplier of the font height. */
    public ThemedTextStyle setLineSpace(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    /** Spacing after a paragraph, in pixels. */
    public ThemedTextStyle setParagraphSpace(float paragraphSpacing) {
        this.paragraphSpacing = paragraphSpacing;
        return this;
    }

    public ThemedTextStyle setParagraphSpace(int paragraphSpacing) {
        return setParagraphSpace((float) paragraphSpacing);
    }

    public ThemedTextStyle setSpacing(float paragraphSpacing) {
        return setParagraphSpace(paragraphSpacing);
    }

    public ThemedTextStyle setSpacing(int paragraphSpacing) {
        return setParagraphSpace((float) paragraphSpacing);
    }

    /** The settings panel passes the spacing after a paragraph, in pixels, here. */
    public ThemedTextStyle setLineSpacing(float paragraphSpacing) {
        return setParagraphSpace(paragraphSpacing);
    }

    public ThemedTextStyle setLineSpacing(int paragraphSpacing) {
        return setParagraphSpace((float) paragraphSpacing);
    }
}
