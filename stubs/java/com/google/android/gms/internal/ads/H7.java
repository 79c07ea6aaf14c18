// Stands in for a Google Mobile Ads SDK internal: a JavaScript engine state (b: 1 once ready).
package com.google.android.gms.internal.ads;

public class H7 {
    public int b;
}
