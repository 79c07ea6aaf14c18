/*
 * Used as a dialog's show listener, clears the click listener of one button so it no longer runs
 * its handler.
 */
package installtime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonBlocker implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int buttonId;

    public DialogButtonBlocker(AlertDialog dialog, int buttonId) {
        this.dialog = dialog;
        this.buttonId = buttonId;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Once shown, the button's click handler is cleared
        View button = this.dialog.getButton(this.buttonId);
        // getButton gives null when the dialog has no button for this id, and then nothing is
        // changed.
        if (button != null) {
            button.setOnClickListener(null);
        }
    }
}
