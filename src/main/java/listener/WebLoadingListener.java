package listener;

/** Hears how far a web page has loaded. */
public interface WebLoadingListener {
    /** Load progress, 0 to 100. */
    void startProgress(int progress);

    void onLoadStart();

    void onLoadFinish();

    /** The page is done; a progress bar may go. */
    void hindProgressBar();
}
