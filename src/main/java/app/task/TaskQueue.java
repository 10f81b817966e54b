/*
 * Wraps a single-thread executor with an unbounded queue, so tasks run one at a time in posting
 * order. A keyed task's Future is stored in a map under its own lock. A new task under a used key
 * replaces the stored Future without cancelling the earlier task. After shutdown, post and execute
 * do nothing.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one after another on a worker thread. Tasks may be posted plain (and removed again
 * while still waiting) or under a key, which cancels them as a group.
 */
public class TaskQueue {
    public final ThreadPoolExecutor executor;
    public final Map<Integer, Future<?>> keyed = new HashMap<>();

    public TaskQueue(final String name) {
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), r -> {
                    Thread t = new Thread(r, name);
                    // A daemon thread does not keep the process alive.
                    t.setDaemon(true);
                    return t;
                });
    }

    public void post(Runnable task) {
        if (!executor.isShutdown()) {
            executor.execute(task);
        }
    }

    public void remove(Runnable task) {
        // This finds only tasks given to post. submit wraps a task in a FutureTask, so a keyed
        // task is not matched here.
        executor.remove(task);
    }

    public void execute(int key, Runnable task) {
        if (executor.isShutdown()) {
            return;
        }
        synchronized (keyed) {
            keyed.put(key, executor.submit(task));
        }
    }

    public void cancel(int key) {
        synchronized (keyed) {
            Future<?> f = keyed.remove(key);
            if (f != null) {
                // false lets a running task finish; only a task still waiting is stopped.
                f.cancel(false);
            }
        }
    }

    public void cancelAll() {
        synchronized (keyed) {
            for (Future<?> f : keyed.values()) {
                f.cancel(false);
            }
            keyed.clear();
        }
        // This also drops plain tasks still waiting, which have no Future to cancel.
        executor.getQueue().clear();
    }

    public void shutdown() {
        cancelAll();
        executor.shutdown();
    }
}
