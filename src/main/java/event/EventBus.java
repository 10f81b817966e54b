package event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one event bus and listener registry. An event is a code (e.g. 4098 select a main tab,
 * obj the Integer index; 4105 read mode changed; 4118 refresh welfare; 8194 signed in from
 * "new_sign"), two int arguments and an object. Every registered {@link ReadListener} hears every
 * event, on the main thread. The post methods are one operation under the names callers use.
 */
public class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final EventBus instance = INSTANCE;

    private final List<ReadListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void addListener(ReadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ReadListener listener) {
        listeners.remove(listener);
    }

    public void register(ReadListener listener) {
        addListener(listener);
    }

    public void unregister(ReadListener listener) {
        removeListener(listener);
    }

    public void post(int what, int arg1, int arg2, Object obj) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> post(what, arg1, arg2, obj));
            return;
        }
        for (ReadListener listener : listeners) {
            listener.handleEvent(what, arg1, arg2, obj);
        }
    }

    public void post(int what) {
        post(what, 0, 0, null);
    }

    public void post(int what, Object obj) {
        post(what, 0, 0, obj);
    }

    public void sendEvent(int what) {
        post(what);
    }

    public void sendEvent(int what, Object obj) {
        post(what, obj);
    }

    public void sendEvent(int what, int arg1, int arg2, Object obj) {
        post(what, arg1, arg2, obj);
    }

    public void sendEventWithData(int what, Object obj) {
        post(what, obj);
    }

    public void postWithArgs(int what, int arg1, int arg2, Object obj) {
        post(what, arg1, arg2, obj);
    }

    public void postEvent(int what, Object obj) {
        post(what, obj);
    }

    public void dispatch(int what) {
        post(what);
    }

    public void send(int what, Object obj) {
        post(what, obj);
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        post(what, arg1, arg2, obj);
    }
}
