/*
 * Deferred task for HomeFragment whose mode picks the action: 0 reloads the tab pages, and any
 * other mode hides the badge drawable.
 */
package com.drasaren.news.ui.main;

import android.util.Log;

public final class HomeLoadRunnable implements Runnable {
    public final int mode;
    public final HomeFragment fragment;

    public HomeLoadRunnable(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // pageAdapter is null until onCreateView builds it, so a reload that runs before
                // then does nothing.
                if (fragment.pageAdapter != null) {
                    Log.v("dev_debug", "HomeFragment loadPages -1 ");
                    fragment.pageAdapter.loadPages();
                }
                break;
            default:
                fragment.badgeDrawable.setVisible(false);
                break;
        }
    }
}
