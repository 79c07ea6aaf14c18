// Stands in for an R8-merged helper class that landed in kotlin.collections under this name: l(user)
// reads a comment user's handle (the name the comment box tags users by), g/h are the analytics SDK's
// log helpers (a message at an android.util.Log priority; an error), m is okio's test for the
// AssertionError Android throws when getsockname fails on a closed socket.
package kotlin.collections;

import android.util.Log;

import java.util.Map;

public final class u_2 {
    private static final String TAG = "FlurryAgent";

    public static Object l(Object user) {
        return ((Map) user).get("handle");
    }

    public static void g(int priority, String message) {
        Log.println(priority, TAG, message);
    }

    public static void h(String message) {
        Log.println(Log.ERROR, TAG, message);
    }

    public static boolean m(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
