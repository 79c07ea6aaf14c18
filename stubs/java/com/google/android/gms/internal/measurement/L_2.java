// Stands in for GMS measurement's core task that clears a conditional user property (kind 0).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class L_2 implements Runnable {
    public final a0_2 core;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final int kind;

    public L_2(a0_2 core, String name, String origin, Bundle params, int kind) {
        this.core = core;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        core.clearConditional(name, origin);
    }
}
