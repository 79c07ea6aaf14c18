/*
 * Runnable handed to the verification success dialog. When the fragment has a listener, it clears
 * focus from the pin view, hides the soft keyboard for that view's window, and then advances
 * onboarding.
 */
package com.drasaren.news.ui.onboarding;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class VerificationHideKeyboardRunnable implements Runnable {
    public final VerificationCodeFragment fragment;

    public VerificationHideKeyboardRunnable(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.listener != null) {
            if (this.fragment.pinView != null) {
                this.fragment.pinView.clearFocus();
                InputMethodManager imm = (InputMethodManager) this.fragment.getContext()
                                                                           .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.fragment.pinView.getWindowToken(), 0);
            }
            // onNext still runs when pinView is null. Nothing runs at all when the listener is
            // null.
            this.fragment.listener.onNext();
        }
    }
}
