/*
 * Base for drawers that follow one OffsetLayer. updateOffsetLayer binds a new layer to the view
 * and reports the swap through onLayerChanged, and startDrag and endDrag forward to hooks that
 * subclasses override.
 */
package app.reader.drawer;

import com.zalratec.core.ReaderPageView;
import com.zalratec.core.ui.layer.OffsetLayer;
import com.zalratec.core.ui.layer.PageLayer;

/**
 * OffsetPageDrawer 持有并绑定 OffsetLayer，提供拖动开始和结束的回调
 *
 */
public abstract class OffsetPageDrawer<T extends ReaderPageView> extends PageDrawer<T> {

    public OffsetLayer offsetLayer;

    public OffsetPageDrawer(T view) {
        super(view);
    }

    @Override
    public void reset() {
        offsetLayer = null;
    }

    public OffsetLayer getOffsetLayer() {
        return offsetLayer;
    }

    public void onLayerChanged(PageLayer oldLayer, OffsetLayer newLayer){
    }

    public void onStartDrag() {
    }

    public void onEndDrag() {
    }

    public final void startDrag(){
        onStartDrag();
    }

    public final void endDrag(){
        onEndDrag();
    }

    /**
     * A null layer is ignored. After reset, the next layer is reported with a null old layer.
     * Otherwise layers are compared by hashCode, so passing the same object again neither rebinds
     * nor reports anything.
     */
    public final void updateOffsetLayer(OffsetLayer offsetLayer) {
        if (offsetLayer == null){
            return;
        }
        if (this.offsetLayer == null) {
            this.bindOffsetLayer(offsetLayer);
            this.onLayerChanged(null,offsetLayer);
        } else {
            // 判定是否相同
            if (this.offsetLayer.hashCode() != offsetLayer.hashCode()) {
                OffsetLayer oldLayer = this.offsetLayer;
                this.bindOffsetLayer(offsetLayer);
                this.onLayerChanged(oldLayer,offsetLayer);
            }
        }
    }

    /**
     * The argument must be non-null, since its data is bound to the view at once.
     */
    public final void bindOffsetLayer(OffsetLayer offsetLayer) {
        this.offsetLayer = offsetLayer;
        this.offsetLayer.getData().setPageView(this.getView());
    }
}
