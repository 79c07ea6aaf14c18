package http2;

import app.core.TaskScheduler;

// Stands in for OkHttp's HTTP/2 connection state (under a project name): its name, the queue its
// tasks run on, and the ping and pong counts with the pong deadline.
public class ConnectionState {
    public final String name;
    public final TaskScheduler taskQueue;
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNs;

    public ConnectionState(String name, TaskScheduler taskQueue) {
        this.name = name;
        this.taskQueue = taskQueue;
    }
}
