// Stands in for a Google Mobile Ads SDK internal: the future of all of a list of futures; x() runs r once they are all done.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class ys extends CompletableFuture implements zzfvs {
    public final pr futures;
    public final boolean allMustSucceed;
    public final boolean collectValues;
    public Runnable r;

    public ys(pr futures, boolean allMustSucceed, boolean collectValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectValues = collectValues;
    }

    public void x() {
        CompletableFuture[] all = new CompletableFuture[futures.size()];
        for (int n = 0; n < all.length; n++) {
            all[n] = (CompletableFuture) futures.get(n);
        }
        CompletableFuture.allOf(all).whenComplete((value, error) -> {
            if (error != null && allMustSucceed) {
                completeExceptionally(error);
            } else if (r != null) {
                r.run();
            }
        });
    }
}
