/*
 * Models one magazine entry in a feed and derives display and logging values from its optional
 * parts. The accessors for appearance, comment and header return a fresh default object when the
 * part is absent, so callers can read fields without first null-checking the part. The link is
 * resolved through a chain of fallbacks, and getRef shares part of that chain. isBasicInfoComplete
 * depends on the resolved link and on fields of appearance and comment. getItemExtra gathers
 * several of these values into a JSON object for logging or passing on.
 */
package com.drasaren.news.protocal.model;

import app.social.ExternalLinkOpener;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MagazineVectorItem extends VectorItem {
    private Appearance appearance;
    private List<ActionBtn> actionBtns = new ArrayList<>();
    private String actionURL;
    private String ref;
    private Comment comment;
    public Extra extra;
    private Header header;

    /**
     * Tries actionURL, then the comment source news value, then ref, treating null and empty
     * alike. For example, actionURL "", news "" and ref "r1" gives "r1", and all three empty gives
     * an empty string.
     */
    public String getActionURL() {
        if (actionURL != null && !actionURL.isEmpty()) {
            return actionURL;
        } else if (getComment().src.news != null && !getComment().src.news.isEmpty()) {
            return getComment().src.news;
        } else if (this.ref != null && !this.ref.isEmpty()) {
            return this.ref;
        } else {
            return "";
        }
    }

    public Appearance getAppearance() {
        return appearance != null ?
                appearance : new Appearance();
    }

    /**
     * Reads the channel from the share info of the first action button only. Any missing step in
     * that chain gives an empty string.
     */
    public String getChannelId() {
        return actionBtns != null && !actionBtns.isEmpty() && actionBtns.get(0).shareInfo != null && actionBtns.get(0).shareInfo.channel != null ?
                actionBtns.get(0).shareInfo.channel : "";
    }

    public Comment getComment() {
        return comment != null ? comment : new Comment();
    }

    /**
     * Multiplies created by 1000 before formatting, so a created of 60 is passed as 60000. A
     * missing extra, or a created of zero or less, gives an empty string.
     */
    public String getCreatedTimeString(Context context) {
        return extra != null && extra.created > 0 ?
                ExternalLinkOpener.formatRelativeTime(context, extra.created * 1000) : "";
    }

    public Header getHeader() {
        return header != null ? header : new Header();
    }

    /**
     * The url entry reads the raw actionURL field rather than getActionURL, so the fallbacks do
     * not apply to it. A JSONException is printed, and the object built so far is still returned.
     */
    public JSONObject getItemExtra() {
        JSONObject item = new JSONObject();
        try {
            item.put("mainTitle", getAppearance().mainTitle);
            item.put("subTitle", getAppearance().subTitle);
            item.put("subscript", getAppearance().subscript);
            item.put("brand", getAppearance().brand);
            item.put("headerTitle", getHeader().title);
            item.put("url", this.actionURL);
            item.put("type", getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Checks ref before the comment source news value, which is the reverse of the order in
     * getActionURL. Returns an empty string when both are empty.
     */
    public String getRef() {
        if (ref != null && !ref.isEmpty()) {
            return ref;
        } else if (getComment().src.news != null && !getComment().src.news.isEmpty()) {
            return getComment().src.news;
        } else {
            return "";
        }
    }

    @Override
    public Boolean isBasicInfoComplete() {
        // Requires the actual appearance and comment objects rather than the defaults, plus a
        // non-empty title, thumbnail, resolved link and thread id. Type is not checked here.
        return appearance != null && !appearance.mainTitle.isEmpty() && !appearance.thumbnail.isEmpty() && !getActionURL().isEmpty()
                && comment != null && !getComment().threadId.isEmpty();
    }

    public static class Appearance {
        public String mainTitle = "";
        public String subTitle = "";
        public String subscript = "";
        public String thumbnail = "";
        public String brand = "";
    }

    public class ActionBtn {
        public String type;
        public ShareInfo shareInfo;
    }

    public class ShareInfo {
        public String channel;
        public String video;
    }

    public static class Extra {
        public FeedSource feedSource;
        public long created;
    }

    public static class FeedSource {
        public String source;
        public String feed;
        public String sourceType;
    }

    public static class Header {
        public String title = "";
        public String type;
        public String icon = "";
    }

    public class Comment {
        public String threadId = "";
        public CommentSrc src = new CommentSrc();
        public double commentCount = 0;
        public double messageCount = 0;
        public double likeCount = 0;
        public int dislikeCount = 0;
        private Boolean userLikeThread = false;
        private Boolean userDislikeThread = false;

        public Boolean getUserDislikeThread() {
            return userDislikeThread != null ? userDislikeThread : false;
        }

        public Boolean getUserLikeThread() {
            return userLikeThread != null ? userLikeThread : false;
        }
    }

    public class CommentSrc {
        public String type = "";
        public String news = "";
    }
}
