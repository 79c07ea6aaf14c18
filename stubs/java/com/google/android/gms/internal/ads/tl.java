// Stands in for a Google Mobile Ads SDK internal: one signal entry (a: name, b: value).
package com.google.android.gms.internal.ads;

public class tl {
    public String a;
    public Object b;
}
