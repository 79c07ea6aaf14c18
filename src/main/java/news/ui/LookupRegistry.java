/*
 * Holds one empty, process-wide HashMap; callers on several threads must synchronize access
 * themselves.
 */
package news.ui;

import java.util.HashMap;

public abstract class LookupRegistry {

    public static final HashMap registry = new HashMap<>(0);
}
