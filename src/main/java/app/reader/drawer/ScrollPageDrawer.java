/*
 * Slides a page horizontally. The overlay pass paints the offset layer, and a drag starts from a
 * zero layer offset and a zero parent translation. When the drag ends, the parent ViewGroup is
 * moved by the layer's offset.
 */
package app.reader.drawer;

import android.graphics.Canvas;
import android.view.ViewGroup;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;
import com.zalratec.core.ui.layer.PageLayer;

/**
 * ScrollPageDrawer 平移绘制
 */
public class ScrollPageDrawer<T extends ReaderPageView> extends OffsetPageDrawer<ReaderPageView> {

    public ScrollPageDrawer(ReaderPageView view) {
        super(view);
    }

    @Override
    public void onDrawUnderlay(Canvas canvas) {
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        this.drawOffsetLayer(canvas);
    }

    @Override
    public void onLayerChanged(PageLayer oldLayer, OffsetLayer newLayer){
    }

    @Override
    public void onStartDrag() {
        super.onStartDrag();
        if (offsetLayer != null){
            offsetLayer.setOffsetX(0);
        }
        // The parent is cast to ViewGroup without a check, so the view must be attached under a
        // ViewGroup before a drag starts.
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
            // With an offset of -300, the parent ends 300 px to the left, and postInvalidate
            // schedules a redraw there.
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
}
