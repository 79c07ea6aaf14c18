/*
 * Builds the parameter map for the launch sync request. getMap starts from the base map and adds
 * region, Android build and notification fields, then the push player id. It then adds the stored
 * magazine subscriptions under favorites, and a sharedData object that getSharedData assembles
 * from preferences, the coupon settings and the home pages. accountId is added only when
 * non-empty, and merge is always sent; when merge is true, building the map also records the
 * has-merged preference.
 */
package com.drasaren.news.protocal.request;

import app.core2.AppComponents;

import app.social.AppDataUtils;

import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.drasaren.news.protocal.model.HomeSettings;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.onesignal.g1_2;
import com.onesignal.l_2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonParser;
import news.ui.AppContextHolder;
import news.ui.DeviceInfo;
import news.ui.TabInfo;

public class LaunchSyncRequest extends MbNewsRequest {
    /**
     * getMap reads this field, so setMerge must run first; the default false sends merge=false and
     * leaves the has-merged preference untouched.
     */
    public boolean merge = false;

    /**
     * Puts a JSONObject under "sharedData" built from news source toggles, push settings, magazine
     * and coupon tab settings and home pages; each part is omitted or sent empty on its own, and a
     * JSONException on one entry is only printed, so the rest still go out.
     */
    private void getSharedData(Map<String, Object> map) {
        JSONObject sharedData = new JSONObject();
        JSONArray newsSources = new JSONArray();

        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        //get from local sharedPreference
        String mSettings = prefs.getString("sp-key-news-source-settings-value", "");
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        // Stored values mean enabled and the server field means disabled, so each flag is
        // inverted: {"srcA":true} becomes [{"id":"srcA","disabled":false}]. The empty default
        // makes Gson return null, and newsSources is then left out.
        HashMap<String, Boolean> hashMap = new Gson().fromJson(mSettings, type);
        if (hashMap != null) {
            for (Map.Entry<String, Boolean> allList : hashMap.entrySet()) {
                boolean disabled = !allList.getValue();
                JSONObject news = new JSONObject();
                try {
                    news.put("id", allList.getKey());
                    news.put("disabled", disabled);
                    newsSources.put(news);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                sharedData.put("newsSources", newsSources);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray pushSettings = new JSONArray();
        //get from local sharedPreference
        mSettings = prefs.getString("sp-key-push-settings-value", "{}");
        // The "{}" default parses to an empty object, so with nothing stored pushSettings is sent
        // as an empty array rather than omitted.
        JsonObject pushSettingItem = (JsonObject) new Gson().fromJson(mSettings, JsonObject.class);
        if (pushSettingItem != null) {
            // item gathers the three no_disturb keys into one entry, in whatever order they
            // arrive; every other key becomes its own entry with its value inverted into disabled.
            JSONObject item = new JSONObject();
            Map<String, JsonElement> entrySet = pushSettingItem.asMap();
            Iterator<String> iter = entrySet.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    if (key.equals("no_disturb")) {
                        item.put("id", "no_disturb");
                        item.put("disabled", !pushSettingItem.get(key).getAsBoolean());
                    } else if (key.equals("no_disturb_from")) {
                        item.put("from", pushSettingItem.get(key).getAsInt());
                    } else if (key.equals("no_disturb_to")) {
                        item.put("to", pushSettingItem.get(key).getAsInt());
                    } else {
                        JSONObject push = new JSONObject();
                        push.put("id", key);
                        push.put("disabled", !pushSettingItem.get(key).getAsBoolean());
                        pushSettings.put(push);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The merged entry goes after the others, and only when no_disturb itself exists:
            // {"news":true,"no_disturb":false,"no_disturb_from":22,"no_disturb_to":7} gives
            // [{"id":"news","disabled":false},{"id":"no_disturb","disabled":true,"from":22,"to":7}];
            // from and to without no_disturb are dropped.
            if (entrySet.containsKey("no_disturb")) {
                pushSettings.put(item);
            }
            try {
                sharedData.put("pushSettings", pushSettings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject tabOrderingSettings = new JSONObject();
        JSONArray magazinesSettings = new JSONArray();
        JSONObject magazineItem = new JSONObject();

        mSettings = prefs.getString("sp-key-magazine-settings", "");
        JsonObject magazineSetting = null;
        // Both the empty check and the catch leave magazineSetting null, so missing or unparsable
        // stored text only drops the magazines entry.
        if (!mSettings.isEmpty()) {
            try {
                magazineSetting = JsonParser.parseString(mSettings).getAsJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An entry needs vectorId and gets name only when present; without it the magazines key is
        // absent from tabOrdering.
        if (magazineSetting != null && magazineSetting.get("vectorId") != null) {
            try {
                magazineItem.put("vectorId", magazineSetting.get("vectorId").getAsString());
                if (magazineSetting.get("name") != null)
                    magazineItem.put("name", magazineSetting.get("name").getAsString());
                magazinesSettings.put(magazineItem);
                tabOrderingSettings.put("magazines", magazinesSettings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray couponsSettings = new JSONArray();
        JSONObject couponItem = new JSONObject();
        // Coupons follow the same vectorId rule, but the object comes from AppDataUtils instead of
        // a preference string.
        magazineSetting = AppDataUtils.getCouponSettings();
        if (magazineSetting != null && magazineSetting.get("vectorId") != null) {
            try {
                couponItem.put("vectorId", magazineSetting.get("vectorId").getAsString());
                if (magazineSetting.get("name") != null)
                    couponItem.put("name", magazineSetting.get("name").getAsString());
                couponsSettings.put(couponItem);
                tabOrderingSettings.put("coupons", couponsSettings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        JSONArray newSettings = new JSONArray();
        TabInfo tabInfo = AppContextHolder.prefs.store.d;
        List<HomeSettings.Page> pages = tabInfo.homePages;
        // Pages become {vectorId, name} entries in list order; the news key below is always set,
        // as an empty array when there are no pages.
        if (pages != null && pages.size() > 0) {
            for (HomeSettings.Page page : pages) {
                magazineItem = new JSONObject();
                try {
                    magazineItem.put("vectorId", page.vectorId);
                    magazineItem.put("name", page.name);
                    newSettings.put(magazineItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            tabOrderingSettings.put("news", newSettings);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            sharedData.put("tabOrdering", tabOrderingSettings);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("sharedData", sharedData);
    }

    /**
     * Puts stored subscriptions under "favorites" as {_id, title, thumbnail} entries, only when
     * the stored list parses to non-null, so an empty stored string leaves the key out.
     */
    private void getSubscribedMagazine(Map<String, Object> map) {
        JSONArray magazinesSettings = new JSONArray();
        JSONObject magazineItem;

        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        // get from local sharedPreference
        String mSettings = prefs.getString("sp-key-magazine_subscribe", "");
        Type type = new TypeToken<List<GetMagazineSourceResponse.MagazineSources>>() {}.getType();
        List<GetMagazineSourceResponse.MagazineSources> magazineSources = new Gson().fromJson(mSettings, type);
        // put into data
        if (magazineSources != null) {
            for (GetMagazineSourceResponse.MagazineSources magazineSource : magazineSources) {
                magazineItem = new JSONObject();
                try {
                    magazineItem.put("_id", magazineSource._id);
                    magazineItem.put("title", magazineSource.title);
                    magazineItem.put("thumbnail", magazineSource.thumbnail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The entry is appended even if a put failed, so it can carry fewer fields.
                magazinesSettings.put(magazineItem);

            }
            map.put("favorites", magazinesSettings);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        AppComponents appComponents = AppContextHolder.prefs;
        DeviceInfo deviceInfo = appComponents.store.c;
        Map<String, Object> map = super.getMap();
        map.put("userPrefectureCode", deviceInfo.prefectureCode);
        map.put("userZipCode", deviceInfo.zipCode);
        map.put("deviceAndroidVersion", Build.VERSION.SDK_INT);
        map.put("deviceBrand", Build.BRAND);
        map.put("deviceManufacturer", Build.MANUFACTURER);
        map.put("deviceModel", Build.MODEL);
        map.put("notificationEnabled", deviceInfo.notificationEnabled);
        SharedPreferences prefs = appComponents.sharedPreferences;
        String playerId = prefs.getString("sp-key-onesignal-player-id", "");
        // A cached id is sent directly. Otherwise g1_2.p() is asked, and a non-empty id from it is
        // saved so that later calls skip the lookup. If neither yields an id, onesignalPlayerId is
        // left out.
        if (playerId.isEmpty()) {
            l_2 user = g1_2.p();
            if (user != null) {
                playerId = (String) user.b;
                if (playerId != null && !playerId.isEmpty()) {
                    prefs.edit().putString("sp-key-onesignal-player-id", playerId).apply();
                    map.put("onesignalPlayerId", playerId);
                }
            }
        } else {
            map.put("onesignalPlayerId", playerId);
        }
        // favorites and sharedData write separate keys, so the order of these two calls does not
        // change the map.
        getSubscribedMagazine(map);
        getSharedData(map);
        String accountId = (String) appComponents.store.f.accountId;
        if(accountId != null && !accountId.isEmpty()) {
            map.put("accountId", accountId);
        }
        map.put("merge", merge);
        // Every getMap call with merge true writes the has-merged flag as a side effect.
        if(merge)
            prefs.edit().putBoolean("sp-key-has-merged", true).apply();
        return map;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }
}
