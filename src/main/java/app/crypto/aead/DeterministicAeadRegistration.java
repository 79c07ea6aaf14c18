/*
 * Registers the deterministic AEAD support once, when the class is initialized. The static block
 * builds a one-entry table of primitive classes and rejects duplicates. It then passes a
 * KeyFactory and a DeterministicAeadWrapper to i_2. A GeneralSecurityException from either call
 * fails class loading.
 */
package app.crypto.aead;

import keymanager.KeyFactory;
import keymanager.KeyTypeEntry;

import com.google.crypto.tink.proto.RegistryConfig;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.i_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers the default implementation of {@link DeterministicAead}.
 */
public abstract class DeterministicAeadRegistration {
  /**
   * This is assigned in the static block rather than by a constant initializer, so it is not a
   * compile-time constant, and reading it forces the class to initialize and run the registration.
   */
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
    final KeyTypeEntry[] keyTypeEntries = {
        new KeyTypeEntry(
            DeterministicAead.class,
            9)
    };

    Map map = new HashMap();
    // Each entry's primitive class must be unique. With the single entry here the check never
    // throws, but a second DeterministicAead entry would.
    for (KeyTypeEntry entry : keyTypeEntries) {
      boolean b = map.containsKey(entry.primitiveClass);
      Class cls = entry.primitiveClass;
      if (b) {
        throw new IllegalArgumentException(androidx.fragment.app.a_2.i(cls, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
      }
      map.put(cls, entry);
    }
    Class firstPrimitive = keyTypeEntries[0].primitiveClass;
    Collections.unmodifiableMap(map);

    int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        // The key factory is passed with true before the wrapper is passed. A failure in either
        // call is rethrown as ExceptionInInitializerError.
        try {
            i_2.f(new KeyFactory(9), true);
            i_2.g(new DeterministicAeadWrapper());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
