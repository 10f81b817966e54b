package loader;

/** Result of an asynchronous load. */
public interface LoadCallback<T> {
    void onLoaded(T result);

    void onFailed(Throwable t);
}
