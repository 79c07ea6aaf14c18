/*
 * Creates and checks AES-CMAC key material as protobuf messages. createKey builds a CmacKey with
 * the default version, random bytes of the format's key size and the format's params.
 * validateKeyFormat accepts only formats whose params pass KeyFactory.validateParams and whose
 * size is 32. parseKeyFormat reads a CmacKeyFormat from serialized bytes.
 */
package mac;

import keyfactory.KeyFormatFactory;

import keymanager.KeyFactory;

import proto.CmacKey;
import proto.CmacKeyFormat;
import proto.CmacParams;

import com.google.crypto.tink.subtle.Random;

import com.google.crypto.tink.shaded.protobuf.A_2;
import com.google.crypto.tink.shaded.protobuf.G;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager extends KeyFormatFactory {
    @Override
    public final Object createKey(MessageLite messageLite) {
        CmacKeyFormat keyFormat = (CmacKeyFormat) messageLite;
        A_2 builder = CmacKey.newBuilder();
        // Each field is written by calling i() on the builder and then a static setter on its
        // message d; a new field should follow the same pair before e() builds the key.
        builder.i();
        CmacKey.setDefaultVersion((CmacKey) builder.d);
        // The key length comes straight from the format, such as 32 bytes once validated;
        // createKey itself does not check it.
        byte[] keyBytes = Random.randBytes(keyFormat.getKeySize());
        j_2 keyValue = k_2.h(0, keyBytes.length, keyBytes);
        builder.i();
        CmacKey.setKeyValue((CmacKey) builder.d, keyValue);
        CmacParams params = keyFormat.getParams();
        builder.i();
        CmacKey.setParams((CmacKey) builder.d, params);
        return (CmacKey) builder.e();
    }

    @Override
    public final MessageLite parseKeyFormat(k_2 byteString) throws G {
        return CmacKeyFormat.parseFrom(byteString, t_2.a());
    }

    @Override
    public final void validateKeyFormat(MessageLite messageLite) throws GeneralSecurityException {
        CmacKeyFormat keyFormat = (CmacKeyFormat) messageLite;
        KeyFactory.validateParams(keyFormat.getParams());
        // Only exactly 32 passes, so a 16-byte format throws here after its params have already
        // been checked.
        if (keyFormat.getKeySize() != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
    }

    public AesCmacKeyManager(Object obj) {
        super(obj);
    }
}
