package text;

/** A character carrying a tag (used to mark positions inside a paragraph). */
public class TaggedCharItem extends CharItem {
    public final String tag;

    public TaggedCharItem(char[] data, int offset, int length, String tag) {
        super(data, offset, length);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
