// Stands in for an R8-merged helper class that landed in kotlin.collections under this name: l(user)
// reads a comment user's handle (the name the comment box tags users by), g/h are the analytics SDK's
// log helpers (a message at an android.util.Log priority; an error), m is okio's test for the
// AssertionError Android throws when getsockname fails on a closed socket. Hosts such as Robolectric
// load kotlin.* outside the app, where android.util.Log has no body, so the messages go to stderr.
package kotlin.collections;

import java.util.Map;

public final class u_2 {
    private static final String TAG = "FlurryAgent";

    public static Object l(Object user) {
        return ((Map) user).get("handle");
    }

    public static void g(int priority, String message) {
        System.err.println(priority + "/" + TAG + ": " + message);
    }

    public static void h(String message) {
        g(6, message);
    }

    public static boolean m(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
