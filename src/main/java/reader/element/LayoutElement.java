/*
 * Provides the base for elements drawn inside a custom layout tree. It stores margins, a position
 * relative to the parent, and a size. The public entry points draw, layout, dispatchTouchEvent and
 * hitTest simply call the overridable onDraw, onLayout, onTouchEvent and onHitTest. Elements never
 * redraw or re-lay themselves out; requestLayout and invalidate are forwarded to the single
 * LayoutListener that a parent installs, and do nothing while none is set.
 */
package reader.element;

import android.graphics.Canvas;
import android.view.MotionEvent;

/*
  定义元素基本边距和宽高的类继承自LayoutElement
 */
public abstract class LayoutElement {

    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    public LayoutListener listener;

    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public int x;
    public int y;
    public int width;
    public int height;

    public interface LayoutListener {
        /***
         * 请求重新布局
         */
        void onLayoutRequested();

        /***
         * view界面重绘
         */
        void onInvalidated();
    }

    /**
     * The margin setters redraw only when the value actually changes, and each returns this so
     * calls can be chained.
     */
    public LayoutElement setMarginBottom(int marginBottom) {
        if (this.marginBottom != marginBottom) {
            this.marginBottom = marginBottom;
            invalidate();
        }
        return this;
    }

    public LayoutElement setMarginLeft(int marginLeft) {
        if (this.marginLeft != marginLeft) {
            this.marginLeft = marginLeft;
            invalidate();
        }
        return this;
    }

    public LayoutElement setMarginTop(int marginTop) {
        if (this.marginTop != marginTop) {
            this.marginTop = marginTop;
            invalidate();
        }
        return this;
    }

    public LayoutElement setMarginRight(int marginRight) {
        if (this.marginRight != marginRight) {
            this.marginRight = marginRight;
            invalidate();
        }
        return this;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void requestLayout() {
        if (this.listener != null) {
            this.listener.onLayoutRequested();
        }
    }

    public void invalidate() {
        if (this.listener != null) {
            this.listener.onInvalidated();
        }
    }

    /**
     * Records the old size before overwriting it and notifies only on a real change. Example:
     * going from 0x0 to 1080x120 calls onSizeChanged(1080, 120, 0, 0), and repeating 1080x120 does
     * nothing.
     */
    public void setSize(int w, int h) {
        if (this.width != w || this.height != h) {
            float oldWidth = width, oldHeight = height;
            this.width = w;
            this.height = h;
            this.notifySizeChanged(width, height, oldWidth, oldHeight);
        }
    }

    public abstract void onDraw(Canvas canvas);

    public abstract void onLayout(int fullWidth, int fullHeight);

    /***
     * 宽高度变化通知
     * @param w 宽度
     * @param h 高度
     */
    public void onSizeChanged(float w, float h, float oldWidth, float oldHeight) {

    }

    public final void notifySizeChanged(float w, float h, float oldWidth, float oldHeight) {
        onSizeChanged(w, h, oldWidth, oldHeight);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean onHitTest(float x, float y) {
        return false;
    }

    public final boolean hitTest(float x, float y) {
        return onHitTest(x, y);
    }

    public final boolean dispatchTouchEvent(MotionEvent event) {
        return this.onTouchEvent(event);
    }

    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    public final void layout(int fullWidth, int fullHeight) {
        onLayout(fullWidth, fullHeight);
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Unlike setSize, this and setHeight neither notify onSizeChanged nor request a redraw.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getX() {
        return this.x;
    }

    public LayoutElement setX(int x) {
        this.x = x;
        return this;
    }

    public int getY() {
        return this.y;
    }

    public LayoutElement setY(int y) {
        this.y = y;
        return this;
    }

    /**
     * Uses the overridable getWidth and getHeight, so a subclass that reports a different size,
     * such as a hidden VisibleElement reporting height 0, shifts these edges too.
     */
    public int getRight() {
        return this.x + this.getWidth();
    }

    public int getBottom() {
        return this.y + this.getHeight();
    }

    public LayoutElement setListener(LayoutListener listener) {
        this.listener = listener;
        return this;
    }
}
