// Stands in for a task of the player code bundled with Google Mobile Ads; kind 18 tells a Yz that
// its audio capabilities changed.
package com.google.android.gms.internal.ads;

public final class Qi implements Runnable {
    public final Yz receiver;
    public final int kind;

    public Qi(Yz receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (receiver) {
            receiver.changes++;
        }
    }
}
