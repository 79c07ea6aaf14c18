package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.TaskRunner.Backend;

// Stands in for OkHttp's task runner (the project names it TaskQueue): it keeps the scheduled tasks,
// hands out the first one that is due, and runs tasks on its backend.
public class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public final Backend clock;
    public final Backend executor;
    private final List<Task> tasks = new ArrayList<>();

    public TaskQueue(Backend backend) {
        this.clock = backend;
        this.executor = backend;
    }

    synchronized void add(Task task) {
        tasks.add(task);
    }

    // The first task whose time has come, taken off the list; null when none is due.
    public synchronized Task poll() {
        long now = clock.nanoTime();
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).getLastModified() <= now) {
                return tasks.remove(i);
            }
        }
        return null;
    }

    // Runs the task once and schedules it again when it asks for that.
    public static void runItem(TaskQueue queue, Task task) {
        long delayNanos = task.getSize();
        if (delayNanos != -1L && task.getParent() != null) {
            task.getParent().schedule(task, delayNanos);
        }
    }
}
