/*
 * Base for the request parameter builders. getMap returns a fresh ArrayMap with the app id,
 * version, a mobile marker and the device uuid, locale and first-launch flag, and subclasses
 * extend or overwrite it after calling super. The integer constants label request kinds and are
 * not read in getMap.
 */
package com.drasaren.news.protocal.request;

import app.core2.AppComponents;

import android.util.ArrayMap;


import java.util.Map;

import news.ui.AppContextHolder;

public class MbNewsRequest {
    public static final int LAUNCH_SYNC = 1;
    public static final int GET_CLIENT_SETTINGS = 2;
    public static final int UPDATE_USER_METADATA = 3;
    public static final int UPDATE_USER_LIBRARY = 4;
    public static final int GET_VERIFICATION_CODE = 100;
    public static final int SEND_VERIFICATION_CODE = 101;
    public static final int REGISTER_EMS_CONTACT = 102;
    public static final int MBID_FAST_LOGIN = 103;
    public static final int MBID_USER_LOOKUP = 104;
    public static final int GET_VECTOR = 10;
    public static final int GET_CHANNEL = 11;
    public static final int GET_SECTION = 12;
    public static final int GET_MAGAZINE_SOURCE = 14;
    public static final int GET_MAGAZINE_LIST = 13;
    public static final int GET_SUMMARIZE = 700;
    public static final int GET_COMMENT_THREAD = 800;
    public static final int GET_COMMENT_REPLIES = 801;
    public static final int GET_COMMENT_LIKES = 802;
    public static final int GET_TARGET_USER_MSG = 803;
    public static final int POST_COMMENT = 804;
    public static final int POST_COMMENT_REPLY = 805;
    public static final int LIKE_COMMENT = 806;
    public static final int LIKE_COMMENT_CANCEL = 807;
    public static final int DISLIKE_COMMENT = 808;
    public static final int DISLIKE_COMMENT_CANCEL = 809;
    public static final int REPORT_COMMENT = 810;
    public static final int GET_MBID_USER_PROFILE = 811;
    public static final int UPDATE_MBID_USER_PROFILE = 812;
    public static final int GET_COMMENT_THREAD_NOTIFY = 813;
    public static final int GAME_CENTER_REGISTER = 900;
    public static final int GAME_CENTER_LOGIN = 901;
    public static final int GAME_CENTER_CONNECT = 902;
    public static final int GAME_CENTER_SYNC_STATUS = 903;
    public static final int GAME_CENTER_GEM_REWARD = 904;
    public static final int GAME_CENTER_REWARD_EVENT = 905;
    public static final int KIBANA_LOG = 999;

    /**
     * These fields are public and non-final, so a caller can change them before getMap; appVer is
     * sent as a string, so 202 becomes "202".
     */
    public String appId = "com.drasaren.android.news_tw";
    public int appVer = 202;

    public Map<String, Object> getMap() {
        // A new map is made on each call, so one request's additions never reach another; a later
        // put with an existing key replaces the value.
        Map<String, Object> map = new ArrayMap<>();
        map.put("appId", appId);
        map.put("appVer", String.valueOf(appVer));
        map.put("mobile", 2);

        // AppContextHolder.prefs and its device store must be set up before any request builds its
        // map, or these reads fail with a NullPointerException.
        AppComponents appComponents = AppContextHolder.prefs;
        map.put("uuid", appComponents.store.c.uuid);
        map.put("locale", appComponents.store.c.locale);
        map.put("firstLaunch", appComponents.store.c.firstLaunch);
        return map;
    }
}
