/*
 * A vector item with an image URL, a title and an action URL, whose getters map null or empty
 * values to empty strings. logClickItem reports a clickItem event of type iaa with the current tab
 * state and the action URL.
 */
package com.drasaren.news.protocal.model;

import app.core2.AppComponents;

import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;


import news.ui.AppContextHolder;

public class IaaVectorItem extends VectorItem {

    /**
     * imageURL
     */
    private String imageURL;

    /**
     * title
     */
    private String title;

    /**
     * actionURL
     */
    private String actionURL;

    //------------------------------------------------------------------------------

    public IaaVectorItem() {
    }

    //------------------------------------------------------------------------------

    public void logClickItem(Context context) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", "iaa");
        // tab and tabPage come from the store in AppContextHolder.prefs at call time, as in the
        // channel click event.
        AppComponents components = AppContextHolder.prefs;
        map.put("tab", components.store.d.prefsKey);
        map.put("tabPage", components.store.d.prefsJson);
        // An item without an action URL still logs the event, with an empty url value.
        map.put("url", getActionURL());

        AppDataUtils.logEvent(context,"clickItem", map);
    }
    //------------------------------------------------------------------------------

    /**
     * @return imageURL
     */
    public String getImageURL() {
        return imageURL == null || imageURL.isEmpty() ? "" : imageURL;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title == null || title.isEmpty() ? "" : title;
    }

    /**
     * @return actionURL
     */
    public String getActionURL() {
        return actionURL == null || actionURL.isEmpty() ? "" : actionURL;
    }
}
