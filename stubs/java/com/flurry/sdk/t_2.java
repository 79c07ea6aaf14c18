// Stands in for Flurry's data output stream (the kind is what it writes for).
package com.flurry.sdk;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class t_2 extends DataOutputStream {
    public final int kind;

    public t_2(OutputStream output, int kind) {
        super(output);
        this.kind = kind;
    }
}
