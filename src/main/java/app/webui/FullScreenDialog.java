/*
 * Dialog that routes the system back press to the fragment that owns it instead of closing
 * directly, with type picking how that fragment is treated.
 */
package app.webui;

import android.app.Dialog;
import android.content.Context;

import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

public final class FullScreenDialog extends Dialog {
    /**
     * 0 means the fragment is a ProfileWebDialogFragment; any other value means a
     * WebDialogFragment, and the cast in onBackPressed fails if they do not match.
     */
    public final int type;
    public final MbNewsBaseDialogFragment fragment;

    public FullScreenDialog(MbNewsBaseDialogFragment fragment, Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onBackPressed() {
        MbNewsBaseDialogFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // Lets the profile fragment either step back in its page history or dismiss
                // itself.
                ProfileWebDialogFragment.goBackOrDismiss((ProfileWebDialogFragment) fragment);
                return;
            default: {
                String source = WebDialogFragment.pendingSource;
                ((WebDialogFragment) fragment).handleBackPress();
                return;
            }
        }
    }
}
