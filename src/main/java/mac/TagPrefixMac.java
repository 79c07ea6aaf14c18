/*
 * Computes and checks MAC tags over a keyset, putting the primary entry's prefix in front of each
 * tag. computeMac uses the primary entry d_3 and appends one zero byte to the data for LEGACY
 * entries. verifyMac first tries entries matching the tag's five-byte prefix, then tries raw
 * entries against the whole tag.
 */
package mac;

import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.subtle.Bytes;

import com.flurry.sdk.I0_2;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.e_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class TagPrefixMac implements Mac {
    /**
     * This single zero byte is appended to the data for LEGACY entries in both computeMac and
     * verifyMac, so the two agree.
     */
    public final byte[] legacySuffix = {0};
    public final I0_2 keyset;

    public TagPrefixMac(I0_2 keyset) {
        this.keyset = keyset;
    }

    @Override
    public final void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        // A tag must be longer than five bytes. A 5-byte tag throws "tag too short" before any
        // entry, raw ones included, is tried.
        if (tag.length > 5) {
            // The first five bytes of the tag identify the key that produced it.
            byte[] prefix = Arrays.copyOf(tag, 5);
            byte[] rawTag = Arrays.copyOfRange(tag, 5, tag.length);
            I0_2 keyset = this.keyset;
            // For a 21-byte tag, the first 5 bytes select entries and the remaining 16 are
            // verified. The first entry that succeeds returns, and each failure is logged before
            // the next entry is tried.
            for (e_2 entry : (List<e_2>) keyset.o(prefix)) {
                try {
                    if (entry.d.equals(OutputPrefixType.LEGACY)) {
                        ((Mac) entry.a).verifyMac(rawTag, Bytes.concat(data, this.legacySuffix));
                        return;
                    }
                    ((Mac) entry.a).verifyMac(rawTag, data);
                    return;
                } catch (GeneralSecurityException e) {
                    MacWrapper.logger.info("tag prefix matches a key, but cannot verify: " + e);
                }
            }
            // Raw entries get the whole tag because it carries no prefix. If none of them
            // verifies, the method throws "invalid MAC".
            for (e_2 entry : (List<e_2>) keyset.o(com.google.crypto.tink.CryptoFormat.RAW_PREFIX)) {
                try {
                    ((Mac) entry.a).verifyMac(tag, data);
                    return;
                } catch (GeneralSecurityException ignored) {
                }
            }
            throw new GeneralSecurityException("invalid MAC");
        }
        throw new GeneralSecurityException("tag too short");
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        I0_2 keyset = this.keyset;
        // The result is the primary's prefix from a() followed by its MAC. For a LEGACY primary,
        // data "ab" is MACed as "ab" plus 0x00.
        if (((e_2) keyset.d_3).d.equals(OutputPrefixType.LEGACY)) {
            return Bytes.concat(((e_2) keyset.d_3).a(), ((Mac) ((e_2) keyset.d_3).a).computeMac(Bytes.concat(data, this.legacySuffix)));
        }
        return Bytes.concat(((e_2) keyset.d_3).a(), ((Mac) ((e_2) keyset.d_3).a).computeMac(data));
    }
}
