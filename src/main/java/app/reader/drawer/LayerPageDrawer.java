/*
 * Paints a single PageLayer, the current one, over the ReaderPageView during the overlay pass and
 * paints nothing underneath. The next layer is bound to the view but is never drawn here.
 */
package app.reader.drawer;

import android.graphics.Canvas;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.PageLayer;

public class LayerPageDrawer extends PageDrawer<ReaderPageView> {
    public PageLayer nextLayer;
    public PageLayer currentLayer;

    public LayerPageDrawer(ReaderPageView view) {
        super(view);
    }

    @Override
    public void onDrawUnderlay(Canvas canvas) {
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        drawCurrentLayer(canvas);
    }

    /**
     * Clears only currentLayer; nextLayer stays bound.
     */
    @Override
    public void reset() {
        currentLayer = null;
    }

    public final void drawCurrentLayer(Canvas canvas){
        if (currentLayer == null){
            return;
        }
        // Saving and restoring around drawBitmap keeps any matrix or clip change it makes from
        // leaking into later drawing on the same canvas.
        int saved = canvas.save();
        this.currentLayer.drawBitmap(canvas,
                0,0,null);
        canvas.restoreToCount(saved);
    }

    public void setNextLayer(PageLayer nextLayer) {
        this.nextLayer = nextLayer;
        if (this.nextLayer != null) {
            this.nextLayer.getData().setPageView(getView());
        }
    }

    public void setCurrentLayer(PageLayer currentLayer) {
        this.currentLayer = currentLayer;
        if (this.currentLayer != null){
            this.currentLayer.getData().setPageView(getView());
        }
    }
}
