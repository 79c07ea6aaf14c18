// Stands in for Tink's renamed KeyTypeManager.KeyFactory: makes keys of one type from a key format
// (parse, validate, create); the constructor takes the key format class.
package keyfactory;

import com.google.crypto.tink.shaded.protobuf.G;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.k_2;

import java.security.GeneralSecurityException;

public abstract class KeyFormatFactory {
    public final Object keyFormatClass;

    public KeyFormatFactory(Object keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    public abstract Object createKey(MessageLite keyFormat) throws GeneralSecurityException;

    public abstract MessageLite parseKeyFormat(k_2 byteString) throws G;

    public abstract void validateKeyFormat(MessageLite keyFormat) throws GeneralSecurityException;
}
