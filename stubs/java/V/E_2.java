// Stands in for a Google Mobile Ads SDK internal: its debug log.
package V;

import android.util.Log;

public final class E_2 {
    private E_2() {
    }

    public static void k(String message) {
        Log.d("Ads", message);
    }
}
