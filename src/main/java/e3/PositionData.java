package e3;

/** Bounds of one indicator item and of its content (e.g. the text inside a tab), in px. */
public class PositionData {
    public int left, top, right, bottom;
    public int contentLeft, contentTop, contentRight, contentBottom;

    public int width() {
        return right - left;
    }
}
