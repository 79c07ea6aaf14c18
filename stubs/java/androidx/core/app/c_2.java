// Stands in for an R8 outline that landed in androidx.core.app under this name: l() is called before
// the notification channels are built and its result is not used, so there is nothing for it to do.
package androidx.core.app;

public final class c_2 {
    public static void l() {
    }
}
