package image;

import model.ContentElement;

/** An image inside a paragraph: its source and its natural size in pixels. */
public class ImageElement extends ContentElement {
    public final String source;
    public final int width;
    public final int height;

    public ImageElement(String source, int width, int height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
