/*
 * Registers MAC key managers and the MAC wrapper when the class is initialized. The static block
 * builds a one-entry map from primitive class to KeyTypeEntry and throws on a duplicate class. It
 * then calls registerKeyManagers and turns any GeneralSecurityException into
 * ExceptionInInitializerError.
 */
package mac;

import keymanager.KeyFactory;
import keymanager.KeyTypeEntry;

import proto.CmacKey;
import com.google.crypto.tink.proto.RegistryConfig;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.i_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class MacConfig {
    static {
        KeyTypeEntry[] toGet = new KeyTypeEntry[]{new KeyTypeEntry(Mac.class, 11)};
        HashMap hashMap = new HashMap();
        KeyTypeEntry keyTypeEntry = toGet[0];
        boolean containsKey = hashMap.containsKey(keyTypeEntry.primitiveClass);
        Class cls = keyTypeEntry.primitiveClass;
        if (containsKey) {
            throw new IllegalArgumentException(androidx.fragment.app.a_2.i(cls, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        hashMap.put(cls, keyTypeEntry);
        Class cls2 = toGet[0].primitiveClass;
        Collections.unmodifiableMap(hashMap);
        int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerKeyManagers();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerKeyManagers() throws GeneralSecurityException {
        // Two factories are registered, each with true: one built from 11 alone and one for
        // CmacKey with a Mac entry tagged 10. The MacWrapper is registered through g only after
        // them.
        i_2.f(new KeyFactory(11), true);
        KeyTypeEntry[] toGet = new KeyTypeEntry[]{new KeyTypeEntry(Mac.class, 10)};
        i_2.f(new KeyFactory(CmacKey.class, toGet), true);
        i_2.g(new MacWrapper());
    }
}
