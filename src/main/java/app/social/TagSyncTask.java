/*
 * Mode 0 turns the stored news source flags into OneSignal tags, one per source that allows push
 * and has a stored flag; any other mode writes the shared settings JSON to the settings
 * preferences under "settings". Preferences are read from news.ui.AppContextHolder, while the
 * settings JSON comes from this package's AppContextHolder.
 */
package app.social;

import android.content.SharedPreferences;
import android.util.Log;

import app.core2.AppComponents;

import com.google.gson.Gson;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.NewsSourceSettings;
import com.onesignal.OneSignal;


import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends news source push tags to OneSignal (mode 0) or saves the shared settings JSON.
 */
public final class TagSyncTask implements Runnable {
    public final int mode;

    public TagSyncTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        AppComponents prefs = news.ui.AppContextHolder.prefs;
        switch (mode) {
            case 0: {
                NewsSourceSettings newsSourceSettings = prefs.store.d.newsSources;
                JSONObject json = new JSONObject();
                SharedPreferences newsPrefs = prefs.sharedPreferences;
                NewsPreference[] sources = NewsPreferences.DEFAULT_NEWS_SOURCES;
                String json_ = newsPrefs.getString("sp-key-news-source-settings-value", "");
                Type stringMapType = new StringBooleanMapType().getType();
                // An empty stored string makes Gson return null, so no tags are built and an empty
                // object is sent.
                HashMap map = (HashMap) new Gson().fromJson(json_, stringMapType);
                // NewsSource Preference
                for (NewsSourceSettings.Settings newsSource : newsSourceSettings.getNewsSource()) {
                    String key = "news_source_" + newsSource.getId() + "_disabled";
                    try {
                        // Sources without push, or with no stored flag, get no tag.
                        if (newsSource.isPush() && map != null && map.get(newsSource.getId()) != null) {
                            // An enabled source gets an empty value and a disabled one "false";
                            // e.g. id ltn stored as false gives news_source_ltn_disabled =
                            // "false".
                            json.put(key, ((Boolean) map.get(newsSource.getId())).booleanValue() ? "" : "false");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.v("debug-push", "send News Source tag to OneSignal, " + json.toString());
                OneSignal.sendTags(json);
                return;
            }
            default: {
                ((SharedPreferences) prefs.settingsPreferences).edit().putString("settings", AppContextHolder.sharedJson.toString()).commit();
            }
        }
    }
}
