package app.core;

// Stands in for OkHttp's task (the project keeps its fields in BaseNamedItem): getSize() runs it once
// and answers the delay in nanoseconds before it runs again, or -1 for never.
public abstract class Task extends BaseNamedItem {
    public Task(String name, boolean enabled) {
        super(name, enabled);
    }
}
