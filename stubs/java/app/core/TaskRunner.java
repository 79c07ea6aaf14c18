package app.core;

// Stands in for OkHttp's task queue (the project names it TaskRunner): it belongs to the runner in
// owner, whose clock and executor its tasks use.
public class TaskRunner {
    public final TaskQueue owner;

    public TaskRunner(TaskQueue owner) {
        this.owner = owner;
    }
}
