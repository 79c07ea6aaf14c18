package installtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.Client;
import com.flurry.sdk.a0_2;
import com.mixerboxlabs.commonlib.CommonLib;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.prompts.RemoteConfigHandler;
import app.util4.JsEventSender;
import network.ActionLogTask;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the vendor jobs rest on: update thresholds, the fallback host, events queued until the page is ready. */
@RunWith(RobolectricTestRunner.class)
public class VendorRulesTest {
    private StubServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void hostsBack() {
        CommonLib.hostUrls.clear();
    }

    private String shownMessage(JSONObject config) {
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
        new RemoteConfigHandler(2, activity, new ListenerSetLifecycle(new a0_2(11))).onConfigLoaded(config);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void theUpdateDialogFollowsTheVersionThresholdsAndTheRateCountersAreStored() throws Exception {
        // the app's version is 202; both thresholds include it, and forced wins over optional
        String forced = activity.getString(R.string.commonlib_forced_update_text), optional = activity.getString(R.string.commonlib_optional_update_text);
        assertEquals(forced, shownMessage(new JSONObject("{\"forcedUpdateVersion\":202,\"optionalUpdateVersion\":300}")));
        assertEquals(optional, shownMessage(new JSONObject("{\"forcedUpdateVersion\":201,\"optionalUpdateVersion\":202,\"firstRateAppCount\":5}")));
        assertNull(shownMessage(new JSONObject("{\"forcedUpdateVersion\":201,\"optionalUpdateVersion\":201}")));
        // the rate-app counters are kept, a missing one as -1
        SharedPreferences lib = activity.getSharedPreferences(activity.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE);
        assertEquals(-1, lib.getInt(activity.getString(R.string.pref_key_FirstRateAppCounter), 0));
        shownMessage(new JSONObject("{\"firstRateAppCount\":5}"));
        assertEquals(5, lib.getInt(activity.getString(R.string.pref_key_FirstRateAppCounter), 0));
    }

    @Test
    public void aFailureOnThePrimaryHostIsSentOnceToTheFallbackHostAndNoFurther() throws Exception {
        String primary = "/primary-down/prod/iaastatistics/actionlog", fallback = "/fallback-down/prod/iaastatistics/actionlog";
        CommonLib.hostUrls.put("api.primary.example", Client.serverUrl + "primary-down");
        new ActionLogTask().fetchConfig(activity, new JSONObject("{\"action\":\"show\",\"iaaId\":7001}"), "https://api.primary.example/prod/iaastatistics/actionlog");
        TestServer.idleUntil(() -> server.received("/prod/iaastatistics/actionlog").stream()
                .anyMatch(r -> r.getAsJsonObject("json").get("iaaId").getAsInt() == 7001));
        assertEquals(1, server.received(primary).size());

        // when the fallback host fails too, that is the end of it
        CommonLib.hostUrls.put("api.fallback.example", Client.serverUrl + "fallback-down");
        new ActionLogTask().fetchConfig(activity, new JSONObject("{\"action\":\"show\",\"iaaId\":7002}"), "https://api.primary.example/prod/iaastatistics/actionlog");
        // the fallback's failure is only logged with its error (after the two of the primary)
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("ActionLogTask").stream().filter(log -> log.throwable != null).count() == 3);
        assertEquals(2, server.received(primary).size());
        assertEquals(1, server.received(fallback).size());
    }

    @Test
    public void anEventBeforeThePageIsReadyWaitsAndIsSentOnceThePromotionInfoIsIn() throws Exception {
        WebEventDispatcher page = new WebEventDispatcher(activity);
        page.setUpWebView();
        JsEventSender.webView = page;
        page.queueEvent(new JSONObject("{\"newsId\":\"n1\"}"), "read", new JSONArray());
        TestServer.idleUntil(() -> true);
        assertTrue(page.getMHasPendingEvent());
        assertNull(shadowOf(page).getLastLoadedUrl());

        ((JsBridge) shadowOf(page).getJavascriptInterface("commonLib")).postMessage("{\"ready\":true}");
        TestServer.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:checkPerformActionIfNeedByTrigger(\"read\""));
        assertFalse(page.getMHasPendingEvent());

        // once ready, an event goes to the page at once
        page.queueEvent(new JSONObject("{\"newsId\":\"n2\"}"), "heartBeat", new JSONArray());
        TestServer.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:checkPerformActionIfNeedByTrigger(\"heartBeat\""));
    }
}
