/*
 * Slides a page like ScrollPageDrawer and adds an edge shadow. The overlay pass paints the offset
 * layer, and the underlay pass paints a gradient strip beside whichever edge the offset exposes.
 * The shadow bounds follow the layer's width and height and are recomputed each time
 * onLayerChanged reports a new layer. Unlike ScrollPageDrawer, starting a drag resets only the
 * parent translation and leaves the layer offset as it is.
 */
package app.reader.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;
import com.zalratec.core.ui.layer.PageLayer;
import com.zalratec.core.util.ScreenUtils;

/**
 * ShadowPageDrawer 原平移添加阴影绘制
 */
public class ShadowPageDrawer<T extends ReaderPageView> extends OffsetPageDrawer<ReaderPageView> {

    public int shadowWidth;
    public GradientDrawable leftShadow;
    public GradientDrawable rightShadow;
    /**
     * Gradient start and end colors. With the orientations set in initShadows, the first color
     * lies against the page edge and the second at the strip's outer edge.
     */
    public final int[] shadowColors = new int[] { 0x26000000,  0x00000000};

    public ShadowPageDrawer(ReaderPageView view) {
        super(view);
        this.initShadows(view.getContext());
    }

    @Override
    public void onLayerChanged(PageLayer oldLayer, OffsetLayer newLayer){
        // newLayer is never null here, because updateOffsetLayer ignores null layers.
        setShadowBounds(newLayer.getData().getWidth(),newLayer.getData().getHeight());
        postInvalidateView();
    }

    @Override
    public void onDrawUnderlay(Canvas canvas) {
        this.drawShadow(canvas);
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        drawOffsetLayer(canvas);
    }

    @Override
    public void onStartDrag() {
        super.onStartDrag();
        ReaderPageView readerPageView = this.getView();
        ((ViewGroup)(readerPageView.getParent())).setTranslationX(0);
    }

    @Override
    public void onEndDrag() {
        super.onEndDrag();
        // 将父布局平移到当前偏移
        if (this.getView() != null &&
                this.getView().getParent() instanceof ViewGroup &&
                this.offsetLayer != null) {
            ViewGroup parent = (ViewGroup) this.getView().getParent();
            parent.setTranslationX(this.offsetLayer.getOffsetX());
            this.postInvalidateView();
        }
    }

    public final void drawOffsetLayer(Canvas canvas) {
        if (this.offsetLayer == null) {
            return;
        }
        int saved = canvas.save();
        this.offsetLayer.drawBitmap(canvas, 0, 0, null);
        canvas.restoreToCount(saved);
    }

    /**
     * A negative offset draws the right strip and a positive one the left strip; an offset of
     * exactly zero, or no layer, draws nothing.
     */
    public final void drawShadow(Canvas canvas) {
        if (this.offsetLayer != null) {
            if (this.offsetLayer.getOffsetX() < 0) {
                rightShadow.draw(canvas);
            } else if (this.offsetLayer.getOffsetX() > 0) {
                leftShadow.draw(canvas);
            }
        }
    }

    public final void initShadows(Context context) {
        leftShadow =
                new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shadowColors);
        leftShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftShadow.setDither(true);

        rightShadow =
                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowColors);
        rightShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rightShadow.setDither(true);
        shadowWidth = ScreenUtils.dp2px(context,30);
    }

    /**
     * The right strip spans from the page width to width plus shadowWidth, and the left strip from
     * -shadowWidth to 0, both from the top to the page height. For example, width 1080 and
     * shadowWidth 90 give 1080 to 1170 and -90 to 0.
     */
    public final void setShadowBounds(int left, int bottom) {
        rightShadow.setBounds(left, 0, left + shadowWidth, bottom);
        leftShadow.setBounds(-shadowWidth, 0, 0, bottom);
    }
}
