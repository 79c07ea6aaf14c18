/*
 * Shows a paged list of magazine items. It reads the subscribed-magazine JSON from shared
 * preferences and sends a magazine list request for 30 items at a time. The response and error
 * callbacks post their UI work to the main thread. The `loading` flag stops requests from
 * overlapping. resetAndReload clears the adapter, sets `page` back to 0 and records the refresh
 * time before loading. onResume reloads when the list is empty or the last reset is more than ten
 * minutes old. EventBus events either trigger a reload or scroll the list to the top.
 * loadMagazines needs the binding created in onCreateView.
 */
package com.drasaren.news.ui.main.magazine;

import app.core2.AppComponents;
import app.news.feed.ButtonClickListener;
import app.prompts.PermissionResultCallback;
import app.social.AppDataUtils;
import app.social.NewsPreferences;
import app.social.PreferenceSerializer;
import app.state.BaseHolder;
import app.state.BooleanHolder;
import app.state.LoginSettingUpdateEvent;
import app.summary.popup.SummarizeLayoutListener;
import app.ui.magazine.MagazineScrollListener;
import app.ui.magazine.MagazineUpdateTask;
import app.ui.magazine.SourceLoadTask;
import app.util4.JsEventSender;
import news.ui.AppContextHolder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentMagazineBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.request.GetMagazineRequest;
import com.drasaren.news.protocal.response.GetMagazineResponse;
import com.drasaren.news.ui.SpeedyLinearLayoutManager;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;
import com.drasaren.news.ui.main.magazine.adapter.MagazineListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.drasaren.news.protocal.request.MbNewsRequest;

public class MagazineFragment extends MbNewsBaseFragment {
    public FragmentMagazineBinding binding; //  ui
    public MagazineListAdapter adapter;

    /**
     * Zero-based page index; the request offset is page * 30.
     */
    public int page = 0;
    /**
     * Milliseconds since the epoch at the last reset. It stays 0 until the first reset, so
     * onResume treats a list that has never been reset as stale.
     */
    public long lastRefreshTime = 0;
    /**
     * Nothing in this class clears it; while it is true, loadMagazines and resetAndReload return
     * at once.
     */
    public boolean loading = false;
    /**
     * Any value other than "tab" keeps the app bar visible.
     */
    public String pageType = "full";
    public String sourceId = "freetv_app_data_tw_mbnews_magazines";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument replaces its default only when it is present, so a missing key keeps the
        // field's initial value.
        if ((getArguments() != null)) {
            if ((getArguments().getString("arg-vector-source-id") != null)) {
                sourceId = getArguments().getString("arg-vector-source-id");
            }
            if ((getArguments().getString("arg-vector-page-type") != null)) {
                pageType = getArguments().getString("arg-vector-page-type");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magazine, container, false);
        binding = FragmentMagazineBinding.bind(view);
        return view;
    } 

    /*
     * clears the list and loads the first page again
     * */
    public final void resetAndReload() {
        // Returning here leaves the current items, page and refresh time untouched while a load is
        // running.
        if (loading) {
            return;
        }

        if ((adapter != null)) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }

        page = 0;
        // The time is taken when the reload starts, not when data arrives, so onResume's
        // ten-minute window counts from the request.
        lastRefreshTime = System.currentTimeMillis();
 
