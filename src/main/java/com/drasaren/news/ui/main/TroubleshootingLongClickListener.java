/*
 * Long-press handler for the settings screen's ID label. If the label text starts with
 * "Troubleshooting ID: ", it copies the stored uuid; if it starts with "ACPS ID: ", it copies the
 * value from JsEventSender.getAndroidId. Either case then shows a confirmation toast. The label
 * text only selects which value is copied, and the value is read fresh rather than parsed from the
 * text.
 */
package com.drasaren.news.ui.main;

import news.ui.AppContextHolder;
import app.util4.JsEventSender;
import app.social.ExternalLinkOpener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;

public final class TroubleshootingLongClickListener implements View.OnLongClickListener {
    public final SettingsFragment fragment;
    public final TextView idTextView;

    public TroubleshootingLongClickListener(SettingsFragment fragment, TextView idTextView) {
        this.fragment = fragment;
        this.idTextView = idTextView;
    }

    @Override
    public boolean onLongClick(View view) {
        SettingsFragment settingsFragment = fragment;
        String string = this.idTextView.getText().toString();
        if (string.startsWith("Troubleshooting ID: ")) {
            // Without a context nothing is copied and the press falls through to return false.
            if (settingsFragment.getContext() != null) {
                ((ClipboardManager) settingsFragment.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("uuid", AppContextHolder.prefs.store.c.uuid));
                ExternalLinkOpener.showToast(settingsFragment.getContext(), settingsFragment.getContext().getString(R.string.message_copy_uuid));
                return true;
            }
        } else if (string.startsWith("ACPS ID: ") && settingsFragment.getContext() != null) {
            ((ClipboardManager) settingsFragment.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("acpsUuid", JsEventSender.getAndroidId(settingsFragment.getContext())));
            // "ACPS ID: " labels get their own clip label and toast message.
            ExternalLinkOpener.showToast(settingsFragment.getContext(), settingsFragment.getContext().getString(R.string.message_copy_acps_uuid));
            return true;
        }
        // Returning false leaves the long press unconsumed, for labels with neither prefix or when
        // the fragment has no context.
        return false;
    }
}
