// Stands in for a Google Mobile Ads SDK internal: the params of a signal request.
package com.google.android.gms.internal.ads;

public class n9 {
    public Object j;
}
