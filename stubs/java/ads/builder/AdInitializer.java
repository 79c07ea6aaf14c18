// Stands in for the Google Mobile Ads SDK's initializer. There is no ad network here, so
// initializing only records that it was done and with which context.
package ads.builder;

import android.content.Context;

public class AdInitializer {
    public final Object lock = new Object();
    public Context context;
    public boolean initialized;

    public void initialize(Context context) {
        synchronized (lock) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.initialized = true;
        }
    }
}
