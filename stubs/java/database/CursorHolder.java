// Stands in for SQLCipher's SQLiteCursor as the app names it: a windowed cursor whose window is filled
// page by page (maxRead rows a time) by its query, under a fair lock, possibly from a background
// thread (fillToken names the current fill; handler, if set, hears of each page). The rows come from
// an android.database.Cursor, copied into the window through Android's CursorWindow.
package database;

import android.database.AbstractWindowedCursor;
import android.database.ContentObservable;
import android.database.Cursor;
import android.os.Handler;

import net.sqlcipher.CursorWindow;

import java.util.concurrent.locks.ReentrantLock;

public class CursorHolder extends AbstractWindowedCursor implements net.sqlcipher.Cursor {
    /** Fills a window from the rows of a source cursor. */
    public static final class Query {
        private final Cursor source;

        public Query(Cursor source) {
            this.source = source;
        }

        /**
         * Appends up to maxRead rows from startPos to the window (starting it afresh at startPos if
         * the rows would not follow on). Returns -1 when more rows remain, else the position after
         * the last row, which is 0 for no rows at all.
         */
        public int fillWindow(android.database.CursorWindow window, int maxRead, int startPos) {
            int columnCount = source.getColumnCount();
            if (window.getStartPosition() + window.getNumRows() != startPos || window.getNumRows() == 0) {
                window.clear();
                window.setStartPosition(startPos);
                window.setNumColumns(columnCount);
            }
            int row = startPos;
            if (!source.moveToPosition(row)) {
                return row;
            }
            for (int read = 0; read < maxRead; read++) {
                if (!window.allocRow()) {
                    return -1;
                }
                for (int column = 0; column < columnCount; column++) {
                    boolean stored;
                    switch (source.getType(column)) {
                        case Cursor.FIELD_TYPE_NULL:
                            stored = window.putNull(row, column);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            stored = window.putLong(source.getLong(column), row, column);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            stored = window.putDouble(source.getDouble(column), row, column);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            stored = window.putBlob(source.getBlob(column), row, column);
                            break;
                        default:
                            stored = window.putString(source.getString(column), row, column);
                            break;
                    }
                    if (!stored) {
                        window.freeLastRow();
                        return -1;
                    }
                }
                row++;
                if (!source.moveToNext()) {
                    return row;
                }
            }
            return -1;
        }
    }

    public final Query query;
    public final CursorWindow window;
    public final ContentObservable contentObservable = new ContentObservable();
    public ReentrantLock lock = new ReentrantLock(true);
    public final int maxRead;
    public int position;
    public int fillToken;
    public Handler handler;
    public boolean pendingNotify;
    private final String[] columnNames;
    private final int count;

    public CursorHolder(Cursor source, int maxRead) {
        this.query = new Query(source);
        this.window = new CursorWindow("CursorHolder");
        this.maxRead = maxRead;
        this.columnNames = source.getColumnNames();
        this.count = source.getCount();
        setWindow(window);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        if (newPosition < window.getStartPosition() || newPosition >= window.getStartPosition() + window.getNumRows()) {
            lock.lock();
            try {
                int filled = query.fillWindow(window, maxRead, newPosition);
                position = filled == -1 ? newPosition + window.getNumRows() : filled;
            } finally {
                lock.unlock();
            }
        }
        return newPosition >= window.getStartPosition() && newPosition < window.getStartPosition() + window.getNumRows();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String[] getColumnNames() {
        return columnNames;
    }
}
