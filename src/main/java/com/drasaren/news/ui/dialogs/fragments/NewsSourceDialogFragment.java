/*
 * Builds a dialog with one switch row per source in the stored NewsSourceSettings, and reads each
 * switch's starting state from a JSON map of source id to boolean kept in shared preferences. Each
 * row's settings item and switch are kept as a holder in settingItems, and saveSettings reads them
 * back to rewrite that same preference and send an UPDATE_USER_LIBRARY request. The saved flag
 * decides whether onPause and onDestroy call saveSettings, and onDestroy also queues a TagSyncTask
 * on the shared executor.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.webui.SettingsCheckedListener;

import app.core2.AppComponents;

import app.social.CountFormatter;
import app.social.NewsPreferences;
import app.social.PushNotifier;
import app.social.TagSyncTask;

import app.summary.popup.SummaryHighlightClickListener;
import app.webui.NewsSourceSwitchHolder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentDialogNewsSourceBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.NewsSourceSettings;
import com.drasaren.news.protocal.request.UpdateUserLibraryRequest;
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

import news.ui.AppContextHolder;
import com.drasaren.news.protocal.request.MbNewsRequest;

public class NewsSourceDialogFragment extends MbNewsBaseDialogFragment {
    /**
     * One NewsSourceSwitchHolder per row, in the order the rows were added; saveSettings reads
     * only this list, not the views.
     */
    public final ArrayList settingItems = new ArrayList();
    /**
     * Starts true, so onPause and onDestroy skip saveSettings until something sets it to false.
     */
    public boolean saved = true;
    public FragmentDialogNewsSourceBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_dialog_news_source, viewGroup, false);
        // missingId is moved to each id just before that lookup, so if a child is absent the
        // exception below names the first missing one.
        int missingId = R.id.back_button;
        LinearLayout backButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.fragment_news_source_abl;
            // The app bar and the message text are only checked for presence; the binding keeps
            // only the root, the back button and the source layout.
            if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.fragment_news_source_abl) != null) {
                missingId = R.id.fragment_news_source_all_message_tv;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.fragment_news_source_all_message_tv) != null) {
                    missingId = R.id.fragment_news_source_layout;
                    LinearLayout sourceLayout = ViewBindings.findChildViewById(view, R.id.fragment_news_source_layout);
                    if (sourceLayout != null) {
                        binding = new FragmentDialogNewsSourceBinding((CoordinatorLayout) view, backButton, sourceLayout);

                        AppComponents components = AppContextHolder.prefs;
                        NewsSourceSettings newsSourceSettings = components.store.d.newsSources;
                        SharedPreferences sharedPreferences = components.sharedPreferences;
                        // static read only; the value is unused
                        NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                        // With nothing stored the default is "", and Gson returns null for empty
                        // input, which the loop's null check treats as no saved choices.
                        String json = sharedPreferences.getString("sp-key-news-source-settings-value", "");
                        // The type from BooleanMapTypeToken tells Gson what to build, and the
                        // result is used as a map from source id to Boolean.
                        Type type = new BooleanMapTypeToken().getType();
                        HashMap<String, Boolean> settings = new Gson().fromJson(json, type);

                        for (int i = 0; i < newsSourceSettings.getNewsSource().size(); i++) {
                            NewsSourceSettings.Settings item = newsSourceSettings.getNewsSource().get(i);

                            // A source with no stored entry starts switched on; e.g. stored
                            // {"a":false} with sources a and b gives a off and b on.
                            boolean isChecked = true;
                            if (settings != null && settings.get(item.getId()) != null) {
                                isChecked = settings.get(item.getId());
                            }

                            // Each row is inflated without a parent and then appended to
                            // binding.secondLayout, so rows follow the order of getNewsSource().
                            final View pushItemView = layoutInflater.inflate(R.layout.item_push_option, null);
                            CountFormatter.setTextOrHide(pushItemView.findViewById(R.id.item_push_option_title_tv), item.getTitle());
                            final SwitchCompat itemSwitch = pushItemView.findViewById(R.id.item_push_option_switch);
                            itemSwitch.setChecked(isChecked);
                            // Each switch gets its own SettingsCheckedListener, all bound to this
                            // fragment with the same code 4.
                            itemSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 4));
                            NewsSourceSwitchHolder holder = new NewsSourceSwitchHolder();
                            holder.settings = item;
                            holder.switchView = itemSwitch;
                            settingItems.add(holder);
                            binding.secondLayout.addView(pushItemView);
                        }

                        return binding.rootView;
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries the resource name
        // left in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is always set here, because onCreateView either returns the bound root or
        // throws.
        binding.firstLayout.setOnClickListener(new SummaryHighlightClickListener(2));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // saveSettings does not reset saved, so when saved is false both onPause and this call
        // write the preference and send the request.
        if (!saved) {
            saveSettings();
        }

        // static read only; the value is unused
        AtomicReference reference = PushNotifier.historyRef;
        ((ExecutorService) AppContextHolder.prefs.executor).execute(
                new TagSyncTask(0));
    }

    @Override
    public void onPause() {
        super.onPause();

        // With saved false, pending switch states are written every time the fragment pauses.
        if (!saved) {
            saveSettings();
        }
    }

    /**
     * Rebuilds the whole map from the switches instead of merging with the stored one, so ids not
     * shown as rows are dropped from the preference.
     */
    public final void saveSettings() {
        // Keys are source ids and values the switch states, the same shape onCreateView reads; a
        // repeated id keeps the state of its last holder.
        final HashMap hashMap = new HashMap();
        for (int i = 0; i < settingItems.size(); i++) {
            NewsSourceSwitchHolder holder = (NewsSourceSwitchHolder) settingItems.get(i);
            hashMap.put(holder.settings.getId(), holder.switchView.isChecked());
        }

        AppComponents components = AppContextHolder.prefs;
        SharedPreferences.Editor edit = components.sharedPreferences.edit();
        // static read only; the value is unused
        NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later onCreateView reads the new map.
        edit.putString("sp-key-news-source-settings-value", new Gson().toJson(hashMap)).apply();

        // No request fields are set here; the switch states travel only through the preference
        // write above.
        final UpdateUserLibraryRequest request = new UpdateUserLibraryRequest();
        ClientProxy.instance(components.context).sendRequest(MbNewsRequest.UPDATE_USER_LIBRARY, request);
    }
}
