/*
 * A vector item carrying a ref, an id, a thumbnail and a title. Each getter maps a null or empty
 * value to the empty string, so callers can test with isEmpty instead of checking for null.
 */
package com.drasaren.news.protocal.model;

public class ChannelCarouseItem extends VectorItem {

    private String ref;
    private String _id;
    private String thumbnail;
    private String title;

    public ChannelCarouseItem() {
    }

    public String getRef() {
        return (ref == null || ref.isEmpty()) ? "" : ref;
    }

    public String getId() {
        return (_id == null || _id.isEmpty()) ? "" : _id;
    }

    public String getThumbnail() {
        return (thumbnail == null || thumbnail.isEmpty()) ? "" : thumbnail;
    }

    public String getTitle() {
        return (title == null || title.isEmpty()) ? "" : title;
    }

}
