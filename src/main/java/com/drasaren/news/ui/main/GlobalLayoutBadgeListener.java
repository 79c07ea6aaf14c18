/*
 * Defers attaching a notification badge to the push center icon until a layout pass has run, then
 * refreshes the badge count. It is registered on a button's ViewTreeObserver and unregisters
 * itself from that same observer first, so it acts once per registration even though global layout
 * events repeat. The icon is looked up in rootView, not in buttonView.
 */
package com.drasaren.news.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.badge.BadgeUtils;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;

/**
 * Mode 0 attaches HomeFragment.badgeDrawable, mode 3 SettingsFragment.badgeDrawable, and any
 * other mode attaches VectorFragment.badge, all to push_center_iv.
 */
public final class GlobalLayoutBadgeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final MbNewsBaseFragment fragment;
    public final View buttonView;
    public final View rootView;

    public GlobalLayoutBadgeListener(MbNewsBaseFragment fragment, View buttonView, View rootView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.buttonView = buttonView;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0:
                buttonView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                HomeFragment homeFragment = (HomeFragment) fragment;
                // Waiting for layout means the anchor has been measured, and BadgeUtils positions
                // the badge from the anchor's bounds.
                BadgeUtils.attachBadgeDrawable(homeFragment.badgeDrawable, rootView.findViewById(R.id.push_center_iv));
                homeFragment.updateBadgeCount();
                break;
            case 3:
                buttonView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Mode 3 uses the base fragment's badgeDrawable field with no cast, so any
                // MbNewsBaseFragment passes here.
                BadgeUtils.attachBadgeDrawable(fragment.badgeDrawable, rootView.findViewById(R.id.push_center_iv));
                fragment.updateBadgeCount();
                break;
            default:
                buttonView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // VectorFragment keeps its drawable in a field named badge rather than
                // badgeDrawable.
                VectorFragment vectorFragment = (VectorFragment) fragment;
                BadgeUtils.attachBadgeDrawable(vectorFragment.badge, rootView.findViewById(R.id.push_center_iv));
                vectorFragment.updateBadgeCount();
                break;
        }
    }
}
