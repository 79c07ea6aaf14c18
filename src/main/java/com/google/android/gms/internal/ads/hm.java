package com.google.android.gms.internal.ads;

import account.AccountInfo;

import java.util.ArrayList;
import java.util.List;

import news.ui.AppContextHolder;
import news.ui.ConfigHolder;
import news.ui.DeviceInfo;
import news.ui.TabInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own state, kept in AppComponents.store. (The name is the one the code was left with;
 * it has nothing to do with the ads library.)
 */
public final class hm {
    /**
     * When set, the web dialog closes after a link was handed to another app.
     */
    public boolean a;
    /**
     * Set once onboarding has been finished.
     */
    public boolean b;
    public final DeviceInfo c = new DeviceInfo();
    public final TabInfo d = new TabInfo();
    /**
     * Game-center account and reward counts.
     */
    public final ConfigHolder e = new ConfigHolder();
    public final AccountInfo f = new AccountInfo();
    /**
     * The key the browsed history is saved under in "sp-key-browsed-history".
     */
    public String g;
    /**
     * Which magazine-source title the settings show.
     */
    public boolean i;

    /**
     * The browsed history saved under g, read from the preferences on each call (empty when
     * nothing is saved). Callers that add to it save it back themselves.
     */
    public List<String> a() {
        List<String> list = new ArrayList<>();
        String saved = AppContextHolder.prefs.sharedPreferences.getString("sp-key-browsed-history", "{}");
        try {
            JSONArray array = new JSONObject(saved).optJSONArray(g);
            for (int index = 0; array != null && index < array.length(); index++) {
                list.add(array.getString(index));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
