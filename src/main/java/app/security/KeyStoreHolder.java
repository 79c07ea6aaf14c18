/*
 * Holds one mutable java.security.KeyStore reference in a public field.
 */
package app.security;

import java.security.KeyStore;

public final class KeyStoreHolder {
    public KeyStore keyStore;
}
