package app.crypto.aead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.flurry.sdk.I0_2;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.e_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Random;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.Test;

public class KeysetDeterministicAeadTest {
    @Test
    public void sameCiphertextTwiceAndItDecryptsWithTheMatchingKey() throws Exception {
        byte[] prefix = {1, 0, 0, 0, 3};
        I0_2 keyset = new I0_2();
        keyset.add(new e_2(new AesSiv(Random.randBytes(64)), prefix, OutputPrefixType.TINK), true);
        DeterministicAead aead = (DeterministicAead) new DeterministicAeadWrapper().c(keyset);
        byte[] plaintext = "zip 100-0001".getBytes(StandardCharsets.UTF_8);
        byte[] associated = "prefs".getBytes(StandardCharsets.UTF_8);

        byte[] first = aead.encryptDeterministically(plaintext, associated);
        assertArrayEquals(first, aead.encryptDeterministically(plaintext, associated));
        assertArrayEquals(prefix, java.util.Arrays.copyOf(first, 5));
        assertArrayEquals(plaintext, aead.decryptDeterministically(first, associated));
        assertThrows(GeneralSecurityException.class, () -> aead.decryptDeterministically(first, "other".getBytes(StandardCharsets.UTF_8)));
    }
}
