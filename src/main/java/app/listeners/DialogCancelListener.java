/*
 * On dialog cancel, runs one of two reactions chosen by kind. Kind 0 treats the target as an
 * optional Runnable, and any other kind treats it as a Refreshable.
 */
package app.listeners;

import android.content.DialogInterface;

import common.Refreshable;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A null target is allowed for kind 0, and cancelling then does nothing.
                Runnable callback = (Runnable) obj;
                if (callback != null) {
                    callback.run();
                    return;
                }
                return;
            // Here the target must be a non-null Refreshable, or this throws.
            default:
                ((Refreshable) obj).refresh();
                return;
        }
    }
}
