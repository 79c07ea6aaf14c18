/*
 * Clickable text span for the settings screen that opens the privacy statement in an in-app web
 * dialog.
 */
package com.drasaren.news.ui.main;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

public final class PrivacyStatementSpan extends ClickableSpan {
    public final SettingsFragment fragment2;

    public PrivacyStatementSpan(SettingsFragment fragment) {
        this.fragment2 = fragment;
    }

    @Override
    public void onClick(View view) {
        WebDialogFragment instance = WebDialogFragment.newInstance("Microsoft Privacy Statement", "https://go.microsoft.com/fwlink/?LinkId=521839");
        // The header is hidden before show, and the dialog goes to the fragment's child fragment
        // manager under the tag "InAppWeb".
        instance.setHeaderHidden(true);
        instance.show(fragment2.getChildFragmentManager(), "InAppWeb");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // super applies the link color and underline; turning the underline off leaves only the
        // color.
        textPaint.setUnderlineText(false);
    }
}
