// Stands in for Tink's PrimitiveSet under the renamed name the code uses (R8 merged it into a Flurry
// class): the entries of a key set by output prefix, o(prefix), and the primary entry, d_3.
package com.flurry.sdk;

import com.google.crypto.tink.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class I0_2 {
    public final List<e_2> entries = new ArrayList<>();
    public Object d_3;

    public final void add(e_2 entry, boolean primary) {
        entries.add(entry);
        if (primary) {
            d_3 = entry;
        }
    }

    /** The entries whose output prefix is the given one, in the order they were added. */
    public final List<e_2> o(byte[] prefix) {
        List<e_2> found = new ArrayList<>();
        for (e_2 entry : entries) {
            if (Arrays.equals(entry.a(), prefix)) {
                found.add(entry);
            }
        }
        return found;
    }
}
