// Stands in for a Play services base API client state, as far as the app asks it: b() whether it
// is connected (never, here).
package com.google.android.gms.common.api.internal;

public class v_2 {
    public boolean b() {
        return false;
    }
}
