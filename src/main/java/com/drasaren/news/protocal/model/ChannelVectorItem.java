/*
 * A channel entry in a vector feed that extends the media item with its own id, thumbnail, title,
 * style, profile URL and subtitle. Its getters turn null or empty strings into empty ones, which
 * isBasicInfoComplete relies on when it judges completeness by ref and style. logClickItem reports
 * a channel click with the id, the title and the current tab.
 */
package com.drasaren.news.protocal.model;

import app.core2.AppComponents;

import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;


import news.ui.AppContextHolder;

public class ChannelVectorItem extends MediaVectorItem {

    /**
     * id
     */
    private String _id;

    /**
     * thumbnail
     */
    private String thumbnail;

    /**
     * title
     */
    private String title;

    /**
     * list item count
     */
    private int itemCount = 0;

    /**
     * style
     */
    private String style;

    /**
     * profile url
     */
    private String profileURL;

    /**
     * sub title
     */
    private String subTitle;

    //------------------------------------------------------------------------------

    public ChannelVectorItem() {
    }

    /**
     * Stores the strings as given, nulls included, because each getter maps null to empty;
     * itemCount stays 0 and subTitle stays null.
     */
    public ChannelVectorItem(String id, String thumbnail, String title, String style, String profileURL) {
        this._id = id;
        this.thumbnail = thumbnail;
        this.title = title;
        this.style = style;
        this.profileURL = profileURL;
    }

    //------------------------------------------------------------------------------

    @Override
    public Boolean isBasicInfoComplete() {
        // contains matches the substring anywhere in the ref. Coupon entries need an id, a
        // thumbnail and the inherited main title; for example, ref "coupon-7" with an empty main
        // title is incomplete even when title is set.
        if (getRef().contains("coupon"))
        {
            return
                    !getId().isEmpty() &&
                    !getThumbnail().isEmpty() &&
                    !getMainTitle().isEmpty();
        }
        else
        {
            // getStyle never returns null, so equals cannot throw; a profile entry needs a title
            // instead of a ref.
            if(getStyle().equals("profile"))
            {
                return
                        !getId().isEmpty() &&
                        !getThumbnail().isEmpty() &&
                        !getTitle().isEmpty();
            }
            else
            {
                // Any other style needs a non-empty ref, id and thumbnail.
                return
                        !getId().isEmpty() &&
                        !getThumbnail().isEmpty() &&
                        !getRef().isEmpty();
            }
        }
    }

    @Override
    public void logClickItem(Context context) {
        // tab and tabPage are read from the store in AppContextHolder.prefs at click time, so the
        // event records whatever tab state that store holds at that moment.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", "channel");
        AppComponents components = AppContextHolder.prefs;
        map.put("tab", components.store.d.prefsKey);
        map.put("tabPage", components.store.d.prefsJson);
        map.put("channelId", getId());
        map.put("title", getTitle());

        AppDataUtils.logEvent(context,"clickItem", map);
    }
    //------------------------------------------------------------------------------

    /**
     * @return id
     */
    public String getId() {
        return _id == null || _id.isEmpty() ? "" : _id;
    }


    /**
     * @return thumbnail
     */
    @Override
    public String getThumbnail() {

        // The item's own thumbnail comes first. When it is null or empty, the media thumbnail from
        // the superclass is used, and if that is empty too the result is empty. As a result,
        // isBasicInfoComplete accepts an entry that has only a media thumbnail.
        if (thumbnail != null && !thumbnail.isEmpty())
        {
            return thumbnail;
        }

        String media = super.getThumbnail();
        if(!media.isEmpty())
        {
            return media;
        }

        return "";
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title == null || title.isEmpty() ? "" : title;
    }

    /**
     * @return item count
     */
    public int getItemCount() {
        return itemCount;
    }

    /**
     * @return style
     */
    public String getStyle() {
        return style == null || style.isEmpty() ? "" : style;
    }

    /**
     * @return profile url
     */
    public String getProfileURL() {
        return profileURL == null || profileURL.isEmpty() ? "" : profileURL;
    }

    /**
     * @return subTitle
     */
    @Override
    public String getSubTitle() {
        return subTitle == null || subTitle.isEmpty() ? "" : subTitle;
    }
}
