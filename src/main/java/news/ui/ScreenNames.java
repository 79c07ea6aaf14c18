/*
 * Maps key 0 to "_all" in a SparseArray filled at class load.
 */
package news.ui;

import android.util.SparseArray;

public abstract class ScreenNames {
    public static final SparseArray<String> screenNames = new SparseArray<>(1);

    static {
        screenNames.put(0, "_all");
    }
}
