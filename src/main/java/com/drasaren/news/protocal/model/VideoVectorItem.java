package com.drasaren.news.protocal.model;

import appcore.AppComponents;

import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;

import com.google.android.gms.internal.ads.hm;

import tabs.TabInfo;
import tabs.AppContextHolder;

public class VideoVectorItem extends MediaVectorItem {
    private String source;

    public String getSource() {
        return source != null && !source.isEmpty() ? source : "";
    }

    @Override
    public void logClickItem(Context context) {
        ArrayMap args = new ArrayMap<>();
        args.put("type", "video");
        AppComponents components = AppContextHolder.components;
        args.put("tab", ((TabInfo) ((hm) components.tabProvider).d).tab);
        args.put("tabPage", ((TabInfo) ((hm) components.tabProvider).d).tabPage);
        args.put("url", getRef());
        AppDataUtils.logEvent(context, "clickItem", args);
    }
}
