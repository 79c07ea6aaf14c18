/*
 * Base for media items such as video, exposing appearance, reference, comment and coupon data
 * through getters that return empty strings instead of null. Subclasses must supply logClickItem
 * for click logging. getItemExtra and isBasicInfoComplete are built on these same getters, and the
 * completeness check also requires the base type check to pass.
 */
package com.drasaren.news.protocal.model;

import app.social.ExternalLinkOpener;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaVectorItem extends VectorItem {
    private String ref;
    private Appearance appearance;
    private Comment comment;
    private Extra extra;

    public Comment getComment() {
        return comment != null ? comment : new Comment();
    }

    /**
     * Unlike the string getters, this returns null when there is no coupon data, so callers must
     * check for it.
     */
    public CouponInfo getCouponInfo() {
        if (extra == null || extra.couponInfo == null) {
            return null;
        } else {
            return extra.couponInfo;
        }
    }

    /**
     * Scales created by 1000 before formatting, so 5 becomes 5000. Zero or a missing extra gives
     * an empty string.
     */
    public String getCreatedTimeString(Context context) {
        return extra != null && extra.created > 0 ?
                ExternalLinkOpener.formatRelativeTime(context, extra.created * 1000) : "";
    }

    public abstract void logClickItem(Context context);

    /**
     * The url entry uses the raw ref field, while the title entries go through the getters and are
     * never null.
     */
    public JSONObject getItemExtra() {
        JSONObject item = new JSONObject();
        try {
            item.put("mainTitle", this.getMainTitle());
            item.put("subTitle", this.getSubTitle());
            item.put("type", this.getType());
            item.put("url", this.ref);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    public String getMainTitle() {
        return (appearance != null && appearance.mainTitle != null && !appearance.mainTitle.isEmpty()) ?
                appearance.mainTitle : "";
    }

    public String getRef() {
        return ref != null && !ref.isEmpty() ? ref : "";
    }

    public String getSubTitle() {
        return appearance != null && appearance.subTitle != null ?
                appearance.subTitle : "";
    }

    public String getSubscript() {
        return appearance != null && appearance.subscript != null ?
                appearance.subscript : "";
    }

    /**
     * Prefers thumbnail and falls back to thumbnailHQ only when thumbnail is null. An empty
     * thumbnail is therefore returned as is, even when thumbnailHQ is set.
     */
    public String getThumbnail() {
        return appearance != null && appearance.thumbnail != null ?
                appearance.thumbnail : appearance != null && appearance.thumbnailHQ != null ?
                appearance.thumbnailHQ : "";
    }

    @Override
    public Boolean isBasicInfoComplete() {
        // Passes only when type is non-empty and the title, thumbnail, ref and comment thread id
        // are all non-empty. A missing comment yields the default, whose empty thread id fails the
        // check.
        return super.isBasicInfoComplete() && !getMainTitle().isEmpty() && !getThumbnail().isEmpty() && !getRef().isEmpty()
                && !getComment().threadId.isEmpty();
    }

    public class Appearance {
        public String mainTitle;
        public String subTitle;
        public String thumbnail;
        public String thumbnailHQ;
        public String subscript;
    }

    public class Extra {
        public long created;
        public CouponInfo couponInfo;
    }

    public class CouponInfo {
        public List<CouponInfoRow> rows;
    }

    public class CouponInfoRow {
        public String code;
        public String text;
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
