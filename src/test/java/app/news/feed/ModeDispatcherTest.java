package app.news.feed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import crashreport.CrashEvent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModeDispatcherTest {
    @Test
    public void aReportIsSerialisedToJsonAndTheTargetSdkRead() throws Exception {
        byte[] bytes = new ModeDispatcher(0).apply(new CrashEvent(1234L, "crash"));
        JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        assertEquals(1234L, json.getLong("timestamp"));
        assertEquals("crash", json.getString("type"));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), new ModeDispatcher(1).extract(context));
    }
}
