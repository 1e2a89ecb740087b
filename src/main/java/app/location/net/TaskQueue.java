/*
 * One shared queue whose single worker thread runs tasks strictly in submission order, while a
 * synchronized set tracks the ones that have not yet reported their end.
 */
package app.location.net;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the submitted tasks one after another on a background thread and keeps the unfinished ones.
 */
public final class TaskQueue {
    private static final TaskQueue instance = new TaskQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<BaseTask> pending = Collections.synchronizedSet(new HashSet<BaseTask>());

    private TaskQueue() {
    }

    public static TaskQueue getInstance() {
        return instance;
    }

    public void enqueue(BaseTask task) {
        // Added before execution so that a task ending at once cannot call onTaskFinished before
        // it is added, which would leave it in the set.
        pending.add(task);
        executor.execute(task);
    }

    public void onTaskFinished(BaseTask task) {
        pending.remove(task);
    }
}
