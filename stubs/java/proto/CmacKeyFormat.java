// Stands in for Tink's AesCmacKeyFormat proto as the code uses it under this name: key size and
// params. parseFrom reads the wire format through Tink's own proto class.
package proto;

import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.shaded.protobuf.G;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class CmacKeyFormat implements MessageLite {
    private final int keySize;
    private final CmacParams params;

    public CmacKeyFormat(int keySize, CmacParams params) {
        this.keySize = keySize;
        this.params = params;
    }

    public static CmacKeyFormat parseFrom(k_2 byteString, t_2 extensionRegistry) throws G {
        try {
            AesCmacKeyFormat format = AesCmacKeyFormat.parseFrom(byteString.toByteArray(), ExtensionRegistryLite.getEmptyRegistry());
            return new CmacKeyFormat(format.getKeySize(), new CmacParams(format.getParams().getTagSize()));
        } catch (InvalidProtocolBufferException e) {
            throw new G(e.getMessage());
        }
    }

    public final int getKeySize() {
        return keySize;
    }

    public final CmacParams getParams() {
        return params;
    }
}
