// Stands in for Play services base's connection state of an API client, with the members the app
// implements: a connected, m suspended, j failed (result, API, whether the API is optional), b
// begins the state, h connects, n ends it, o disconnects (true when done).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.b_2;

public interface zabf {
    void a(Bundle connectionHint);

    void m(int cause);

    void j(b_2 result, c_2 api, boolean optional);

    void b();

    void h();

    void n();

    boolean o();
}
