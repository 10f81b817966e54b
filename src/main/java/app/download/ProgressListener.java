package app.download;

/** Hears the progress of a download whose result is a T. */
public interface ProgressListener<T> {
}
