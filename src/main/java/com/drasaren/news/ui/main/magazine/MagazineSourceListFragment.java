/*
 * Lists magazine sources together with their subscribe state. onViewCreated shows the progress
 * indicator and sends a source-list request. The response and error callbacks each post their
 * handling to the main looper. Two EventBus handlers keep the displayed subscribe flags in sync:
 * one copies the flag from the event's source, and the other clears it. Both match entries by
 * `ref`, refresh the adapter, and do nothing while the adapter is null.
 */
package com.drasaren.news.ui.main.magazine;

import app.state.MagazineSourcesHolder;
import app.state.MagazineSourcesWrapper;
import app.ui.magazine.SourceLoadTask;
import app.news.feed.DispatchTask;
import news.ui.AppContextHolder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasaren.news.databinding.FragmentMagazineListBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.GetMagazineSourceRequest;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.classes.MbNewsBaseFragment;
import com.drasaren.news.ui.main.magazine.adapter.MagazineSourceListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.drasaren.news.protocal.request.MbNewsRequest;

public class MagazineSourceListFragment extends MbNewsBaseFragment {

    public FragmentMagazineListBinding binding; //  UI

    public MagazineSourceListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMagazineListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    /*
     * on new list data arrived and ready to display
     * */
    @Override  
    public final void onGetMagazineSourceResponse(GetMagazineSourceResponse response) {
        // The whole response is posted to the main looper so the list is built on the UI thread.
        new Handler(Looper.getMainLooper()).post(new SourceLoadTask(this, response, 0)); 
    }

    @Override
    public final void onResponseError(int errorCode, int commandCode, String message) {
        // Errors are posted the same way, carrying the error code.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(errorCode, 1, this)); 
    }

    /**
     * on user subscribed or unsubscribe a source
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagazineSourcesHolder holder) {
        if ((adapter != null)) {
            GetMagazineSourceResponse.MagazineSources source = holder.sources;

            // Only the first source with the same ref is updated, since the loop stops there; a
            // ref that is not in the list changes nothing.
            for (GetMagazineSourceResponse.MagazineSources iterator : (List<GetMagazineSourceResponse.MagazineSources>) adapter.sources) {
                if (iterator.ref.equals(source.ref)) {
                    iterator.isSubscribe = source.isSubscribe;
                    break;
                }
            }

            // The refresh runs even when no source matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // update subscribed status when user unsubscribe
    public void onEvent(MagazineSourcesWrapper wrapper) {
        if ((adapter != null)) {
            GetMagazineSourceResponse.MagazineSources source = wrapper.sources;

            for (GetMagazineSourceResponse.MagazineSources iterator : (List<GetMagazineSourceResponse.MagazineSources>) adapter.sources) {
                if (iterator.ref.equals(source.ref)) {
                    // The event's own flag is ignored and the subscribe state is always set to
                    // false.
                    iterator.isSubscribe = false;
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }  

    @Override  
    public final void onViewCreated(View view,
                              Bundle savedInstanceState) {  
        super.onViewCreated(view, savedInstanceState);
        // Progress is shown before the request is sent; this class never hides it.
        binding.progress.setVisibility(View.VISIBLE);  

        GetMagazineSourceRequest request = new GetMagazineSourceRequest((MagazineSourceListFragment) this);

        // The client is taken from the application-wide context holder, not from this fragment.
        ClientProxy client = ClientProxy.instance(AppContextHolder.prefs.context);
        client.sendRequest(MbNewsRequest.GET_MAGAZINE_SOURCE, request);
    }
}
