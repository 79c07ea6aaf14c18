// Stands in for a Google Mobile Ads SDK internal: future helpers (n0: transform a future with a function on an executor).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class Cq {
    private Cq() {
    }

    public static zzfvs n0(zzfvs input, zzguh function, Executor executor) {
        Fs result = new Fs();
        ((CompletableFuture<Object>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                result.complete(function.a(value));
            } catch (RuntimeException e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }
}
