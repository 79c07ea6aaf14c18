/*
 * A grid of nested vector items with a style. The nested list can be run through
 * PreferenceSerializer.prepareVectorItems, and the result replaces the original list.
 */
package com.drasaren.news.protocal.model;

import app.social.PreferenceSerializer;

import java.util.ArrayList;
import java.util.List;

public class GridVectorItem extends VectorItem {

    /**
     * style
     */
    private String style;

    /**
     * items
     */
    private List<VectorItem> items;

    //------------------------------------------------------------------------------

    /**
     * preprocess vector item
     *
     * @return processed item
     */
    public List<VectorItem> preprocessItems() {
        // Stores the prepared list so that later getItems calls see it; returns null, not an empty
        // list, when there were no items.
        return items != null
                ? (items = PreferenceSerializer.prepareVectorItems(null, items))
                : null;
    }

    /**
     * @return items
     */
    public List<VectorItem> getItems() {
        // A null list yields a fresh empty list on each call, so additions to it are not kept.
        return items != null ? items : new ArrayList<>();
    }

    /**
     * @return style
     */
    public String getStyle() {
        return style == null || style.isEmpty() ? "" : style;
    }

}
