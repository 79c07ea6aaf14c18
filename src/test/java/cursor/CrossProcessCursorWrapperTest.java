package cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.ContentObserver;
import android.database.CursorWindow;
import android.database.MatrixCursor;

import database.CursorHolder;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrossProcessCursorWrapperTest {
    @Test
    public void rowsCrossTheWrapperIntoAWindowAndAChangeIsForwarded() {
        MatrixCursor source = new MatrixCursor(new String[] {"id", "title", "score"});
        source.addRow(new Object[] {1L, "first", 0.5});
        source.addRow(new Object[] {2L, null, 1.5});
        source.addRow(new Object[] {3L, "third", 2.5});
        CursorHolder holder = new CursorHolder(source, 10);
        CrossProcessCursorWrapper wrapper = new CrossProcessCursorWrapper(holder);

        CursorWindow window = new CursorWindow("rows");
        wrapper.moveToPosition(0);
        wrapper.fillWindow(1, window);
        assertEquals(1, window.getStartPosition());
        assertEquals(2, window.getNumRows());
        assertEquals(2L, window.getLong(1, 0));
        assertEquals(null, window.getString(1, 1));
        assertEquals("third", window.getString(2, 1));
        assertEquals(2.5, window.getDouble(2, 2), 0.0);
        assertEquals(0, wrapper.getPosition());

        boolean[] changed = new boolean[1];
        holder.contentObservable.registerObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        ContentChangeObserver observer = new ContentChangeObserver((android.os.Handler) null);
        observer.target = new WeakReference<>(holder);
        observer.onChange(false);
        assertTrue(changed[0]);
    }
}
