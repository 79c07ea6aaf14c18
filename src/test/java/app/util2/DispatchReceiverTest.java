package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import common.ReceiverRegistry;
import common.ScreenStateHolder;
import dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchReceiverTest {
    private static BroadcastReceiver recorder(List<String> got, String name) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(name + ":" + intent.getAction());
            }
        };
    }

    @Test
    public void broadcastsFanOutToMatchingReceiversScreenStateAndTheDispatcher() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        ReceiverRegistry registry = new ReceiverRegistry();
        BroadcastReceiver a = recorder(got, "a");
        BroadcastReceiver b = recorder(got, "b");
        registry.receivers.put(a, new IntentFilter("news.REFRESH"));
        registry.receivers.put(b, new IntentFilter("news.OTHER"));
        new DispatchReceiver(registry, 1).onReceive(context, new Intent("news.REFRESH"));
        assertEquals(List.of("a:news.REFRESH"), got);

        ScreenStateHolder screen = new ScreenStateHolder();
        DispatchReceiver screenReceiver = new DispatchReceiver(screen, 2);
        screenReceiver.onReceive(context, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(screen.userPresent);
        screenReceiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(screen.userPresent);

        List<Message> messages = new ArrayList<>();
        Dispatcher dispatcher = new Dispatcher(new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                messages.add(Message.obtain(msg));
                return true;
            }
        });
        new DispatchReceiver(dispatcher).onReceive(context, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        assertEquals(10, messages.get(0).what);
        assertEquals(1, messages.get(0).arg1);
    }
}
