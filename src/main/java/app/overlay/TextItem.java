/*
 * Draws and measures a run of characters with a Paint built from the char's style or the reader's
 * default style. Measured width and height are cached and reused until isPaintStale reports a
 * changed style. Drawing, measuring and destroying lock the item, because measure may run on a
 * worker thread and each of them uses or rebuilds the one paint.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.util.PunctuationChecker;
import config.ReaderConfigHolder;
import style.TextStyle;
import text.CharItem;

public class TextItem extends ContentItem<CharItem> {

    /**
     * Shared item for CharItem.EMPTY: it draws nothing and always takes the default style, even if
     * the empty char carries one.
     */
    public static final TextItem EMPTY = new TextItem(CharItem.EMPTY) {
        @Override
        public void drawContent(Canvas c) {

        }

        @Override
        public TextStyle getTypeface() {
            return ReaderConfigHolder.getInstance().getStyleConfig().getDefaultStyle();
        }
    };

    /**
     * The value -1 marks the cached sizes as not yet measured.
     */
    public float textWidth = -1;

    public float textHeight = -1;

    /**
     * Despite its name, this holds the font's full line height (descent minus ascent), without
     * line spacing.
     */
    public float textDescent = -1;

    public TextStyle typeface;

    public final Paint paint = new Paint();

    public StateListener stateListener;

    public TouchListener touchListener;

    public TextItem(CharItem content) {
        super(content);
    }

    /**
     * The bounds passed are ignored by text measuring; because EMPTY always counts as stale, each
     * call remeasures with the current default style.
     */
    public static float getEmptyHeight() {
        EMPTY.measure(Integer.MAX_VALUE, Integer.MAX_VALUE);
        return EMPTY.getHeight();
    }

    @Override
    public boolean hitTest(float x, float y) {
        // With a touch listener, its answer decides the hit; without one, no point hits.
        if (touchListener != null) {
            return touchListener.onTouch(this, getContent());
        }

        return super.hitTest(x, y);
    }

    @Override
    public void drawContent(Canvas c) {
        final CharItem charItem = getContent();
        synchronized(this) {
            // A y of minus ascent puts the text's top at 0, since ascent is negative: an ascent of
            // -20 puts the baseline at 20.
            c.drawText(charItem.getText(), charItem.getOffset(),
                    charItem.getLength(), 0, -paint.ascent(), paint);
        }
    }

    @Override
    public void onCreatedHook() {
        super.onCreatedHook();

        if (stateListener != null) {
            stateListener.onCreated(this);
        }
    }

    @Override
    public void measureContent(int width, int height) {
        // The cached size is reused while the text style is unchanged
        if (textWidth != -1 && textHeight != -1 && !isPaintStale()) {
            // setSize does nothing when the cached size already matches, so a repeated measure
            // causes no relayout.
            setSize(textWidth, textHeight);
            return;
        }

        synchronized(this) {
            applyPaint();

            final CharItem charItem = getContent();
            float textWidth = paint.measureText(charItem.getText(), charItem.getOffset(),
                    charItem.getLength());

            float lineHeight = (paint.getFontMetrics().descent -
                    paint.getFontMetrics().ascent);

            typeface.getFontHeight();
            // Example: ascent -20 and descent 5 give a line height of 25; a line spacing of 1.2
            // then makes the item 30 high.
            float textHeight = typeface.getLineSpacing() * lineHeight;

            this.textHeight = textHeight;
            this.textWidth = textWidth;

            // Keeping the unspaced height lets isPaintStale notice a line spacing change: 30 no
            // longer equals 1.5 x 25.
            textDescent = lineHeight;

            setSize(textWidth, textHeight);
        }
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();

        synchronized(this) {
            applyPaint();
        }
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();

        if (stateListener != null) {
            stateListener.onResumed(this);
        }
    }

    public TextStyle getTypeface() {
        TextStyle item = getContent().getStyle();
        return item == null ? ReaderConfigHolder.getInstance().getStyleConfig().getDefaultStyle() : item;
    }

    public final void applyPaint() {

        typeface = getTypeface();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setFakeBoldText(typeface.isBold());
        paint.setColor(typeface.getColor());

        paint.setTextSize(typeface.getTextSize());

        Typeface tp = typeface.getTypeface();

        if (tp != null) {
            paint.setTypeface(tp);
        }
    }

    /**
     * Chars whose range contains breakable punctuation are not clickable.
     */
    public boolean isClickable() {
        final CharItem charItem = getContent();
        return !PunctuationChecker.hasBreakablePunctuation(charItem.getText(), charItem.getOffset(), charItem.getLength());
    }

    /**
     * The empty override means onPauseHook never runs for text items.
     */
    @Override
    public void onPause() {
    }

    /**
     * The empty char always counts as stale, so it is remeasured every time. A style changed in
     * place (size, font, line spacing from the reader's settings) is stale too.
     */
    public boolean isPaintStale() {
        // A custom typeface is compared by identity with the paint's; when the style has none, the
        // paint's typeface is not checked.
        return typeface == null ||
                !typeface.equals(getTypeface()) ||
                paint.getTextSize() != typeface.getTextSize() ||
                typeface.getTypeface() != null && paint.getTypeface() != typeface.getTypeface() ||
                textHeight != typeface.getLineSpacing() * textDescent ||
                getContent() == CharItem.EMPTY;
    }

    public void setTouchListener(TouchListener l) {
        this.touchListener = l;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public float getContentHeight() {
        return textDescent;
    }
}
