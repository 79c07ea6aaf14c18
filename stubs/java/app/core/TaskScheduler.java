package app.core;

// Stands in for OkHttp's task queue where tasks are scheduled (the project names it TaskScheduler):
// a task is due delayNanos after it is scheduled and goes to the owning runner.
public class TaskScheduler extends TaskRunner {
    public TaskScheduler(TaskQueue owner) {
        super(owner);
    }

    public void schedule(Task task, long delayNanos) {
        task.setParent(this);
        task.setLastModified(owner.clock.nanoTime() + delayNanos);
        owner.add(task);
    }
}
