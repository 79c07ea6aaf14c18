/*
 * Reacts to a collapsing app bar's scroll offset by switching the hosting fragment's status bar
 * between expanded and collapsed styles. It records the choice in the fragment's collapsedStyle
 * field, which the fragment can reapply later, as HomeFragment does in onResume. The mode fixed at
 * construction picks the fragment type: 0 for HomeFragment, 1 for SettingsFragment, anything else
 * for VectorFragment. The fragment passed in must be of that type or the cast fails. Only the two
 * end states of the scroll trigger a change.
 */
package com.drasaren.news.ui.main;

import app.social.CountFormatter;

import android.util.Log;

import com.google.android.material.appbar.AppBarLayout;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MbNewsBaseFragment fragment;
    public final int mode;

    public AppBarOffsetListener(MbNewsBaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout2, int verticalOffset) {
        switch (mode) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) fragment;
                Log.v("debug-lifecycle", "HomeFragment AppBarLayout ChangeListener " + homeFragment.getParentFragmentManager().getBackStackEntryCount());
                // Home skips updates while its parent fragment manager has back stack entries, so
                // a screen stacked above it does not get its status bar restyled.
                if (homeFragment.getParentFragmentManager().getBackStackEntryCount() > 0)
                    return;
                // An offset of 0 means fully expanded, and a magnitude at or past the total scroll
                // range means fully collapsed. Example with a range of 200: -120 changes nothing
                // and the last style stays, while -200 switches to collapsed.
                if (verticalOffset == 0) {
                    homeFragment.changeCollapsedStyleStatusBar(false);
                    homeFragment.collapsedStyle = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout2.getTotalScrollRange()) {
                    homeFragment.changeCollapsedStyleStatusBar(true);
                    homeFragment.collapsedStyle = true;
                }
                return;
            case 1:
                SettingsFragment settingsfragment = (SettingsFragment) fragment;
                // Settings and vector pages leave the status bar alone when
                // CountFormatter.isDarkMode is true. They check the activity's fragment manager
                // rather than the parent one.
                if (CountFormatter.isDarkMode(settingsfragment.requireContext()))
                    return;
                if (settingsfragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0)
                    return;
                if (verticalOffset == 0) {
                    settingsfragment.changeCollapsedStyleStatusBar(false);
                    settingsfragment.collapsedStyle = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout2.getTotalScrollRange()) {
                    settingsfragment.changeCollapsedStyleStatusBar(true);
                    settingsfragment.collapsedStyle = true;
                }
                return;
            default:
                VectorFragment vectorFragment = (VectorFragment) fragment;
                Log.v("dev_debug", "VectorFragment appBarLayout OnOffsetChanged");
                if (CountFormatter.isDarkMode(vectorFragment.requireContext()))
                    return;
                if (vectorFragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0)
                    return;
                Log.v("dev_debug", "VectorFragment appBarLayout changeCollapsedStyleStatusBar ");
                if (verticalOffset == 0) {
                    vectorFragment.changeCollapsedStyleStatusBar(false);
                    vectorFragment.collapsedStyle = false;
                } else if (Math.abs(verticalOffset) >= appBarLayout2.getTotalScrollRange()) {
                    vectorFragment.changeCollapsedStyleStatusBar(true);
                    vectorFragment.collapsedStyle = true;
                }
                return;
        }
    }
}
