package com.drasaren.news.ui.utils;

import com.drasaren.news.ui.onboarding.OnboardingFragment;

public interface OnBoardingPageCtrlListener {
    void setOnboardingPageListener(OnboardingFragment.OnboardingPageListener onboardingPageListener);

    /**
     * The page is the flow's last one; a page that looks the same either way ignores it.
     */
    default void setLast() {
    }
}
