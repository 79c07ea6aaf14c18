package dialogs;

import android.view.View;

import com.drasaren.news.ui.dialogs.fragments.PushCenterAdapter;
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment;

/**
 * The action button of a confirmation dialog. Mode 4 is the push center's "clear all": it empties
 * the list, saves the empty history and shows the empty view.
 */
public final class DialogButtonListener implements Runnable {
    public final int mode;
    public final Object target;

    public DialogButtonListener(PushCenterDialogFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void run() {
        // Mode 4 is the only mode the callers pass.
        PushCenterAdapter adapter = ((PushCenterDialogFragment) target).adapter;
        // With no adapter the view was never created, so there is nothing to clear.
        if (adapter == null) {
            return;
        }
        adapter.pushes.clear();
        // Saving the empty list overwrites the whole stored history.
        adapter.savePushes();
        adapter.emptyView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
