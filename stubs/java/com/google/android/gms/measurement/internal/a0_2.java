// Stands in for GMS measurement's worker: runs the service's tasks on its own thread.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class a0_2 extends h0_2 {
    public volatile Thread worker;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        worker = new Thread(runnable, "Measurement Worker");
        return worker;
    });

    public a0_2(b0_2 app) {
        super(app);
    }

    /** Whether the caller runs on the worker thread. */
    public final boolean o() {
        return Thread.currentThread() == worker;
    }

    /**
     * Runs task on the worker and waits up to timeoutMillis for result to be filled; the task (or one
     * it posts to the worker) sets result and notifies on it.
     */
    public final void j(AtomicReference result, long timeoutMillis, String what, Runnable task) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (result) {
            executor.execute(task);
            try {
                for (long left = timeoutMillis; result.get() == null && left > 0; left = deadline - System.currentTimeMillis()) {
                    result.wait(left);
                }
                if (result.get() == null) a.i.i.b("Timed out waiting for " + what);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                a.i.i.b("Interrupted waiting for " + what);
            }
        }
    }

    /** Runs task on the worker. */
    public final void r(Runnable task) {
        executor.execute(task);
    }
}
