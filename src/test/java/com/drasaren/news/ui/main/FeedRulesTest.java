package com.drasaren.news.ui.main;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.android.news_tw.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasaren.news.ui.vector.view.holder.ChannelProfileViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.social.AppDataUtils;
import app.social.LocalDataCache;
import app.social.SeenItemCache;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.ui.main.FeedJobsTest.holderAt;
import static com.drasaren.news.ui.main.FeedJobsTest.indexOf;
import static com.drasaren.news.ui.main.FeedJobsTest.launch;
import static com.drasaren.news.ui.main.FeedJobsTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the feed rests on: pages of 30, pull to refresh, the seen items a request sends, the follow toggle. */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {
    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        SeenItemCache.pendingJson = null;
        LocalDataCache.handler = null;  // its thread ended with the last test
    }

    @After
    public void finish() {
        FeedJobsTest.finishStarted();
    }

    private JsonObject lastVectorRequest(String vectorId) {
        List<JsonObject> sent = server.received("funcs=getVector");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject params = sent.get(i).getAsJsonObject("params");
            if (params.get("vectorId").getAsString().equals(vectorId)) return params;
        }
        throw new AssertionError("no getVector for " + vectorId);
    }

    @Test
    public void pagesOf30ComeOnScrollAnEmptyPageIsAskedAgainAndAPullStartsOver() throws Exception {
        MainActivity activity = launch();
        VectorFragment page = shownPage(activity);
        RecyclerView list = page.binding.fragmentVectorRv;
        int first = page.adapter.getItemCount();
        assertEquals("0", lastVectorRequest("news_top").get("skip").getAsString());
        assertEquals("30", lastVectorRequest("news_top").get("limit").getAsString());

        list.scrollBy(0, 100000);
        TestServer.idleUntil(() -> page.page == 2 && !page.isLoadingMore);
        assertEquals("30", lastVectorRequest("news_top").get("skip").getAsString());
        assertTrue(page.adapter.getItemCount() > first);

        int all = page.adapter.getItemCount();
        int asked = server.received("funcs=getVector").size();
        list.scrollBy(0, 100000);
        TestServer.idleUntil(() -> server.received("funcs=getVector").size() > asked && !page.isLoadingMore);
        assertEquals("60", lastVectorRequest("news_top").get("skip").getAsString());
        assertEquals("an empty page leaves the page where it was", 2, page.page);
        assertEquals(all, page.adapter.getItemCount());

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.binding.fragmentVectorSrl)).onRefresh();
        TestServer.idleUntil(() -> page.page == 1 && !page.isLoadingMore);
        assertEquals("0", lastVectorRequest("news_top").get("skip").getAsString());
        assertEquals(first, page.adapter.getItemCount());
    }

    @Test
    public void anOpenedItemIsSentAsSeenAndOnlyTheNewest50Are() throws Exception {
        JsonArray seen = new JsonArray();
        for (int i = 0; i < 60; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("ref", "https://news.example/old/" + i);
            item.add("tabPage", JsonParser.parseString("{\"name\":\"Top\",\"vectorId\":\"news_top\"}"));
            item.add("tags", new JsonArray());
            item.addProperty("created", i);
            seen.add(item);
        }
        JsonObject file = new JsonObject();
        file.add("items", seen);
        try (java.io.OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("mb-news-seenItemList.json", 0)) {
            out.write(file.toString().getBytes("UTF-8"));
        }

        MainActivity activity = launch();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_coupon);
        VectorFragment coupons = activity.vectorFragment;
        TestServer.idleUntil(() -> coupons.adapter.getItemCount() > 0 && coupons.binding != null && !coupons.isLoadingMore);
        JsonArray sent = JsonParser.parseString(lastVectorRequest("coupons").get("seenItems").getAsString()).getAsJsonArray();
        assertEquals(50, sent.size());
        assertEquals("newest first", "https://news.example/old/59", sent.get(0).getAsJsonObject().get("ref").getAsString());
        assertEquals("https://news.example/old/10", sent.get(49).getAsJsonObject().get("ref").getAsString());

        String ref = ((VideoVectorItem) coupons.adapter.items.get(0)).getRef();
        holderAt(coupons.binding.fragmentVectorRv, 0).itemView.performClick();
        TestServer.idleUntil(() -> AppDataUtils.INSTANCE.loadSeenItemList(RuntimeEnvironment.getApplication()).toString().contains(ref.replace("/", "\\/")));
        coupons.refreshData();
        TestServer.idleUntil(() -> !coupons.isLoadingMore);
        sent = JsonParser.parseString(lastVectorRequest("coupons").get("seenItems").getAsString()).getAsJsonArray();
        assertEquals(ref, sent.get(0).getAsJsonObject().get("ref").getAsString());
    }

    @Test
    public void aChannelCardsButtonFollowsAndUnfollowsAndEachChangeIsSynced() throws Exception {
        MainActivity activity = launch();
        VectorFragment page = shownPage(activity);
        int channel = indexOf(page.adapter, ChannelVectorItem.class);
        ChannelProfileViewHolder holder = (ChannelProfileViewHolder) holderAt(page.binding.fragmentVectorRv, channel);
        int syncs = server.received("funcs=updateUserLibrary").size();

        holder.binding.subscribeBtn.getChildAt(0).performClick();
        assertTrue(prefs.getString("sp-key-magazine_subscribe", "").contains("\"ch_tech\""));
        TestServer.idleUntil(() -> server.received("funcs=updateUserLibrary").size() == syncs + 1);
        List<JsonObject> sent = server.received("funcs=updateUserLibrary");
        assertEquals("[{\"_id\":\"ch_tech\"}]", sent.get(sent.size() - 1).getAsJsonObject("params").get("favorites").getAsString());

        holder.binding.subscribeBtn.getChildAt(0).performClick();
        assertFalse(prefs.getString("sp-key-magazine_subscribe", "").contains("\"ch_tech\""));
        TestServer.idleUntil(() -> server.received("funcs=updateUserLibrary").size() == syncs + 2);
        sent = server.received("funcs=updateUserLibrary");
        assertEquals("[]", sent.get(sent.size() - 1).getAsJsonObject("params").get("favorites").getAsString());
    }
}
