package logging;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

// Stands in for OkHttp's task-runner log helpers (the project names them GsonParser): log writes one
// FINE line for a task of a runner, and formatNanos renders a duration for those lines.
public final class GsonParser {
    private static final Logger LOGGER = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");

    public static void log(Object task, Object runner, String message) {
        LOGGER.log(Level.FINE, runner + " " + String.format(Locale.ROOT, "%-22s", message) + ": " + task);
    }

    public static String formatNanos(long nanos) {
        if (Math.abs(nanos) < 1_000_000L) {
            return String.format(Locale.ROOT, "%d µs", nanos / 1_000L);
        } else if (Math.abs(nanos) < 1_000_000_000L) {
            return String.format(Locale.ROOT, "%d ms", nanos / 1_000_000L);
        }
        return String.format(Locale.ROOT, "%d s", nanos / 1_000_000_000L);
    }
}
