/*
 * Enables the label only while the input holds exactly 5 characters. The other two callbacks do
 * nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class ZipCodeTextWatcher implements TextWatcher {
    public final TextView label;
    public final EditText input;

    public ZipCodeTextWatcher(TextView label, EditText input) {
        this.label = label;
        this.input = input;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The input's current text is used rather than the callback's arguments. For example, 4 or
        // 6 characters disable the label and 5 enable it, whatever those characters are.
        this.label.setEnabled(this.input.getText().length() == 5);
    }
}
