// Stands in for a Play services base API manager task, as far as the app reads it: its context (e).
package com.google.android.gms.common.api.internal;

import android.content.Context;

public class s_2 {
    public final Context e;

    public s_2(Context context) {
        this.e = context;
    }
}
