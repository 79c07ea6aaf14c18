/*
 * Handles the push center's buttons by type: 0 closes the dialog, 1 marks every stored push as
 * read and saves them, and any other type shows a confirmation dialog whose OK button goes to a
 * DialogButtonListener of type 4.
 */
package app.webui;

import android.view.View;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.Push;
import com.drasaren.news.ui.dialogs.MessageDialog;
import com.drasaren.news.ui.dialogs.fragments.PushCenterAdapter;
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment;

import java.util.Iterator;

import dialogs.DialogButtonListener;

public final class PushCenterClickListener implements View.OnClickListener {

    public final int type;

    public final PushCenterDialogFragment fragment;

    public PushCenterClickListener(PushCenterDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                PushCenterDialogFragment fragment = this.fragment;
                // Skips the dialog when the fragment has no activity or the activity is finishing,
                // since a dialog needs a live window.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                MessageDialog dialog = new MessageDialog(fragment.getActivity(), null, fragment.getActivity().getString(R.string.dialog_push_clear_all_message));
                dialog.setActionButton(fragment.getActivity().getString(R.string.button_ok), new DialogButtonListener(fragment, 4));
                dialog.setCancelButton(fragment.getActivity().getString(R.string.button_cancel), null);
                dialog.show();
                return;
            }
            PushCenterAdapter adapter = this.fragment.adapter;
            // With no adapter nothing is marked; otherwise every push is set read and saved once
            // after the loop.
            if (adapter != null) {
                Iterator iterator = adapter.pushes.iterator();
                while (iterator.hasNext()) {
                    ((Push) iterator.next()).read = true;
                }
                adapter.savePushes();
                return;
            }
            return;
        }
        this.fragment.dismiss();
    }
}
