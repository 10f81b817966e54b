/*
 * Progress listener base that carries one fixed object, set at construction.
 */
package executor;

import app.download.ProgressListener;

public abstract class ValueHolder<T> implements ProgressListener<T> {

    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
