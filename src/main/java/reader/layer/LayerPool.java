package reader.layer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import layer.BaseLayer;

/**
 * The layers made for data items (pages of a flip view, lines of the scroll view).
 * <p>
 * A flip view adds the page it turns to (addPage); the first page added becomes the active layer,
 * later ones wait as the incoming layer. When the turn completes (commitLayer) the incoming layer
 * becomes active and the old one is hidden and unbound; when it is cancelled (keepLayer) the
 * incoming layer is dropped. The scroll view keeps an ordered run of line layers
 * (append/prepend/removeIf).
 */
public abstract class LayerPool<D, L extends BaseLayer<D>> {

    /** Decides which layers removeIf drops. */
    public interface Filter<L> {
        boolean matches(L layer);
    }

    public final Bitmap.Config config;
    public final List<L> layers = new ArrayList<>();
    public L active;
    public L incoming;

    public LayerPool(Bitmap.Config config) {
        this.config = config;
    }

    public abstract L onCreateLayer(D data);

    public void onLayerCreated(L layer) {
    }

    public void onBindLayer(L layer) {
    }

    public void onUnbindLayer(L layer) {
    }

    public void onActivateLayer(L layer) {
    }

    public void onHideLayer(L layer) {
    }

    public void onRecycleLayer(L layer) {
    }

    private L create(D data) {
        L layer = onCreateLayer(data);
        layer.bitmapConfig = config;
        onLayerCreated(layer);
        return layer;
    }

    private void drop(L layer) {
        if (layer != null && layers.remove(layer)) {
            onUnbindLayer(layer);
            layer.recycle();
        }
    }

    public synchronized L addPage(D data) {
        L layer = findLayer(data);
        if (layer == null) {
            layer = create(data);
            layers.add(layer);
            onBindLayer(layer);
        }
        if (active == null || active == layer) {
            active = layer;
            onActivateLayer(layer);
        } else {
            if (incoming != null && incoming != layer) {
                drop(incoming);
            }
            incoming = layer;
            onRecycleLayer(layer);
        }
        return layer;
    }

    /** The turn finished: the incoming layer is shown from now on. */
    public synchronized void commitLayer(L layer) {
        if (incoming == null) {
            return;
        }
        L old = active;
        active = incoming;
        incoming = null;
        onActivateLayer(active);
        if (old != null && old != active) {
            onHideLayer(old);
            drop(old);
        }
    }

    /** The turn was cancelled: the active layer stays, the incoming one goes. */
    public synchronized void keepLayer(L layer) {
        L dropped = incoming;
        incoming = null;
        drop(dropped);
        if (active != null) {
            onActivateLayer(active);
        }
    }

    public synchronized L findLayer(D data) {
        if (data == null) {
            return null;
        }
        for (L layer : layers) {
            if (layer.getData() == data) {
                return layer;
            }
        }
        return null;
    }

    public synchronized L getLayerAt(int index) {
        return layers.get(index);
    }

    public synchronized L get(int index) {
        return layers.get(index);
    }

    public synchronized int size() {
        return layers.size();
    }

    public synchronized List<L> getLayers() {
        return new ArrayList<>(layers);
    }

    public synchronized L getLast() {
        return layers.isEmpty() ? null : layers.get(layers.size() - 1);
    }

    public synchronized L append(D data) {
        L layer = create(data);
        layers.add(layer);
        onBindLayer(layer);
        onActivateLayer(layer);
        return layer;
    }

    public synchronized L prepend(D data) {
        L layer = create(data);
        layers.add(0, layer);
        onBindLayer(layer);
        onActivateLayer(layer);
        return layer;
    }

    public synchronized void removeIf(Filter<L> filter) {
        Iterator<L> it = layers.iterator();
        while (it.hasNext()) {
            L layer = it.next();
            if (filter.matches(layer)) {
                it.remove();
                onHideLayer(layer);
                onUnbindLayer(layer);
                layer.recycle();
            }
        }
    }

    public synchronized void clear() {
        for (L layer : new ArrayList<>(layers)) {
            onUnbindLayer(layer);
            layer.recycle();
        }
        layers.clear();
        active = null;
        incoming = null;
    }
}
