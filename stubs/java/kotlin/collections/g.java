// Stands in for an R8-renamed kotlin.collections helper: D(items) is the items as a new list, each
// once, in first-seen order (like Iterable.distinct()).
package kotlin.collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class g {
    public static <T> List<T> D(Iterable<? extends T> items) {
        LinkedHashSet<T> seen = new LinkedHashSet<>();
        for (T item : items) {
            seen.add(item);
        }
        return new ArrayList<>(seen);
    }
}
