package com.drasaren.news.gcenter;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;


import com.drasaren.android.news_tw.R;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.sso.mbid.DrasaRenAuthenticatorService;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.onboarding.LoginJobsTest;
import com.google.android.gms.internal.ads.hm;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import news.ui.AppContextHolder;
import news.ui.ConfigHolder;
import news.ui.DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game Center hand-off, MB ID authenticator and account-change receiver. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterJobsTest {
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        ((DeviceInfo) ((hm) AppContextHolder.prefs.store).c).deviceId = "device-1";
    }

    private static ConfigHolder gameCenter() {
        return (ConfigHolder) ((hm) AppContextHolder.prefs.store).e;
    }

    /** The Game Center app hands over its token and the player it registered, as an outside caller. */
    private static GameCenterActivity handOff(String token, String username, String password) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), GameCenterActivity.class.getName())
                .putExtra("GameCenterCall", token);
        if (username != null) intent.putExtra("username", username).putExtra("password", password);
        return Robolectric.buildActivity(GameCenterActivity.class, intent).setup().get();
    }

    private static JsonObject newPlayer() throws Exception {
        return LoginJobsTest.call("POST", "user/register_v4", "version=202&package_name=com.drasaren.gamecenter");
    }

    @Test
    public void handOffStoresTheCredentialsThenReturnsThem() throws Exception {
        JsonObject player = newPlayer();
        String name = player.get("username").getAsString(), password = player.get("password").getAsString();
        GameCenterActivity activity = handOff("gc-token-1", name, password);
        assertTrue(activity.isFinishing());
        ShadowActivity first = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, first.getResultCode());
        assertEquals("", first.getResultIntent().getStringExtra("username"));
        assertEquals(name, prefs.getString("sp-key-game-center-username", ""));
        // the app connects with the token and keeps the Game Center session
        TestServer.idleUntil(() -> gameCenter().rewardId != null && !gameCenter().rewardId.isEmpty());

        ShadowActivity again = shadowOf(handOff("gc-token-1", null, null));
        assertEquals(Activity.RESULT_OK, again.getResultCode());
        assertEquals(name, again.getResultIntent().getStringExtra("username"));
        assertEquals(password, again.getResultIntent().getStringExtra("password"));
    }

    @Test
    public void theAuthenticatorBindsAndAnAccountChangeIsTakenIn() throws Exception {
        IBinder binder = Robolectric.buildService(DrasaRenAuthenticatorService.class).create().get()
                .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        assertEquals("android.accounts.IAccountAuthenticator", binder.getInterfaceDescriptor());
        long before = MbNewsApplication.accountChangedTime;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION));
        TestServer.idleUntil(() -> MbNewsApplication.accountChangedTime > before);
    }
}
