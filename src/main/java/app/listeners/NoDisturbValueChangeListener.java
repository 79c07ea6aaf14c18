/*
 * Keeps the "to" label of the quiet-hours dialog in line with the two pickers. After any value
 * change it checks whether the range wraps past midnight and shows the matching label text.
 */
package app.listeners;

import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.DialogNoDisturbBinding;
import com.drasaren.news.ui.dialogs.NoDisturbDialog;

public final class NoDisturbValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final NoDisturbDialog dialog;

    public NoDisturbValueChangeListener(NoDisturbDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        NoDisturbDialog dialog = this.dialog;
        DialogNoDisturbBinding binding = dialog.binding;

        // Both pickers are read directly and the callback arguments are ignored, so one listener
        // can serve both pickers.
        int value_from = binding.fromPicker.getValue();
        int value_to = binding.toPicker.getValue();
        TextView to_text = binding.toLabel;
        Context context = dialog.dialogContext;
        // For example, from 22 to 6 wraps and shows the next-day label, while from 8 to 20 or
        // equal values shows the plain label.
        if (value_from > value_to) {
            to_text.setText(context.getString(R.string.dialog_no_disturb_to_next_day));
        } else {
            to_text.setText(context.getString(R.string.dialog_no_disturb_to));
        }
    }
}
