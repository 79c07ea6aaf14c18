/*
 * Implements zzhy by forwarding every call to an a0_2 delegate. The void methods wrap their
 * arguments in a task object and hand it to delegate.b. The methods a, b, c and k return the
 * delegate's results directly. Each String getter posts a P_2 carrying a fresh B_2 and its own
 * selector number, then waits on the B_2 through o with a timeout and converts the outcome to a
 * String with h1.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge implements zzhy {
    public final a0_2 delegate;

    public AppMeasurementBridge(a0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void Q(String name) {
        // Q and z both build an N_2 from the delegate and a string and differ only in the last
        // argument, 1 here and 0 in z. Swapping them changes what the delegate receives.
        this.delegate.b(new N_2(this.delegate, name, 1));
    }

    @Override
    public final List a(String packageName, String id) {
        return this.delegate.f(packageName, id);
    }

    @Override
    public final int b(String serviceName) {
        return this.delegate.c(serviceName);
    }

    @Override
    public final String b0() {
        a0_2 measurementService = this.delegate;
        // b0 waits a tenth as long as c0, f0 and h0, which each pass 500 to o.
        B_2 ResultFuture = new B_2();
        measurementService.b(new P_2(measurementService, ResultFuture, 1));
        // Waits up to 50 ms for the result
        return (String) B_2.h1(String.class, ResultFuture.o(50L));
    }

    @Override
    public final Map c(String packageName, String id, boolean z) {
        return this.delegate.g(packageName, id, z);
    }

    @Override
    public final String c0() {
        a0_2 measurementService = this.delegate;
        B_2 ResultFuture = new B_2();
        // c0, f0, h0 and b0 share the same code and differ only in the P_2 selector number (4, 3,
        // 0 and 1) and the wait time.
        measurementService.b(new P_2(measurementService, ResultFuture, 4));
        return (String) B_2.h1(String.class, ResultFuture.o(500L));
    }

    @Override
    public final void d(Bundle bundle) {
        this.delegate.b(new K_2(this.delegate, bundle, 0));
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        // The bundle is passed through unchanged, with true as U_2's last argument.
        this.delegate.b(new U_2(this.delegate, str, str2, bundle, true));
    }

    @Override
    public final void f(String appId, String eventId, Bundle origin) {
        // L_2 receives both strings and the bundle, plus a trailing 0.
        this.delegate.b(new L_2(this.delegate, appId, eventId, origin, 0));
    }

    @Override
    public final String f0() {
        a0_2 measurementService = this.delegate;
        B_2 ResultFuture = new B_2();
        measurementService.b(new P_2(measurementService, ResultFuture, 3));
        return (String) B_2.h1(String.class, ResultFuture.o(500L));
    }

    @Override
    public final String h0() {
        a0_2 measurementService = this.delegate;
        B_2 ResultFuture = new B_2();
        measurementService.b(new P_2(measurementService, ResultFuture, 0));
        return (String) B_2.h1(String.class, ResultFuture.o(500L));
    }

    @Override
    public final long k() {
        // Returns the delegate's long directly, with no posting or waiting.
        return this.delegate.d();
    }

    @Override
    public final void z(String userId) {
        this.delegate.b(new N_2(this.delegate, userId, 0));
    }
}
