package com.drasaren.news.ui.main.magazine;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.main.FeedJobsTest;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.ui.main.SubscribePromoteFragment;
import com.drasaren.news.ui.main.magazine.viewholder.MagazineSourceViewHolder;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.drasaren.news.ui.vector.view.holder.GridViewHolder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.ui.main.FeedJobsTest.assertOpensInTheBrowser;
import static com.drasaren.news.ui.main.FeedJobsTest.holderAt;
import static com.drasaren.news.ui.main.FeedJobsTest.launch;
import static com.drasaren.news.ui.main.FeedJobsTest.onTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The magazines tab, following and unfollowing sources, the subscribe-promote page. */
@RunWith(RobolectricTestRunner.class)
public class MagazineJobsTest {
    private SharedPreferences prefs;
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
    }

    @After
    public void finish() {
        FeedJobsTest.finishStarted();
    }

    private MagazineFragment magazinesTab(MainActivity activity) throws Exception {
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_magazine);
        MagazineFragment magazines = activity.magazineFragment;
        TestServer.idleUntil(() -> activity.currentFragment == magazines && magazines.adapter != null
                && magazines.adapter.getItemCount() > 0 && !magazines.loading);
        return magazines;
    }

    /** The sources the magazine list's items come from. */
    private static java.util.Set<String> sourcesShown(MagazineFragment magazines) {
        java.util.Set<String> sources = new java.util.TreeSet<>();
        for (Object item : magazines.adapter.items)
            if (item instanceof MagazineVectorItem) sources.add(((MagazineVectorItem) item).getHeader().title);
        return sources;
    }

    @Test
    public void theMagazinesTabShowsTheFollowedSourcesItemsAndOpensOne() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true)
                .putString("sp-key-magazine_subscribe", "[{\"_id\":\"mag_food\",\"title\":\"Food Notes\",\"ref\":\"https://news.example/magazines/mag_food\",\"isSubscribe\":true}]").commit();
        MainActivity activity = launch();
        MagazineFragment magazines = magazinesTab(activity);
        assertTrue(magazines.adapter.items.get(0) instanceof DividerVectorItem);
        assertEquals("[mag_food]", sourcesShown(magazines).toString());
        assertEquals(7, magazines.adapter.getItemCount());

        holderAt(magazines.binding.magazineList, 1).itemView.performClick();
        assertOpensInTheBrowser(activity);
    }

    @Test
    public void sourcesFollowedAndUnfollowedInTheManagerChangeTheListAndAreSynced() throws Exception {
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        MainActivity activity = launch();
        MagazineFragment magazines = magazinesTab(activity);
        assertEquals(4, sourcesShown(magazines).size());

        holderAt(magazines.binding.magazineList, 0).itemView.findViewById(R.id.ic_add_magazine).performClick();
        TestServer.idleUntil(() -> onTop(activity, MagazineSourceFragment.class) != null);
        MagazineSourceFragment manager = (MagazineSourceFragment) onTop(activity, MagazineSourceFragment.class);
        MagazineSourceListFragment all = (MagazineSourceListFragment) manager.pages.get(0);
        MagazineSubscribedFragment followed = (MagazineSubscribedFragment) manager.pages.get(1);
        TestServer.idleUntil(() -> all.adapter != null && followed.adapter != null);
        assertEquals(4, all.adapter.getItemCount());
        RecyclerView allList = all.binding.recyclerView;
        ((MagazineSourceViewHolder) holderAt(allList, 0)).binding.magazineAdd.performClick();  // Travel Weekly
        ((MagazineSourceViewHolder) holderAt(allList, 1)).binding.magazineAdd.performClick();  // Food Notes
        assertEquals(2, followed.adapter.getSubscribedSources().size());

        manager.binding.pager.setCurrentItem(1);
        ((MagazineSourceViewHolder) holderAt(followed.binding.magazineList, 0)).binding.magazineAdd.performClick();  // unfollow Travel
        assertEquals(1, followed.adapter.getSubscribedSources().size());

        int syncs = server.received("funcs=updateUserLibrary").size();
        manager.binding.backButton.performClick();
        TestServer.idleUntil(() -> server.received("funcs=updateUserLibrary").size() > syncs);
        List<JsonObject> sent = server.received("funcs=updateUserLibrary");
        JsonObject params = sent.get(sent.size() - 1).getAsJsonObject("params");
        assertEquals("[{\"_id\":\"mag_food\"}]", params.get("favorites").getAsString());
        assertTrue(params.get("sharedData").getAsString().contains("\"magazines\":[{\"vectorId\":\"magazines\""));
        TestServer.idleUntil(() -> !magazines.loading && sourcesShown(magazines).size() == 1);
        assertEquals("[mag_food]", sourcesShown(magazines).toString());
    }

    @Test
    public void onboardingsPromotePageWaitsForTwoFollowsThenFinishes() throws Exception {
        MainActivity first = launch();
        Intent next = shadowOf(first).getNextStartedActivity();
        OnboardingActivity onboarding = FeedJobsTest.started(Robolectric.buildActivity(OnboardingActivity.class, next)).setup().get();
        while (!(onboarding.fragments.get(onboarding.pageIndex) instanceof SubscribePromoteFragment)) onboarding.onNext();
        SubscribePromoteFragment promote = (SubscribePromoteFragment) onboarding.fragments.get(onboarding.pageIndex);
        TestServer.idleUntil(() -> promote.getBinding() != null && promote.getMAdapter().getItemCount() > 0);
        assertEquals("Follow magazines", promote.getBinding().titleTv.getText().toString());

        RecyclerView grid = ((GridViewHolder) holderAt(promote.getBinding().fragmentVectorRv, 0)).gridRecyclerView;
        int syncs = server.received("funcs=updateUserLibrary").size();
        holderAt(grid, 0).itemView.findViewById(R.id.root).performClick();
        promote.getBinding().btnActionContinue.performClick();
        assertFalse("one follow is not enough", onboarding.isFinishing());
        holderAt(grid, 1).itemView.findViewById(R.id.root).performClick();
        assertEquals(onboarding.getString(R.string.button_continue) + "(2)", promote.getBinding().btnActionContinueTv.getText().toString());
        TestServer.idleUntil(() -> {
            List<JsonObject> sent = server.received("funcs=updateUserLibrary");
            return sent.subList(syncs, sent.size()).stream().anyMatch(got -> String.valueOf(got.getAsJsonObject("params").get("favorites")).contains("mag_food"));
        });
        promote.getBinding().btnActionContinue.performClick();
        assertTrue(onboarding.isFinishing());
    }
}
