package app.measurement2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.measurement.AppMeasurementBridge;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.a0_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingMeasurementServiceTest {
    @Test
    public void eventsAndPropertiesReachTheMeasurementCoreThroughTheBridge() {
        a0_2 core = new a0_2();
        DelegatingMeasurementService service = new DelegatingMeasurementService(new AppMeasurementBridge(core));
        Bundle params = new Bundle();
        params.putString("source", "home");

        int before = a0_2.events.size();
        service.e("app", "read_article", params);
        U_2 event = a0_2.events.get(before);
        assertEquals("read_article", event.name);
        assertEquals("home", event.params.getString("source"));

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "theme_dark");
        service.d(property);
        List found = service.a("app", "theme");
        assertEquals(1, found.size());
        assertEquals(25, service.b("app"));
    }
}
