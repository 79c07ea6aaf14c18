/*
 * Turns a key set into a single DeterministicAead by building a KeysetDeterministicAead around it.
 * It reports DeterministicAead as both of its class types.
 */
package app.crypto.aead;

import com.flurry.sdk.I0_2;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveWrapper;

import java.util.logging.Logger;

/**
 * Implements a {@link PrimitiveWrapper} for {@link DeterministicAead}.
 */
public final class DeterministicAeadWrapper implements PrimitiveWrapper {
  public static final Logger LOGGER = Logger.getLogger(DeterministicAeadWrapper.class.getName());

  @Override
  public final Object c(I0_2 keyset) {
    KeysetDeterministicAead wrapper = new KeysetDeterministicAead();
    wrapper.keyset = keyset;
    return wrapper;
  }

  @Override
  public final Class a() {
    return DeterministicAead.class;
  }

  @Override
  public final Class b() {
    return DeterministicAead.class;
  }
}
