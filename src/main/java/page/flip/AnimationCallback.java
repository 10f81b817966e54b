package page.flip;

/** Work a flip container defers until its running turn has finished. */
public interface AnimationCallback {
    void onSync();

    void onRebuild();
}