        loadMagazines();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolder holder) {
        resetAndReload();   
    }

    public final void loadMagazines() {
        if (loading) {
            return;
        }

        // Set before any other work, so a second call during this load returns early.
        loading = true;
        if ((binding.refreshLayout != null)) {
            binding.refreshLayout.setRefreshing(true);
        }
        binding.emptyLayout.setVisibility(View.GONE);

        AppComponents prefs = AppContextHolder.prefs;

        SharedPreferences preferences = prefs.sharedPreferences; 
        NewsPreference[] magazineSubscribe = NewsPreferences.DEFAULT_NEWS_SOURCES;
        // Stored subscriptions as a JSON array string; a missing key gives an empty string.
        String str = preferences.getString("sp-key-magazine_subscribe", "");
        JSONObject obj = new JSONObject();

        // A JSON parse failure only prints the stack trace; the request below is still sent.
        try {
            Activity activity = app.social.AppContextHolder.activity;
            JSONArray jArray = new JSONArray(str);
            obj.put("subscribeMagazine", AppDataUtils.buildTitleIdMap(jArray));
            JSONObject jObject = new JSONObject();
            JsEventSender.dispatchParams(obj, jObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // deserialize
        Type type = new MagazineSourceListToken().getType();
        Gson deserializer = new Gson();
        // The same preference string is parsed again with Gson into the subscribed-source list
        // that goes into the request.
        List list = deserializer.fromJson(str, type);
        // Requests 30 items starting at page * 30; for example, page 2 asks for items 60 to 89.
        GetMagazineRequest request = new GetMagazineRequest((MagazineFragment) this, sourceId, 30, page * 30, list);
        ClientProxy client = ClientProxy.instance(prefs.context);
        client.sendRequest(MbNewsRequest.GET_MAGAZINE_LIST, request);
    }

    // expand the appbar when the page is shown again
    @Override
    public final void onHiddenChanged(boolean hidden) { 
        super.onHiddenChanged(hidden);
        if (!hidden) { 
            // The false argument expands the app bar without animation.
            appBarLayout.setExpanded(true, false); 
        }
    }

    // 接收回傳資料的地方
    @Override 
    public final void onGetMagazineResponse(GetMagazineResponse response) {
        GetMagazineResponse.GetVectorData data = response.getVector;
        List<VectorItem> items = data.items;
        String sourceId = data._id;
        // Items are prepared with the source id taken from the response, not from the sourceId
        // field.
        ArrayList itemList = PreferenceSerializer.prepareVectorItems(sourceId, items);

        // Posted to the main looper so the adapter update happens on the UI thread.
        new Handler(Looper.getMainLooper()).post(new SourceLoadTask(this, itemList, 1)); 
    }

    @Override
    public final void onResponseError(int errorCode, int commandCode, String message) {
        if (getActivity() != null) {
            // Skipped when the fragment is detached, because there is no activity UI to update.
            getActivity().runOnUiThread(new MagazineUpdateTask(this, errorCode, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adapter == null || adapter.getItemCount() == 0) {
            Log.v("debug-refresh", "VectorFragment.shouldRefresh/ item list is empty");
            resetAndReload();
        } else {
            long timePassed = System.currentTimeMillis() - lastRefreshTime;
            // 1000 * 60 * 10 = 600000 ms, which is ten minutes.
            long duration = 1000 * 60 * 10;
            if (timePassed > duration) {
                Log.v("debug-refresh", "VectorFragment.shouldRefresh/ refresh time reached");
                resetAndReload();
            }
        }

        updateBadgeCount();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if ((pageType.equals("tab"))) { 
            binding.getRoot().findViewById(R.id.fragment_settings_abl).setVisibility(View.GONE); //  appbar
        }

        adapter = new MagazineListAdapter(getContext());

        binding.magazineList.setAdapter(adapter);
        binding.magazineList.setHasFixedSize(true);

        SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(getContext());
        layoutManager.scrollSpeed = 1.0F;

        binding.magazineList.setLayoutManager(layoutManager);
        binding.magazineList.addOnScrollListener(new MagazineScrollListener(this));

        // appBarLayout is assigned only here, so onHiddenChanged relies on this view having been
        // created.
        appBarLayout = view.findViewById(R.id.fragment_settings_abl);

        container = view.findViewById(R.id.push_center_button);
        imageView = view.findViewById(R.id.push_center_iv);
        badgeDrawable = BadgeDrawable.create(getContext());
        container.setOnClickListener(new ButtonClickListener(this, 0));
        container.getViewTreeObserver().addOnGlobalLayoutListener(new SummarizeLayoutListener(this, 1));

        binding.refreshLayout.setOnRefreshListener(new PermissionResultCallback(this, 4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseHolder event) {
        if (binding.magazineList == null) {
            return;
        }

        // When nested in another base fragment, the list scrolls only if both this fragment and
        // its parent are visible; on its own, only this fragment's visibility counts.
        if (getParentFragment() != null && getParentFragment() instanceof MbNewsBaseFragment) {
            if (isVisible() && ((MbNewsBaseFragment) getParentFragment()).isVisible()) {
                binding.magazineList.smoothScrollToPosition(0);
            }
        } else {
            if (isVisible()) {
                binding.magazineList.smoothScrollToPosition(0);
            }
        }
    }

    /*
     * reload the magazine list when login settings change
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSettingUpdateEvent event) { 
        Log.v("Magazine", "LoginSettingUpdateEvent ");
        resetAndReload();
    }
}
