package app.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Binder;

import com.google.android.play.core.assetpacks.internal.PlayCoreLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetServiceConnectionTest {
    @Test
    public void bindingLinksTheServiceRunsQueuedCallsAndUnbindingDropsIt() {
        AssetServiceClient client = new AssetServiceClient(RuntimeEnvironment.getApplication(), new PlayCoreLogger("AssetPackService"), "AssetPackService");
        boolean[] ran = new boolean[1];
        client.binding = true;
        client.pendingTasks.add(() -> ran[0] = true);
        AssetServiceConnection connection = new AssetServiceConnection(client);
        ComponentName name = new ComponentName("com.android.vending", "AssetModuleService");

        connection.onServiceConnected(name, new Binder());
        shadowOf(client.getHandler().getLooper()).idle();
        assertNotNull(client.boundService);
        assertFalse(client.binding);
        assertTrue(ran[0]);
        assertTrue(client.pendingTasks.isEmpty());

        connection.onServiceDisconnected(name);
        shadowOf(client.getHandler().getLooper()).idle();
        assertNull(client.boundService);
    }
}
