package app.task;

import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;

/** Runs posted tasks one after another on its own background thread. */
public class TaskQueue {
    private final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<>();

    TaskQueue(String name) {
        Thread worker = new Thread(() -> {
            while (true) {
                Runnable task;
                try {
                    task = tasks.take();
                } catch (InterruptedException e) {
                    return;
                }
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e(name, "task failed", e);
                }
            }
        }, name);
        worker.setDaemon(true);
        worker.start();
    }

    public void post(Runnable task) {
        tasks.offer(task);
    }

    /** Drops the waiting runs of task. */
    public void remove(Runnable task) {
        tasks.removeIf(t -> t == task);
    }

    /** Drops every waiting task whose hash code is id. */
    public void cancel(int id) {
        tasks.removeIf(t -> t.hashCode() == id);
    }

    public void cancelAll() {
        tasks.clear();
    }
}
