/*
 * Implements AdapterStatus with a() always returning the constant 2.
 */
package ads.builder;

import com.google.android.gms.ads.initialization.AdapterStatus;

public final class AdapterStatusImpl implements AdapterStatus {
    @Override
    public final int a() {
        return 2;
    }
}
