package v3;

/** Layout switches of the reader. */
public class LayoutConfig {
    private static final LayoutConfig INSTANCE = new LayoutConfig();

    /** Pages before the current one are laid out backwards from their end. */
    public boolean backwardLayoutEnabled = true;

    public static LayoutConfig getInstance() {
        return INSTANCE;
    }

    public boolean isBackwardLayoutEnabled() {
        return backwardLayoutEnabled;
    }
}
