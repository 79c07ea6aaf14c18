package com.drasaren.news.ui.dialogs;

import android.content.Context;

/**
 * Adds no behavior of its own beyond the base dialog's styling and show check.
 */
public class ZipCodeDialog extends MbNewsAlertDialog {

    public static final int defaultId = 0;

    public ZipCodeDialog(Context context) {
        super(context);
    }
}
