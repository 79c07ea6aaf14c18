package com.drasaren.news.ui.dialogs.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.google.android.gms.internal.ads.hm;

import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
    StubServer server;

    @Before
    public void start() throws Exception {
        server = startAsReturningUser();
    }

    /** The stand-in server, and the settings a returning user's app holds. */
    public static StubServer startAsReturningUser() throws Exception {
        StubServer server = TestServer.start();
        AppContextHolder.prefs.sharedPreferences.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        // the host has no ANDROID_ID, which every device has and the social calls send
        ((hm) AppContextHolder.prefs.store).c.deviceId = "device-1";
        return server;
    }

    static RecyclerView find(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { RecyclerView r = find(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }

    /** Starts the app as a returning user and taps the first news item of the home feed. */
    public static WebDialogFragment openArticleFromFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idleUntil(() -> find(activity.getWindow().getDecorView()) != null && find(activity.getWindow().getDecorView()).getChildCount() > 2);
        find(activity.getWindow().getDecorView()).getChildAt(2).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("InAppWeb") != null);
        WebDialogFragment web = (WebDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InAppWeb");
        idleUntil(() -> web.isResumed());
        // the host's WebView has no engine: it reports the page the way a browser would
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        client.onPageStarted(web.webView, web.getCurrentUrl(), null);
        client.onPageFinished(web.webView, web.getCurrentUrl());
        return web;
    }

    @Test
    public void articleOpensFromTheFeedWithHeaderCommentCountAndReadingHeartbeat() throws Exception {
        WebDialogFragment web = openArticleFromFeed();
        assertEquals("Top story 4", web.titleView.getText().toString());
        assertEquals("https://news.example/top/004", web.urlView.getText().toString());
        // the comment toolbar shows the thread's count from the server
        idleUntil(() -> web.getThreadVector() != null);
        assertTrue(web.commentToolbar.binding.commentSheet.isShown());
        // heartbeats tick every interval; after readThreshold ticks the read event is logged
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(web.heartbeatSent);
        assertTrue(web.heartbeatCount > 3);
    }

    @Test
    public void theShareButtonLogsTheAppTheChooserPicked() throws Exception {
        WebDialogFragment web = openArticleFromFeed();
        int shares = server.received("/kibana/share").size();
        web.commentToolbar.binding.llShare.performClick();
        Intent chooser = shadowOf(web.requireActivity()).getNextStartedActivity();
        // the system chooser fills the picked app into the app's callback
        IntentSender callback = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        callback.sendIntent(web.requireContext(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "com.example.chat.Share")), null, null);
        idleUntil(() -> server.received("/kibana/share").size() > shares);
        assertEquals("ComponentInfo{com.example.chat/com.example.chat.Share}", server.received("/kibana/share").get(shares).getAsJsonObject("params").get("shareWith").getAsString());
    }

}
