/*
 * Storage finished listener that forwards onFinished to an optional Kotlin Function1, passing
 * Unit. The one-argument constructor sets mode 0 and the callback; the no-argument one sets mode 1
 * and no callback, so its onFinished does nothing.
 */
package app.social;

import com.drasaren.news.utils.StorageUtils;

import kotlin.jvm.functions.Function1;

/**
 * Finished listener that forwards to an optional callback.
 */
public final class FinishedCallback implements StorageUtils.OnFinishedListener {
    public final int mode;
    public final Function1 callback;

    public FinishedCallback(Function1 callback) {
        this.mode = 0;
        this.callback = callback;
    }

    public FinishedCallback() {
        this.mode = 1;
        this.callback = null;
    }

    @Override
    public final void onFinished() {
        switch (mode) {
            case 0: {
                if (callback != null) callback.invoke(kotlin.Unit.INSTANCE);
                return;
            }
            default: {
                if (callback != null) callback.invoke(kotlin.Unit.INSTANCE);
            }
        }
    }
}
