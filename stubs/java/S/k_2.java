// Stands in for a Google Mobile Ads SDK internal: the SDK singletons (A); j is its clock, g its
// error reporter (h logs an error of a named place; nothing is reported anywhere).
package S;

import android.util.Log;

public final class k_2 {
    public static final k_2 A = new k_2();

    public final Object j = new Object();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void h(String place, Throwable error) {
            Log.w("Ads", place, error);
        }
    }
}
