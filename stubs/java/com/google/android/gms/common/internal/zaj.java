// Stands in for Play services base's client event state, with the member the app implements: b()
// whether the client is connected.
package com.google.android.gms.common.internal;

public interface zaj {
    boolean b();
}
