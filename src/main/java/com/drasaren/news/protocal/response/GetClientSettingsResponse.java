/*
 * Carries client settings as a raw Gson JsonObject left for callers to read.
 */
package com.drasaren.news.protocal.response;

import com.google.gson.JsonObject;

public class GetClientSettingsResponse extends MbNewsResponse {
    public JsonObject getClientSettings;
}
