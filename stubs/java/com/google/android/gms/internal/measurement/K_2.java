// Stands in for GMS measurement's core tasks that take one object: kind 0 sets a conditional
// user property (a Bundle), kind 2 registers an event listener wrapper (a W_2).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

public final class K_2 implements Runnable {
    public final a0_2 core;
    public final Object value;
    public final int kind;

    public K_2(a0_2 core, Object value, int kind) {
        this.core = core;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                core.setConditional((Bundle) value);
                return;
            default:
                W_2 wrapper = (W_2) value;
                synchronized (core.e) {
                    for (Object entry : core.e) {
                        if (((Pair) entry).second == wrapper) {
                            return;
                        }
                    }
                    core.e.add(new Pair(wrapper.listener, wrapper));
                }
        }
    }
}
