// Stands in for Tink's renamed Registry: f registers a key manager (keymanager.KeyFactory) by its key
// type, g a primitive wrapper by its primitive; wrap turns a key set into the wrapped primitive.
package com.google.crypto.tink;

import com.flurry.sdk.I0_2;

import keymanager.KeyFactory;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

public final class i_2 {
    private static final ConcurrentHashMap<String, KeyFactory> keyManagers = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Boolean> newKeyAllowed = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, PrimitiveWrapper> wrappers = new ConcurrentHashMap<>();

    public static synchronized void f(KeyFactory keyManager, boolean allowNewKeys) throws GeneralSecurityException {
        keyManagers.put(keyManager.keyType, keyManager);
        newKeyAllowed.put(keyManager.keyType, allowNewKeys);
    }

    public static synchronized void g(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        PrimitiveWrapper known = wrappers.get(wrapper.a());
        if (known != null && !known.getClass().equals(wrapper.getClass())) {
            throw new GeneralSecurityException("a different wrapper is registered for " + wrapper.a().getName());
        }
        wrappers.put(wrapper.a(), wrapper);
    }

    public static KeyFactory keyManager(String keyType) throws GeneralSecurityException {
        KeyFactory keyManager = keyManagers.get(keyType);
        if (keyManager == null) {
            throw new GeneralSecurityException("no key manager registered for " + keyType);
        }
        return keyManager;
    }

    public static Object wrap(I0_2 primitives, Class primitiveClass) throws GeneralSecurityException {
        PrimitiveWrapper wrapper = wrappers.get(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("no wrapper registered for " + primitiveClass.getName());
        }
        return wrapper.c(primitives);
    }
}
