// Stands in for Play services base's connection callbacks of one API, with the members the app
// implements: a connected, m suspended, j failed (result, API, whether the API is optional).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.b_2;

public interface zabf {
    void a(Bundle connectionHint);

    void m(int cause);

    void j(b_2 result, c_2 api, boolean optional);
}
