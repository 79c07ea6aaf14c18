package com.drasaren.news.ui.utils;

import com.drasaren.news.ui.onboarding.OnboardingFragment;

public interface OnBoardingPageCtrlListener {
    void setOnboardingPageListener(OnboardingFragment.OnboardingPageListener onboardingPageListener);
}
