/*
 * Builds an alert dialog from the dialog_email_invalid layout, ties its action text to a
 * ButtonClickListener bound to this dialog with code 12, and logs an email-failure login analytics
 * event for the given address.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.social.AppDataUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.ui.dialogs.MbNewsAlertDialog;
import com.drasaren.news.ui.onboarding.OnboardingActivity;

import app.news.feed.ButtonClickListener;

public class EmailResendDialog extends MbNewsAlertDialog {

    public static final int DEFAULT_VALUE = 0;

    public EmailResendDialog(Context context, String loginEmail) {
        super(context);

        View alertView = LayoutInflater.from(context).inflate(R.layout.dialog_email_invalid, null);
        setView(alertView);
        TextView mDialogAction = alertView.findViewById(R.id.dialog_action_tv);
        mDialogAction.setOnClickListener(new ButtonClickListener(this, 12));
        // The event is logged in the constructor, so each new instance records one event even if
        // the dialog is never shown.
        AppDataUtils.logLoginShow(context, OnboardingActivity.fromSource, "emailFail", loginEmail, MbNewsApplication.analyticFastPast);
    }
}
