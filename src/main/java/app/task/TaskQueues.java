package app.task;

import java.util.HashMap;
import java.util.Map;

/** Makes task queues: a new one, or the one shared by every caller with the same code. */
public class TaskQueues {
    private static final Map<Integer, TaskQueue> byCode = new HashMap<>();

    public static TaskQueue create() {
        return new TaskQueue("TaskQueue");
    }

    public static synchronized TaskQueue forCode(int code) {
        TaskQueue queue = byCode.get(code);
        if (queue == null) {
            queue = new TaskQueue("TaskQueue-" + code);
            byCode.put(code, queue);
        }
        return queue;
    }
}
