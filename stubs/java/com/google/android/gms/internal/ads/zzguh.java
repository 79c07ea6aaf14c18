// Stands in for a Google Mobile Ads SDK internal: a function (apply).
package com.google.android.gms.internal.ads;

public interface zzguh {
    Object a(Object input);
}
