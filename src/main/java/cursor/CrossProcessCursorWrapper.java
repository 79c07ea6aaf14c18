/*
 * Exposes a CursorHolder as an Android CrossProcessCursor so its rows can be copied into a
 * CursorWindow. fillWindow walks forward from a start row and writes each column according to the
 * type the wrapped cursor reports. getWindow returns null, so callers supply and fill a window
 * themselves. onMove accepts every move.
 */
package cursor;

import android.database.CrossProcessCursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import net.sqlcipher.Cursor;

import database.CursorHolder;

public final class CrossProcessCursorWrapper extends CursorWrapper implements CrossProcessCursor, Cursor {
    public final Cursor cursor;

    public CrossProcessCursorWrapper(CursorHolder cursorHolder) {
        super(cursorHolder);
        this.cursor = cursorHolder;
    }

    // Copies rows starting at the requested position into the window, then restores the cursor position.
    @Override
    public final void fillWindow(int row, CursorWindow cursorWindow) {
        // A start row outside 0..count-1 returns without touching the window; for example, row 5
        // on a 5-row cursor does nothing.
        if (row >= 0 && row < getCount()) {
            // The caller's position is saved here and restored at the end, however many rows were
            // copied.
            int position = getPosition();
            int columnCount = getColumnCount();
            cursorWindow.clear();
            // The put calls below pass absolute cursor rows, and the window offsets them by this
            // start position.
            cursorWindow.setStartPosition(row);
            cursorWindow.setNumColumns(columnCount);
            if (moveToPosition(row)) {
                // allocRow adds rows until the window is full, and the loop also ends when the
                // cursor has no next row.
                while (cursorWindow.allocRow()) {
                    for (int column = 0; column < columnCount; column++) {
                        // Type codes follow Cursor's constants: 0 is null, 1 integer, 2 float and
                        // 4 blob. Any other code, including 3 for strings, is read with getString.
                        int type = getType(column);
                        boolean stored;
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 4) {
                                        String string = getString(column);
                                        if (string != null) {
                                            stored = cursorWindow.putString(string, row, column);
                                        } else {
                                            stored = cursorWindow.putNull(row, column);
                                        }
                                    } else {
                                        byte[] blob = getBlob(column);
                                        if (blob != null) {
                                            stored = cursorWindow.putBlob(blob, row, column);
                                        } else {
                                            stored = cursorWindow.putNull(row, column);
                                        }
                                    }
                                } else {
                                    stored = cursorWindow.putDouble(getDouble(column), row, column);
                                }
                            } else {
                                stored = cursorWindow.putLong(getLong(column), row, column);
                            }
                        } else {
                            stored = cursorWindow.putNull(row, column);
                        }
                        // When a value does not fit, the partly written row is freed and this
                        // row's remaining columns are skipped. The outer loop then advances to the
                        // next cursor row.
                        if (!stored) {
                            cursorWindow.freeLastRow();
                            break;
                        }
                    }
                    row++;
                    if (!moveToNext()) {
                        break;
                    }
                }
            }
            // This runs even when moveToPosition(row) failed, so the position always ends where it
            // started.
            moveToPosition(position);
        }
    }

    @Override
    public final int getType(int column) {
        return this.cursor.getType(column);
    }

    @Override
    public final CursorWindow getWindow() {
        return null;
    }

    @Override
    public final android.database.Cursor getWrappedCursor() {
        return this.cursor;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return true;
    }
}
