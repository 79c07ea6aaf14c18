// Stands in for a Google Mobile Ads SDK internal: gives a crypto engine by algorithm name.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface zzgpd {
    Object b(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
