// Stands in for GMS measurement's core tasks that answer one string into a B_2 receiver: kind 0
// the app instance id, 1 the gmp app id, 3 the current screen name, 4 the current screen class.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class P_2 implements Runnable {
    public final a0_2 core;
    public final B_2 receiver;
    public final int kind;

    public P_2(a0_2 core, B_2 receiver, int kind) {
        this.core = core;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String value;
        synchronized (core) {
            switch (kind) {
                case 0:
                    value = core.appInstanceId;
                    break;
                case 1:
                    value = core.gmpAppId;
                    break;
                case 3:
                    value = core.screenName;
                    break;
                default:
                    value = core.screenClass;
            }
        }
        Bundle result = new Bundle();
        result.putString("r", value);
        receiver.e(result);
    }
}
