/*
 * Okio AsyncTimeout that acts on target when its deadline passes, chosen by kind: it cancels an
 * OkHttp call, closes an HTTP/2 holder and schedules a PingTask on its connection, or closes a
 * socket. kind also picks the exception type: 1 and 2 give a SocketTimeoutException, other values
 * the superclass default. checkTimeout calls exit(), so it ends a timed section begun with enter()
 * and throws when that section ran past its deadline.
 */
package app.core2;

import http2.ConnectionHolder;
import http2.ConnectionState;

import okio.AsyncTimeout;

import app.core.TaskScheduler;

import util.ListUtils;

import tasks.PingTask;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.u_2;

/**
 * Watches a socket/connection/operation for timeouts and performs a type-specific recovery action.
 */
public final class SocketWatchdog extends AsyncTimeout {
    /**
     * kind selects how target is cast in timedOut: 0 expects an OkHttp Call, 1 a ConnectionHolder,
     * any other value a Socket. A mismatched pair fails with ClassCastException at timeout.
     */
    public final int kind;
    public final Object target;

    public SocketWatchdog(Object owner, int type) {
        this.kind = type;
        this.target = owner;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        // Kinds 1 and 2 share this path, but kind 2 falls to the default branch of timedOut, so a
        // watchdog built with 2 closes a socket and reports a SocketTimeoutException.
        switch (this.kind) {
            case 1:
            case 2:
                SocketTimeoutException timeout = new SocketTimeoutException("timeout");
                // A null cause, as passed from checkTimeout, leaves the exception without a cause.
                if (cause != null) {
                    timeout.initCause(cause);
                }
                return timeout;
            default:
                return super.newTimeoutException(cause);
        }
    }

    @Override
    public final void timedOut() {
        switch (this.kind) {
            case 0:
                ((okhttp3.Call) this.target).cancel();
                break;
            case 1:
                ConnectionHolder holder = (ConnectionHolder) this.target;
                // The holder is closed with code 9 before the ping check, so this happens on every
                // kind 1 timeout, even when the method returns early below.
                holder.closeWithErrorCode(9);
                ConnectionState controller = holder.connection;
                // Ping counters are read and updated under the connection's monitor, so two
                // concurrent timeouts cannot both claim the same ping.
                synchronized (controller) {
                    long firstPings = controller.pongsReceived;
                    long coalescedPings = controller.pingsSent;
                    // Fewer pongs than pings means a ping is still unanswered, so no second one is
                    // queued; e.g. 3 sent and 2 received returns here, while 3 and 3 raises
                    // pingsSent to 4.
                    if (firstPings < coalescedPings) {
                        return;
                    }
                    controller.pingsSent = coalescedPings + 1;
                    // The pong deadline is one second (1,000,000,000 ns) after the ping is
                    // claimed.
                    controller.pongDeadlineNs = System.nanoTime() + 1000000000;
                }
                // The task is scheduled after the lock is released, with zero delay, under the
                // connection name followed by " ping".
                TaskScheduler scheduler = controller.taskQueue;
                String name = ListUtils.concat(new StringBuilder(), controller.name, " ping");
                scheduler.schedule(new PingTask(name, controller), 0L);
                break;
            default:
                Socket socket = (Socket) this.target;
                try {
                    socket.close();
                } catch (AssertionError e) {
                    // Only AssertionErrors accepted by u_2.m are logged like other close failures;
                    // any other AssertionError propagates out of timedOut.
                    if (u_2.m(e)) {
                        Logger logger = Logger.getLogger("okio.Okio");
                        StringBuilder message = new StringBuilder();
                        message.append("Failed to close timed out socket ").append(socket);
                        logger.log(Level.WARNING, message.toString(), e);
                    } else {
                        throw e;
                    }
                } catch (Exception thrown) {
                    Logger logger = Logger.getLogger("okio.Okio");
                    StringBuilder sb = new StringBuilder();
                    sb.append("Failed to close timed out socket ").append(socket);
                    logger.log(Level.WARNING, sb.toString(), thrown);
                }
        }
    }

    public void checkTimeout() {
        try {
            // exit() reports whether the deadline passed during the entered section; if so a new
            // timeout exception without a cause is thrown.
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable grouped) {
            throw rethrow(grouped);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns.
        throw (T) thrown;
    }
}
