/*
 * Builds the home ViewPager's pages from the home settings held in AppContextHolder.prefs.
 * Campaign pages come first, then the user's chosen pages or the settings' own list, and each is
 * backed by a new VectorFragment. pages and fragments are parallel lists filled together, so an
 * index means the same page in both. loadPages rebuilds them only when the preferences are dirty
 * or home.isIdentical(pages) is false. It then notifies the pager and schedules a tab badge update
 * one second later.
 */
package com.drasaren.news.ui.main;

import app.core2.AppComponents;
import news.ui.AppContextHolder;
import news.ui.TabInfo;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.drasaren.news.protocal.model.HomeSettings;

import java.util.ArrayList;
import java.util.List;

public class TabPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Index of the last page flagged isDefaultPage during a rebuild, and -1 until one is found. A
     * rebuild with no default page keeps the previous value.
     */
    public int focusedPageIndex = -1;
    public final TabLayout tabLayout;
    public final ArrayList<HomeSettings.Page> pages = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public OnLoadListener loadListener;

    public TabPageAdapter(@NonNull FragmentManager fm, TabLayout tabLayout) {
        super(fm);
        this.tabLayout = tabLayout;
        // Pages are loaded in the constructor, so the adapter has content before it is attached.
        loadPages();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the fragment built in loadPages instead of creating one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments from before a rebuild are no longer in the list and report POSITION_NONE, so
        // the pager drops them after notifyDataSetChanged.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < pages.size() && position >= 0) {
            return pages.get(position).name;
        } else {
            // Out-of-range positions get a placeholder title such as "position:7" instead of
            // throwing.
            return "position:" + position;
        }
    }

    public String getVectorIdAt(int index) {
        // An out-of-range index yields the empty string.
        String vectorId = "";
        if (index < pages.size() && index >= 0) {
            vectorId = this.pages.get(index).vectorId;
        }
        return vectorId;
    }

    public void loadPages() {
        AppComponents prefs = AppContextHolder.prefs;
        TabInfo tabInfo = prefs.store.d;
        HomeSettings home = tabInfo.homeSettings;
        if (home == null) {
            Log.v("debug-client-settings", "home settings is null, do nothing");
            return;
        }
        boolean tabPrefDirty = tabInfo.dirty;

        for (HomeSettings.Page p : home.pages) {
            Log.v("debug-client-settings", "home settings page " + p.name);
        }
        // A dirty flag forces a rebuild even when the page list matches.
        if (!tabPrefDirty && home.isIdentical(pages)) {
            Log.v("debug-client-settings", "home settings is identical, do nothing");
            return;
        }
        // Clearing dirty lets the next call without new changes take the identical shortcut.
        prefs.store.d.dirty = false;
        Log.v("debug-client-settings", "load home pages ");
        pages.clear();
        fragments.clear();

        // A null or empty campaign list adds nothing.
        if (home.campaignPages != null && home.campaignPages.size() > 0) {
            for (HomeSettings.Page p : home.campaignPages) {
                pages.add(p);
                VectorFragment fragment = VectorFragment.newInstance("vector", p.vectorId);
                fragment.layoutType = 2;
                fragment.setTitle(p.name);
                fragments.add(fragment);
                if (p.isDefaultPage == true) {
                    focusedPageIndex = fragments.size() - 1;
                }
            }
        }

        // Example: 2 campaign pages plus 5 chosen pages, with the default at chosen index 1, give
        // 7 pages and focusedPageIndex 3.
        List<HomeSettings.Page> activePages = prefs.store.d.homePages;
        // A null or empty chosen list falls back to the settings' own pages.
        if (activePages == null || activePages.size() == 0) activePages = home.pages;
        if (activePages != null && activePages.size() > 0) {
            for (HomeSettings.Page p : activePages) {
                pages.add(p);
                VectorFragment fragment = VectorFragment.newInstance("vector", p.vectorId);
                fragment.layoutType = 2;
                fragment.setTitle(p.name);
                fragments.add(fragment);
                if (p.isDefaultPage) {
                    focusedPageIndex = fragments.size() - 1;
                }
            }
        }
        Log.v("dev_debug", "load home pages pageFocusId " + focusedPageIndex);
        notifyDataSetChanged();

        // Handler() binds to the calling thread's looper, and TabBadgeUpdater runs one second
        // after each rebuild.
        new Handler().postDelayed(new TabBadgeUpdater(this, 0), 1000);
    }

    public interface OnLoadListener {
        void onPagesLoaded();
    }

}
