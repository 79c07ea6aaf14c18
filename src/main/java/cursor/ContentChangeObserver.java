/*
 * Relays content-change notifications in one of two ways, chosen by which constructor built it. In
 * mode 0 it reads a weakly held CursorHolder and, under that holder's lock, dispatches a change to
 * its observable, doing nothing once the holder has been collected. In mode 1 it clears the Y0's
 * field h under lock g and runs its Runnable e. It then calls j on each zzhg in the Y0's list i
 * while holding the Y0's own monitor.
 */
package cursor;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.Y0;
import com.google.android.gms.internal.measurement.zzhg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import database.CursorHolder;

public final class ContentChangeObserver extends ContentObserver {
    public final int mode;
    // Mode 0: a WeakReference to the observed cursor; mode 1: the Y0 loader to invalidate.
    public Object target;

    public ContentChangeObserver(Handler handler) {
        super(handler);
        mode = 0;
    }

    private final void notifyChange(boolean selfChange) {
        // The cast assumes target holds a WeakReference; a collected holder yields null and the
        // change is dropped.
        CursorHolder cursorHolder = (CursorHolder) ((WeakReference) this.target).get();
        if (cursorHolder != null) {
            synchronized (cursorHolder.lock) {
                cursorHolder.contentObservable.dispatchChange(false);
            }
        }
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Mode 0 refuses self notifications, while mode 1 keeps ContentObserver's default answer.
        switch (this.mode) {
            case 0:
                return false;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                notifyChange(selfChange);
                return;
            default:
                Y0 y0 = (Y0) this.target;
                // h is cleared before e runs, and both happen under g; the zzhg listeners are
                // notified only after that lock is released, under a different lock.
                synchronized (y0.g) {
                    y0.h = null;
                    y0.e.run();
                }
                synchronized (y0) {
                    Iterator it = ((ArrayList) y0.i).iterator();
                    while (it.hasNext()) {
                        ((zzhg) it.next()).j();
                    }
                }
                return;
        }
    }

    public ContentChangeObserver(Y0 y0) {
        // With a null Handler, ContentObserver calls onChange directly on the thread that
        // dispatches the change.
        super((Handler) null);
        this.mode = 1;
        this.target = y0;
    }
}
