/*
 * Bridges two callbacks to fragments: page-load completion for a HomeFragment and pull-to-refresh
 * for a VectorFragment. Each instance must therefore wrap the fragment type that matches the
 * callback it serves. After loading, it marks pages as loaded application-wide and posts a
 * PagesLoadedEvent on the default EventBus.
 */
package com.drasaren.news.ui.main;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.PagesLoadedEvent;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;

import org.greenrobot.eventbus.EventBus;

public final class FragmentCallbackListener implements TabPageAdapter.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    public final MbNewsBaseFragment fragment;

    public FragmentCallbackListener(MbNewsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPagesLoaded() {
        HomeFragment homeFragment = (HomeFragment) fragment;
        // A pendingPageIndex of -1 means nothing is pending, so the adapter is reattached and the
        // default page is focused. Otherwise only the pending marker is cleared and the pager
        // stays where it is.
        if (homeFragment.pendingPageIndex == -1) {
            homeFragment.viewPager.setAdapter(homeFragment.pageAdapter);
            homeFragment.setPageDefaultFocus();
        } else {
            homeFragment.pendingPageIndex = -1;
        }
        Log.v("dev_debug", "HomeFragment loadPages finished " + homeFragment.pageAdapter.focusedPageIndex);
        MbNewsApplication.pagesLoaded = true;
        EventBus.getDefault().post(new PagesLoadedEvent());
    }

    @Override
    public void onRefresh() {
        ((VectorFragment) fragment).refreshData();
    }
}
