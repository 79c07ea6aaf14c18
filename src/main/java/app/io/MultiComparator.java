package app.io;

import crashreport.KeyedEntry;

import com.applovin.exoplayer2.v_2;
import com.applovin.impl.sdk.utils.w;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator whose ordering rule is selected by the kind passed to the constructor.
 */
public final class MultiComparator implements Comparator {

    /** Indicates which comparison logic to apply. */
    public final int kind;

    /**
     * Any kind other than 0 to 7 falls back to key ordering.
     */
    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (kind) {
            // The arguments are swapped, so larger names come first.
            case 0: { // File name comparison in descending order
                String name1 = ((File) obj1).getName();
                String name2 = ((File) obj2).getName();
                return name2.compareTo(name1);
            }
            case 1: { // Event file comparison based on the leading name prefix
                // Names shorter than 15 characters throw StringIndexOutOfBoundsException. Only the
                // prefix counts, so "event0000000003_" equals "event0000000003".
                String prefix1 = ((File) obj1).getName().substring(0, SessionFileStore.PREFIX_LENGTH);
                String prefix2 = ((File) obj2).getName().substring(0, SessionFileStore.PREFIX_LENGTH);
                return prefix1.compareTo(prefix2);
            }
            case 2: {
                return com.applovin.exoplayer2.g.f.c_2.a_2.b((com.applovin.exoplayer2.g.f.c_2.a_2) obj1,
                        (com.applovin.exoplayer2.g.f.c_2.a_2) obj2);
            }
            case 3: {
                return com.applovin.exoplayer2.j.b_2.b((v_2) obj1, (v_2) obj2);
            }
            case 4: {
                return com.applovin.exoplayer2.j.c_2.c((Integer) obj1, (Integer) obj2);
            }
            case 5: {
                return com.applovin.exoplayer2.j.c_2.e((Integer) obj1, (Integer) obj2);
            }
            case 6: {
                return w.d((String) obj1, (String) obj2);
            }
            // "abc" and "ABC" compare equal here.
            case 7: {
                return ((String) obj1).compareToIgnoreCase((String) obj2);
            }
            // Both items must be KeyedEntry, or a ClassCastException is thrown.
            default: { // Comparison by key in ascending order
                KeyedEntry first = (KeyedEntry) obj1;
                KeyedEntry second = (KeyedEntry) obj2;
                return first.key.compareTo(second.key);
            }
        }
    }
}
