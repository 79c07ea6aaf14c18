/*
 * Maps datatransport Priority values to small integers and back. The static block fills
 * valueByPriority with DEFAULT as 0, VERY_LOW as 1 and HIGHEST as 2. It then copies each pair,
 * reversed, into the SparseArray. toValue and fromValue throw for anything outside these tables.
 */
package priority;

import com.google.android.datatransport.Priority;

import util.ListUtils;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap valueByPriority;

    static {
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward one, so adding a Priority takes only one
        // more put above.
        Iterator it = valueByPriority.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Any Priority other than the three mapped above ends here.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Any number other than 0, 1 or 2, such as 3, throws here.
        throw new IllegalArgumentException(ListUtils.concat(value, "Unknown Priority for value "));
    }
}
