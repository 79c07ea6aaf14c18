/*
 * Dialog screen with two tabs, a source list and a subscribed list, shown in a ViewPager.
 * onViewCreated adds the two tabs, links the tab layout to the pager, then sets an adapter that
 * holds the two child fragments and their titles. onStart posts an event that carries the status
 * bar color. The title text changes when a boolean from the app's stored preferences is true.
 */
package com.drasaren.news.ui.main.magazine;

import app.state.ItemRecord;
import app.summary.popup.SummaryHighlightClickListener;
import news.ui.AppContextHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.hm;
import com.google.android.material.tabs.TabLayout;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentMagazineSourceBinding;
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MagazineSourceFragment extends MbNewsBaseDialogFragment {
    public FragmentMagazineSourceBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magazine_source, container, false);
        binding = FragmentMagazineSourceBinding.bind(view); // 透過 binding 綁定 view
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().post(ItemRecord.create(R.color.action_bar_background_color, false, "MbNewsBaseDialog applyBasicStatusBar")); //  這個是改現在的 statusbar
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title order matches `pages`: index 0 is the source list and index 1 is the
        // subscribed list.
        List titles = Arrays.asList(this.getString(R.string.magazine_tab_source), this.getString(R.string.magazine_sources_segment_subscribed));

        for (String element : (List<String>) titles) {
            TabLayout.Tab newTab = binding.tabLayout.newTab();
            newTab.setText(element);
            binding.tabLayout.addTab(newTab);
        }

        binding.tabLayout.setupWithViewPager(binding.pager);

        // The child fragment manager scopes the pages to this dialog.
        MagazineTabPageAdapter adapter = new MagazineTabPageAdapter(getChildFragmentManager()); //  create adapter

        adapter.fragments = new ArrayList (); //  create fragment list
        adapter.fragments = pages;

        adapter.titles = titles; //  assign titles

        binding.pager.setAdapter(adapter); // set adapter

        binding.backButton.setOnClickListener(new SummaryHighlightClickListener(7));

        hm prefs = AppContextHolder.prefs.store;

        // The cast assumes the stored field holds a Boolean.
        boolean enableConfig = (Boolean) prefs.i;

        if ((enableConfig)) {
            binding.titleView.setText(R.string.settings_magazines_source_2); //  文字內容
        }
    }

    // add fragments for source list
    public final List pages = Arrays.asList(new MagazineSourceListFragment(), new MagazineSubscribedFragment());
}
