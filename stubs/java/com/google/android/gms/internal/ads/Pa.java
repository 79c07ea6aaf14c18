// Stands in for a Google Mobile Ads SDK internal: a settable future (c: the value, d: the failure).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class Pa extends CompletableFuture implements zzfvs {
    public void c(Object value) {
        complete(value);
    }

    public void d(Throwable error) {
        completeExceptionally(error);
    }
}
