/*
 * Builds the parameter map for updating the user's library. getMap adds fields only when
 * getSubscribedMagazine returns a non-empty string. In that case favorites is a JSON array string
 * of {_id} entries, and sharedData is built as in the launch sync but with home pages under "home"
 * plus an isDefaultPage flag. accountId and sync=true go out only for a non-empty account;
 * otherwise the request carries just the base fields.
 */
package com.drasaren.news.protocal.request;

import app.core2.AppComponents;

import app.social.AppDataUtils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drasaren.news.protocal.model.HomeSettings;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import news.ui.AppContextHolder;
import news.ui.TabInfo;

public class UpdateUserLibraryRequest extends MbNewsRequest {

    /**
     * Assembles sharedData from news source toggles, push settings, magazine and coupon tab
     * settings and home pages; a JSONException on one entry is printed and the rest continue.
     */
    private void getSharedData(Map<String, Object> map) {
        JSONObject sharedData = new JSONObject();
        JSONArray newsSources = new JSONArray();

        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        //get from local sharedPreference
        String mSettings = prefs.getString("sp-key-news-source-settings-value", "");
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        // Each stored enabled flag is inverted into disabled, so {"srcA":false} gives
        // [{"id":"srcA","disabled":true}]; an empty stored string parses to null and newsSources
        // is then omitted.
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
        JsonObject pushSettingItem = (JsonObject) new Gson().fromJson(mSettings, JsonObject.class);
        if (pushSettingItem != null) {
            // The no_disturb, no_disturb_from and no_disturb_to keys fill this single entry, which
            // is appended only if no_disturb exists; any other key becomes {id, disabled} with its
            // value inverted.
            JSONObject item = new JSONObject();
            Map<String, JsonElement> entrySet = pushSettingItem.asMap();
            Set<String> keySet = entrySet.keySet();
            for (String key : keySet) {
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

        // The magazines tab's own settings, as the launch sync sends them; the coupons' come below.
        mSettings = prefs.getString("sp-key-magazine-settings", "");
        // No catch surrounds this parse, so stored text that is not a JSON object throws out of
        // getMap instead of just dropping the magazines entry.
        JsonObject magazineSetting = mSettings.isEmpty() ? null : JsonParser.parseString(mSettings).getAsJsonObject();

        // Only an object with vectorId yields an entry, and name is optional; without an entry the
        // magazines key is absent.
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
        // Coupons follow the same rule, with the object taken from AppDataUtils.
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
        // Pages are listed in order under "home", which is always set even when empty;
        // isDefaultPage appears only when true, so false is simply absent.
        if (pages != null && pages.size() > 0) {
            for (HomeSettings.Page page : pages) {
                JSONObject item = new JSONObject();
                try {
                    item.put("vectorId", page.vectorId);
                    item.put("name", page.name);
                    if (page.isDefaultPage) {
                        item.put("isDefaultPage", true);
                    }
                    newSettings.put(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            tabOrderingSettings.put("home", newSettings);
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
     * Returns the stored subscriptions as a JSON array string holding only _id. It returns an
     * empty string when nothing is stored or anything throws, because all exceptions are
     * swallowed. A stored empty list returns "[]", which still counts as non-empty in getMap.
     */
    private String getSubscribedMagazine() {
        String favorites = "";
        try {
            JSONArray magazinesSettings = new JSONArray();

            JSONObject magazineItem;

            SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
            // get from local sharedPreference

            String mSettings = prefs.getString("sp-key-magazine_subscribe", "");

            Type type = new TypeToken<List<GetMagazineSourceResponse.MagazineSources>>() {}.getType();
            List<GetMagazineSourceResponse.MagazineSources> magazineSources = new Gson().fromJson(mSettings, type);

            if (magazineSources != null) {
                for (GetMagazineSourceResponse.MagazineSources magazineSource : magazineSources) {
                    magazineItem = new JSONObject();
                    try {
                        magazineItem.put("_id", magazineSource._id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    magazinesSettings.put(magazineItem);
                }
                favorites = magazinesSettings.toString();
            }
        }catch (Exception ignored){}
        return favorites;
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();
        // getSubscribedMagazine runs twice and re-reads preferences each time; an empty result
        // means no favorites, sharedData or account fields are sent at all.
        if(!getSubscribedMagazine().isEmpty()){
            map.put("favorites", getSubscribedMagazine());
            getSharedData(map);
            AppComponents appComponents = AppContextHolder.prefs;
            String accountId = (String) appComponents.store.f.accountId;
            // sync=true is sent only alongside a non-empty accountId.
            if(accountId != null && !accountId.isEmpty()) {
                map.put("accountId", accountId);
                map.put("sync", true);
            }
        }
        return map;
    }
}
