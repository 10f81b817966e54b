package listener;

/** Told of a tap on the reader that no page element took. */
public interface GestureListener {
    void onTap(float x, float y);
}
