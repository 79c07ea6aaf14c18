package com.drasaren.news.ui.dialogs;

import app.listeners.NoDisturbValueChangeListener;

import android.content.Context;
import android.widget.NumberPicker;

import com.drasaren.news.databinding.DialogNoDisturbBinding;

public class NoDisturbDialog extends MbNewsAlertDialog {

    public DialogNoDisturbBinding binding;
    public Context dialogContext;
    public String[] hours;

    /**
     * hours must be set first. value must lie in 0..length-1. Blocking descendants keeps
     * the inner text field from taking focus.
     */
    public final void setupPicker(NumberPicker picker, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(hours.length - 1);
        picker.setDisplayedValues(hours);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NoDisturbValueChangeListener(this));
    }

    public NoDisturbDialog(Context context) {
        super(context);
    }
}
