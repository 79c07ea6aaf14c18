/*
 * A Runnable that calls initialize(context) on an AdInitializer while holding that initializer's
 * lock. This lets it run on another thread without overlapping other code that locks the same
 * object.
 */
package ads.builder;

import android.content.Context;

public final class ContextInitTask implements Runnable {
    public final int mode;
    public final AdInitializer initializer;
    public final Context context;

    public ContextInitTask(AdInitializer initializer, Context context, int mode) {
        this.mode = mode;
        this.initializer = initializer;
        this.context = context;
    }

    private final void initialize() {
        // The lock belongs to the initializer, not to this task, so separate task instances for
        // the same initializer still run one at a time.
        synchronized (initializer.lock) {
            initializer.initialize(context);
        }
    }

    @Override
    public final void run() {
        // Every mode runs the same initialization under the initializer's lock
        switch (mode) {
            case 0:
                initialize();
                return;
            default:
                AdInitializer initializer = this.initializer;
                Context context = this.context;
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                }
        }
    }
}
