// Stands in for a Google Mobile Ads SDK internal: holds the current ad handle (j).
package com.google.android.gms.internal.ads;

public class Al {
    public Od j;
}
