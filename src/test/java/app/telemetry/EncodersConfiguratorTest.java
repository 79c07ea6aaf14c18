package app.telemetry;

import static org.junit.Assert.assertEquals;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodersConfiguratorTest {
    @Test
    public void logRequestIsWrittenAsJsonWithItsClientInfo() throws Exception {
        DataEncoder encoder = new JsonDataEncoderBuilder().configureWith(EncodersConfigurator.INSTANCE).build();
        ArrayList requests = new ArrayList();
        requests.add(new AutoValue_ClientInfo(new AutoValue_AndroidClientInfo(35, "Pixel 8", "hw", "shiba", "prod",
                "AP1A", "Google", "fp", "ja", "JP", "44010", "202")));

        JSONObject json = new JSONObject(encoder.encode(new AutoValue_LogRequest(requests)));
        JSONObject client = json.getJSONArray("logRequest").getJSONObject(0);
        assertEquals("ANDROID_FIREBASE", client.getString("clientType"));
        JSONObject android = client.getJSONObject("androidClientInfo");
        assertEquals(35, android.getInt("sdkVersion"));
        assertEquals("Pixel 8", android.getString("model"));
        assertEquals("JP", android.getString("country"));
    }
}
