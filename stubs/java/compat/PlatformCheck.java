// Stands in for Play services' platform version check as the messaging code asks it: whether the
// device runs Android 8.0 (O) or later.
package compat;

import android.os.Build;

public final class PlatformCheck {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
