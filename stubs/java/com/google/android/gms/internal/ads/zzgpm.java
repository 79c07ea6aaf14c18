// Stands in for a Google Mobile Ads SDK internal: an engine factory (algorithm, provider).
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface zzgpm {
    Object b(String algorithm, Object provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
