package app.social;

import android.os.Handler;

import org.json.JSONObject;

/**
 * Shared state of the local-data thread: its handler, and the social blacklist read from its file
 * once, under lock.
 */
public abstract class LocalDataCache {
    public static Handler handler;
    public static final Object lock = new Object();
    public static JSONObject socialBlacklist;
}
