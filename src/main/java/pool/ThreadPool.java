/*
 * A ThreadPoolExecutor subclass that adds no behaviour of its own.
 */
package pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The thread pool that TaskExecutor builds and runs its tasks on. */
public class ThreadPool extends ThreadPoolExecutor {

    /**
     * Passes all seven arguments straight to ThreadPoolExecutor, so sizing, keep-alive, queueing
     * and rejection follow the standard executor rules unchanged.
     */
    public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                      ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
