// Stands in for GMS measurement's client of the measurement service. No service is bound here,
// so d_3 stays null and the tasks run on the worker against the in-process event service.
package com.google.android.gms.measurement.internal;

public final class J0_2 extends h0_2 {
    public zzdx d_3;

    public J0_2(b0_2 app) {
        super(app);
    }

    /** Checks the caller is on the worker thread. */
    public final void e() {
        if (!a.j.o()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Checks the service client is set up. */
    public final void f() {
        b0_2.g(a.p);
    }

    /** The app metadata. */
    public final e1_2 n(boolean withUserData) {
        return new e1_2(a.a.getPackageName());
    }

    /** Marks the service as used just now. */
    public final void p() {
    }

    /** Runs the task on the worker. */
    public final void r(Runnable task) {
        a.j.r(task);
    }
}
