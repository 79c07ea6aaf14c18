/*
 * A base fragment that saves the activity's status bar color and light flag in onCreate and posts
 * them back on stop. While started, it is registered with ClientProxy and EventBus. Response
 * callbacks do nothing here so that subclasses override only those they need. updateBadgeCount
 * counts unread, ungrouped entries in the stored push history and shows or hides the badge.
 */
package com.drasaren.news.ui.classes;

import app.social.CountFormatter;
import app.social.ExternalLinkOpener;
import app.social.PushNotifier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.Push;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.ClientProxyListener;
import com.drasaren.news.protocal.response.GetChannelResponse;
import com.drasaren.news.protocal.response.GetClientSettingsResponse;
import com.drasaren.news.protocal.response.GetMagazineResponse;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.protocal.response.GetSectionResponse;
import com.drasaren.news.protocal.response.GetVectorResponse;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

import news.ui.AppContextHolder;

import app.state.ItemRecord;

public class MbNewsBaseFragment extends Fragment implements ClientProxyListener {

    public AppBarLayout appBarLayout;
    public LinearLayout container;
    /**
     * updateBadgeCount does nothing while this is null.
     */
    public BadgeDrawable badgeDrawable;
    public ImageView imageView;
    // delays the follow-up of the push-center button
    public final Handler handler = new Handler(Looper.getMainLooper());

    public int statusBarColor = 0;
    public boolean lightStatusBar = false;
    public boolean postStatusBarOnStop = true;
    public boolean collapsedStyle = false;
    /**
     * Subclasses set this and collapsedStyle before onViewCreated runs, since that is when they
     * are read.
     */
    public boolean applyStatusBarOnViewCreated = true;

    /**
     * The argument is unboxed, so it must not be null. Collapsed uses the second action-bar color
     * with a flag negated from dark mode; otherwise it uses the first color with false.
     */
    public final void changeCollapsedStyleStatusBar(Boolean collapsedStyle) {
        Activity activity = getActivity();
        Window window = activity.getWindow();
        if (collapsedStyle) {
            EventBus.getDefault().post(ItemRecord.create(R.color.action_bar_background_color_2, !CountFormatter.isDarkMode(requireContext()),"MbNewsBaseFragment changeCollapsedStyleStatusBar"));
        } else {
            EventBus.getDefault().post(ItemRecord.create(R.color.action_bar_background_color, false, "MbNewsBaseFragment changeCollapsedStyleStatusBar"));
        }
    }

    /**
     * Not final, so subclasses can return a different type.
     */
    public String getDefaultType(){
        return "magazine";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        Window window = activity.getWindow();
        // These values are read before any post from this fragment, so onStop restores the
        // activity's own look.
        statusBarColor = window.getStatusBarColor();
        lightStatusBar = CountFormatter.isLightStatusBar(window);
        Log.v("debug-lifecycle", "MbNewsBaseFragment onCreate " + statusBarColor + "/" + lightStatusBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        ClientProxy clientProxy = ClientProxy.instance(AppContextHolder.prefs.context);
        clientProxy.registerProxyListener(this);
        // With greenrobot EventBus, register throws if neither this class nor its subclass has a
        // @Subscribe method. Registration here is undone in onStop.
        EventBus.getDefault().register(this);
    }

    // MbNewsBaseDialogFragment has the same onStop
    @Override
    public void onStop() {
        super.onStop();
        Log.v("debug-lifecycle", "MbNewsBaseFragment onStop " + postStatusBarOnStop);
        // The restore is posted before the unregister calls.
        if (postStatusBarOnStop) {
            EventBus.getDefault().post(new ItemRecord(lightStatusBar, 0, statusBarColor,"MbNewsBaseFragment onStop"));
        }
        ClientProxy clientProxy = ClientProxy.instance(AppContextHolder.prefs.context);
        // Removing the listener here pairs with registering it in onStart, so stopped fragments
        // get no responses.
        clientProxy.removeProxyListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (applyStatusBarOnViewCreated) {
            changeCollapsedStyleStatusBar(collapsedStyle);
        }
    }

    @Override
    public void onGetSectionResponse(GetSectionResponse response) {

    }

    @Override
    public void onGetVectorResponse(GetVectorResponse response) {

    }

    @Override
    public void onGetMagazineResponse(GetMagazineResponse response) {

    }

    @Override
    public void onGetChannelResponse(GetChannelResponse response) {

    }

    /**
     * Final, so subclasses cannot handle client settings here.
     */
    @Override
    public final void onGetClientSettingsResponse(GetClientSettingsResponse response) {

    }

    @Override
    public void onGetMagazineSourceResponse(GetMagazineSourceResponse response) {

    }

    @Override
    public void onResponseError(int requestCode, int errorStatus, String errorMessage) {

    }

    @Override
    public void onGameCenterPlayerStatusUpdate() {

    }

    public final void updateBadgeCount() {
        if (badgeDrawable == null) {
            return;
        }
        int count;
        Context context = getContext();
        // Without a context the history is not read, and the count stays 0, which hides the badge.
        if (context == null) {
            AtomicReference cachedPushes = PushNotifier.historyRef;
            count = 0;
        } else {
            JsonObject pushes = PushNotifier.loadPushHistory(context);
            ArrayList list = new ArrayList<>(pushes.keySet());
            // Walks the keys from last to first.
            ListIterator iterator = list.listIterator(list.size());
            count = 0;
            // count unread pushes that are not collapsed groups
            while (iterator.hasPrevious()) {
                String key = (String) iterator.previous();
                try {
                    // An entry that fails to parse is logged and skipped, so it is not counted.
                    Push push = (Push) new Gson().fromJson(pushes.getAsJsonObject(key), Push.class);
                    if (!push.read && push.collapsedPushes == null) {
                        count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (count == 0) {
            badgeDrawable.setVisible(false);
        } else {
            // Three or more digits move the badge 6 dp; e.g. 120 unread gets the offset and 5
            // resets it to 0. Context is non-null here, because a nonzero count only comes from
            // the branch that had one.
            if (count >= 100) {
                badgeDrawable.setHorizontalOffset(ExternalLinkOpener.dpToPx(getContext(), 6));
            } else {
                badgeDrawable.setHorizontalOffset(0);
            }
            badgeDrawable.setNumber(count);
            badgeDrawable.setVisible(true);
        }
    }
}
