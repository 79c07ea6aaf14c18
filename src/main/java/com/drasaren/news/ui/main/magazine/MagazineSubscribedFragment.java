/*
 * Shows the user's subscribed magazine sources, parsed from a JSON string in shared preferences
 * when the view is created. While the fragment is started it is registered on the default
 * EventBus, and two handlers patch the adapter's list: one adds a source or updates its
 * subscription flag, the other clears the flag. onPause writes the subscribed subset back only
 * when it differs and keeps that result in subscriptionChanged, so onDestroy, which runs later,
 * can post a BooleanHolder event and record the change time.
 */
package com.drasaren.news.ui.main.magazine;

import app.social.AppDataUtils;
import app.social.ExternalLinkOpener;
import app.social.NewsPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.databinding.FragmentMagazineListBinding;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse.MagazineSources;
import com.drasaren.news.ui.main.magazine.adapter.MagazineSubscribeListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import news.ui.AppContextHolder;

import app.state.MagazineSourcesHolder;
import app.state.MagazineSourcesWrapper;
import app.state.BooleanHolder;

public class MagazineSubscribedFragment extends Fragment {
    public FragmentMagazineListBinding binding;
    public MagazineSubscribeListAdapter adapter;
    /**
     * Written in onPause and read in onDestroy, which the lifecycle runs afterwards.
     */
    public boolean subscriptionChanged = false;

    /**
     * GONE rather than INVISIBLE, so the placeholder takes no layout space when items exist.
     */
    public final void showEmptyView(boolean value) {
        if (value) {
            binding.magazineSubscribeEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.magazineSubscribeEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMagazineListBinding.inflate(inflater, container);
        return binding.rootView;
    }

    @Override
    public final void onDestroy() {

        if (subscriptionChanged) {
            BooleanHolder val = new BooleanHolder();
            EventBus.getDefault().post(val);

            MbNewsApplication.lastChangeTime = System.currentTimeMillis();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagazineSourcesHolder magSrc) {

        // Events that arrive before onViewCreated has built the adapter skip the list update.
        if(this.adapter != null) {
            MagazineSources src = magSrc.sources;

            List<MagazineSources> sourceList = this.adapter.sources;
            MagazineSources source = null;

            // Matches by _id, so a known source is updated in place rather than duplicated; for
            // example, an event for an id already shown only copies its isSubscribe flag, while an
            // unknown id is appended to the end.
            for (MagazineSources item : sourceList) {
                if (item._id.equals(src._id)) {
                    source = item;
                    break;
                }
            }

            if (source != null) {
                source.isSubscribe = src.isSubscribe;
            } else {
                sourceList.add(src);
            }

            AppDataUtils.logMagazineSubscribe(src._id, src.title, "magazineSubscribe");
            this.adapter.notifyDataSetChanged();
        }

        // Rechecked after each event because appending can make an empty list non-empty.
        showEmptyView(this.adapter.sources.size() == 0);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Saves only when ExternalLinkOpener reports that the subscribed subset differs, so an
        // unchanged visit does not rewrite the stored list.
        subscriptionChanged = ExternalLinkOpener.isSubscriptionChanged(this.adapter.getSubscribedSources());

        if (subscriptionChanged) {
            ExternalLinkOpener.saveSubscriptions(this.adapter.getSubscribedSources());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration runs from onStart to onStop, so the handlers only run while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences preferences = AppContextHolder.prefs.sharedPreferences;
        NewsPreference[] newsPreferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
        String json = preferences.getString("sp-key-magazine_subscribe", "");
        List<MagazineSources> items = new com.google.gson.Gson().fromJson(json, new MagazineSubscribedListToken().getType());

        // items may be null when nothing usable is stored, so both null and empty show the
        // placeholder.
        showEmptyView(items == null || items.size() == 0);

        Context ctx = getContext();
        adapter = new MagazineSubscribeListAdapter();
        // Starting from an empty ArrayList keeps sources non-null for the event handlers; it is
        // replaced only by a non-empty parsed list.
        adapter.sources = new ArrayList<>();
        adapter.context = ctx;
        if (items != null && items.size() > 0) {
            adapter.sources = items;
        }

        binding.magazineList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.magazineList.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagazineSourcesWrapper magSource) {

        if(this.adapter != null) {
            // Unlike the other handler, an unknown id is ignored here, and a matching source is
            // only marked unsubscribed; it stays in the list.
            MagazineSources src = magSource.sources;

            List<MagazineSources> sourceList = this.adapter.sources;
            MagazineSources source = null;

            for (MagazineSources item : sourceList) {
                if (item._id.equals(src._id)) {
                    source = item;
                    break;
                }
            }

            if (source != null) {
                source.isSubscribe = false;
            }

            AppDataUtils.logMagazineUnsubscribe(src._id, src.title, "magazineSubscribe");
            this.adapter.notifyDataSetChanged();
        }
        showEmptyView(this.adapter.sources.size() == 0);
    }
}
