package mac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.flurry.sdk.I0_2;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.e_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.subtle.Random;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.Test;

import proto.CmacKey;
import proto.CmacKeyFormat;
import proto.CmacParams;

public class TagPrefixMacTest {
    private static final byte[] MESSAGE = "read_article".getBytes(StandardCharsets.UTF_8);

    private static Mac rawMac() throws GeneralSecurityException {
        return new PrfMac(new PrfAesCmac(Random.randBytes(32)), 16);
    }

    @Test
    public void tagOfTheKeySetVerifiesAndAChangedMessageFails() throws Exception {
        I0_2 keyset = new I0_2();
        keyset.add(new e_2(rawMac(), new byte[] {1, 0, 0, 0, 7}, OutputPrefixType.TINK), true);
        Mac mac = (Mac) new MacWrapper().c(keyset);

        byte[] tag = mac.computeMac(MESSAGE);
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, java.util.Arrays.copyOf(tag, 5));
        mac.verifyMac(tag, MESSAGE);
        assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(tag, "read_articlf".getBytes(StandardCharsets.UTF_8)));
        assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(new byte[5], MESSAGE));
    }

    @Test
    public void legacyKeyTagsTheMessageWithAZeroByteAppended() throws Exception {
        Mac raw = rawMac();
        I0_2 keyset = new I0_2();
        keyset.add(new e_2(raw, new byte[] {0, 0, 0, 0, 9}, OutputPrefixType.LEGACY), true);
        Mac mac = new TagPrefixMac(keyset);

        byte[] tag = mac.computeMac(MESSAGE);
        raw.verifyMac(java.util.Arrays.copyOfRange(tag, 5, tag.length), Bytes.concat(MESSAGE, new byte[] {0}));
        mac.verifyMac(tag, MESSAGE);
    }

    @Test
    public void aesCmacKeysAreMadeAndCheckedAt32BytesOnly() throws Exception {
        AesCmacKeyManager manager = new AesCmacKeyManager(CmacKeyFormat.class);
        manager.validateKeyFormat(new CmacKeyFormat(32, new CmacParams(16)));
        assertThrows(GeneralSecurityException.class, () -> manager.validateKeyFormat(new CmacKeyFormat(16, new CmacParams(16))));
        assertThrows(GeneralSecurityException.class, () -> manager.validateKeyFormat(new CmacKeyFormat(32, new CmacParams(8))));

        CmacKey key = (CmacKey) manager.createKey(new CmacKeyFormat(32, new CmacParams(16)));
        assertEquals(32, key.getKeyValue().toByteArray().length);
        assertEquals(16, key.getParams().getTagSize());
    }
}
