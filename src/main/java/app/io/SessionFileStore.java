/*
 * Keeps crash report data as UTF-8 text files in directories held by a FileStorage. persistEvent
 * turns an event into JSON, writes it as the next numbered event file for a session, then deletes
 * the oldest non-crash event files beyond the limit from settings. The shared sequence counter
 * gives each write its number. Static helpers read, write and delete whole files, and instance
 * methods list stored files and session ids in name order.
 */
package app.io;

import util.ListUtils;

import crashreport.CrashEvent;

import encoding.ReportEncoder;

import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonObjectWriter;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.serialization.b_2;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.crashlytics.internal.settings.e_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionFileStore {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * Equals the length of "event" plus the ten zero-padded digits persistEvent writes, so cutting
     * a name to this length keeps the sequence part and drops a crash file's trailing "_".
     */
    public static final int PREFIX_LENGTH = 15;
    public static final b_2 serializer = new b_2();
    public static final MultiComparator FILE_NAME_DESC = new MultiComparator(0);
    /**
     * Kind 0 accepts any name starting with "event", including crash files ending in "_".
     */
    public static final EventFileFilter metadataFilter = new EventFileFilter(0);

    public final FileStorage fileStore;
    /**
     * Starts at 0 for each store and is shared by every persistEvent call; getAndIncrement keeps
     * numbers unique across threads.
     */
    public final AtomicInteger sequenceNum;
    public final SettingsProvider settings;

    public SessionFileStore(FileStorage fileStore, e_2 settings) {
        this.sequenceNum = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settings = settings;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int bytesRead = fileInputStream.read(buffer);
                // read returns -1 at end of stream, which ends the loop; an empty file yields an
                // empty string.
                if (bytesRead <= 0) {
                    return new String(outputStream.toByteArray(), UTF8_CHARSET);
                }
                outputStream.write(buffer, 0, bytesRead);
            }
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        // Replaces any existing content; closing the writer in try-with-resources flushes the
        // text.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            outputStreamWriter.write(content);
        }
    }

    /**
     * Lists the files of the first two directories sorted together by name in descending order,
     * followed by the files of the third directory sorted the same way.
     *
     * @return A list of the files.
     */
    public final ArrayList<File> listAllFiles() {
        ArrayList<File> allFiles = new ArrayList<>();
        allFiles.addAll(FileStorage.toList(((File) fileStore.openSessionsDir).listFiles()));
        allFiles.addAll(FileStorage.toList(((File) fileStore.closedSessionsDir).listFiles()));

        // Open and closed session files are interleaved by name, highest first, before the log
        // files are appended.
        Collections.sort(allFiles, FILE_NAME_DESC);

        List<File> logFiles = FileStorage.toList(((File) fileStore.logFileDir).listFiles());
        Collections.sort(logFiles, FILE_NAME_DESC);
        allFiles.addAll(logFiles);

        return allFiles;
    }

    /**
     * List all sessions available on disk.
     *
     * @return The session identifiers in descending order.
     */
    public final NavigableSet<String> listSessionIds() {
        // The TreeSet drops duplicate names, and descendingSet returns a reversed view of it.
        return new TreeSet<>(FileStorage.toList(((File) fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(CrashEvent crashEvent, String sessionId, boolean isCrash) {
        // This limit caps how many non-crash event files remain after the write.
        int maxEvents = settings.getSettingsSync().sessionData.maxCustomExceptionEvents;

        // Serialize the event to JSON
        ReportEncoder encoder = b_2.a;
        StringWriter writer = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) encoder.config;
            JsonObjectWriter objectWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            objectWriter.write(crashEvent);
            objectWriter.finish();
            objectWriter.jsonWriter.flush();
        } catch (IOException e) {
        }
        String serializedEvent = writer.toString();
        // getAndIncrement returns the value before incrementing, so a store's first event is
        // numbered 0.
        int currentEventCount = sequenceNum.getAndIncrement();

        // For example, count 42 gives "event0000000042", or "event0000000042_" when isCrash is
        // true.
        String filename = ListUtils.concat("event", String.format(Locale.US, "%010d", currentEventCount), isCrash ? "_" : "");

        try {
            writeFile(fileStore.getSessionFile(sessionId, filename), serializedEvent);
        } catch (IOException e) {
            // A failed write is only logged; the trim below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Trim event files if necessary
        File targetDir = new File((File) fileStore.sessionsDir, sessionId);
        targetDir.mkdirs();
        // Kind 1 skips names ending in "_", so the trim never counts or deletes crash events.
        List<File> existingEvents = FileStorage.toList(targetDir.listFiles(new EventFileFilter(1)));
        // Zero-padding makes the text order of the 15-character prefix match numeric order, so the
        // oldest events come first.
        Collections.sort(existingEvents, new MultiComparator(1));

        int totalFiles = existingEvents.size();
        for (File file : existingEvents) {
            // With 10 matching files and a limit of 8, the two lowest-numbered are deleted; a
            // limit of 0 or less deletes them all.
            if (totalFiles <= maxEvents) {
                break;
            }
            FileStorage.deleteFile(file);
            totalFiles--;
        }
    }
}
