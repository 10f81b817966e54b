package target;

/** Something the reader's small animations move: a point, or a length with an offset. */
public interface AnimationTarget {
    int getX();

    int getY();

    void setX(int x);

    void setY(int y);

    int getStartX();

    int getStartY();

    int getSize();

    int getMinOffset();

    int getOffset();

    void setOffset(int offset);

    void invalidate();
}
