/*
 * A full-screen dialog fragment that saves the activity's status bar color and light flag in
 * onCreate. onStart draws edge to edge with system-bar padding. onResume and onStop post
 * ItemRecord events on EventBus: first an action-bar-color record, then a record that restores the
 * saved values.
 */
package com.drasaren.news.ui.classes;

import news.ui.SystemBarsPaddingListener;

import app.social.CountFormatter;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.drasaren.android.news_tw.R;

import org.greenrobot.eventbus.EventBus;

import app.state.ItemRecord;

public class MbNewsBaseDialogFragment extends AppCompatDialogFragment {
    public int statusBarColor = 0;
    public boolean lightStatusBar = false;
    public final boolean restoreStatusBarOnStop = true;
    public boolean applyStatusBarOnResume = true;

    @Override
    public final void dismiss() {
        if (getDialog() == null) {
            requireActivity().onBackPressed();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.MbNewsFullscreenDialogFragment);
        // This is captured before this fragment posts anything, so onStop restores what the
        // activity had.
        statusBarColor = this.getActivity().getWindow().getStatusBarColor();
        lightStatusBar = CountFormatter.isLightStatusBar(this.getActivity().getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (applyStatusBarOnResume) {
            EventBus.getDefault().post(ItemRecord.create(R.color.action_bar_background_color,false, "MbNewsBaseDialog applyBasicStatusBar"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v("robin_debug", "MbNewsBaseDialog onStart " + statusBarColor + "/" + lightStatusBar);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Content draws under the system bars, and the listener pads the decor view by
                // their insets.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new SystemBarsPaddingListener());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // restoreStatusBarOnStop is final and true, so this always posts.
        if (restoreStatusBarOnStop) {
            EventBus.getDefault().post(new ItemRecord(lightStatusBar, 0, statusBarColor, "MbNewsBaseDialog onStop"));
        }
    }
}
