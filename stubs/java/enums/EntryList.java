// Stands in for the Kotlin stdlib's EnumEntries list (internal in the stdlib): the entries of an enum
// as an unmodifiable list over the given array.
package enums;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class EntryList extends AbstractList<Enum<?>> implements RandomAccess, Serializable {
    private final Enum<?>[] entries;

    public EntryList(Enum<?>[] entries) {
        this.entries = entries;
    }

    @Override
    public Enum<?> get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
