package com.drasaren.news.gcenter;

import android.os.Looper;

import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.model.GameCenterRewardState;
import com.drasaren.news.protocal.request.GameCenterRewardEventRequestKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.tasks.GameCenterRewardManager;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static com.drasaren.news.gcenter.GemJobsTest.gameCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gem reward limits: what the app claims, and what it makes of the Game Center's answer. */
@RunWith(RobolectricTestRunner.class)
public class GemRulesTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    private int sent(String path) {
        return server.received(path).size();
    }

    @Test
    public void anArticleEarnsOnceADayAndARefusedClaimShowsNoGem() throws Exception {
        String url = "https://news.example/top/001";
        GameCenterRewardManager.state = GameCenterRewardState.None.INSTANCE;
        gameCenter().rewardId = null;
        GameCenterRewardManager.startReading(url);   // not linked to the Game Center: no countdown
        assertEquals(GameCenterRewardState.None.INSTANCE, GameCenterRewardManager.state);

        GemJobsTest.linkGameCenter();
        int reads = sent("/casual_games/add_non_game_record");
        GameCenterRewardManager.startReading(url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idleUntil(() -> GameCenterRewardManager.state instanceof GameCenterRewardState.RewardMgrRewardStartEvent);
        assertEquals(1, gameCenter().gemCount);

        // read today: in the browsed history, no second countdown
        GameCenterRewardManager.state = GameCenterRewardState.None.INSTANCE;
        GameCenterRewardManager.startReading(url);
        assertEquals(GameCenterRewardState.None.INSTANCE, GameCenterRewardManager.state);

        // another day (the history kept under yesterday): the countdown runs and the app claims again;
        // an answer that is not "ok" (here the server's own refusal) shows no "+1", the gems as the answer gives them
        AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-browsed-history", "{\"2000-01-01\":[\"" + url + "\"]}").commit();
        gameCenter().gemCount = -1;
        GameCenterRewardManager.startReading(url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idleUntil(() -> sent("/casual_games/add_non_game_record") == reads + 2 && gameCenter().gemCount != -1);   // its answer
        assertTrue(GameCenterRewardManager.state instanceof GameCenterRewardState.RewardMgrRewardEndEvent);
        assertEquals(1, gameCenter().gemCount);
    }

    @Test
    public void socialGemsStopAtTheAppsFiveAndAtTheServersDailyLimit() throws Exception {
        GemJobsTest.linkGameCenter();
        int events = sent("/casual_games/add_event_record");
        GameCenterRewardManager.claimSocialReward(GameCenterRewardEventRequestKt.GAME_CENTER_EVENT_MB_ID_COMMENT, "news-1");
        idleUntil(() -> gameCenter().commentRewardCount == 1);
        assertEquals(2, ((GameCenterRewardState.SocialRewardResult) GameCenterRewardManager.state).getReward());

        // five rewarded replies used: the app claims no more
        gameCenter().replyRewardCount = 5;
        GameCenterRewardManager.claimSocialReward(GameCenterRewardEventRequestKt.GAME_CENTER_EVENT_MB_ID_REPLY, "news-1-c1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(events + 1, sent("/casual_games/add_event_record"));

        // an answer that is not "ok" (the second login claim of the day, which the server refuses): no reward shown
        GameCenterRewardManager.claimLoginReward("mbid-1");
        idleUntil(() -> ((GameCenterRewardState.SocialRewardResult) GameCenterRewardManager.state).getEventId() == GameCenterRewardEventRequestKt.GAME_CENTER_EVENT_MB_ID_LOGIN);
        GameCenterRewardManager.claimLoginReward("mbid-1");
        idleUntil(() -> sent("/casual_games/add_event_record") == events + 3
                && !((GameCenterRewardState.SocialRewardResult) GameCenterRewardManager.state).getResult());
        assertEquals(0, ((GameCenterRewardState.SocialRewardResult) GameCenterRewardManager.state).getReward());
    }
}
