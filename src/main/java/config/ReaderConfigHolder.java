/*
 * Keeps one eagerly created holder whose config starts as a default ReaderConfig and may be
 * replaced; the several config getters all return the same object.
 */
package config;

import loader.ImageLoader;

/** Process-wide holder of the reader's current style config and image loader. */
public class ReaderConfigHolder {
    private static final ReaderConfigHolder INSTANCE = new ReaderConfigHolder();

    /**
     * volatile so a config set on one thread is seen by the others.
     */
    private volatile ReaderConfig config = new ReaderConfig();
    private ImageLoader imageLoader;

    public static ReaderConfigHolder getInstance() {
        return INSTANCE;
    }

    public ReaderConfig getConfig() {
        return config;
    }

    /**
     * A null config is ignored, so getConfig never returns null.
     */
    public void setConfig(ReaderConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public ReaderConfig getReadConfig() {
        return config;
    }

    public ReaderConfig getReaderConfig() {
        return config;
    }

    public ReaderConfig getTextConfig() {
        return config;
    }

    public ReaderConfig getStyleConfig() {
        return config;
    }

    /**
     * Null until setImageLoader is called.
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
