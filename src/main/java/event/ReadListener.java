package event;

/** Receives the app's events from {@link EventBus}: the event code, two int arguments and an object. */
public interface ReadListener {
    void handleEvent(int what, int arg1, int arg2, Object obj);
}
