/*
 * Runs one of two UI updates on a target chosen by mode. Mode 0 walks a TabPageAdapter's pages,
 * adds a badge to the tab of each page flagged as newly added, then notifies the adapter's load
 * listener. Any other mode hides the badge of a VectorFragment. `target` is cast per branch, so
 * mode and target type must agree.
 */
package com.drasaren.news.ui.main;

import com.google.android.material.tabs.TabLayout;
import com.drasaren.news.protocal.model.HomeSettings;

public final class TabBadgeUpdater implements Runnable {

    public final int mode;

    public final Object target;

    public TabBadgeUpdater(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TabPageAdapter adapter = (TabPageAdapter) this.target;
                TabLayout.Tab tab;
                TabLayout tabLayout = adapter.tabLayout;
                int i = 0;
                if ((tabLayout != null)) {
                    // Pages and tabs are matched by index, so a page with no tab at that index
                    // gets no badge.
                    while (i < adapter.pages.size()) {
                        HomeSettings.Page page = (HomeSettings.Page) adapter.pages.get(i);

                        tab = tabLayout.getTabAt(i);
                        if ((tab != null) && page.newAdded) {
                            tab.getOrCreateBadge();
                        }

                        i++;
                    }
                }
                // The listener is notified even when the tab layout is null and no badges were
                // set.
                if ((adapter.loadListener != null)) {
                    adapter.loadListener.onPagesLoaded();
                }
                break;
            }
            default: {
                ((VectorFragment) target).badge.setVisible(false);
            }
        }
    }
}
