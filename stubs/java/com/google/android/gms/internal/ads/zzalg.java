// Stands in for a Google Mobile Ads SDK network response listener, with the member the app
// implements: f is told the response.
package com.google.android.gms.internal.ads;

public interface zzalg {
    void f(V1_2 response);
}
