/*
 * A vector item that adds only a style string. getStyle returns an empty string when the style is
 * null or empty, so callers need no null check.
 */
package com.drasaren.news.protocal.model;

public class AdVectorItem extends VectorItem {

    /**
     * style
     */
    private String style;

    //------------------------------------------------------------------------------

    public AdVectorItem() {
    }

    //------------------------------------------------------------------------------

    /**
     * @return style
     */
    public String getStyle() {
        return style == null || style.isEmpty() ? "" : style;
    }

}
