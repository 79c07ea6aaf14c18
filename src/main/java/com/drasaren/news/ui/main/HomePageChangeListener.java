/*
 * Pager listener for HomeFragment that acts on page selection. It logs an impression for the newly
 * selected tab page and removes any badge from the matching tab, while the scroll callbacks do
 * nothing.
 */
package com.drasaren.news.ui.main;

import androidx.viewpager.widget.ViewPager;

import com.drasaren.news.MbNewsApplication;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.logPageImpression(fragment.pageAdapter.getPageTitle(position).toString());
        // getTabAt returns null when the strip has no tab at that position, so a badge is cleared
        // only where a tab exists.
        if (fragment.tabLayout.getTabAt(position) != null) {
            fragment.tabLayout.getTabAt(position).removeBadge();
        }

        String vectorId = fragment.pageAdapter.getVectorIdAt(position);

        Boolean useCmsPage = MbNewsApplication.pageFlag;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
