/*
 * Shares one static WeakHashMap, whose entries drop once their keys are no longer strongly
 * reachable.
 */
package app.ads2;

import java.util.WeakHashMap;

public abstract class ViewStateCache {
    public static final WeakHashMap entries;

    static {
        entries = new WeakHashMap();
    }
}
