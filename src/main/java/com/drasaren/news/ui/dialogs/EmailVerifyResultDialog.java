/*
 * Shows the outcome of an email verification. The title switches on the success flag, and a login
 * event is logged with the stored email and source. The action button uses a ButtonClickListener
 * tagged 6, and cancelling goes through a DialogCancelListener that wraps the given
 * keyboard-hiding runnable.
 */
package com.drasaren.news.ui.dialogs;

import account.AccountInfo;

import app.listeners.DialogCancelListener;

import app.news.feed.ButtonClickListener;

import app.social.AppDataUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.hm;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.drasaren.news.ui.onboarding.VerificationHideKeyboardRunnable;

import news.ui.AppContextHolder;

public class EmailVerifyResultDialog extends MbNewsAlertDialog {

    public static final int defaultId = 0;

    public EmailVerifyResultDialog(Context context, boolean success, VerificationHideKeyboardRunnable hideKeyboardRunnable) {
        super(context);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_result, null);
        setView(dialogView);

        TextView title = dialogView.findViewById(R.id.dialog_title_tv);

        // Both branches make the same logging call. They differ only in the title string and the
        // event name, "verificationSuccess" or "verificationFail".
        if (success) {
            title.setText(context.getString(R.string.dialog_verify_success));
            AppDataUtils.logLoginShow(context, OnboardingActivity.fromSource, "verificationSuccess",
                    (String) AppContextHolder.prefs.store.f.email, MbNewsApplication.analyticFastPast);
        } else {
            title.setText(context.getString(R.string.dialog_verify_fail));
            AppDataUtils.logLoginShow(context, OnboardingActivity.fromSource, "verificationFail",
                    (String) AppContextHolder.prefs.store.f.email, MbNewsApplication.analyticFastPast);
        }

        dialogView.findViewById(R.id.dialog_action_tv).setOnClickListener(new ButtonClickListener(this, 6));
        // A back-press cancel does not pass through the action button's listener, so the
        // keyboard-hiding runnable needs its own cancel handler.
        setOnCancelListener(new DialogCancelListener(hideKeyboardRunnable, 0));
    }
}
