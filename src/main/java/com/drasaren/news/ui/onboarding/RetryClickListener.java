/*
 * Click handler for the verification page's retry link. It logs a "retry" login reaction with the
 * entry source and the stored user id, marks the stored account as retried, and then asks the
 * fragment's listener to step back one page.
 */
package com.drasaren.news.ui.onboarding;

import app.core2.AppComponents;
import app.social.AppDataUtils;

import news.ui.AppContextHolder;

import android.content.Context;
import android.view.View;

import com.drasaren.news.MbNewsApplication;

public final class RetryClickListener implements View.OnClickListener {
    public final VerificationCodeFragment fragment;

    public RetryClickListener(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        AppComponents appComponents = AppContextHolder.prefs;
        AppDataUtils.logLoginReaction(context, OnboardingActivity.fromSource, "verification", (String) appComponents.store.f.userId, "retry", MbNewsApplication.analyticFastPast);
        // The flag is written to the shared account store before navigating back, so it is already
        // set when the previous page runs.
        appComponents.store.f.retried = true;
        this.fragment.listener.onPrevious();
    }
}
