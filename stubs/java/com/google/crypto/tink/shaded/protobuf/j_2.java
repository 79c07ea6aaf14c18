// Stands in for protobuf's LiteralByteString under its renamed shaded name: a ByteString (k_2) over
// its own copy of the bytes.
package com.google.crypto.tink.shaded.protobuf;

public final class j_2 extends k_2 {
    private final byte[] bytes;

    j_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte[] toByteArray() {
        return bytes.clone();
    }
}
