/*
 * Handles a button click in a MessageDialog. Both kinds behave the same way: run the optional
 * callback, then cancel the dialog. The dialog always closes, even when no callback was given.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.drasaren.news.ui.dialogs.MessageDialog;

public final class MessageDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog dialog;
    public final Runnable callback;

    public MessageDialogClickListener(MessageDialog dialog, Runnable callback, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Runnable action = this.callback;
        // Throws NullPointerException if the dialog is null, since cancel is always called.
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                int defaultId = MessageDialog.defaultId;
                Runnable callback = action;
                if (callback != null) {
                    dialog.getClass();
                    // The callback runs before cancel(), so the dialog has not been cancelled yet
                    // while the callback is running.
                    callback.run();
                }
                dialog.cancel();
                return;
            default:
                int defaultId2 = MessageDialog.defaultId;
                // A null action is skipped, so the button just closes the dialog.
                if (action != null) {
                    dialog.getClass();
                    action.run();
                }
                dialog.cancel();
                return;
        }
    }
}
