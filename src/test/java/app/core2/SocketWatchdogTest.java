package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SocketWatchdogTest {
    @Test
    public void aTimedOutSocketIsClosedAndReportsASocketTimeout() throws Exception {
        Socket socket = new Socket();
        SocketWatchdog watchdog = new SocketWatchdog(socket, 2);
        watchdog.timeout(20, TimeUnit.MILLISECONDS);
        watchdog.enter();
        for (int i = 0; i < 100 && !socket.isClosed(); i++) {
            Thread.sleep(20);
        }
        assertTrue(watchdog.exit());
        assertTrue(socket.isClosed());

        IOException timeout = watchdog.newTimeoutException(null);
        assertTrue(timeout instanceof SocketTimeoutException);
        assertEquals("timeout", timeout.getMessage());
    }
}
