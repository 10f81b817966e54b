package app.task;

import java.util.HashMap;
import java.util.Map;

/** Makes task queues: a fresh one, or the one shared by all users of a code. */
public final class TaskQueues {
    private static final Map<Integer, TaskQueue> SHARED = new HashMap<>();

    private TaskQueues() {
    }

    public static TaskQueue create() {
        return new TaskQueue("reader-task");
    }

    public static synchronized TaskQueue forCode(int code) {
        TaskQueue queue = SHARED.get(code);
        if (queue == null || queue.executor.isShutdown()) {
            queue = new TaskQueue("reader-prefetch-" + code);
            SHARED.put(code, queue);
        }
        return queue;
    }
}
