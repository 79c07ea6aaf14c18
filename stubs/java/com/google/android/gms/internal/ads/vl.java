// Stands in for a Google Mobile Ads SDK internal: one extra signal (a: name, b/c: flags, d: value).
package com.google.android.gms.internal.ads;

public class vl {
    public String a;
    public boolean b;
    public boolean c;
    public Object d;
}
