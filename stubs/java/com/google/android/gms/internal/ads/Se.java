// Stands in for a Google Mobile Ads SDK internal: a receiver of responses that keeps the last one.
package com.google.android.gms.internal.ads;

public class Se implements zzcxy {
    public volatile Rn last;

    @Override
    public void S(Rn response) {
        this.last = response;
    }
}
