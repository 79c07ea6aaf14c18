/*
 * Lifecycle that keeps a set of listeners and tells each one the current state as soon as it is
 * added: destroyed takes precedence, then started, else stopped.
 */
package installtime;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.flurry.sdk.a0_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerSetLifecycle implements Lifecycle {
    public final Object listeners;
    public boolean started;
    public boolean destroyed;

    public ListenerSetLifecycle() {
        // Weak keys let listeners with no other references drop out of the set.
        this.listeners = Collections.newSetFromMap(new WeakHashMap());
    }

    public ListenerSetLifecycle(a0_2 listenerSet) {
        // This constructor marks the lifecycle both started and destroyed, so each listener added
        // later gets onDestroy, which is checked first.
        this.started = true;
        this.destroyed = true;
        this.listeners = listenerSet;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        ((Set) this.listeners).add(listener);
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        ((Set) this.listeners).remove(listener);
    }
}
