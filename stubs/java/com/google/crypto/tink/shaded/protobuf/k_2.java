// Stands in for protobuf's ByteString under its renamed shaded name: h(offset, length, bytes) copies a
// slice of an array (into a j_2).
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public abstract class k_2 {
    public static j_2 h(int offset, int length, byte[] bytes) {
        return new j_2(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public abstract byte[] toByteArray();
}
