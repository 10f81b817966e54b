/*
 * Callbacks a TextItem fires from its created and resumed hooks, passing itself.
 */
package app.overlay;

public interface StateListener {
    void onCreated(ContentItem item);

    void onResumed(ContentItem item);
}
