// Stands in for a Google Mobile Ads SDK internal: a receiver of an ad handle.
package com.google.android.gms.internal.ads;

public interface zzcwv {
    void z(Od handle);
}
