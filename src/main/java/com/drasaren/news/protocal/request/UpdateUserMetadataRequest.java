/*
 * Builds the metadata update map: the base fields plus region codes, Android version, device make
 * and model, the notification flag and, when one can be found, the push player id.
 */
package com.drasaren.news.protocal.request;

import app.core2.AppComponents;

import android.content.SharedPreferences;
import android.os.Build;

import com.onesignal.g1_2;
import com.onesignal.l_2;

import java.util.Map;

import news.ui.AppContextHolder;
import news.ui.DeviceInfo;

public class UpdateUserMetadataRequest extends MbNewsRequest {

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
        // A cached id is used as is; an empty one triggers the g1_2.p() lookup, whose non-empty
        // result is saved to preferences and sent. With no id from either source,
        // onesignalPlayerId is omitted.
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
        return map;
    }
}
