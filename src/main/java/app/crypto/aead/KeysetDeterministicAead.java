package app.crypto.aead;

import com.flurry.sdk.I0_2;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.e_2;

import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * A DeterministicAead that encrypts with the primary entry of a key set and decrypts with any matching entry.
 */
public final class KeysetDeterministicAead implements DeterministicAead {
  public I0_2 keyset;

  @Override
  public final byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    // Output is the primary key's prefix followed by the primary's ciphertext.
    e_2 primary = (e_2) keyset.d_3;
    return Bytes.concat(
        primary.a(),
        ((DeterministicAead) primary.a).encryptDeterministically(plaintext, associatedData));
  }

  @Override
  public final byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData)
      throws GeneralSecurityException {
    // Try decrypting with the keys whose ID matches the ciphertext's 5 byte prefix.
    final int cryptoPrefixSize = 5;
    // Only ciphertexts longer than 5 bytes try prefixed keys. A 5-byte input goes straight to the
    // unprefixed keys.
    if (ciphertext.length > cryptoPrefixSize) {
      byte[] prefix = Arrays.copyOf(ciphertext, cryptoPrefixSize);
      byte[] ciphertextNoPrefix =
          Arrays.copyOfRange(ciphertext, cryptoPrefixSize, ciphertext.length);
      List<e_2> entries = (List<e_2>) keyset.o(prefix);
      // The first matching key that decrypts wins. Failures are logged and the next key is tried.
      for (e_2 entry : entries) {
        try {
          return ((DeterministicAead) entry.a).decryptDeterministically(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException ignored) {
          DeterministicAeadWrapper.LOGGER.info(
              "ciphertext prefix matches a key, but cannot decrypt: " + ignored.toString());
        }
      }
    }

    // Fall back to the keys that are not bound to any prefix.
    for (e_2 entry :
        (List<e_2>) keyset.o(com.google.crypto.tink.CryptoFormat.RAW_PREFIX)) {
      try {
        // Unprefixed keys get the whole ciphertext, including the first 5 bytes.
        return ((DeterministicAead) entry.a).decryptDeterministically(ciphertext, associatedData);
      } catch (GeneralSecurityException ignored) {
        // nothing to do
      }
    }

    // Reached when no key decrypts, for example on empty input with no unprefixed keys.
    throw new GeneralSecurityException("decryption failed");
  }
}
