package app.social;

import android.os.Handler;

/**
 * Shared state of the local-data thread: its handler. (The social blacklist is cached in
 * SeenItemCache.prefsCache, where the reports and blocks append to it.)
 */
public abstract class LocalDataCache {
    public static Handler handler;
}
