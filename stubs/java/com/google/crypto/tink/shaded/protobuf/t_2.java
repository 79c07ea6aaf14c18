// Stands in for protobuf's ExtensionRegistryLite under its renamed shaded name: a() is the empty
// registry that parsing takes.
package com.google.crypto.tink.shaded.protobuf;

public final class t_2 {
    private static final t_2 EMPTY = new t_2();

    public static t_2 a() {
        return EMPTY;
    }
}
