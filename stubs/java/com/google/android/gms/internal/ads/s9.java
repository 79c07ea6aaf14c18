// Stands in for a Google Mobile Ads SDK internal: stores fetched ad flags with the time they were fetched.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class s9 implements zzguh {
    public final Y9 store;
    public final int kind;

    public s9(Y9 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object a(Object flags) {
        ((SharedPreferences) store.e).edit()
                .putString("flag_configuration", String.valueOf(flags))
                .putLong("js_last_update", System.currentTimeMillis())
                .apply();
        return null;
    }
}
