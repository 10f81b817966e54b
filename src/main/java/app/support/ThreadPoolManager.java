/*
 * Wraps one shared ThreadPoolExecutor reached through getInstance. destroy shuts it down so the
 * next getInstance builds a fresh one.
 */
package app.support;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    /**
     * Half the processors, rounded down: 8 gives 4, and a single processor gives 0 core threads.
     */
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() / 2;  // N = Runtime.getRuntime().availableProcessors() / 2
    public static final int MAX_POOL_SIZE = 20;
    public static final long KEEP_ALIVE_SECONDS = 30L;
    public static ThreadPoolManager instance = null;

    /**
     * With this bounded queue, threads beyond the core start only once 30 tasks are waiting. A
     * task arriving when 20 threads are busy and the queue is full is rejected with an exception.
     */
    public final BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue(30);
    public ThreadPoolExecutor executor = null;

    public ThreadPoolManager() {
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue);
    }

    public static synchronized ThreadPoolManager getInstance() {
        if (null == instance) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void destroy() {
        // Tasks already queued still run after shutdown.
        executor.shutdown();
        instance = null;
    }

    public void execute(Runnable task) { executor.execute(task); }

    public boolean hasActiveTasks() {
        return executor.getActiveCount() >= 1;
    }
    /**
     * Removes the task only while it is still queued, not once it is running.
     */
    public void removeTask(Runnable task) { executor.remove(task); }
}
