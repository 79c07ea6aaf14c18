/*
 * Holds one push notification's data and derives three things from it: an Android notification id,
 * a list of single pushes expanded from a collapsed group, and a parameter map for event logging.
 * getCollapsedPushes builds a new Push from each JSON entry in collapsedPushes. Each expanded push
 * copies this push's ref and timestamp. Entries that fail to parse are logged as events and
 * skipped.
 */
package com.drasaren.news.classes;

import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Push {
    public String pushId;
    public String pushRef;
    public long timestamp;
    public String category;
    public String title;
    public String body;
    public String picture;
    public String scheme;
    /**
     * Always non-null by default, and iaaId starts at 0, so getLogParams includes iaaId unless it
     * has been set to -1.
     */
    public PushExtra extra = new PushExtra();
    public String pushGroup;
    public String collapseId;
    public JsonArray collapsedPushes;
    public boolean resend;
    public boolean inHistory;
    public boolean read;
    public boolean local;
    public boolean receiveInBackground;

    public static class PushExtra {
        public int iaaId;
    }

    /**
     * Pushes with the same non-empty collapseId share one id; otherwise the id is pushId's hash,
     * which requires pushId to be non-null.
     */
    public int getAndroidNotificationId() {
        if (collapseId == null || collapseId.isEmpty()) {
            return pushId.hashCode();
        } else {
            return collapseId.hashCode();
        }
    }

    /**
     * Returns null, not an empty list, when there is no collapsed array. An entry that is not an
     * object, or whose fields are not strings, throws and is skipped, so the list can be shorter
     * than the array. Each child id is the parent id plus its index; for example, "p1" at index 2
     * becomes "p1#2".
     */
    public List<Push> getCollapsedPushes(Context context) {
        if (collapsedPushes == null) {
            return null;
        }

        List<Push> pushes = new ArrayList<>();

        for (int i = 0; i < collapsedPushes.size(); i++) {
            try {
                JsonObject content = collapsedPushes.get(i).getAsJsonObject();
                Push push = new Push();
                push.pushId = pushId + "#" + i;
                push.pushRef = this.pushRef;
                push.timestamp = this.timestamp;
                // Only the title falls back to the parent's value; a missing body, picture or
                // scheme becomes an empty string.
                push.title = content.has("title") ? content.get("title").getAsString() : this.title;
                push.body = content.has("body") ? content.get("body").getAsString() : "";
                push.picture = content.has("picture") ? content.get("picture").getAsString() : "";
                push.scheme = content.has("scheme") ? content.get("scheme").getAsString() : "";
                pushes.add(push);

            } catch (Exception e) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("pushId", pushId + "#" + i);
                params.put("timestamp", timestamp);
                // Logs the raw JSON of the failed entry so the bad payload can be seen.
                params.put("data", collapsedPushes.get(i).toString());
                AppDataUtils.logEvent(context, "push", params);
                e.printStackTrace();
            }
        }

        return pushes;
    }

    public Map<String, Object> getLogParams() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pushId", this.pushId);
        params.put("pushRef", this.pushRef);
        params.put("title", this.title);
        params.put("body", this.body);
        params.put("resend", this.resend);
        params.put("local", this.local);
        // An empty scheme is left out of the map, and an iaaId of -1 means there is no value to
        // log.
        if (this.scheme != null && !this.scheme.isEmpty()) {
            params.put("scheme", this.scheme);
        }
        if (this.extra != null && this.extra.iaaId != -1) {
            params.put("iaaId", this.extra.iaaId);
        }
        return params;
    }
}
