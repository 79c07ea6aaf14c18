// Stands in for a Flurry worker: h runs a task on its own thread.
package com.flurry.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class T0_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void h(Runnable task) {
        executor.execute(task);
    }
}
