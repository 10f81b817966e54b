/*
 * Mutable record of an item with its width, height and x and y offsets. Each setter returns the
 * same Layout so calls can be chained, and the getters only read back the public fields, which can
 * also be set directly.
 */
package app.overlay;

public class Layout {

    public OverlayItem item;

    public float width;

    public float height;

    public float offsetX;

    public float offsetY;

    public float getOffsetY() {
        return offsetY;
    }

    public OverlayItem getItem() {
        return item;
    }

    public float getWidth() {
        return width;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getHeight() {
        return height;
    }

    public Layout setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public Layout setItem(OverlayItem item) {
        this.item = item;
        return this;
    }

    public Layout setWidth(float width) {
        this.width = width;
        return this;
    }

    public Layout setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public Layout setHeight(float height) {
        this.height = height;
        return this;
    }
}
