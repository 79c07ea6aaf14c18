/*
 * Wraps another zzhy and forwards each of its thirteen methods with the same arguments, returning
 * the delegate's result unchanged. Apart from the MeasurementServiceBase type, it adds no
 * behavior.
 */
package app.measurement2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasurementService extends MeasurementServiceBase{
    /**
     * Final, so every call reaches the same instance for the wrapper's whole life.
     */
    public final zzhy delegate;

    /**
     * A null delegate is accepted here; each forwarded call then throws NullPointerException.
     */
    public DelegatingMeasurementService(zzhy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void Q(String str) {
        this.delegate.Q(str);
    }

    @Override
    public final List a(String str, String str2) {
        return this.delegate.a(str, str2);
    }

    @Override
    public final int b(String str) {
        return this.delegate.b(str);
    }

    @Override
    public final String b0() {
        return this.delegate.b0();
    }

    @Override
    public final Map c(String str, String str2, boolean z) {
        return this.delegate.c(str, str2, z);
    }

    @Override
    public final String c0() {
        return this.delegate.c0();
    }

    @Override
    public final void d(Bundle bundle) {
        this.delegate.d(bundle);
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        this.delegate.e(str, str2, bundle);
    }

    @Override
    public final void f(String str, String str2, Bundle bundle) {
        this.delegate.f(str, str2, bundle);
    }

    @Override
    public final String f0() {
        return this.delegate.f0();
    }

    @Override
    public final String h0() {
        return this.delegate.h0();
    }

    @Override
    public final long k() {
        return this.delegate.k();
    }

    @Override
    public final void z(String str) {
        this.delegate.z(str);
    }
}
