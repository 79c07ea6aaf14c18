/*
 * Video item that adds a source string and logs each click as a "clickItem" event with type video.
 */
package com.drasaren.news.protocal.model;

import app.core2.AppComponents;

import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;


import news.ui.AppContextHolder;

public class VideoVectorItem extends MediaVectorItem {
    private String source;

    public String getSource() {
        return source != null && !source.isEmpty() ? source : "";
    }

    @Override
    public void logClickItem(Context context) {
        // Combines the tab values read through AppContextHolder.prefs with the item ref. getRef
        // turns a missing ref into an empty string.
        ArrayMap args = new ArrayMap<>();
        args.put("type", "video");
        AppComponents components = AppContextHolder.prefs;
        args.put("tab", components.store.d.prefsKey);
        args.put("tabPage", components.store.d.prefsJson);
        args.put("url", getRef());
        AppDataUtils.logEvent(context, "clickItem", args);
    }
}
