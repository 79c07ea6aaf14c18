// Stands in for R8-outlined CompletableFuture helpers that landed in material's datepicker package
// under this name (used by the Retrofit future adapters): i completes a future with a value, g and h
// complete it with an error.
package com.google.android.material.datepicker;

import java.util.concurrent.CompletableFuture;

public final class a_2 {
    public static boolean g(CompletableFuture future, Throwable error) {
        return future.completeExceptionally(error);
    }

    public static boolean h(CompletableFuture future, Throwable error) {
        return future.completeExceptionally(error);
    }

    public static boolean i(CompletableFuture future, Object value) {
        return future.complete(value);
    }
}
