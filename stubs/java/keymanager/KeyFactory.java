// Stands in for Tink's renamed KeyTypeManager (also named keys.KeyFactory): a key manager for one key
// type with its primitive factories (KeyTypeEntry), and validateParams for AES-CMAC parameters.
package keymanager;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.Mac;

import proto.CmacKey;
import proto.CmacParams;

import java.security.GeneralSecurityException;

public final class KeyFactory {
    public final String keyType;
    public final KeyTypeEntry[] entries;

    /** A key manager of a fixed kind: KeyTypeEntry.HMAC or KeyTypeEntry.AES_SIV. */
    public KeyFactory(int kind) {
        this.keyType = kind == KeyTypeEntry.AES_SIV
                ? "type.googleapis.com/google.crypto.tink.AesSivKey"
                : "type.googleapis.com/google.crypto.tink.HmacKey";
        this.entries = new KeyTypeEntry[]{new KeyTypeEntry(kind == KeyTypeEntry.AES_SIV ? DeterministicAead.class : Mac.class, kind)};
    }

    public KeyFactory(Class keyClass, KeyTypeEntry... entries) {
        this.keyType = keyClass == CmacKey.class
                ? "type.googleapis.com/google.crypto.tink.AesCmacKey"
                : keyClass.getName();
        this.entries = entries;
    }

    public final Object getPrimitive(Object key, Class primitiveClass) throws GeneralSecurityException {
        for (KeyTypeEntry entry : entries) {
            if (entry.primitiveClass.equals(primitiveClass)) {
                return entry.getPrimitive(key);
            }
        }
        throw new GeneralSecurityException("no factory for " + primitiveClass.getName() + " in " + keyType);
    }

    /** AES-CMAC tags are 10 to 16 bytes long. */
    public static void validateParams(CmacParams params) throws GeneralSecurityException {
        if (params.getTagSize() < 10) {
            throw new GeneralSecurityException("tag size too short");
        }
        if (params.getTagSize() > 16) {
            throw new GeneralSecurityException("tag size too long");
        }
    }
}
