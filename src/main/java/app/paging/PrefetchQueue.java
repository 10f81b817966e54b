/*
 * Bounded producer-consumer buffer. A fill task on a TaskQueue calls the producer, puts the result
 * into a blocking deque and reposts itself until the producer returns null or stop is called. The
 * consumer polls with a time limit. enabled turns false when filling ends, so takeWithTimeout
 * stops waiting early; stopped makes the fill task quit and snapshot return null.
 */
package app.paging;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import reader.log.ReaderLogger;
import app.task.TaskQueue;
import app.task.TaskQueues;
import app.util.LogMessages;

/**
 * 功能：Tex加载任务队列
 */
public class PrefetchQueue<T> {

    public interface Producer<T> {

        T produce();

        int getCode();

    }

    public static final int MAX_WAIT_MS = 800;

    public AtomicBoolean stopped = new AtomicBoolean(false);
    public AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * put blocks while the deque holds its full capacity, so the worker waits for the consumer to
     * take an item. The repost check runs under the queue's lock, so it cannot interleave with
     * stop.
     */
    public Runnable fillTask = new Runnable() {
        @Override
        public void run() {
            final T e = source.produce();
            if (e != null) {
                try {
                    queue.put(e);
                } catch (Exception ie) {
                    ie.printStackTrace();
                    ReaderLogger.getInstance().info("FLIP_PAGE_FAIL_TAG",
                            "" + LogMessages.putLayerErrorMsg.getCode());
                }
                synchronized (PrefetchQueue.this) {
                    if (!stopped.get()) {
                        executor.post(fillTask);
                        return;
                    }
                }
            }
            // Reached when the producer returns null or after stop; waiting consumers then stop
            // polling.
            enabled.set(false);
        }
    };

    public static int getMaxWaitMs() {
        return MAX_WAIT_MS;
    }

    public final BlockingQueue<T> queue;
    public final TaskQueue executor;
    public Producer<T> source;

    /**
     * Filling begins at construction, so the first item is being produced before any take.
     */
    public PrefetchQueue(int capacity, Producer<T> source) {
        queue = new LinkedBlockingDeque<>(capacity);
        this.source = source;
        executor = TaskQueues.forCode(source.getCode());
        enabled.set(true);
        startFill();
    }

    /**
     * Polls without sleeping until an item arrives, filling ends or MAX_WAIT_MS (800 ms) passes,
     * logging a timeout in the last case. The result is null if nothing came.
     */
    public T takeWithTimeout() {
        long start = System.currentTimeMillis();
        T result;
        do {
            result = queue.poll();
            if (System.currentTimeMillis() - start >= getMaxWaitMs()) {
                ReaderLogger.getInstance().info("FLIP_PAGE_FAIL_TAG",
                        "" + LogMessages.getPageTimeoutMsg.getCode());
                break;
            }
        } while (result == null && enabled.get());
        // The producer may have put an item just before it stopped: take it too.
        return result != null ? result : queue.poll();
    }

    public Object[] snapshot() {
        return !stopped.get() ? queue.toArray() : null;
    }

    /**
     * Holds the same lock the fill task checks, so once this returns, no new fill task is posted.
     */
    public void stop() {
        synchronized (this) {
            executor.remove(fillTask);
            stopped.set(true);
            queue.clear();
        }
    }

    public final void startFill() {
        if (!enabled.get()) {
            return;
        }
        executor.post(fillTask);
    }

}
