// Stands in for a Google Mobile Ads SDK internal: a protobuf message info factory (b: the bundled one).
package com.google.android.gms.internal.ads;

public class vx implements zzgtl {
    public static final vx b = new vx(0);

    public final int kind;

    public vx(int kind) {
        this.kind = kind;
    }
}
