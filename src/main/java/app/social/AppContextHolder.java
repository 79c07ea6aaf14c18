package app.social;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Static holder for the current activity and the shared settings JSON.
 */
public abstract class AppContextHolder {
    public static Activity activity;
    /**
     * Starts as an empty object; TagSyncTask saves it under the "settings" key.
     */
    public static JSONObject sharedJson;

    static {
        sharedJson = new JSONObject();
    }
}
