/*
 * Keeps released objects in a LinkedList for reuse. SynchronizedPool guards acquire, release and
 * destroy with a private lock.
 */
package app.util.pool;

import java.util.LinkedList;

/**
 * Helper class with a simple pool implementation and a thread safe one
 */
public final class Pools {

    public interface Pool<T> {

        T acquire();

        boolean release(T instance);

        void destroy();
    }

    public static class SimplePool<T> implements Pool<T> {

        public final LinkedList<T> items = new LinkedList<T>();


        public SimplePool() {

        }

        @Override
        public boolean release(T instance) {
            // Duplicates are refused by an equals scan over the whole list, so each release costs
            // more as the pool grows. The pool has no upper limit.
            if (contains(instance))
                return false;
            return items.add(instance);
        }

        public final boolean contains(T instance) {
            return items.contains(instance);
        }

        @Override
        public T acquire() {
            // Returns the oldest released item, or null when the pool is empty.
            return items.poll();
        }

        @Override
        public void destroy() {
            items.clear();
        }

    }

    public static class SynchronizedPool<T> extends SimplePool<T> {

        /**
         * contains is final and runs outside this lock when it is called directly.
         */
        public final Object lock = new Object();

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public void destroy() {
            synchronized (lock) {
                super.destroy();
            }
        }

        @Override
        public boolean release(T instance) {
            synchronized (lock) {
                return super.release(instance);
            }
        }
    }
}
