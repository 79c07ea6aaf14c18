// Stands in for a Google Mobile Ads SDK overlay event listener, with the member the app
// implements: l is told the event.
package com.google.android.gms.internal.ads;

public interface zzfmx {
    void l(gq event);
}
