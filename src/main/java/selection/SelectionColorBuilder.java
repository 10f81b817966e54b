package selection;

/** Colour of the highlight drawn behind selected text. */
public class SelectionColorBuilder {
    public int color = 0x551E90FF;

    public SelectionColorBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }
}
