// Stands in for GMS measurement's zzhy, the interface of the in-process analytics service that
// the app's measurement bridges implement (events, screens, user properties, ad unit exposure).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzhy {
    /** Begins the exposure of an ad unit. */
    void Q(String adUnitId);

    /** Conditional user properties of an origin. */
    List a(String origin, String prefix);

    /** Maximum number of user properties of an origin. */
    int b(String origin);

    /** The gmp app id. */
    String b0();

    /** User properties of an origin. */
    Map c(String origin, String prefix, boolean includeInternal);

    /** The current screen class. */
    String c0();

    /** Sets a conditional user property. */
    void d(Bundle property);

    /** Logs an event. */
    void e(String origin, String name, Bundle params);

    /** Clears a conditional user property. */
    void f(String name, String origin, Bundle params);

    /** The current screen name. */
    String f0();

    /** The app instance id. */
    String h0();

    /** A new event id. */
    long k();

    /** Ends the exposure of an ad unit. */
    void z(String adUnitId);
}
