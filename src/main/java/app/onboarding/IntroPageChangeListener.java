/*
 * Forwards each ViewPager page selection to IntroFragment.selectPage with the new position, and
 * ignores scroll progress and scroll-state changes.
 */
package app.onboarding;

import androidx.viewpager.widget.ViewPager;

import com.drasaren.news.ui.onboarding.IntroFragment;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroFragment introFragment;

    public IntroPageChangeListener(IntroFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public final void onPageSelected(int newPosition) {
        introFragment.selectPage(newPosition);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
