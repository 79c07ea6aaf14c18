// Stands in for Tink's renamed KeyTypeManager.PrimitiveFactory (also named keys.KeyTypeEntry): makes
// the primitive of one class from a key; kind says which (R8 merged the factories into one class).
// The work is done by Tink's public primitives.
package keymanager;

import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.subtle.PrfMac;

import proto.CmacKey;

import java.security.GeneralSecurityException;

public final class KeyTypeEntry {
    /** AES-SIV deterministic AEAD; the key is the raw key bytes. */
    public static final int AES_SIV = 9;
    /** AES-CMAC; the key is a proto.CmacKey. */
    public static final int AES_CMAC = 10;
    /** HMAC; no key of this kind is made in the app. */
    public static final int HMAC = 11;

    public final Class primitiveClass;
    public final int kind;

    public KeyTypeEntry(Class primitiveClass, int kind) {
        this.primitiveClass = primitiveClass;
        this.kind = kind;
    }

    public final Object getPrimitive(Object key) throws GeneralSecurityException {
        switch (kind) {
            case AES_CMAC:
                CmacKey cmacKey = (CmacKey) key;
                KeyFactory.validateParams(cmacKey.getParams());
                return new PrfMac(new PrfAesCmac(cmacKey.getKeyValue().toByteArray()), cmacKey.getParams().getTagSize());
            case AES_SIV:
                return new AesSiv((byte[]) key);
            default:
                throw new GeneralSecurityException("no primitive for key kind " + kind);
        }
    }
}
