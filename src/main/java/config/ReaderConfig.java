/*
 * Gathers the reader's style objects in public mutable fields. The setters replace a whole object
 * and return this, so calls can be chained. Many getters return the same field under different
 * names, so five text styles serve every text role: changing contentStyle, for instance, changes
 * the body, default, text, show and subtitle styles at once. The colour scheme is built from this
 * instance and cannot be replaced.
 */
package config;

import com.zalratec.core.ui.paragraph.CursorStyle;

import cursor.CursorHost;
import selection.SelectionColorBuilder;
import style.TextStyle;
import style.ThemedTextStyle;
import x4.ColorScheme;

/**
 * The text styles the reader draws with: chapter title, the title's last line (which carries the
 * spacing after the title), body text, the body paragraph's last item (which carries the spacing
 * after a paragraph) and comment text; plus the selection colour and handle styles.
 */
public class ReaderConfig implements CursorHost {
    public TextStyle titleStyle = new ThemedTextStyle().setBold(true).setTextSize(52f);
    /**
     * Same font as titleStyle plus 40 of paragraph space; the two are separate objects, so
     * changing one leaves the other as it is.
     */
    public TextStyle chapterTitleStyle = new ThemedTextStyle().setBold(true).setTextSize(52f).setParagraphSpace(40f);
    public TextStyle contentStyle = new ThemedTextStyle().setTextSize(46f).setLineSpace(1.5f);
    /**
     * Same font and line spacing as contentStyle plus 24 of paragraph space, again as a separate
     * object.
     */
    public TextStyle paragraphStyle = new ThemedTextStyle().setTextSize(46f).setLineSpace(1.5f).setParagraphSpace(24f);
    public TextStyle commentStyle = new ThemedTextStyle().setTextSize(36f);
    public SelectionColorBuilder selectedLineStyle = new SelectionColorBuilder();
    public CursorStyle startCursorStyle = new CursorStyle().setPosition(CursorStyle.CursorPosition.START);
    public CursorStyle endCursorStyle = new CursorStyle().setPosition(CursorStyle.CursorPosition.END);
    /**
     * Declared last, so every style field above is already set when ColorScheme receives this.
     */
    public final ColorScheme colorScheme = new ColorScheme(this);

    /**
     * The setters accept null and store it.
     */
    public ReaderConfig setTitleStyle(TextStyle style) {
        this.titleStyle = style;
        return this;
    }

    public ReaderConfig setContentStyle(TextStyle style) {
        this.contentStyle = style;
        return this;
    }

    public ReaderConfig setChapterTitleStyle(TextStyle style) {
        this.chapterTitleStyle = style;
        return this;
    }

    public ReaderConfig setParagraphStyle(TextStyle style) {
        this.paragraphStyle = style;
        return this;
    }

    public ReaderConfig setCommentStyle(TextStyle style) {
        this.commentStyle = style;
        return this;
    }

    /**
     * The CursorHost setters return ReaderConfig, so chained calls keep the concrete type.
     */
    @Override
    public ReaderConfig setSelectionColor(SelectionColorBuilder color) {
        this.selectedLineStyle = color;
        return this;
    }

    @Override
    public ReaderConfig setStartCursorStyle(CursorStyle style) {
        this.startCursorStyle = style;
        return this;
    }

    @Override
    public ReaderConfig setEndCursorStyle(CursorStyle style) {
        this.endCursorStyle = style;
        return this;
    }

    public TextStyle getTitleStyle() {
        return titleStyle;
    }

    /** Style of the title's last item: the title font plus the spacing after the title. */
    public TextStyle getTitleEndStyle() {
        return chapterTitleStyle;
    }

    public TextStyle getBodyStyle() {
        return contentStyle;
    }

    /** Style of a body paragraph's last item: the body font plus the spacing after a paragraph. */
    public TextStyle getParagraphEndStyle() {
        return paragraphStyle;
    }

    /**
     * getTextStyle, getDefaultStyle, getTextShowStyle and getSubTitleStyle all return
     * contentStyle, like getBodyStyle.
     */
    public TextStyle getTextStyle() {
        return contentStyle;
    }

    public TextStyle getDefaultStyle() {
        return contentStyle;
    }

    public TextStyle getParagraphStyle() {
        return paragraphStyle;
    }

    public TextStyle getTextShowStyle() {
        return contentStyle;
    }

    public TextStyle getSubTitleStyle() {
        return contentStyle;
    }

    /**
     * Returns the title-end style, not titleStyle.
     */
    public TextStyle getRectStyle() {
        return chapterTitleStyle;
    }

    /**
     * Read tips use the paragraph-end style.
     */
    public TextStyle getReadTipsStyle() {
        return paragraphStyle;
    }

    public TextStyle getCommentTextStyle() {
        return commentStyle;
    }

    public SelectionColorBuilder getSelectedLineStyle() {
        return selectedLineStyle;
    }

    public CursorStyle getStartCursorStyle() {
        return startCursorStyle;
    }

    public CursorStyle getEndCursorStyle() {
        return endCursorStyle;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    /**
     * getTheme, getPageStyle and getThemeConfig return the same ColorScheme as getColorScheme.
     */
    public ColorScheme getTheme() {
        return colorScheme;
    }

    public ColorScheme getPageStyle() {
        return colorScheme;
    }

    public ColorScheme getThemeConfig() {
        return colorScheme;
    }
}
