// Stands in for Play services base's connection callbacks, with the members the app implements:
// i connected, r suspended (cause, whether the other half is still up), t failed.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.b_2;

public interface zabz {
    void i(Bundle connectionHint);

    void r(int cause, boolean flag);

    void t(b_2 result);
}
