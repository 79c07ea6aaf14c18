// Stands in for the Google Mobile Ads SDK's client API helper: holds the ad manager factory and
// logs when a builder falls back to the local ad manager.
package ads.builder;

import android.content.Context;
import android.util.Log;

public class AdsRequestHelper {
    public Object loaderFactory = new AdLoaderFactory();

    public static void logFallback(Context context, String format) {
        Log.i("Ads", "Using the local ad manager for " + format + " ads.");
    }
}
