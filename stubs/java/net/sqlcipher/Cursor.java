// Stands in for SQLCipher's Cursor: an android.database.Cursor (getType included).
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
