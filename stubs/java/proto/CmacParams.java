// Stands in for Tink's AesCmacParams proto as the code uses it under this name: the tag size.
package proto;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class CmacParams implements MessageLite {
    private final int tagSize;

    public CmacParams(int tagSize) {
        this.tagSize = tagSize;
    }

    public final int getTagSize() {
        return tagSize;
    }
}
