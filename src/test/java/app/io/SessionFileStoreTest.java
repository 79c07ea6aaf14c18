package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.firebase.crashlytics.internal.settings.e_2;

import crashreport.CrashEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionFileStoreTest {
    @Test
    public void eventsAreWrittenTrimmedToTheNewestAndSessionsSorted() throws Exception {
        File root = Files.createTempDirectory("crash").toFile();
        FileStorage storage = new FileStorage(root);
        SessionFileStore store = new SessionFileStore(storage, new e_2());
        for (int i = 0; i < 10; i++) {
            store.persistEvent(new CrashEvent(1000L + i, "error"), "s2", false);
        }
        store.persistEvent(new CrashEvent(5000L, "crash"), "s1", true);

        String[] names = new File((File) storage.sessionsDir, "s2").list();
        Arrays.sort(names);
        assertEquals(8, names.length);
        assertEquals("event0000000002", names[0]);
        assertEquals("event0000000009", names[7]);
        JSONObject last = new JSONObject(SessionFileStore.readFile(new File(new File((File) storage.sessionsDir, "s2"), names[7])));
        assertEquals(1009L, last.getLong("timestamp"));
        assertEquals("error", last.getString("type"));
        assertEquals("crash", new JSONObject(SessionFileStore.readFile(new File(new File((File) storage.sessionsDir, "s1"), "event0000000010_"))).getString("type"));

        assertArrayEquals(new Object[] {"s2", "s1"}, store.listSessionIds().toArray());
    }
}
