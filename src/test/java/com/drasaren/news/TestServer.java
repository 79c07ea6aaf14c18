package com.drasaren.news;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.drasaren.news.protocal.Client;
import com.drasaren.news.protocal.ClientProxy;
import com.mixerboxlabs.commonlib.CommonLib;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The stand-in server, started once for the whole test run, and the app pointed at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        Client.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        CommonLib.baseUrl = Client.serverUrl;
        // Each test is a new process to the app: the activities of the tests before it no longer hear its events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Nor do they hear its server's answers: the client and its listeners start anew.
        java.lang.reflect.Field client = ClientProxy.class.getDeclaredField("sInstance");
        client.setAccessible(true);
        client.set(null, null);
        // Nor do they follow its theme: a night-mode change recreates only this test's activities.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        // Nor does its WorkManager, which the startup provider below makes anew for this app.
        for (java.lang.reflect.Field old : new java.lang.reflect.Field[]{WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"),
                WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), AppInitializer.class.getDeclaredField("sInstance")}) {
            old.setAccessible(true);
            old.set(null, null);
        }
        // The platform starts the manifest's providers before the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(InitializationProvider.class);
        return server;
    }

    /** Runs the main looper until the condition holds (answers come from the network threads), at most 30 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            Thread.sleep(20);
        }
    }
}
