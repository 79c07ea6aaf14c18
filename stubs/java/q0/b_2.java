// Stands in for a Google Mobile Ads SDK internal: r sends a ping of the named kind with its
// parameters; no ping is sent here, it is logged.
package q0;

import android.util.Log;
import android.util.Pair;

public final class b_2 {
    public static void r(Object context, Object host, String kind, Pair... params) {
        StringBuilder line = new StringBuilder(kind);
        for (Pair param : params) {
            line.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.d("Ads", line.toString());
    }
}
