// Stands in for Tink's AesCmacKey proto as the code uses it under this name: built through
// newBuilder() (a shaded A_2 builder) and the static setters on the message being built.
package proto;

import com.google.crypto.tink.shaded.protobuf.A_2;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.k_2;

public final class CmacKey implements MessageLite {
    private int version;
    private k_2 keyValue;
    private CmacParams params;

    public static A_2 newBuilder() {
        return new A_2(new CmacKey(), message -> {
            CmacKey from = (CmacKey) message;
            CmacKey copy = new CmacKey();
            copy.version = from.version;
            copy.keyValue = from.keyValue;
            copy.params = from.params;
            return copy;
        });
    }

    /** The only version there is: 0. */
    public static void setDefaultVersion(CmacKey key) {
        key.version = 0;
    }

    public static void setKeyValue(CmacKey key, k_2 keyValue) {
        key.keyValue = keyValue;
    }

    public static void setParams(CmacKey key, CmacParams params) {
        key.params = params;
    }

    public final int getVersion() {
        return version;
    }

    public final k_2 getKeyValue() {
        return keyValue;
    }

    public final CmacParams getParams() {
        return params;
    }
}
