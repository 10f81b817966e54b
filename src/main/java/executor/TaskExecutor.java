/*
 * Runs submitted tasks on one lazily built ThreadPool fed by a PriorityBlockingQueue, with a core
 * size the caller may set beforehand. execute and remove ignore null tasks.
 */
package executor;

import com.lzy.okserver.task.PriorityBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pool.ThreadPool;

public class TaskExecutor{

    /**
     * 线程池 核心池大小
     */
    public int corePoolSize = 1;
    /**
     * 线程池 最大池大小
     */
    public static final int MAX_POOL_SIZE = 5;
    /**
     * 工作线程 保持活跃时间
     */
    public static final int KEEP_ALIVE_TIME = 1;
    /**
     * 时间单位
     */
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.HOURS;
    public volatile ThreadPool executor;

    /**
     * The pool is built on first use from the current corePoolSize, so setCorePoolSize only takes
     * effect if called before the first execute, remove or getExecutor.
     */
    public ThreadPool getExecutor() {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    executor = new ThreadPool(corePoolSize, MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT,
                            new PriorityBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return executor;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) getExecutor().execute(runnable);
    }

    public void remove(Runnable runnable) {
        if (runnable != null) getExecutor().remove(runnable);
    }

    // 限制在 1..MAX_POOL_SIZE 之间
    public void setCorePoolSize(int corePoolSize) {
        // Clamps into 1..5: 0 or -3 become 1, and 8 becomes MAX_POOL_SIZE.
        if (corePoolSize <= 0) corePoolSize = 1;
        this.corePoolSize = corePoolSize > MAX_POOL_SIZE ? MAX_POOL_SIZE : corePoolSize;
    }

}
