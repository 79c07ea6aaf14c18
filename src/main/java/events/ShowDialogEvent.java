package events;

import androidx.fragment.app.DialogFragment;

public final class ShowDialogEvent {
    public final DialogFragment dialog;

    public ShowDialogEvent(DialogFragment dialog) {
        this.dialog = dialog;
    }
}
