/*
 * Adds a visibility flag on top of LayoutElement. Elements start hidden and report height 0 while
 * hidden, so parents such as HeaderBar reserve no space for them. Changing visibility requests a
 * new layout.
 */
package reader.element;

/*
 定义元素宽高属性范围类--> 继承自LayoutElement类
 */
public abstract class VisibleElement extends LayoutElement {

    public boolean visible = false;

    public void setVisible(boolean visible) {
        this.visible = visible;
        this.requestLayout();
    }

    public int getHeight() {
        return visible ? super.getHeight() : 0;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean onHitTest(float x, float y) {
        return super.onHitTest(x, y);
    }

    @Override
    public void onLayout(int fullWidth, int fullHeight) {
        setSize(fullWidth, fullHeight);
    }
}
