/*
 * Runnable that moves onboarding past an IntroFragment by calling the fragment's listener onNext,
 * and does nothing when no listener is set.
 */
package com.drasaren.news.ui.onboarding;

public final class IntroAdvanceRunnable implements Runnable {
    public final IntroFragment fragment;

    public IntroAdvanceRunnable(IntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.listener != null) {
            this.fragment.listener.onNext();
        }
    }
}
