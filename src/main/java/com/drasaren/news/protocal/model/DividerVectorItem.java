/*
 * A divider in a vector feed carrying a style, a title and an optional More link. getMore hands
 * out the link only when its type is vector, section or scheme, so callers can branch on type
 * without handling an unknown case.
 */
package com.drasaren.news.protocal.model;

public class DividerVectorItem extends VectorItem {

    /**
     * The fields are public and may be null; only icon and title have getters that map null or
     * empty to empty.
     */
    public static class More {

        /**
         * getMore matches these values with equals, so the check is exact and case-sensitive.
         */
        public static String TYPE_VECTOR = "vector";
        public static String TYPE_SECTION = "section";
        public static String TYPE_SCHEME = "scheme";

        /**
         * title
         */
        public String title;

        /**
         * vector id
         */
        public String vectorId;

        /**
         * icon
         */
        public String icon;

        /**
         * type
         */
        public String type;

        /**
         * ref
         */
        public String ref;

        /**
         * scheme
         */
        public String scheme;

        /**
         * @return more icon
         */
        public String getIcon() {
            return icon != null && !icon.isEmpty() ? icon : "";
        }

        /**
         * @return more title
         */
        public String getTitle() {
            return title != null && !title.isEmpty() ? title : "";
        }

    }

    /**
     * style
     */
    private String style;

    /**
     * title
     */
    private String title;

    /**
     * more
     */
    private More more;

    //------------------------------------------------------------------------------

    public DividerVectorItem() {
    }

    //------------------------------------------------------------------------------

    /**
     * @return more data, if not valid will return null.
     */
    public More getMore() {
        // Returns null when more is absent or when its type is anything else, null included; for
        // example, type "Vector" is rejected.
        return more != null &&
                (More.TYPE_VECTOR.equals(more.type) || More.TYPE_SECTION.equals(more.type) || More.TYPE_SCHEME.equals(more.type)) ? more : null;
    }

    /**
     * @return style
     */
    public String getStyle() {
        return style == null || style.isEmpty() ? "" : style;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title == null || title.isEmpty() ? "" : title;
    }
}
