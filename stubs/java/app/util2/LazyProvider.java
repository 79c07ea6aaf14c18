// Stands in for Play Core's lazy provider: asks its provider once, on first use, and keeps the
// answer.
package app.util2;

import com.google.android.play.core.assetpacks.internal.as;

public final class LazyProvider implements as {
    private static final Object UNSET = new Object();

    public final as provider;
    private volatile Object value = UNSET;

    public LazyProvider(as provider) {
        this.provider = provider;
    }

    @Override
    public final Object a_6() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.a_6();
                    value = result;
                }
            }
        }
        return result;
    }
}
