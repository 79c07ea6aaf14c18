// Stands in for a Google Mobile Ads SDK internal: a receiver of responses.
package com.google.android.gms.internal.ads;

public interface zzcxy {
    void S(Rn response);
}
