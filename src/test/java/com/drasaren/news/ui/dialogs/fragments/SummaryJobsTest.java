package com.drasaren.news.ui.dialogs.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import app.summary.popup.ChatAIJsBridge;
import app.summary.popup.ChatAiJavascriptInterface;
import com.drasaren.news.TestServer;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SummaryJobsTest.ShadowLoadedWebView.class)
public class SummaryJobsTest {
    /** The host's WebView has no engine: a page reported finished has loaded all of it. */
    @Implements(WebView.class)
    public static class ShadowLoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    static final String PAGE = "<html><head><title>Top story 4</title></head><body><p>Rain all week.</p></body></html>";

    /** What the app's login (Client.saveLogin) keeps for a signed-in MB ID user, the token taken at `tokenTime`. */
    static void logIn(long tokenTime) {
        AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-mb-id", "mb-1").putString("sp-key-email", "amy@mail.example")
                .putString("sp-key-user-handle", "amy").putString("sp-key-user-name", "Amy").putString("sp-key-user-accesstoken", "token-1")
                .putLong("refresh-accesstoken-time", tokenTime).commit();
    }

    /** Opens an article and hands its HTML back the way the engine answers the page-finished script. */
    static WebDialogFragment openArticle() throws Exception {
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        shadowOf(web.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(PAGE.replace("<", "\\u003C"));
        return web;
    }

    @Test
    public void summaryPopupSavesThePageOpensTheChatAndItsPageCopiesAndCloses() throws Exception {
        StubServer server = TestServer.start();
        ArticleJobsTest.startAsReturningUser();
        logIn(System.currentTimeMillis());
        WebDialogFragment web = openArticle();
        web.summarizeButton.performClick();
        // the page's HTML goes to the server gzipped and base64-encoded
        idleUntil(() -> !server.received("/api/save-html").isEmpty());
        JsonObject saved = server.received("/api/save-html").get(0).getAsJsonObject("json");
        byte[] zipped = Base64.getDecoder().decode(saved.get("html").getAsString());
        assertEquals(PAGE, new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8));
        // the popup's web view opens the chat page for that key, with the user's token
        assertTrue(web.getSummarizeState().getPopupWindow().isShowing());
        WebView chat = web.getSummarizeState().getPopupWindow().getContentView().findViewById(com.drasaren.android.news_tw.R.id.web_view);
        idleUntil(() -> shadowOf(chat).getLastLoadedUrl() != null);
        assertEquals("https://chat.example?key=" + saved.get("key").getAsString() + "&baseUrl=https%3A%2F%2Fnews.example%2Ftop%2F004&mbid_access_token=token-1",
                shadowOf(chat).getLastLoadedUrl());
        // the page's messages, through the bridges it names; one that is not JSON is dropped, where an
        // exception nothing catches would end the app on a phone
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            ((ChatAIJsBridge) shadowOf(chat).getJavascriptInterface("ChatAI")).postMessage("copy");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crash);
        }
        assertEquals(List.of(), uncaught);
        ((ChatAIJsBridge) shadowOf(chat).getJavascriptInterface("ChatAI")).postMessage("{\"copy\":\"Rain all week.\"}");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        idleUntil(() -> clipboard.hasPrimaryClip());
        assertEquals("Rain all week.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((ChatAiJavascriptInterface) shadowOf(chat).getJavascriptInterface("AiClient")).postMessage("{\"type\":\"dismiss\"}");
        idleUntil(() -> !web.getSummarizeState().getPopupWindow().isShowing());
        assertFalse(web.summarizeShowing);
    }
}
