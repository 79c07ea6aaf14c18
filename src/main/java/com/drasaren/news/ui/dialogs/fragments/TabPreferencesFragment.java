/*
 * Hosts the tab-order dialog. An ItemTouchHelper driven by TabPreferencesTouchCallback is attached
 * to the list and handed to the adapter so that rows can start drags. On destroy, if the adapter
 * reports a changed order, the dragged list is written back to the shared TabInfo and marked
 * dirty. It is then stored as JSON in shared preferences, sent as a library update, and announced
 * with a TabPreferencesUpdateEvent. On start, the fragment posts an ItemRecord carrying the
 * action-bar background color.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.core2.AppComponents;

import app.social.DisplayUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentDialogTabPreferencesBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.UpdateUserLibraryRequest;
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import news.ui.TabInfo;
import news.ui.AppContextHolder;

import app.state.TabPreferencesUpdateEvent;
import app.state.ItemRecord;

import app.summary.popup.SummaryHighlightClickListener;
import com.drasaren.news.protocal.request.MbNewsRequest;

public class TabPreferencesFragment extends MbNewsBaseDialogFragment {
    public TabPreferencesAdapter adapter;
    public FragmentDialogTabPreferencesBinding binding;
    /**
     * Created as a field initializer, so it exists before the view and the adapter are built.
     */
    public final TabPreferencesTouchCallback dragCallback = new TabPreferencesTouchCallback(this);

    @Override
    public final View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        binding = FragmentDialogTabPreferencesBinding.inflate(inflater, container, false);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(binding.fragmentTabPreferencesRv);
        adapter = new TabPreferencesAdapter(this.getContext());
        // The adapter holds the helper so that its rows' drag listeners can start drags through
        // it.
        adapter.itemTouchHelper = touchHelper;
        binding.fragmentTabPreferencesRv.setAdapter(adapter);
        binding.backButton.setOnClickListener(new SummaryHighlightClickListener(5));
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is null if the view was never created, and nothing is written unless a
        // reorder happened.
        if (adapter != null && adapter.orderChanged) {
            final AppComponents prefs = AppContextHolder.prefs;
            final TabInfo tabInfo = prefs.store.d;
            final List homePages = adapter.dragPages;
            // dragPages is the list the adapter read from TabInfo, and it is assigned back as the
            // new home-page order.
            tabInfo.homePages = homePages;
            tabInfo.dirty = true;
            // The order is stored as JSON under "sp-key-home-pages" so that it can be read back
            // from preferences.
            prefs.sharedPreferences.edit()
                .putString(
                    "sp-key-home-pages",
                    DisplayUtils.toJson(homePages)
                )
                .apply();
            ClientProxy.instance(prefs.context)
                .sendRequest(
                    MbNewsRequest.UPDATE_USER_LIBRARY,
                    new UpdateUserLibraryRequest()
                );
            // The event is posted after TabInfo and preferences are updated, so subscribers see
            // the new order.
            EventBus.getDefault().post(new TabPreferencesUpdateEvent());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().post(
            ItemRecord.create(
                R.color.action_bar_background_color,
                Boolean.FALSE,
                "MbNewsBaseDialog applyBasicStatusBar"
            )
        );
    }
}
