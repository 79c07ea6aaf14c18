package com.drasaren.news.gcenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.sso.mbid.AccountMangerHelper;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.onboarding.LoginJobsTest;
import com.drasaren.news.ui.onboarding.MbIdCrossAppLoginFragment;
import com.drasaren.news.ui.social.CommentFragment;
import com.google.android.gms.internal.ads.hm;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.userinfo.settings.CommentClickListener;
import news.ui.AppContextHolder;
import news.ui.ConfigHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game Center gems: reading, commenting, replying and MB ID login earn gems the server counts and Settings shows. */
@RunWith(RobolectricTestRunner.class)
public class GemJobsTest {
    private StubServer server;
    private int eventsBefore, readsBefore;   // the server runs for the whole test run

    @Before
    public void start() throws Exception {
        ArticleJobsTest.startAsReturningUser();
        server = TestServer.start();
        eventsBefore = server.received("/casual_games/add_event_record").size();
        readsBefore = server.received("/casual_games/add_non_game_record").size();
    }

    static ConfigHolder gameCenter() {
        return (ConfigHolder) ((hm) AppContextHolder.prefs.store).e;
    }

    /** The Game Center app registers a player and hands it over; the app connects with it. */
    static void linkGameCenter() throws Exception {
        // the app's state outlives a test (a static holder): start as a new process would
        ConfigHolder last = gameCenter();
        last.rewardId = null;
        last.commentRewardCount = last.replyRewardCount = 0;
        JsonObject player = LoginJobsTest.call("POST", "user/register_v4", "version=202&package_name=com.drasaren.gamecenter");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), GameCenterActivity.class.getName())
                .putExtra("GameCenterCall", "gc-" + player.get("uid").getAsString())
                .putExtra("username", player.get("username").getAsString()).putExtra("password", player.get("password").getAsString());
        Robolectric.buildActivity(GameCenterActivity.class, intent).setup();
        idleUntil(() -> gameCenter().rewardId != null);
    }

    /** Closes the article and opens the Settings tab, which shows the gems. */
    private static String gemsInSettings(WebDialogFragment web) throws Exception {
        MainActivity main = (MainActivity) web.requireActivity();
        web.dismiss();
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        idleUntil(() -> main.settingsFragment != null && main.settingsFragment.binding != null);
        assertTrue(main.settingsFragment.gemLayout.isShown());
        return main.settingsFragment.gemCountTv.getText().toString();
    }

    @Test
    public void readingAnArticleEarnsAGem() throws Exception {
        linkGameCenter();
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // the 3 s reading countdown
        idleUntil(() -> "+1".contentEquals(web.toastView.binding.gemRewardTv.getText()));
        assertTrue(web.toastView.isShown());
        assertEquals("1", web.toastView.binding.browseCountTv.getText().toString());
        assertEquals("https://news.example/top/004", server.received("/casual_games/add_non_game_record").get(readsBefore)
                .getAsJsonObject("params").get("serial_code").getAsString());
        assertEquals("1", gemsInSettings(web));
    }

    private List<String> events() {
        List<String> ids = new ArrayList<>();
        List<JsonObject> got = server.received("/casual_games/add_event_record");
        for (JsonObject event : got.subList(eventsBefore, got.size()))
            ids.add(event.getAsJsonObject("params").get("event_id").getAsString());
        return ids;
    }

    @Test
    public void mbIdLoginCommentAndReplyEarnGems() throws Exception {
        linkGameCenter();
        // another app of the maker keeps the user's MB ID account
        String email = "gems@news.example";
        String token = LoginJobsTest.call("POST", "api/request_email_verify", "email=" + email).get("verifyToken").getAsString();
        JsonObject login = LoginJobsTest.call("PUT", "api/verify_email", "code=" + server.verificationCode(email) + "&verifyToken=" + token);
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account(email, AccountMangerHelper.accountType(RuntimeEnvironment.getApplication()));
        manager.addAccountExplicitly(account, null, null);
        manager.setAuthToken(account, AccountMangerHelper.AUTH_TOKEN_TYPE, login.get("accessToken").getAsString());
        manager.setUserData(account, AccountMangerHelper.USER_DATA, "{\"createBy\":\"com.drasaren.other\",\"username\":\"gems\",\"mbid\":\""
                + login.getAsJsonObject("user").get("uuid").getAsString() + "\"}");

        // Settings' login button: the sheet offers the MB ID account, one tap logs in
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idleUntil(() -> main.currentFragment != null);
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_settings);
        idleUntil(() -> main.settingsFragment != null && main.settingsFragment.binding != null);
        main.settingsFragment.binding.fragmentSettingsLoginButton.performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("OnboardingBottomSheetDialog") != null);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("OnboardingBottomSheetDialog");
        idleUntil(() -> sheet.getChildFragmentManager().findFragmentById(R.id.fragment_container_view1) instanceof MbIdCrossAppLoginFragment);
        MbIdCrossAppLoginFragment crossApp = (MbIdCrossAppLoginFragment) sheet.getChildFragmentManager().findFragmentById(R.id.fragment_container_view1);
        idleUntil(() -> crossApp.binding.groupLoginReady.getVisibility() == View.VISIBLE);
        crossApp.binding.loginActionRl.performClick();
        idleUntil(() -> events().contains("40"));

        // a comment, then a reply to it, in the article's comment sheet
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        web.commentToolbar.binding.llComment.performClick();
        idleUntil(() -> web.requireActivity().getSupportFragmentManager().findFragmentByTag("CommentFragment") != null);
        CommentFragment comments = (CommentFragment) web.requireActivity().getSupportFragmentManager().findFragmentByTag("CommentFragment");
        idleUntil(() -> !comments.getComments().isEmpty() && comments.getToolbar() != null);
        comments.getToolbar().binding.etComment.setText("Nice story");
        comments.getToolbar().binding.tvSend.performClick();
        idleUntil(() -> gameCenter().commentRewardCount == 1);
        new CommentClickListener(comments).invoke(comments.getComments().get(0), 2, null);   // the comment's reply button
        shadowOf(Looper.getMainLooper()).idle();
        comments.getToolbar().binding.etComment.append("thanks");
        shadowOf(Looper.getMainLooper()).idle();
        comments.getToolbar().binding.tvSend.performClick();
        idleUntil(() -> gameCenter().replyRewardCount == 1);
        assertEquals(List.of("40", "41", "43"), events());
        // the sheet's toast: the reply's gems and how many rewarded replies are left today
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gem_reward_social_reply_success, 4),
                comments.gameCenterStringToastView.binding.tvMessage.getText().toString());
        assertEquals("+1", comments.gameCenterStringToastView.binding.gemRewardTv.getText().toString());

        // login 5, comment 2, reply 1 (data.json), and 1 a read while the article was open
        comments.dismiss();
        int reads = server.received("/casual_games/add_non_game_record").size() - readsBefore;
        idleUntil(() -> gameCenter().gemCount == 5 + 2 + 1 + reads);   // the last read's answer
        assertEquals(String.valueOf(5 + 2 + 1 + reads), gemsInSettings(web));
    }
}
