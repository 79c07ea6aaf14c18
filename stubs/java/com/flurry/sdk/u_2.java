// Stands in for Flurry's data input stream (the kind is what it reads for).
package com.flurry.sdk;

import java.io.DataInputStream;
import java.io.InputStream;

public class u_2 extends DataInputStream {
    public final int kind;

    public u_2(InputStream input, int kind) {
        super(input);
        this.kind = kind;
    }
}
