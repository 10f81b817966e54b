package x4;

import config.ReaderConfig;

/** The colours of the current theme, read from the reader's styles. */
public class ColorScheme {
    public final ReaderConfig config;

    public ColorScheme(ReaderConfig config) {
        this.config = config;
    }

    public int getTextColor() {
        return config.getBodyStyle().getColor();
    }

    public int getSelectionColor() {
        return config.getSelectedLineStyle().getColor();
    }
}
