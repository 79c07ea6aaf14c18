/*
 * Home screen holding a tab strip and a ViewPager whose pages come from TabPageAdapter, plus a
 * collapsing app bar and a badged push-center button. onCreateView wires helper listeners for app
 * bar offsets, page changes, page-load completion and badge attachment after layout. The fragment
 * reloads pages when tab preferences change. It logs a "pageImpression" analytics event when the
 * visible tab page is shown, selected or reaches a new request count. Repeats are suppressed by
 * tab title plus page index within a 3 second window, using state kept in this fragment.
 */
package com.drasaren.news.ui.main;

import app.core2.AppComponents;
import app.state.LabelHolder;
import app.state.TabPreferencesUpdateEvent;
import app.state.UserUpdatedEvent;
import app.listeners.ActionClickListener;
import app.summary.popup.SummaryHighlightClickListener;
import news.ui.AppContextHolder;
import app.social.AppDataUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MbNewsBaseFragment {


    public AppBarLayout appBarLayout3;
    public TabPageAdapter pageAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Once focus has been applied in onViewCreated this stays true, so a recreated view of the
     * same instance does not reset the user's page.
     */
    public Boolean pageFocusApplied = false;
    /**
     * -1 means no page is pending. FragmentCallbackListener resets it to -1 and, while it is not
     * -1, skips reattaching the adapter.
     */
    public int pendingPageIndex = -1;

    /**
     * Holds the latest request count per tab title, stored as a string. Titles with no entry count
     * as page "1".
     */
    public final HashMap<String, String> pageRequestCounts = new HashMap<>();
    /**
     * Key (title followed by page index) and time in ms of the last logged impression, used to
     * suppress repeats.
     */
    public String lastImpressionKey = "";
    public Long lastImpressionTime = 0L;

    @Override
    public final String getDefaultType() {
        return "home";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent event) {
        updateBadgeCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabPreferencesUpdateEvent event) {
        Log.v("dev_debug", "TabPreferencesUpdateEvent reciver");
        // Posted rather than run inline, so the reload happens on the main thread after the
        // current event handling returns.
        new Handler(Looper.getMainLooper()).post(new HomeLoadRunnable(this, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelHolder event) {
        Log.v("dev_debug", "VectorPageRequestNextEvent receiver: " + event.label);
        // Counts of 0 or below are ignored entirely. Positive counts update the map and may log a
        // new impression for that label.
        if (event.count > 0) {
            pageRequestCounts.put(event.label, String.valueOf(event.count));
            Log.v("dev_debug", "VectorPageRequestNextEvent update");
            this.logPageImpression(event.label);
        }
    }


    public final void logPageImpression(String tabPageTitle) {
        String pageIndex = pageRequestCounts.get(tabPageTitle);
        if (pageIndex == null) pageIndex = "1";
        Log.v("dev_debug", "logPageImpression tabPageTitle " + tabPageTitle + "/" + pageIndex + "/" + viewPager.getCurrentItem());

        // Titles other than the currently shown page are dropped, so pages in the background
        // advancing do not log impressions.
        if (!pageAdapter.getPageTitle(viewPager.getCurrentItem()).equals(tabPageTitle)) {
            Log.v("dev_debug", "logPageImpression PageTitle not match " + pageAdapter.getPageTitle(viewPager.getCurrentItem()) + "/" + tabPageTitle);
            return;
        }
        AppComponents prefs = AppContextHolder.prefs;

        // The title is written into the shared prefs object before the repeat check, so it changes
        // even when no event is sent.
        prefs.store.d.prefsJson = tabPageTitle;
        Long nowTime = System.currentTimeMillis();
        // Example: "Top"+"2" is logged at t=10000. The same key at 11500 is skipped, but at 13000
        // the difference is 3000, which is not below the threshold, so it logs again. A different
        // key logs regardless of time.
        boolean withinTimeThreshold = nowTime - lastImpressionTime < 3000; // 3 seconds

        if (!lastImpressionKey.equals(tabPageTitle + pageIndex) || !withinTimeThreshold) {
            lastImpressionTime = nowTime;
            lastImpressionKey = tabPageTitle + pageIndex;
            Log.v("dev_debug", "logPageImpression send log ");
            ArrayMap<String, String> extra = new ArrayMap<>();
            extra.put("page", "tabPage");
            // The tab value comes from prefsKey in the same shared object, which this method does
            // not set.
            extra.put("tab", prefs.store.d.prefsKey);
            extra.put("tabPage", prefs.store.d.prefsJson);
            extra.put("pageIndex", pageIndex);
            AppDataUtils.logEvent(getContext(), "pageImpression", extra);
        }
    }


    public void setPageDefaultFocus() {
        // Returns early before onCreateView has built the pager and adapter, and when the pager is
        // already on the focused page.
        if (viewPager == null || pageAdapter == null) return;
        if (viewPager.getCurrentItem() == pageAdapter.focusedPageIndex) return;
        Log.v("dev_debug", "HomeFragment setPageDefaultFocus tabPageTitle " + viewPager.getCurrentItem() + "/" + pageAdapter.focusedPageIndex);
        viewPager.setCurrentItem(pageAdapter.focusedPageIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("debug-lifecycle", "HomeFragment.onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("debug-lifecycle", "HomeFragment.onDestroy");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        appBarLayout3 = rootView.findViewById(R.id.fragment_home_abl);

        // Mode 0 selects the HomeFragment branch of each helper listener.
        appBarLayout3.addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));
        viewPager = rootView.findViewById(R.id.fragment_home_vp);
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));

        tabLayout = rootView.findViewById(R.id.fragment_home_tl);
        tabLayout.setupWithViewPager(viewPager);

        // The adapter's constructor already calls loadPages, before loadListener is assigned
        // below.
        pageAdapter = new TabPageAdapter(getChildFragmentManager(), tabLayout);
        viewPager.setAdapter(pageAdapter);
        pageAdapter.loadListener = new FragmentCallbackListener(this);

        badgeDrawable = BadgeDrawable.create(getContext());
        View centerBtn = rootView.findViewById(R.id.push_center_button);
        centerBtn.setOnClickListener(new ActionClickListener(9, this, centerBtn));
        // The badge is attached only after the button tree has been laid out, on the first global
        // layout.
        centerBtn.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutBadgeListener(this, centerBtn, rootView, 0));

        View prefBtn = rootView.findViewById(R.id.fragment_home_tab_preferences);
        prefBtn.setOnClickListener(new SummaryHighlightClickListener(9));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus is applied at most once per fragment instance, and only when loadPages found a
        // default page.
        if (!pageFocusApplied) {
            if (pageAdapter.focusedPageIndex != -1) {
                Log.v("dev_debug", "HomeFragment set pageFocus " + pageAdapter.focusedPageIndex);
                setPageDefaultFocus();
                pageFocusApplied = true;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v("debug-lifecycle", "HomeFragment.onStart");

        // show vector page impression if visible
        if (!this.isHidden()) {
            int currentItem = viewPager.getCurrentItem();
            // Uses the current page's title as the impression label. onHiddenChanged covers a
            // hidden fragment becoming visible without restarting.
            logPageImpression(pageAdapter.getPageTitle(currentItem).toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("debug-lifecycle", "HomeFragment.onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("debug-lifecycle", "HomeFragment.onResume");
        updateBadgeCount();
        // Reapplies the style AppBarOffsetListener last recorded, so the status bar matches the
        // app bar's last end state on return.
        changeCollapsedStyleStatusBar(collapsedStyle);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("debug-lifecycle", "HomeFragment.onPause");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            int currentItem = viewPager.getCurrentItem();
            logPageImpression(pageAdapter.getPageTitle(currentItem).toString());
            // Expands the app bar instantly on reshow. Expanded means offset 0, which
            // AppBarOffsetListener maps to the non-collapsed style.
            appBarLayout3.setExpanded(true, false);
        }
    }
}
