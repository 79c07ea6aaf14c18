/*
 * Builds the parameters for registering a contact email: the base map plus deviceId and userEmail,
 * with several base keys rewritten.
 */
package com.drasaren.news.protocal.request;

import app.social.AppDataUtils;


import java.util.Map;

import news.ui.AppContextHolder;
import news.ui.DeviceInfo;

public class RegisterEmsContactRequest extends MbNewsRequest{

    public String userEmail;

    public RegisterEmsContactRequest(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();

        // These puts replace base values: appVer becomes the integer 202 rather than the string
        // "202", and uuid comes from AppDataUtils instead of the device store.
        map.put("mobile", 2);
        map.put("appId", "com.drasaren.android.news_tw");
        map.put("appVer", 202);
        map.put("uuid", AppDataUtils.INSTANCE.getUuid());
        DeviceInfo deviceInfo = AppContextHolder.prefs.store.c;
        map.put("locale", deviceInfo.locale);
        map.put("deviceId", deviceInfo.deviceId);
        map.put("userEmail", userEmail);
        return map;
    }
}
