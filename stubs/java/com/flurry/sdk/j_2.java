// Stands in for a Flurry task of one kind with one argument. Flurry sends nothing here, so the
// kinds the app posts have no work left to do.
package com.flurry.sdk;

public class j_2 implements Runnable {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
