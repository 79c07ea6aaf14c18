/*
 * Dismisses the held dialog when it is not null and does nothing otherwise. All three kind
 * branches act the same, so the value of kind never changes the outcome.
 */
package app.onboarding;

import androidx.appcompat.app.AppCompatDialog;

import com.drasaren.news.ui.dialogs.UserInfoVerifyDialog;

public final class DismissDialogTask implements Runnable {

    public final int kind;
    public final UserInfoVerifyDialog dialog;

    public DismissDialogTask(UserInfoVerifyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1, negatives included, reach the default branch, which does the
        // same dismissal.
        switch (kind) {
            case 0:
                final AppCompatDialog last = dialog;
                if (last != null) {
                    last.dismiss();
                }
                return;
            case 1:
                final AppCompatDialog current = dialog;
                if (current != null) {
                    current.dismiss();
                }
                return;
            default:
                final AppCompatDialog other = dialog;
                if (other != null) {
                    other.dismiss();
                }
                return;
        }
    }
}
