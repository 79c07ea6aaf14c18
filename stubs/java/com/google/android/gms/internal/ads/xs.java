// Stands in for a Google Mobile Ads SDK internal: completes a combined future with its combiner, on an executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class xs implements Runnable {
    public final ys future;
    public final u3 combiner;
    public final Executor executor;

    public xs(ys future, u3 combiner, Executor executor) {
        this.future = future;
        this.combiner = combiner;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            try {
                future.complete(combiner.call());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
        });
    }
}
