package tasks;

import app.core.Task;
import http2.ConnectionState;

// Stands in for OkHttp's HTTP/2 ping task (under a project name). The stand-in connection has no
// frame writer, so the ping the watchdog counted goes nowhere and the task runs only once.
public class PingTask extends Task {
    public final ConnectionState connection;

    public PingTask(String name, ConnectionState connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public long getSize() {
        return -1L;
    }
}
