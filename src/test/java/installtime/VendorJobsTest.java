package installtime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.iaa.IaaHelper;
import promotion.PromotionDetails;
import app.util4.JsEventSender;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remote config and update dialog, promotions, the promo page's bridge, registration and action log. */
@RunWith(RobolectricTestRunner.class)
public class VendorJobsTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        AppContextHolder.prefs.sharedPreferences.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        // a fresh process: the promo web view is made by this start
        JsEventSender.webView = null;
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.idleUntil(() -> activity.currentFragment != null);
    }

    private List<JsonObject> sent(String path) {
        List<JsonObject> got = server.received(path);
        String uuid = JsEventSender.getUuid(activity);
        got.removeIf(r -> !r.has("json") || !r.getAsJsonObject("json").has("uuid")
                || !uuid.equals(r.getAsJsonObject("json").get("uuid").getAsString()));
        return got;
    }

    private AlertDialog shownAlert(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
                return (AlertDialog) dialog;
        return null;
    }

    @Test
    public void aVersionAtTheForcedThresholdGetsTheForcedUpdateDialogAndTheInstallTimeIsKept() throws Exception {
        JsonObject config = server.vendorConfig();
        config.addProperty("forcedUpdateVersion", 202);
        config.addProperty("forcedUpdateAppId", "com.drasaren.android.news_tw");
        try {
            launch();
            String text = activity.getString(R.string.commonlib_forced_update_text);
            TestServer.idleUntil(() -> shownAlert(text) != null);
            AlertDialog dialog = shownAlert(text);
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("com.drasaren.android.news_tw"));
            assertTrue(dialog.isShowing());
            assertTrue(InstallTimeRepository.INSTANCE.getInstallTime() > 0);
        } finally {
            config.addProperty("forcedUpdateVersion", 0);
            config.addProperty("forcedUpdateAppId", "");
        }
    }

    @Test
    public void thePromotionForAnAppNotInstalledIsShownAndItsShowingLogged() throws Exception {
        launch();
        TestServer.idleUntil(() -> IaaHelper.iaaController.getTarget() != null);
        assertTrue(IaaHelper.iaaController.getTarget() instanceof PromotionDetails);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The device was registered, and the showing reached the action log
        assertEquals(1, sent("/prod/client/register").size());
        TestServer.idleUntil(() -> sent("/prod/iaastatistics/actionlog").size() == 1);
        JsonObject log = sent("/prod/iaastatistics/actionlog").get(0).getAsJsonObject("json");
        assertEquals("show", log.get("action").getAsString());
        assertEquals(101, log.get("iaaId").getAsInt());
    }

    @Test
    public void thePromotionForAnInstalledAppIsSkipped() throws Exception {
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.weather";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weather);
        launch();
        TestServer.idleUntil(() -> sent("/prod/client/getiaa").size() == 1);
        TestServer.idleUntil(() -> activity.getSharedPreferences(activity.getString(R.string.lib_shared_pref_name), 0)
                .getInt(activity.getString(R.string.pref_key_IAA_id), -1) == 101);
        assertNull(IaaHelper.iaaController.getTarget());
        assertTrue(sent("/prod/iaastatistics/actionlog").isEmpty());
    }

    @Test
    public void thePromoPagesMessagesAct() throws Exception {
        launch();
        WebEventDispatcher page = JsEventSender.webView;
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("commonLib");
        bridge.postMessage("{\"dialog\":{\"id\":\"d1\",\"key\":\"survey\",\"title\":\"A question\",\"message\":\"Rate us?\","
                + "\"positive\":\"Sure\",\"negative\":\"Later\",\"scheme\":\"mbnews://navigate?tab=settings\"}}");
        TestServer.idleUntil(() -> shownAlert("Rate us?") != null);
        shownAlert("Rate us?").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestServer.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("negative"));

        int before = sent("/prod/client/getiaa").size();
        bridge.postMessage("{\"ready\":true}");
        assertTrue(page.getMJavascriptReady());
        TestServer.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:updateIAAInfo("));
        assertEquals(before + 1, sent("/prod/client/getiaa").size());

        bridge.postMessage("{\"iaaWithId\":{\"id\":102}}");
        TestServer.idleUntil(() -> !server.received("/prod/client/getiaa/102").isEmpty());
        TestServer.idleUntil(() -> IaaHelper.iaaController.getTarget() instanceof banner.BannerDetails);

        int asked = sent("/prod/client/getiaa").size();
        bridge.postMessage("{\"iaa\":{\"key\":\"open\"}}");
        TestServer.idleUntil(() -> sent("/prod/client/getiaa").size() == asked + 1);

        bridge.postMessage("{\"setup\":[{\"trigger\":\"open\"}],\"reload\":true}");
        assertEquals("open", com.flurry.sdk.a0_2.setup.getJSONObject(0).getString("trigger"));
    }

    @Test
    public void aCountDownDialogWhoseSchemeNoAppOpensStaysUpOrIsDismissedAsItAsks() throws Exception {
        launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        JsBridge bridge = (JsBridge) shadowOf(JsEventSender.webView).getJavascriptInterface("commonLib");
        String dialog = "{\"dialog\":{\"id\":\"d2\",\"key\":\"store\",\"title\":\"A new app\",\"message\":\"%s\",\"positive\":\"Get\","
                + "\"scheme\":\"market://details?id=com.example.weather\",\"countDownInfo\":{\"timer\":1,\"position\":\"ok\",\"shouldDismiss\":%s}}}";
        // the button, given back when the time is up, finds no store: the dialog stays
        bridge.postMessage(String.format(dialog, "Try it?", false));
        TestServer.idleUntil(() -> shownAlert("Try it?") != null);
        AlertDialog kept = shownAlert("Try it?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kept.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(kept.isShowing());
        kept.dismiss();
        // one that asks to be dismissed goes when the time is up, though no store opens
        bridge.postMessage(String.format(dialog, "Try this one?", true));
        TestServer.idleUntil(() -> shownAlert("Try this one?") != null);
        AlertDialog dismissed = shownAlert("Try this one?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dismissed.isShowing());
    }
}
