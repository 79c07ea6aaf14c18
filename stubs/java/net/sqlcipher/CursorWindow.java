// Stands in for SQLCipher's CursorWindow: the rows of a query held in memory, here Android's own
// CursorWindow.
package net.sqlcipher;

public class CursorWindow extends android.database.CursorWindow {
    public CursorWindow(String name) {
        super(name);
    }
}
