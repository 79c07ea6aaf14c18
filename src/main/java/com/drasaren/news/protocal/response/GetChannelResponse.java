/*
 * Holds a channel reply, whose nested data carries items and display settings. The getters turn a
 * null thumbnail, id or title into an empty string.
 */
package com.drasaren.news.protocal.response;

import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VectorItem;

import java.util.List;

public class GetChannelResponse extends MbNewsResponse {
    public GetChannelData getChannel;

    public static class GetChannelData {
        private String _id;
        public String ref;
        public String type;
        private String mainTitle;
        private String title;
        private String thumbnail;
        public MediaVectorItem.Extra extra;
        public List<VectorItem> items;
        public MediaVectorItem.Appearance appearance;

        public String getThumbnail() {
            return thumbnail == null ? "" : thumbnail;
        }

        /**
         * Prefers title, then falls back to mainTitle, then "", so a reply carrying only mainTitle
         * still gets a heading.
         */
        public String getTitle() {
            if (title != null) return title;
            else if (mainTitle != null) return mainTitle;
            else return "";
        }

        public String get_id() {
            return _id == null ? "" : _id;
        }
    }
}
