// Stands in for a Google Mobile Ads SDK internal: holds the provider of a signal source.
package com.google.android.gms.internal.ads;

public class fj {
    public Object f;
}
