package app.concurrent2;

import java.util.concurrent.Executor;

/**
 * Executor implementation that runs tasks immediately on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // Runs on the caller's thread before returning; anything the task throws reaches the
        // caller.
        runnable.run();
    }
}
