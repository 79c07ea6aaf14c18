package app.social;

import android.os.Handler;

import com.drasaren.news.protocal.model.NewsPreference;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Shared state for the seen item cache: handler, cached JSON, locks, limit and list type.
 */
public abstract class SeenItemCache {
    public static Handler handler;
    public static JSONObject prefsCache;
    public static JSONObject pendingJson;
    /**
     * cacheLock and syncLock are separate objects; holding one never excludes code that locks the
     * other.
     */
    public static final Object cacheLock = new Object();
    public static final int LIMIT;
    public static final Object syncLock;
    public static final Type newsSourceType;

    static {
        NewsPreference[] sources = NewsPreferences.DEFAULT_NEWS_SOURCES;
        LIMIT = 70;
        syncLock = new Object();
        newsSourceType = new SeenItemListType().getType();
    }
}
