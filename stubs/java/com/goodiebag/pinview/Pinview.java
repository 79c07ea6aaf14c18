// Stands in for Pinview (not served): a row of one-digit boxes (d_3) that moves focus box to box as
// digits are typed and tells its PinViewEventListener (a) once every box is filled. Members as the
// app uses them: s (click listener), b() (show the keyboard), c() (the box that has focus).
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Pinview extends LinearLayout {
    public interface PinViewEventListener {
        void a(Pinview pinview);
    }

    /** Read by the app before it shows the keyboard; nothing sets it. */
    public static boolean w;

    public final List<EditText> d_3 = new ArrayList<>();
    public View.OnClickListener s;
    private PinViewEventListener listener;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pinLength = 4;
        for (int i = 0; i < pinLength; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setEnabled(i == 0);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable text) {
                    onBoxChanged(index);
                }
            });
            d_3.add(box);
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        super.setOnClickListener(view -> {
            if (s != null) {
                s.onClick(view);
            }
        });
    }

    private void onBoxChanged(int index) {
        if (d_3.get(index).length() == 0) {
            return;
        }
        if (index + 1 < d_3.size()) {
            EditText next = d_3.get(index + 1);
            next.setEnabled(true);
            next.requestFocus();
        } else if (listener != null && getValue().length() == d_3.size()) {
            listener.a(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        s = l;
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        for (EditText box : d_3) {
            box.setTextColor(color);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : d_3) {
            value.append(box.getText().toString());
        }
        return value.toString();
    }

    /** Fills the boxes from the start with the digits of value; the rest are cleared. */
    public void setValue(String value) {
        for (int i = 0; i < d_3.size(); i++) {
            EditText box = d_3.get(i);
            box.setEnabled(i <= value.length());
            box.setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        View focus = c();
        if (focus != null) {
            focus.requestFocus();
        }
    }

    /** Shows the soft keyboard for the box that has focus. */
    public void b() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = c();
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The box that has focus, else the first empty box, else the last one. */
    public View c() {
        for (EditText box : d_3) {
            if (box.hasFocus()) {
                return box;
            }
        }
        for (EditText box : d_3) {
            if (box.length() == 0) {
                return box;
            }
        }
        return d_3.isEmpty() ? null : d_3.get(d_3.size() - 1);
    }
}
