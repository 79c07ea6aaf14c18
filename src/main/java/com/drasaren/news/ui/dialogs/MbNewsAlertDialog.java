/*
 * Base for the app's dialogs. The constructor gives the window a transparent background, 65% dim
 * and resize-on-keyboard input mode. show() refuses to display over a finishing or destroyed
 * activity, then stretches the window to full width.
 */
package com.drasaren.news.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class MbNewsAlertDialog extends AlertDialog {

    public final Context context;

    public MbNewsAlertDialog(Context context) {
        super(context);
        this.context = context;
        // getWindow() can be null here. The catch leaves the dialog with default styling instead
        // of failing construction.
        try {
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.65f);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void show() {
        // don't show over an activity that is finishing or already destroyed
        if (this.context instanceof Activity && (((Activity) this.context).isFinishing() || ((Activity) this.context).isDestroyed())) return;

        super.show();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
