/*
 * Applies loaded data to one of two magazine fragments, chosen by mode. Mode 0 treats the data as
 * a GetMagazineSourceResponse for MagazineSourceListFragment. It flags the sources that appear in
 * the subscription list saved as JSON in shared preferences, then installs a new list adapter. Any
 * other mode treats the data as a List of VectorItem for MagazineFragment. It appends a page to
 * the adapter, or shows the empty layout when the first page is empty, then clears the loading
 * flag and stops the refresh spinner.
 */
package app.ui.magazine;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;
import com.drasaren.news.ui.main.magazine.MagazineFragment;
import com.drasaren.news.ui.main.magazine.MagazineSourceListFragment;
import com.drasaren.news.ui.main.magazine.adapter.MagazineListAdapter;
import com.drasaren.news.ui.main.magazine.adapter.MagazineSourceListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.social.NewsPreferences;
import app.summary.popup.SummaryHighlightClickListener;
import news.ui.AppContextHolder;

final public class SourceLoadTask implements Runnable {
    public final int mode;
    public final MbNewsBaseFragment fragment;
    /**
     * Holds either a GetMagazineSourceResponse or a List of VectorItem, to match mode; the casts
     * in run throw ClassCastException on a mismatch.
     */
    public final Object data;

    public SourceLoadTask(MbNewsBaseFragment fragment, Object data, int taskType) {
        this.mode = taskType;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        switch(this.mode){
            case 0:{
                MagazineSourceListFragment mf = (MagazineSourceListFragment) this.fragment;
                final GetMagazineSourceResponse response = (GetMagazineSourceResponse) data;

                // The progress bar is hidden whether or not any sources came back.
                mf.binding.progressBar.setVisibility(View.GONE);

                if (response.GetMagazineSources.items.size() > 0) {
                    mf.binding.emptyView.setVisibility(View.GONE);

                    final List<GetMagazineSourceResponse.MagazineSources> subscribeSourceList = response.GetMagazineSources.items;
                    SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
                    NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                    // Gson's fromJson can return null, for example when the key was never written,
                    // so the result is null-checked before use.
                    String json = prefs.getString("sp-key-magazine_subscribe", "");
                    Type type = new MagazineSourceTypeToken().getType();
                    final List<GetMagazineSourceResponse.MagazineSources> magazineSource = (List)(new Gson().fromJson(json, type));
                    // Mark the sources that were saved as subscribed.
                    if(magazineSource != null) {
                        // Each saved source is compared with every loaded source by _id. A saved
                        // entry with a null _id matches nothing, and a duplicate id only sets the
                        // same flag again.
                        for (GetMagazineSourceResponse.MagazineSources m : magazineSource) {
                            for (GetMagazineSourceResponse.MagazineSources mt : subscribeSourceList) {
                                if (m._id != null && m._id.equals(mt._id)) {
                                    mt.isSubscribe = true;
                                }
                            }
                        }
                    }
                    final MagazineSourceListAdapter adapter = new MagazineSourceListAdapter();
                    // The adapter is given the response's own list, so it holds the same objects
                    // whose isSubscribe flags were set above.
                    adapter.sources = subscribeSourceList;
                    adapter.context = mf.getContext();

                    mf.adapter = adapter;
                    mf.binding.recyclerView.setLayoutManager(new LinearLayoutManager(mf.getContext()));
                    mf.binding.recyclerView.setAdapter(mf.adapter);
                } else {
                    // With no sources, only the empty view is shown and no adapter is installed.
                    mf.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:{
                MagazineFragment mf = (MagazineFragment) this.fragment;
                List<VectorItem> items = (List<VectorItem>) this.data;
                // An empty result counts as nothing to show only on page 0. There the adapter is
                // cleared and the empty layout becomes clickable. An empty later page falls to the
                // else branch, which adds nothing but still advances page.
                if (items.size() <= 0 && mf.page == 0) {
                    mf.binding.emptyLayout.setOnClickListener(new SummaryHighlightClickListener(6));
                    mf.binding.emptyLayout.setVisibility(View.VISIBLE);
                    MagazineListAdapter adapter = mf.adapter;
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    mf.binding.contentLayout.setVisibility(View.VISIBLE);
                    mf.binding.emptyLayout.setVisibility(View.GONE);
                    MagazineListAdapter adapter = mf.adapter;
                    // With a null adapter the items are dropped, but page still advances.
                    if (adapter != null) {
                        int page = mf.page;
                        if (items.size() != 0) {
                            ArrayList<VectorItem> adapterItems = adapter.items;
                            if (page == 0) {
                                // The first page replaces the list and starts with a divider.
                                adapterItems.clear();
                                adapter.notifyDataSetChanged();
                                VectorItem divider = new DividerVectorItem();
                                divider.setType("divider");
                                adapterItems.add(0, divider);
                                adapter.notifyItemRangeInserted(0, 1);
                            }
                            // Example: a first page of 10 items clears the list and inserts the
                            // divider at 0, giving start 1 and items at positions 1 to 10. A
                            // second page of 10 then gets start 11.
                            int start = adapterItems.size();
                            adapterItems.addAll(items);
                            adapter.notifyItemRangeInserted(start, items.size());
                        }
                    }
                    // Page advances after every result except an empty first page, so the next
                    // result is handled as the following page.
                    mf.page++;
                }
                // The flag is reset on both branches, which lets the scroll listener's next load
                // request through.
                mf.loading = false;
                SwipeRefreshLayout swipeRefreshLayout = mf.binding.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }

    }
}
