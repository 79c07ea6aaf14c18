package com.drasaren.news.ui.main;

import app.core2.AppComponents;
import app.listeners.ActionClickListener;
import app.news.feed.DispatchTask;
import app.news.feed.MagazineSourceListType;
import app.social.PreferenceSerializer;
import app.social.PushSaveTask;
import app.state.LabelHolder;
import app.state.UserUpdatedEvent;
import news.ui.AppContextHolder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentVectorBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.TabPage;
import com.drasaren.news.protocal.request.GetChannelRequest;
import com.drasaren.news.protocal.request.GetSectionRequest;
import com.drasaren.news.protocal.request.GetVectorRequest;
import com.drasaren.news.protocal.response.GetChannelResponse;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.protocal.response.GetSectionResponse;
import com.drasaren.news.protocal.response.GetVectorResponse;
import com.drasaren.news.ui.SpeedyLinearLayoutManager;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;
import com.drasaren.news.ui.vector.VectorAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.drasaren.news.protocal.request.MbNewsRequest;

/**
 * One list page: a "vector" feed (paged by 30), a "channel" or a "section". The source comes from
 * the arguments: arg-vector-source-type, arg-vector-source-id and, for a section, the vector id in
 * arg-vector-source-id-sub. layoutType 1 is the coupon tab, 2 a home tab page (the home screen
 * supplies the bar), 0 a page opened on top of the tabs.
 */
public class VectorFragment extends MbNewsBaseFragment {
    public FragmentVectorBinding binding;
    public VectorAdapter adapter;
    public BadgeDrawable badge;

    public String pageType = "vector";
    public String sourceId = "";
    public String subSourceId = "";
    public String title = "";
    public int layoutType = 0;

    /**
     * Zero-based page index. The request offset is page * 30.
     */
    public int page = 0;
    public boolean isLoadingMore = false;
    public long lastRefreshTime = 0;

    public static VectorFragment newInstance(String type, String id) {
        VectorFragment fragment = new VectorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg-vector-source-type", type);
        bundle.putString("arg-vector-source-id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static VectorFragment newChannelInstance(String id) {
        return newInstance("channel", id);
    }

    public static VectorFragment create(String type, String id) {
        return newInstance(type, id);
    }

    public void setTitle(String title) {
        this.title = title;
        // Before the view exists only the field is kept; onViewCreated shows it.
        if (binding != null) {
            binding.fragmentVectorTitleTv.setText(title);
        }
    }

    public void setLoading(boolean loading) {
        isLoadingMore = loading;
        if (binding == null) {
            return;
        }
        // The center spinner only stands in for an empty list; later pages use the refresh one.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        binding.progress.setVisibility(loading && empty ? View.VISIBLE : View.GONE);
        if (!loading) {
            binding.fragmentVectorSrl.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getString("arg-vector-source-type") != null) {
                pageType = getArguments().getString("arg-vector-source-type");
            }
            if (getArguments().getString("arg-vector-source-id") != null) {
                sourceId = getArguments().getString("arg-vector-source-id");
            }
            if (getArguments().getString("arg-vector-source-id-sub") != null) {
                subSourceId = getArguments().getString("arg-vector-source-id-sub");
            }
        }
        adapter = new VectorAdapter(requireContext());
        adapter.tabPage = new TabPage(title, sourceId);
        // A home tab page leaves the status bar to the home screen.
        if (layoutType == 2) {
            applyStatusBarOnViewCreated = false;
            postStatusBarOnStop = false;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appBarLayout = binding.fragmentVectorAbl;
        // Home tab pages sit under the home screen's own bar.
        if (layoutType == 2) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, 2));
        }
        binding.fragmentVectorTitleTv.setText(layoutType == 1 ? getString(R.string.tab_coupon) : title);

        binding.fragmentVectorRv.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));
        binding.fragmentVectorRv.setAdapter(adapter);
        binding.fragmentVectorRv.addOnScrollListener(new VectorFragmentHolder(this));
        binding.fragmentVectorSrl.setOnRefreshListener(new FragmentCallbackListener(this));

        // Only the coupon tab carries the push-center bell.
        View centerBtn = binding.pushCenterButton;
        if (layoutType == 1) {
            badge = BadgeDrawable.create(getContext());
            badgeDrawable = badge;
            centerBtn.setOnClickListener(new ActionClickListener(11, this, centerBtn));
            centerBtn.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutBadgeListener(this, centerBtn, view, 1));
        } else {
            centerBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh()) {
            refreshData();
        }
        updateBadgeCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * An empty list, or one loaded more than 10 minutes ago, is loaded again.
     */
    public boolean shouldRefresh() {
        if (adapter == null || adapter.getItemCount() == 0) {
            Log.v("debug-refresh", "VectorFragment.shouldRefresh/ item list is empty");
            return true;
        }
        if (System.currentTimeMillis() - lastRefreshTime > 1000 * 60 * 10) {
            Log.v("debug-refresh", "VectorFragment.shouldRefresh/ refresh time reached");
            return true;
        }
        return false;
    }

    /*
     * loads the first page again; the adapter replaces its items when page 0 arrives
     * */
    public void refreshData() {
        if (isLoadingMore) {
            if (binding != null) {
                binding.fragmentVectorSrl.setRefreshing(false);
            }
            return;
        }
        page = 0;
        lastRefreshTime = System.currentTimeMillis();
        loadNextPage();
    }

    public void loadNextPage() {
        if (isLoadingMore) {
            return;
        }
        setLoading(true);
        AppComponents prefs = AppContextHolder.prefs;
        ClientProxy client = ClientProxy.instance(prefs.context);
        if (pageType.equals("channel")) {
            client.sendRequest(MbNewsRequest.GET_CHANNEL, new GetChannelRequest(this, sourceId));
        } else if (pageType.equals("section")) {
            client.sendRequest(MbNewsRequest.GET_SECTION, new GetSectionRequest(this, sourceId, subSourceId));
        } else {
            String json = prefs.sharedPreferences.getString("sp-key-magazine_subscribe", "");
            List<GetMagazineSourceResponse.MagazineSources> sources = new Gson().fromJson(json, new MagazineSourceListType().getType());
            // pages of 30 items
            GetVectorRequest request = new GetVectorRequest(this, sourceId, 30, page * 30);
            if (sources != null) {
                request.setMagazineSourcesList(new ArrayList<>(sources));
            }
            client.sendRequest(MbNewsRequest.GET_VECTOR, request);

            // HomeFragment counts the pages asked for per tab title for its impression log.
            LabelHolder event = new LabelHolder();
            event.label = title;
            event.count = page + 1;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onGetVectorResponse(GetVectorResponse response) {
        ArrayList items = PreferenceSerializer.prepareVectorItems(response.getVector._id, response.getVector.items);
        new Handler(Looper.getMainLooper()).post(new VectorListUpdater(this, items, 0));
    }

    @Override
    public void onGetChannelResponse(GetChannelResponse response) {
        ArrayList items = PreferenceSerializer.prepareVectorItems(response.getChannel.get_id(), response.getChannel.items);
        new Handler(Looper.getMainLooper()).post(new PushSaveTask(this, response, 9, items));
    }

    @Override
    public void onGetSectionResponse(GetSectionResponse response) {
        ArrayList items = PreferenceSerializer.prepareVectorItems(subSourceId, response.getSection.items);
        new Handler(Looper.getMainLooper()).post(new VectorListUpdater(this, items, 1));
    }

    @Override
    public void onResponseError(int requestCode, int errorStatus, String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(requestCode, 3, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent event) {
        updateBadgeCount();
    }
}
