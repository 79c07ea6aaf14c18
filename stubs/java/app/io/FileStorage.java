// Stands in for Crashlytics' FileStore: the folders of its session files under one root.
package app.io;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileStorage {
    public final Object sessionsDir;
    public final Object openSessionsDir;
    public final Object closedSessionsDir;
    public final Object logFileDir;

    public FileStorage(File root) {
        this.sessionsDir = prepare(new File(root, "sessions"));
        this.openSessionsDir = prepare(new File(root, "open-sessions"));
        this.closedSessionsDir = prepare(new File(root, "closed-sessions"));
        this.logFileDir = prepare(new File(root, "log-files"));
    }

    private static File prepare(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** A file of a session, its folder made if missing. */
    public final File getSessionFile(String sessionId, String fileName) {
        File dir = prepare(new File((File) sessionsDir, sessionId));
        return new File(dir, fileName);
    }

    /** The items of an array as a list; none for a null array. */
    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
